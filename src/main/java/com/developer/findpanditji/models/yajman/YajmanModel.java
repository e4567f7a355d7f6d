/*
 * Describes a yajman's profile reply as Gson fills it, the same layout as the shopkeeper reply
 * without the store fields. YajmanModel holds the status strings and one YajmanDetails under
 * "data". YajmanDetails holds the person and place fields and a list of YajmanData contact rows.
 * Getters return fields as set, so missing keys read as null or 0.
 */
package com.developer.findpanditji.models.yajman;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson shape of a Yajman's profile details: res, msg and the profile under "data", whose
 * credentials (dial code, mobile number, email, user type) come as a one-row list.
 */
public class YajmanModel {

    @SerializedName("res")
    private String res;
    @SerializedName("msg")
    private String msg;
    /**
     * Null when the reply has no "data" object, so it needs a check before use.
     */
    @SerializedName("data")
    private YajmanDetails yajmanDetails;

    public String getRes() {
        return res;
    }

    public String getMsg() {
        return msg;
    }

    public YajmanDetails getYajmanDetails() {
        return yajmanDetails;
    }

    /**
     * The profile part. Absent strings stay null.
     */
    public static class YajmanDetails {
        /**
         * The key is spelled "yajaman_id"; it reads 0 when absent.
         */
        @SerializedName("yajaman_id")
        private int yajamanId;
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        @SerializedName("address")
        private String address;
        @SerializedName("area")
        private String area;
        @SerializedName("city")
        private String city;
        @SerializedName("state")
        private String state;
        @SerializedName("profile_logo")
        private String profileLogo;
        /**
         * One-row list; a reader takes element 0 and must allow for a null or empty list.
         */
        @SerializedName("yajaman_data")
        private ArrayList<YajmanData> yajamanData;

        public int getYajamanId() {
            return yajamanId;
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

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getProfileLogo() {
            return profileLogo;
        }

        /**
         * Returns the field itself, so a caller's changes to the list reach this object.
         */
        public ArrayList<YajmanData> getYajamanData() {
            return yajamanData;
        }
    }

    /**
     * The credentials part of the profile.
     */
    public static class YajmanData {
        @SerializedName("dial_code")
        private String dial_code;
        @SerializedName("mobile_no")
        private String mobileNo;
        @SerializedName("email_id")
        private String emailId;
        /**
         * Numeric user type; 0 when the key is absent.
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
