/*
 * Gson reads a list of mantras from the data array, each with a title, short and full
 * descriptions, and two ids: mahasangrah_details_id and user_mantrajap_master_id.
 */
package com.developer.findpanditji.mygod.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MantraListModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    public static class Data implements Serializable {

        @SerializedName("mahasangrah_details_id")
        public int mahasangrah_details_id;
        @SerializedName("description")
        public String description;
        @SerializedName("title")
        public String title;
        @SerializedName("sub_description")
        public String sub_description;
        /**
         * This stays 0 when the JSON omits the key.
         */
        @SerializedName("user_mantrajap_master_id")
        public int user_mantrajap_master_id;
    }
}
