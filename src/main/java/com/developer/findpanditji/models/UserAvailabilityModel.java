/*
 * Gson maps an availability response {res, data, message} onto UserAvailabilityModel. data is a
 * single Data object with one period as start_date and end_date strings, which stay in the
 * server's text form and need parsing before any date comparison.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAvailabilityModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public Data data;
    @SerializedName("message")
    public String message;

    /**
     * Data is Serializable so that a model with non-null data can be Java-serialized.
     */
    public static class Data implements Serializable {
        /**
         * The int ids and user_type read as 0 when absent.
         */
        @SerializedName("panditji_availability_id")
        public int panditji_availability_id;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("user_type")
        public int user_type;
        @SerializedName("start_date")
        public String start_date;
        @SerializedName("end_date")
        public String end_date;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
    }
}
