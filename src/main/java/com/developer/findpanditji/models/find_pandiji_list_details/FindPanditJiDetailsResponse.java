/*
 * Gson reply for one panditji's details: data holds a single FindPanditDataModel rather than a
 * list, alongside the msg and res status strings.
 */
package com.developer.findpanditji.models.find_pandiji_list_details;

import com.google.gson.annotations.SerializedName;

public class FindPanditJiDetailsResponse {


    /**
     * Null if the reply has no data key, so check before reading profile values.
     */
    @SerializedName("data")
    private FindPanditDataModel mData;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("res")
    private String mRes;

    public FindPanditDataModel getmData() {
        return mData;
    }

    public void setmData(FindPanditDataModel mData) {
        this.mData = mData;
    }

    public String getmMsg() {
        return mMsg;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getmRes() {
        return mRes;
    }

    public void setmRes(String mRes) {
        this.mRes = mRes;
    }
}
