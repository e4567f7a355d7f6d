package com.developer.findpanditji.models.faq;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson shape of the FAQ list: res, msg and the questions under "data".
 */
public class FaqResponseModel {

    @SerializedName("res")
    private String res;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private ArrayList<FaqDataModel> faqDataModelArrayList;

    public String getRes() {
        return res;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<FaqDataModel> getFaqDataModelArrayList() {
        return faqDataModelArrayList;
    }
}
