/*
 * Gson maps a server reply onto these public fields: a result code and message in the outer class,
 * and a list of availability entries in the nested Data class. Both classes implement
 * Serializable, so an instance can go into an Intent or Bundle as is.
 */
package com.developer.findpanditji.availability.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PanditAvailabilityModel implements Serializable {

    @SerializedName("res")
    public String res;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public ArrayList<Data> data;

    public static class Data implements Serializable {

        @SerializedName("panditji_availability_id")
        public int panditji_availability_id;

        @SerializedName("user_id")
        public int user_id;

        /**
         * Start and end dates stay as the raw JSON strings, and nothing here parses them.
         */
        @SerializedName("start_date")
        public String start_date;

        @SerializedName("end_date")
        public String end_date;

        @SerializedName("user_type")
        public int user_type;

        @SerializedName("reason")
        public String reason;

        @SerializedName("is_deleted")
        public boolean is_deleted;

        @SerializedName("createdAt")
        public String createdAt;

        @SerializedName("updatedAt")
        public String updatedAt;


    }
}
