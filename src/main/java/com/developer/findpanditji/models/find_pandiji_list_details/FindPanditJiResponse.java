/*
 * Gson reply for a panditji list: data wraps a FindPanditData holding count and rows, alongside
 * msg and res status strings.
 */
package com.developer.findpanditji.models.find_pandiji_list_details;

import com.google.gson.annotations.SerializedName;

public class FindPanditJiResponse {

    /**
     * Reaching a row takes getData().getRows(), and either step can be null when its key is
     * absent.
     */
    @SerializedName("data")
    private FindPanditData mData;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("res")
    private String mRes;

    public FindPanditData getData() {
        return mData;
    }

    public void setData(FindPanditData mData) {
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
