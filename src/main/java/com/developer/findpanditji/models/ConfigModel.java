/*
 * Decodes the app configuration response: a res status, a msg text and one Data record. Data holds
 * contact details, social and policy links, app versions and force-update flags for each platform,
 * share links, storage access settings and the list of country dialing codes. Country_codes is a
 * sibling nested class rather than an inner class of Data, though Data.country_codes is its only
 * reference here.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfigModel implements Serializable {


    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("configuration_id")
        public int configuration_id;
        @SerializedName("office_address")
        public String office_address;
        @SerializedName("contact_number")
        public String contact_number;
        @SerializedName("email_id")
        public String email_id;
        @SerializedName("facebook_link")
        public String facebook_link;
        @SerializedName("instagram_link")
        public String instagram_link;
        @SerializedName("terms_conditions_link")
        public String terms_conditions_link;
        @SerializedName("privacy_policy_link")
        public String privacy_policy_link;
        /**
         * An int, unlike the string app versions below, so it can be compared numerically with a
         * stored value.
         */
        @SerializedName("puja_type_version")
        public int puja_type_version;
        @SerializedName("android_app_version")
        public String android_app_version;
        /**
         * Each platform has its own version string and force-update flag, and a missing flag
         * decodes as false.
         */
        @SerializedName("android_force_update")
        public boolean android_force_update;
        @SerializedName("ios_app_version")
        public String ios_app_version;
        @SerializedName("ios_force_update")
        public boolean ios_force_update;

        @SerializedName("share_app_android")
        public String share_app_android;

        @SerializedName("share_app_ios")
        public String share_app_ios;
        @SerializedName("is_deleted")
        public boolean is_deleted;

        @SerializedName("s3_access_key")
        public String s3_access_key;
        @SerializedName("s3_secret_key")
        public String s3_secret_key;
        @SerializedName("s3_zone")
        public String s3_zone;
        @SerializedName("s3_bucket_name")
        public String s3_bucket_name;
        @SerializedName("country_codes")
        public ArrayList<Country_codes> country_codes;

    }

    /**
     * One selectable country: flag image, dial code, display name and code, all kept as strings.
     */
    public static class Country_codes implements Serializable {
        @SerializedName("image")
        public String image;
        @SerializedName("dial_code")
        public String dial_code;
        @SerializedName("name")
        public String name;
        @SerializedName("code")
        public String code;
    }
}
