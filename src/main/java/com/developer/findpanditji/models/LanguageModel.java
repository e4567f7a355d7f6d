/*
 * Gson maps a {res, data, message} response onto LanguageModel, and data becomes a list of user
 * credential records in Data. Neither class implements Serializable, unlike most sibling models,
 * so these objects cannot be passed as Serializable extras.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LanguageModel {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public ArrayList<Data> data;
    @SerializedName("message")
    public String message;

    public static class Data{
        @SerializedName("user_credentials_id")
        public int user_credentials_id;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("user_name")
        public String user_name;
        @SerializedName("password")
        public String password;
        /**
         * user_type and the two ids are ints, so an absent key reads as 0, which a caller cannot
         * tell apart from a real 0 sent by the server.
         */
        @SerializedName("user_type")
        public int user_type;

        @SerializedName("mobile_no")
        public String mobile_no;

        @SerializedName("email_id")
        public String email_id;

        @SerializedName("language")
        public String language;

        @SerializedName("is_active")
        public boolean is_active;
        @SerializedName("is_deleted")
        public boolean is_deleted;

    }

}
