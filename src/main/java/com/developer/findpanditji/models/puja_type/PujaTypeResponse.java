/*
 * Wraps a puja type reply as Gson reads it: the "res" and "msg" strings, plus a "data" array whose
 * elements each become a PujaTypeDataModel.
 */
package com.developer.findpanditji.models.puja_type;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PujaTypeResponse {

    @SerializedName("res")
    private String Res;

    @SerializedName("msg")
    private String Msg;

    /**
     * Stays null when the reply has no "data" key, so check it before iterating.
     */
    @SerializedName("data")
    private ArrayList<PujaTypeDataModel> mPujaDataList;

    public String getRes() {
        return Res;
    }

    public void setRes(String res) {
        Res = res;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public ArrayList<PujaTypeDataModel> getmPujaDataList() {
        return mPujaDataList;
    }

    public void setmPujaDataList(ArrayList<PujaTypeDataModel> mPujaDataList) {
        this.mPujaDataList = mPujaDataList;
    }
}
