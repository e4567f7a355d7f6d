/*
 * Decodes a paged favourites list response. The path to a pandit's account data runs
 * data.rows[i].pandtiji_fav_panditji_master.panditji_data[j]. Data carries total_page, count and
 * the rows of the page. Each Rows entry links a user to a pandit with a fav_flag and embeds that
 * pandit's profile, and the profile holds a list of account records with login and contact fields.
 * Every class here is Serializable, so a whole page can pass through Java serialization as one
 * object graph.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FavouritePanditListModel implements Serializable {


    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Data data;

    /**
     * The paging totals sit beside rows. If the rows key is missing, the list is null rather than
     * empty.
     */
    public static class Data implements Serializable {
        @SerializedName("total_page")
        public int total_page;
        @SerializedName("count")
        public int count;
        @SerializedName("rows")
        public ArrayList<Rows> rows;
    }

    public static class Rows implements Serializable {
        @SerializedName("favorite_panditji_id")
        public int favorite_panditji_id;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("user_type")
        public int user_type;
        @SerializedName("panditji_id")
        public int panditji_id;
        @SerializedName("fav_flag")
        public int fav_flag;
        /**
         * The key keeps the spelling pandtiji, so a field rename must leave the annotation as it
         * is.
         */
        @SerializedName("pandtiji_fav_panditji_master")
        public Pandtiji_fav_panditji_master pandtiji_fav_panditji_master;
    }

    /**
     * Profile of one pandit: name parts, picture, birthdate and address, travel flags, experience,
     * verification and service flags, education, reference details and coordinates.
     */
    public static class Pandtiji_fav_panditji_master implements Serializable {
        @SerializedName("panditji_id")
        public int panditji_id;
        @SerializedName("first_name")
        public String first_name;
        @SerializedName("middle_name")
        public String middle_name;
        @SerializedName("last_name")
        public String last_name;
        @SerializedName("profile_logo")
        public String profile_logo;
        @SerializedName("birthdate")
        public String birthdate;
        @SerializedName("country")
        public String country;
        @SerializedName("address")
        public String address;
        @SerializedName("state")
        public String state;
        @SerializedName("city")
        public String city;
        @SerializedName("area")
        public String area;
        @SerializedName("out_of_city")
        public boolean out_of_city;
        @SerializedName("out_of_country")
        public boolean out_of_country;
        @SerializedName("out_of_state")
        public boolean out_of_state;
        /**
         * exp_in_year is a string while ved is an int, so the experience value needs converting
         * before any arithmetic.
         */
        @SerializedName("exp_in_year")
        public String exp_in_year;
        @SerializedName("newsletter_subscription")
        public boolean newsletter_subscription;
        @SerializedName("is_updated")
        public boolean is_updated;
        @SerializedName("is_mobile_verified")
        public boolean is_mobile_verified;
        @SerializedName("is_email_verified")
        public boolean is_email_verified;
        @SerializedName("is_verified")
        public boolean is_verified;
        @SerializedName("kathakar")
        public boolean kathakar;
        @SerializedName("jyotish")
        public boolean jyotish;
        @SerializedName("uttarkriya")
        public boolean uttarkriya;
        @SerializedName("ved")
        public int ved;
        @SerializedName("education")
        public String education;
        @SerializedName("pathsala_name")
        public String pathsala_name;
        @SerializedName("reference_name")
        public String reference_name;
        @SerializedName("reference_contact_number")
        public String reference_contact_number;
        @SerializedName("pooja_vidhi")
        public boolean pooja_vidhi;
        @SerializedName("live_streaming")
        public boolean live_streaming;
        @SerializedName("video_call")
        public boolean video_call;
        @SerializedName("alternative_mobile_no")
        public String alternative_mobile_no;
        /**
         * lng and lat are strings here, unlike the doubles in the social-login model.
         */
        @SerializedName("lng")
        public String lng;
        @SerializedName("lat")
        public String lat;
        /**
         * A list, so one profile can carry several account records, each with its own
         * online_offline_flag.
         */
        @SerializedName("panditji_data")
        public ArrayList<Panditji_data> panditji_data;
    }

    /**
     * Account record of a pandit: user and credential IDs, user name, mobile number with dial
     * code, email, user type and an online flag.
     */
    public static class Panditji_data implements Serializable {
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("user_credentials_id")
        public int user_credentials_id;
        @SerializedName("user_name")
        public String user_name;
        @SerializedName("mobile_no")
        public String mobile_no;
        @SerializedName("user_type")
        public int user_type;
        @SerializedName("dial_code")
        public String dial_code;
        @SerializedName("email_id")
        public String email_id;
        @SerializedName("online_offline_flag")
        public boolean online_offline_flag;
    }
}
