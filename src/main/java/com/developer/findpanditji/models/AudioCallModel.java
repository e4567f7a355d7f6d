/*
 * Carries a call payload: a res status, a msg text and one Data object. Data holds the sender and
 * receiver IDs and types, a temp_token and channel_id, a display name and picture, the
 * notification title, body and type, and linked call log, appointment and item IDs. The envelope
 * uses the key msg, unlike models that use message, so each annotation must match its endpoint's
 * JSON exactly.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AudioCallModel implements Serializable {

    @SerializedName("res")
    public String res;

    @SerializedName("data")
    public Data data;

    @SerializedName("msg")
    public String msg;

    public static class Data implements Serializable {
        @SerializedName("receiver_id")
        public int receiver_id;
        @SerializedName("receiver_type")
        public int receiver_type;
        @SerializedName("sender_id")
        public int sender_id;
        @SerializedName("sender_type")
        public int sender_type;
        @SerializedName("temp_token")
        public String temp_token;
        @SerializedName("channel_id")
        public String channel_id;
        @SerializedName("profile_logo")
        public String profile_logo;
        @SerializedName("first_name")
        public String first_name;
        @SerializedName("last_name")
        public String last_name;

        @SerializedName("title")
        public String title;

        @SerializedName("body")
        public String body;

        @SerializedName("notification_type")
        public int notification_type;
        @SerializedName("call_log_id")
        public int call_log_id;
        /**
         * Held as an int, so the JSON value must fit in 32 bits for Gson to decode it.
         */
        @SerializedName("currentTimestamp")
        public int currentTimestamp;

        @SerializedName("receiver_language")
        public String receiver_language;
        @SerializedName("appointment_id")
        public int appointment_id;
        @SerializedName("item_id")
        public int item_id;




    }
}
