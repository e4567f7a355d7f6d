/*
 * Gson maps a JSON response of the shape {res, data, message} onto FestivalModel, and data becomes
 * a list of festival entries read into the nested Data class. Both classes are Serializable, so a
 * parsed model can go through Java serialization whole, for example as an Intent extra.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FestivalModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public ArrayList<Data> data;
    @SerializedName("message")
    public String message;

    public static class Data implements Serializable {
        @SerializedName("language")
        public String language;
        @SerializedName("date")
        public String date;
        @SerializedName("festival_day")
        public String festival_day;
        @SerializedName("week_day")
        public String week_day;
        @SerializedName("detail")
        public String detail;
        /**
         * If festivaldetails_id is missing, Gson leaves it at 0, and missing send_flag or
         * is_deleted keys leave false, because absent keys keep their Java defaults.
         */
        @SerializedName("festivaldetails_id")
        public int festivaldetails_id;
        @SerializedName("send_flag")
        public boolean send_flag;
        @SerializedName("image")
        public String image;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
    }
}
