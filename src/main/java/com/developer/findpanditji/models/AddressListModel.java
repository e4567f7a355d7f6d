/*
 * Holds the decoded address list response: a res status string, a message and the list of saved
 * addresses. Gson matches each field to the JSON key named in its annotation. A key missing from
 * the JSON leaves an int at 0 and a boolean at false.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressListModel implements Serializable {


    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    public static class Data implements Serializable {
        @SerializedName("address_id")
        public int address_id;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("user_type")
        public int user_type;
        @SerializedName("name")
        public String name;
        @SerializedName("address")
        public String address;
        @SerializedName("area")
        public String area;
        @SerializedName("city")
        public String city;
        @SerializedName("pincode")
        public String pincode;
        @SerializedName("landmark")
        public String landmark;
        @SerializedName("lan")
        public String lan;
        @SerializedName("lat")
        public String lat;
        @SerializedName("state")
        public String state;
        @SerializedName("country")
        public String country;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("is_active")
        public boolean is_active;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
        /**
         * A value of 1 marks the chosen address. AddressListAdapter reads it to tick the radio
         * button and rewrites it for every entry when a row is picked.
         */
        @SerializedName("is_selected")
        public int is_selected;
    }
}
