/*
 * Holds the account details attached to a shopkeeper, mapped by Gson from snake_case JSON keys
 * onto m-prefixed fields. It is Serializable so that ShopkepperDataModel, which keeps a list of
 * these, can be serialized as a whole.
 */
package com.developer.findpanditji.models.shopkeeper_list_details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShopkeeperAddtionalData implements Serializable{

    @SerializedName("email_id")
    private String  mEmailId;

    @SerializedName("mobile_no")
    private String  mMobileNo;

    /**
     * Public and without accessors, so code reads and writes it directly; an absent key leaves it
     * false.
     */
    @SerializedName("online_offline_flag")
    public boolean online_offline_flag;

    /**
     * The int ids and the user type read as 0 when their keys are missing from the JSON.
     */
    @SerializedName("user_credentials_id")
    private int  mUserCredentialsId;

    @SerializedName("user_id")
    private int  mUserId;

    @SerializedName("user_name")
    private String  mUserName;

    @SerializedName("user_type")
    private int  mUserType;

    public String getEmailId() {
        return mEmailId;
    }

    public void setEmailId(String mEmailId) {
        this.mEmailId = mEmailId;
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
