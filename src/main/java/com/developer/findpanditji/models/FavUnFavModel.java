/*
 * Decodes the reply to a favourite toggle: a res status, a message and one Data record. Data links
 * a user of a given type to a pandit entry, with fav_flag as an int and both timestamps kept as
 * strings.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavUnFavModel implements Serializable {

    @SerializedName("res")
    public String res;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public Data data;


    public static class Data implements Serializable {

        @SerializedName("favorite_panditji_id")
        public int favorite_panditji_id;

        @SerializedName("panditji_id")
        public int panditji_id;


        @SerializedName("user_id")
        public int user_id;


        @SerializedName("user_type")
        public int user_type;

        /**
         * If the key is missing from the JSON, fav_flag stays 0.
         */
        @SerializedName("fav_flag")
        public int fav_flag;

        @SerializedName("is_deleted")
        public boolean is_deleted;

        @SerializedName("createdAt")
        public String createdAt;

        @SerializedName("updatedAt")
        public String updatedAt;
    }
}
