/*
 * Gson reads a list of gods from the data array of a reply, each with an id, a name and an icon.
 */
package com.developer.findpanditji.mygod.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GodModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    public static class Data implements Serializable{

        /**
         * Builds an entry in code rather than from JSON, taking the name before the icon, and sets
         * god_id to -1 instead of the int default 0.
         */
        public Data(String god_name,String icon) {
            this.icon = icon;
            this.god_name = god_name;
            this.god_id = -1;
        }
        /**
         * Gson can call this no-argument constructor when it parses an entry.
         */
        public Data() {
        }

        @SerializedName("god_id")
        public int god_id;
        @SerializedName("god_name")
        public String god_name;
        @SerializedName("icon")
        public String icon;
    }
}
