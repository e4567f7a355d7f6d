/*
 * Decodes a social-login check response: a res status, a msg text and one Data record. Data holds
 * the account's ID, name, type, contact details and address, a session token, travel and
 * notification preferences, location and language, and the login type with its provider tokens.
 * Gson fills fields by the annotated keys. A missing key leaves strings null, ints 0 and booleans
 * false.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckSocialLoginCredentialsDataModel implements Serializable {


    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("user_name")
        public String user_name;
        @SerializedName("user_type")
        public int user_type;
        @SerializedName("first_name")
        public String first_name;
        @SerializedName("last_name")
        public String last_name;
        @SerializedName("profile_logo")
        public String profile_logo;
        @SerializedName("country")
        public String country;
        @SerializedName("mobile_no")
        public String mobile_no;
        @SerializedName("email_id")
        public String email_id;
        @SerializedName("address")
        public String address;
        @SerializedName("state")
        public String state;
        @SerializedName("city")
        public String city;
        @SerializedName("area")
        public String area;
        @SerializedName("token")
        public String token;
        @SerializedName("out_of_city")
        public boolean out_of_city;
        @SerializedName("out_of_country")
        public boolean out_of_country;
        @SerializedName("out_of_state")
        public boolean out_of_state;
        @SerializedName("is_festival_notification_allow")
        public boolean is_festival_notification_allow;
        @SerializedName("is_mahurat_notification_allow")
        public boolean is_mahurat_notification_allow;
        /**
         * lat and lng are doubles here, unlike the string coordinates in the address and
         * favourites models, so the JSON must carry numeric values for them.
         */
        @SerializedName("lat")
        public double lat;
        @SerializedName("lng")
        public double lng;
        @SerializedName("language")
        public String language;
        @SerializedName("live_streaming")
        public boolean live_streaming;
        /**
         * all_updated and login_type are plain ints, and nothing here interprets them, so callers
         * compare them against whatever codes the response uses.
         */
        @SerializedName("all_updated")
        public int all_updated;
        @SerializedName("login_type")
        public int login_type;
        @SerializedName("google_user_token")
        public String google_user_token;
        @SerializedName("fb_user_token")
        public String fb_user_token;
        @SerializedName("createdAt")
        public String createdAt;

    }
}
