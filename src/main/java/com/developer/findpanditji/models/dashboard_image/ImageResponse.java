/*
 * Gson target for an image-list reply: the JSON keys data, res and msg map onto the three fields,
 * and a key missing from the reply leaves its field null.
 */
package com.developer.findpanditji.models.dashboard_image;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImageResponse {


    @SerializedName("data")
    private ArrayList<ImageDataModel> mImageDataList;
    @SerializedName("res")
    private String Res;
    @SerializedName("msg")
    private String Msg;


    public String getRes() {
        return Res;
    }

    public void setRes(String res) {
        this.Res = res;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }

    /**
     * Returns this same list rather than a copy, so edits through it change this response.
     */
    public ArrayList<ImageDataModel> getmImageDataList() {
        return mImageDataList;
    }

    public void setmImageDataList(ArrayList<ImageDataModel> mImageDataList) {
        this.mImageDataList = mImageDataList;
    }

}
