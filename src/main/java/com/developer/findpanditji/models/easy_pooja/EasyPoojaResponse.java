/*
 * Top-level Gson reply for pooja data: res and msg carry the status strings and data carries the
 * list of EasyPoojaData entries.
 */
package com.developer.findpanditji.models.easy_pooja;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EasyPoojaResponse {

    /**
     * Null when the reply has no data key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    private ArrayList<EasyPoojaData> mData;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("res")
    private String mRes;

    public ArrayList<EasyPoojaData> getData() {
        return mData;
    }

    public void setData(ArrayList<EasyPoojaData> mData) {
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
