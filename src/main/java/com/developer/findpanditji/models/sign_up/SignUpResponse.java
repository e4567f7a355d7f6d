/*
 * Wraps a sign-up reply: Gson maps the msg and res keys to strings and the data key to a
 * SignUpDataModel, which stays null when data is absent.
 */
package com.developer.findpanditji.models.sign_up;

import com.google.gson.annotations.SerializedName;

public class SignUpResponse {

    @SerializedName("data")
    private SignUpDataModel mData;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("res")
    private String mRes;

    public SignUpDataModel getData() {
        return mData;
    }

    public void setData(SignUpDataModel data) {
        mData = data;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getRes() {
        return mRes;
    }

    public void setRes(String res) {
        mRes = res;
    }
}
