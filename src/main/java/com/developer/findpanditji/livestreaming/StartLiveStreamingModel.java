/*
 * Holds the parsed reply from starting a live stream, with Gson filling each public field from the
 * JSON key named in its SerializedName annotation. The top level carries the status strings res
 * and message plus one Data object. Data in turn nests a Panditji_live_streaming_data profile, so
 * a reader goes response, then data, then panditji_live_streaming_data, checking each level for
 * null. Any key absent from the JSON leaves its field at the Java default: false, 0, 0.0 or null.
 */
package com.developer.findpanditji.livestreaming;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StartLiveStreamingModel implements Serializable {

    /**
     * res is a plain string, so any status check is a string comparison done by the caller.
     */
    @SerializedName("res")
    public String res;

    @SerializedName("message")
    public String message;

    /**
     * data stays null when the key is missing or JSON null, so check it before reading any nested
     * value.
     */
    @SerializedName("data")
    public Data data;

    /**
     * Declared static so Gson can create it without an instance of the outer class.
     */
    public static class Data {
        @SerializedName("is_deleted")
        public boolean is_deleted;

        @SerializedName("is_active")
        public boolean is_active;

        @SerializedName("updatedAt")
        public String updatedAt;

        @SerializedName("createdAt")
        public String createdAt;

        @SerializedName("panditji_live_streaming_data")
        public Panditji_live_streaming_data panditji_live_streaming_data;

        @SerializedName("description")
        public String description;

        @SerializedName("title")
        public String title;

        @SerializedName("temp_token")
        public String temp_token;

        @SerializedName("channel_id")
        public String channel_id;

        /**
         * These int fields read 0 when the key is absent, so a real 0 cannot be told apart from a
         * missing value.
         */
        @SerializedName("user_type")
        public int user_type;

        @SerializedName("user_id")
        public int user_id;

        @SerializedName("live_streaming_id")
        public int live_streaming_id;

        @SerializedName("reminder_flag_for_panditji")
        public boolean reminder_flag_for_panditji;

        @SerializedName("reminder_flag_for_users")
        public boolean reminder_flag_for_users;

        /**
         * start_time and start_date stay raw strings with no parsing here, so their format is
         * whatever the server sends.
         */
        @SerializedName("start_time")
        public String start_time;

        @SerializedName("start_date")
        public String start_date;


    }

    /**
     * Static for the same reason as Data; it is reached only through
     * Data.panditji_live_streaming_data, which may be null.
     */
    public static class Panditji_live_streaming_data {

        @SerializedName("is_deleted")
        public boolean is_deleted;

        @SerializedName("is_active")
        public boolean is_active;

        @SerializedName("updatedAt")
        public String updatedAt;

        @SerializedName("createdAt")
        public String createdAt;

        @SerializedName("is_updated")
        public boolean is_updated;

        @SerializedName("live_streaming")
        public boolean live_streaming;

        @SerializedName("out_of_city")
        public boolean out_of_city;

        @SerializedName("is_email_verified")
        public boolean is_email_verified;

        @SerializedName("is_mobile_verified")
        public boolean is_mobile_verified;

        @SerializedName("reference_contact_number")
        public String reference_contact_number;

        @SerializedName("reference_name")
        public String reference_name;

        @SerializedName("out_of_state")
        public boolean out_of_state;

        @SerializedName("out_of_country")
        public boolean out_of_country;

        @SerializedName("newsletter_subscription")
        public boolean newsletter_subscription;

        @SerializedName("pathsala_name")
        public String pathsala_name;

        @SerializedName("profile_logo")
        public String profile_logo;

        /**
         * lng and lat default to 0.0 when absent, which is also a valid coordinate.
         */
        @SerializedName("lng")
        public double lng;

        @SerializedName("lat")
        public double lat;

        @SerializedName("address")
        public String address;

        @SerializedName("state")
        public String state;

        @SerializedName("city")
        public String city;

        @SerializedName("area")
        public String area;

        @SerializedName("country")
        public String country;

        @SerializedName("video_call")
        public boolean video_call;

        @SerializedName("jyotish")
        public boolean jyotish;

        /**
         * ved is an int unlike its boolean neighbours, so a JSON true or false here makes Gson
         * fail the whole parse.
         */
        @SerializedName("ved")
        public int ved;

        @SerializedName("uttarkriya")
        public boolean uttarkriya;

        @SerializedName("pooja_vidhi")
        public boolean pooja_vidhi;

        @SerializedName("kathakar")
        public boolean kathakar;

        @SerializedName("exp_in_year")
        public int exp_in_year;

        @SerializedName("education")
        public String education;

        @SerializedName("alternative_mobile_no")
        public String alternative_mobile_no;

        @SerializedName("last_name")
        public String last_name;

        @SerializedName("first_name")
        public String first_name;

        @SerializedName("birthdate")
        public String birthdate;

        /**
         * panditji_id falls back to 0 when the key is missing.
         */
        @SerializedName("panditji_id")
        public int panditji_id;


    }
}
