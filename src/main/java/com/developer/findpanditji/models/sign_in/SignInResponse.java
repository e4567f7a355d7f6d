/*
 * Wraps a sign-in reply: Gson fills the res and msg strings and decodes the data object into a
 * SignInDataModel, which stays null when the reply has no data key.
 */
package com.developer.findpanditji.models.sign_in;

import com.google.gson.annotations.SerializedName;

public class SignInResponse {

    @SerializedName("res")
    private String mRes;

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("data")
    private SignInDataModel mData;

    public SignInDataModel getData() {
        return mData;
    }

    public void setData(SignInDataModel mData) {
        this.mData = mData;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getRes() {
        return mRes;
    }

    public void setRes(String mRes) {
        this.mRes = mRes;
    }
}
