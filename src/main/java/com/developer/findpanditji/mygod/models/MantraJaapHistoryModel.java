/*
 * Gson maps a list of jap history rows from the data array. Each row holds the ids and the
 * completed and target counts of one record, and nests the mantra it counted as
 * mahasangrah_details. updated_on is a string kept apart from updatedAt, and is_from is an int
 * whose values are not interpreted here.
 */
package com.developer.findpanditji.mygod.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Outer model is Serializable, and so are its element types below.
 */
public class MantraJaapHistoryModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    /**
     * Serializable, so Java serialization of the outer model also succeeds when data has entries.
     */
    public static class Data implements Serializable {

        @SerializedName("mantrajap_id")
        public int mantrajap_id;
        @SerializedName("mahasangrah_details_id")
        public int mahasangrah_details_id;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("user_type")
        public int user_type;
        @SerializedName("completed_jap_count")
        public int completed_jap_count;
        @SerializedName("actual_jap_count")
        public int actual_jap_count;
        @SerializedName("is_from")
        public int is_from;
        @SerializedName("updated_on")
        public String updated_on;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
        /**
         * This is null when the key is absent, so callers reading the nested title or description
         * must check it first.
         */
        @SerializedName("mahasangrah_details")
        public Mahasangrah_details mahasangrah_details;
    }

    /**
     * Serializable as well, since Data holds it as a field that may be non-null.
     */
    public static class Mahasangrah_details implements Serializable {

        /**
         * The explicit 0 matches the int default, so this field reads 0 whether or not the reply
         * contains the key.
         */
        @SerializedName("mahasangrah_details_id")
        public int mahasangrah_details_id = 0;
        @SerializedName("description")
        public String description;
        @SerializedName("sub_description")
        public String sub_description;
        @SerializedName("mahasangrah_master_id")
        public int mahasangrah_master_id;
        @SerializedName("title")
        public String title;
        @SerializedName("is_active")
        public boolean is_active;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("createdAt")
        public String createdAt;
        /**
         * This key name also appears in AddUserMantraModel.Data, MantraListModel.Data and
         * RecentMantraModel.Mantra_details, and like the id above it starts at 0 when the reply
         * omits it.
         */
        @SerializedName("user_mantrajap_master_id")
        public int user_mantrajap_master_id = 0;
    }
}
