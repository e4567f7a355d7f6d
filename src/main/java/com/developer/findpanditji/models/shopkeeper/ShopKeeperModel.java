/*
 * Describes a shopkeeper's profile reply as Gson fills it, with no logic beyond getters.
 * ShopKeeperModel holds the reply's status strings and one ShopKeeperDetails under "data".
 * ShopKeeperDetails holds the store fields and a list of ShopkeeperData rows for the contact
 * details. Each getter hands back the field as Gson set it, so a key missing from the JSON reads
 * as null, 0 or false.
 */
package com.developer.findpanditji.models.shopkeeper;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson shape of a Shopkeeper's profile details: res, msg and the store profile under "data",
 * whose credentials (dial code, mobile number, email, user type) come as a one-row list.
 */
public class ShopKeeperModel {

    /**
     * Status text of the reply as the server sends it; no value is checked or mapped here.
     */
    @SerializedName("res")
    private String res;
    @SerializedName("msg")
    private String msg;
    /**
     * Null when the reply has no "data" object, so callers must check it before reading any store
     * field.
     */
    @SerializedName("data")
    private ShopKeeperDetails shopKeeperDetails;

    public String getRes() {
        return res;
    }

    public String getMsg() {
        return msg;
    }

    public ShopKeeperDetails getShopKeeperDetails() {
        return shopKeeperDetails;
    }

    /**
     * The store profile. Absent strings stay null and absent flags false.
     */
    public static class ShopKeeperDetails {
        /**
         * Reads 0 when the key is absent, which cannot be told apart from a real id of 0.
         */
        @SerializedName("shopkeeper_id")
        private int shopkeeperId;
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        @SerializedName("address")
        private String address;
        @SerializedName("store_name")
        private String storeName;
        /**
         * Kept as a String, so the year is shown as sent and never parsed or checked as a number.
         */
        @SerializedName("established_year")
        private String established_year;
        @SerializedName("area")
        private String area;
        @SerializedName("city")
        private String city;
        @SerializedName("state")
        private String state;
        /**
         * Address of the store's logo as sent; it may be null or empty when there is no logo.
         */
        @SerializedName("profile_logo")
        private String profile_logo;
        /**
         * Each of these five flags is a JSON boolean; an absent key leaves it false rather than
         * unknown.
         */
        @SerializedName("pujavidhi_item")
        private boolean pujavidhiItem;
        @SerializedName("maranvidhi_item")
        private boolean maranvidhiItem;
        @SerializedName("wholeseller")
        private boolean wholeseller;
        @SerializedName("retailer")
        private boolean retailer;
        @SerializedName("home_delivery")
        private boolean homeDelivery;
        /**
         * A list although it carries one row; a reader takes the first element and must allow for
         * a null or empty list.
         */
        @SerializedName("shopkeeper_data")
        private ArrayList<ShopkeeperData> shopkeeperData;

        public int getShopkeeperId() {
            return shopkeeperId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getAddress() {
            return address;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getEstablished_year() {
            return established_year;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getProfile_logo() {
            return profile_logo;
        }

        public boolean isPujavidhiItem() {
            return pujavidhiItem;
        }

        public boolean isMaranvidhiItem() {
            return maranvidhiItem;
        }

        public boolean isWholeseller() {
            return wholeseller;
        }

        public boolean isRetailer() {
            return retailer;
        }

        public boolean isHomeDelivery() {
            return homeDelivery;
        }

        /**
         * Returns the field itself, so changes a caller makes to the list also show in this
         * object.
         */
        public ArrayList<ShopkeeperData> getShopkeeperData() {
            return shopkeeperData;
        }
    }

    /**
     * The credentials part of the profile.
     */
    public static class ShopkeeperData {
        @SerializedName("dial_code")
        private String dial_code;
        @SerializedName("mobile_no")
        private String mobileNo;
        @SerializedName("email_id")
        private String emailId;
        /**
         * Numeric user type as sent; 0 when the key is absent.
         */
        @SerializedName("user_type")
        private int userType;

        public String getDial_code() {
            return dial_code;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getEmailId() {
            return emailId;
        }

        public int getUserType() {
            return userType;
        }
    }
}
