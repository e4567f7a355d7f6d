/*
 * Gson maps a notifications response {res, data, message} onto NotificationModel. Each Data entry
 * is one notification and may carry an Appointmentdetails object, a LiveStreaming object or
 * neither, depending on what the server sends. A missing nested object reads as null, so callers
 * must check appointment_details and live_streaming before use.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public ArrayList<Data> data;
    @SerializedName("message")
    public String message;

    public static class Data{
        @SerializedName("notification_id")
        public int notification_id;
        @SerializedName("sender_id")
        public int sender_id;
        @SerializedName("receiver_id")
        public int receiver_id;
        @SerializedName("title")
        public String title;
        @SerializedName("body")
        public String body;
        @SerializedName("item_id")
        public int item_id;
        @SerializedName("notification_type")
        public int notification_type;
        /**
         * is_read is an int while is_deleted is a boolean, so each reads as 0 or false when its
         * key is absent.
         */
        @SerializedName("is_read")
        public int is_read;

        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;

        @SerializedName("appointment_details")
        public Appointmentdetails appointment_details;
        @SerializedName("live_streaming")
        public LiveStreaming live_streaming;
        /**
         * Read from the JSON key isChecked; it is a public mutable field and reads as false when
         * the server omits it.
         */
        @SerializedName("isChecked")
        public boolean isChecked;
    }

    public static class Appointmentdetails implements Serializable{
        /**
         * appointment_id is a String here, unlike the int appointment_id in MyOrdersModel.Data, so
         * a JSON number 15 is read as "15" and must be parsed before comparing it with those ids.
         */
        @SerializedName("appointment_id")
        public String appointment_id;
        @SerializedName("user_id")
        public String user_id;
        @SerializedName("user_type")
        public String user_type;
        @SerializedName("date_time")
        public String date_time;
        @SerializedName("start_time")
        public String start_time;
        @SerializedName("end_time")
        public String end_time;
        @SerializedName("status")
        public int status;
    }

    /**
     * Filled only when the notification JSON has a live_streaming object; inside it, a missing
     * live_streaming_id reads as 0.
     */
    public static class LiveStreaming implements Serializable{
        @SerializedName("live_streaming_id")
        public int live_streaming_id;
        @SerializedName("channel_id")
        public String channel_id;
        @SerializedName("title")
        public String title;
        @SerializedName("temp_token")
        public String temp_token;
    }

}
