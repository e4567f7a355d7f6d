/*
 * Gson maps a call response onto VideoCallModel. Its status text comes from the JSON key msg
 * rather than the message key the other response models use. data is a single Data object for one
 * call: the ids of both parties and the appointment, a channel name and temporary token, a
 * notification title and body, and a display name and logo.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoCallModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public Data data;
    @SerializedName("msg")
    public String msg;

    /**
     * Data is Serializable, so Java serialization of a VideoCallModel with non-null data
     * succeeds.
     */
    public static class Data implements Serializable {
        @SerializedName("call_log_id")
        public int call_log_id;
        @SerializedName("appointment_id")
        public int appointment_id;
        @SerializedName("sender_id")
        public int sender_id;
        @SerializedName("receiver_id")
        public int receiver_id;
        @SerializedName("receiver_language")
        public String receiver_language;
        @SerializedName("channel_id")
        public String channel_id;
        @SerializedName("temp_token")
        public String temp_token;
        /**
         * currentTimestamp is an int, so an absent key reads as 0, and Gson fails with
         * JsonSyntaxException on a value beyond the int range.
         */
        @SerializedName("currentTimestamp")
        public int currentTimestamp;
        @SerializedName("title")
        public String title;
        @SerializedName("body")
        public String body;
        @SerializedName("notification_type")
        public int notification_type;
        @SerializedName("sender_type")
        public int sender_type;
        @SerializedName("receiver_type")
        public int receiver_type;
        @SerializedName("item_id")
        public int item_id;
        @SerializedName("profile_logo")
        public String profile_logo;
        @SerializedName("first_name")
        public String first_name;
        @SerializedName("last_name")
        public String last_name;
        @SerializedName("notification_key")
        public String notification_key;
    }
}
