/*
 * Holds a shopkeeper reply with the usual res and msg strings and a data object that Gson decodes
 * into a ShopkepperData. Each accessor only reads or writes one field.
 */
package com.developer.findpanditji.models.shopkeeper_list_details;

import com.google.gson.annotations.SerializedName;

public class ShopkepperResponse {

    @SerializedName("res")
    private String mRes;

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("data")
    private ShopkepperData mData;

    public ShopkepperData getData() {
        return mData;
    }

    public void setData(ShopkepperData mData) {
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
