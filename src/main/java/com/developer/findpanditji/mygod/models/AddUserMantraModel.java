/*
 * Gson fills this from a reply whose res and msg are strings and whose data is a single user-added
 * mantra. That mantra carries its id, title, short and full descriptions, owner id and type,
 * active and deleted flags, and timestamps kept as strings.
 */
package com.developer.findpanditji.mygod.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddUserMantraModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {

        /**
         * When the key is absent from the JSON, this int stays 0 instead of being null.
         */
        @SerializedName("user_mantrajap_master_id")
        public int user_mantrajap_master_id;
        @SerializedName("title")
        public String title;
        @SerializedName("sub_description")
        public String sub_description;
        @SerializedName("description")
        public String description;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("user_type")
        public int user_type;
        @SerializedName("is_active")
        public boolean is_active;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("createdAt")
        public String createdAt;
    }
}
