/*
 * Gson maps a JSON reply with res, msg and data keys onto these public fields. The data object
 * holds one jap record with its target and completed counts, and its created and updated
 * timestamps are kept as strings.
 */
package com.developer.findpanditji.mygod.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddMantraJaapModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {

        @SerializedName("mantrajap_id")
        public int mantrajap_id;
        @SerializedName("mahasangrah_details_id")
        public int mahasangrah_details_id;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("user_type")
        public int user_type;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
        /**
         * These are primitive ints, so a key missing from the JSON leaves the count at 0 rather
         * than null.
         */
        @SerializedName("actual_jap_count")
        public int actual_jap_count;
        @SerializedName("completed_jap_count")
        public int completed_jap_count;
    }
}
