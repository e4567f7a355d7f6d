/*
 * Carries a shopkeeper profile reply: Gson fills the res and msg strings and decodes the data
 * object into one ShopkepperDataModel.
 */
package com.developer.findpanditji.models.shopkeeper_list_details;

import com.google.gson.annotations.SerializedName;

public class ShopkepperProfileResponse {

    @SerializedName("res")
    private String mRes;

    @SerializedName("msg")
    private String mMsg;

    public ShopkepperDataModel getmShopkepperDataModel() {
        return mShopkepperDataModel;
    }

    public void setmShopkepperDataModel(ShopkepperDataModel mShopkepperDataModel) {
        this.mShopkepperDataModel = mShopkepperDataModel;
    }

    /**
     * Being declared below its accessors has no effect on Gson binding. It stays null when the
     * reply has no data key.
     */
    @SerializedName("data")
    private ShopkepperDataModel mShopkepperDataModel;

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
