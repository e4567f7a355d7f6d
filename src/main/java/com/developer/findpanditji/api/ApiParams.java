/*
 * Gson model holding a string list read from the JSON key "ApiParams"; the list stays null when
 * that key is absent.
 */
package com.developer.findpanditji.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiParams {

    @SerializedName("ApiParams")
    @Expose
    private List<String> myPrm = null;

    public List<String> getMyPrm() {
        return myPrm;
    }

    public void setMyPrm(List<String> myPrm) {
        this.myPrm = myPrm;
    }

}
