/*
 * Gson maps an order-history response {res, data, message} onto OrderHistoryModel. Each Data entry
 * is one appointment with panditji-side and yajaman-side party details, a Para_value_master row
 * and a list of ratings. Its nested classes share names with those in MyOrdersModel but are
 * separate types with different fields, so an object of one cannot be passed where the other is
 * expected.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderHistoryModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public ArrayList<Data> data;
    @SerializedName("message")
    public String message;

    public static class Data implements Serializable{
        /**
         * appointment_id is an int, so an absent key reads as 0 and cannot be told from a real id
         * of 0.
         */
        @SerializedName("appointment_id")
        public int appointment_id;
        @SerializedName("user_id")
        public String user_id;
        @SerializedName("user_type")
        public String user_type;
        @SerializedName("full_name")
        public String full_name;
        @SerializedName("date_time")
        public String date_time;
        @SerializedName("start_time")
        public String start_time;
        @SerializedName("end_time")
        public String end_time;
        @SerializedName("para_value_id")
        public int para_value_id;
        @SerializedName("panditiji_appointment_data")
        public Panditiji_appointment_data panditiji_appointment_data;
        @SerializedName("yajaman_appointment_data")
        public Yajaman_appointment_data yajaman_appointment_data;

        @SerializedName("panditji_id")
        public int panditji_id;

        @SerializedName("location")
        public String location;

        @SerializedName("para_value_master")
        public Para_value_master para_value_master;

        @SerializedName("mobile_no")
        public String mobile_no;

        @SerializedName("state")
        public String state;
        @SerializedName("city")
        public String city;
        @SerializedName("area")
        public String area;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("lat")
        public double lat;
        @SerializedName("lng")
        public double lng;
        @SerializedName("reason")
        public String reason;
        @SerializedName("status")
        public int status;
        @SerializedName("is_active")
        public boolean is_active;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
        /**
         * flag is a String here but an int in MyOrdersModel.Data, so a JSON 1 arrives as "1" and
         * must be compared as text.
         */
        @SerializedName("flag")
        public String flag;
        /**
         * Null when the key is absent and an empty list when the server sends []; each element
         * holds one user's rating.
         */
        @SerializedName("puja_rating_appointment")
        public ArrayList<puja_rating_appointment> puja_rating_appointment;
    }

    public static class Yajaman_appointment_data implements Serializable{
        @SerializedName("first_name")
        public String first_name;
        @SerializedName("last_name")
        public String last_name;
        @SerializedName("middle_name")
        public String middle_name;
        @SerializedName("alternative_mobile_no")
        public String alternative_mobile_no;
        @SerializedName("address")
        public String address;
        @SerializedName("profile_logo")
        public String profile_logo;
        /**
         * Unlike in MyOrdersModel, the key yajaman_data fills a field of the same name, and each
         * element holds only a mobile number.
         */
        @SerializedName("yajaman_data")
        public ArrayList<Yajaman_data> yajaman_data;
    }

    public static class Yajaman_data{
        @SerializedName("mobile_no")
        public String mobile_no;
    }

    /**
     * Has no middle_name field, so Gson skips a middle_name key in this object, since unknown keys
     * are ignored.
     */
    public static class Panditiji_appointment_data implements Serializable{
        @SerializedName("first_name")
        public String first_name;
        @SerializedName("last_name")
        public String last_name;
        @SerializedName("alternative_mobile_no")
        public String alternative_mobile_no;
        @SerializedName("address")
        public String address;
        @SerializedName("profile_logo")
        public String profile_logo;
        @SerializedName("panditji_data")
        public ArrayList<Panditji_data> panditji_data;
    }

    public static class Panditji_data {
        @SerializedName("mobile_no")
        public String mobile_no;
    }

    public static class puja_rating_appointment implements Serializable {
        @SerializedName("user_id")
        public int user_id;

        @SerializedName("rating_description")
        public String rating_description;
        /**
         * rating_star is a String, so a JSON 4.5 arrives as "4.5" and must be parsed before any
         * arithmetic.
         */
        @SerializedName("rating_star")
        public String rating_star;
    }

    /**
     * Lacks the gu_ and hi_ name variants of MyOrdersModel's lookup row, so only para_value_name
     * is read here.
     */
    public static class Para_value_master implements Serializable{
        @SerializedName("para_value_id")
        public int para_value_id;
        @SerializedName("para_type_id")
        public int para_type_id;

        @SerializedName("para_value_name")
        public String para_value_name;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
    }
}
