/*
 * Gson maps a rating response {res, data, message} onto RateUsDataModel, and data is a single Data
 * object rather than a list.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RateUsDataModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public Data data;
    @SerializedName("message")
    public String message;

    public static class Data implements Serializable{
        @SerializedName("rateus_id")
        public int rateus_id;
        @SerializedName("user_type")
        public int user_type;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("description")
        public String description;
        /**
         * rating is a float, so 4.5 in the JSON reads as 4.5f and an absent key reads as 0.0f.
         */
        @SerializedName("rating")
        public float rating;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
    }
}
