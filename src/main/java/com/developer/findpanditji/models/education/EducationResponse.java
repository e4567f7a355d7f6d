/*
 * Gson target for the education reply, holding the res and msg status strings and the data list of
 * EducationDataModel entries.
 */
package com.developer.findpanditji.models.education;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EducationResponse {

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
     * Declared after the accessors, but Gson binds by annotation, not by position, so field order
     * has no effect; the getter returns this same list.
     */
    @SerializedName("data")
    private ArrayList<EducationDataModel> mEducationDataList;

    public ArrayList<EducationDataModel> getmEducationDataList() {
        return mEducationDataList;
    }

    public void setmEducationDataList(ArrayList<EducationDataModel> mEducationDataList) {
        this.mEducationDataList = mEducationDataList;
    }

}
