/*
 * Gson maps a reply whose single data object pairs two parts. mantrajap_details is a jap record
 * with its counts, god id and is_from value, and mantra_details is a mantra record keyed by
 * user_mantrajap_master_id. Each part is its own Serializable class, and either one is null when
 * the reply omits its key.
 */
package com.developer.findpanditji.mygod.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecentMantraModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {

        @SerializedName("mantrajap_details")
        public Mantrajap_details mantrajap_details;
        @SerializedName("mantra_details")
        public Mantra_details mantra_details;
    }

    public static class Mantrajap_details implements Serializable {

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
        /**
         * Unlike the jap records in GetMantraJaapModel and MantraJaapHistoryModel, this record
         * carries the god id.
         */
        @SerializedName("god_id")
        public int god_id;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
    }

    public static class Mantra_details implements Serializable {

        /**
         * This class holds the same ten keys as AddUserMantraModel.Data, so both map the same JSON
         * shape.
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
