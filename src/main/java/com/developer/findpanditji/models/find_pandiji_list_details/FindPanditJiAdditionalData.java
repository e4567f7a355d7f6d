/*
 * Contact and account details of a panditji, one element of FindPanditDataModel's panditji_data
 * list, bound by Gson. It holds email, dial code, mobile number, user ids, user type and an online
 * flag, and implements Serializable so it travels with its parent record.
 */
package com.developer.findpanditji.models.find_pandiji_list_details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FindPanditJiAdditionalData implements Serializable {


    @SerializedName("email_id")
    private String mEmailId;

    /**
     * Stored apart from mobile_no; this class never joins the two into one number.
     */
    @SerializedName("dial_code")
    private String dial_code;


    public boolean isOnline_offline_flag() {
        return online_offline_flag;
    }

    public void setOnline_offline_flag(boolean online_offline_flag) {
        this.online_offline_flag = online_offline_flag;
    }

    /**
     * Public, unlike every other field here, so code can read or set it directly as well as
     * through the accessors; a missing key gives false.
     */
    @SerializedName("online_offline_flag")
    public boolean online_offline_flag;

    public String getEmailId() {
        return mEmailId;
    }

    public void setEmailId(String mEmailId) {
        this.mEmailId = mEmailId;
    }

    /**
     * Text, so leading zeros survive as sent.
     */
    @SerializedName("mobile_no")
    private String mMobileNo;

    /**
     * user_credentials_id and user_id are distinct keys; either one reads as 0 when absent.
     */
    @SerializedName("user_credentials_id")
    private int mUserCredentialsId;

    @SerializedName("user_id")
    private int mUserId;

    @SerializedName("user_name")
    private String mUserName;

    /**
     * Held as an int; this class gives its values no meaning.
     */
    @SerializedName("user_type")
    private int mUserType;

    public String getDial_code() {
        return dial_code;
    }

    public void setDial_code(String dial_code) {
        this.dial_code = dial_code;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(String mMobileNo) {
        this.mMobileNo = mMobileNo;
    }

    public int getUserCredentialsId() {
        return mUserCredentialsId;
    }

    public void setUserCredentialsId(int mUserCredentialsId) {
        this.mUserCredentialsId = mUserCredentialsId;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int mUserId) {
        this.mUserId = mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public int getUserType() {
        return mUserType;
    }

    public void setUserType(int mUserType) {
        this.mUserType = mUserType;
    }

}
