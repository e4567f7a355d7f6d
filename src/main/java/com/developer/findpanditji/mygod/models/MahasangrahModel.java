/*
 * Gson maps a reply whose data array lists mantra entries, and each entry nests its category under
 * mahasangrah_master. That category in turn nests its god under god_mahasangrah, so a caller walks
 * data, then mahasangrah_master, then god_mahasangrah to reach a god name. All three nested
 * classes are Serializable, so the whole reply can pass through Java serialization.
 */
package com.developer.findpanditji.mygod.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MahasangrahModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    public static class Data implements Serializable{

        @SerializedName("mahasangrah_details_id")
        public int mahasangrah_details_id;
        @SerializedName("description")
        public String description;
        @SerializedName("sub_description")
        public String sub_description;
        @SerializedName("mahasangrah_master_id")
        public int mahasangrah_master_id;
        @SerializedName("title")
        public String title;
        @SerializedName("icon")
        public String icon;
        @SerializedName("is_active")
        public boolean is_active;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("createdAt")
        public String createdAt;
        /**
         * This is null when the reply omits the key, so callers must check it before reading the
         * category or the god.
         */
        @SerializedName("mahasangrah_master")
        public Mahasangrah_master mahasangrah_master;
    }

    public static class Mahasangrah_master implements Serializable {

        @SerializedName("god_id")
        public int god_id;
        @SerializedName("icon")
        public String icon;
        @SerializedName("mahasangrah_category_name")
        public String mahasangrah_category_name;
        @SerializedName("mahasangrah_master_id")
        public int mahasangrah_master_id;
        /**
         * This is also null if the key is absent, and the god id then appears only in this
         * category's own god_id field.
         */
        @SerializedName("god_mahasangrah")
        public God_mahasangrah god_mahasangrah;
    }
    public static class God_mahasangrah implements Serializable {

        @SerializedName("god_id")
        public int god_id;
        @SerializedName("god_name")
        public String god_name;
        @SerializedName("icon")
        public String icon;
    }
}
