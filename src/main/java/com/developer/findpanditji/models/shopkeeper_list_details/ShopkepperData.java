package com.developer.findpanditji.models.shopkeeper_list_details;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of stores: the total count and the stores of this page.
 */
public class ShopkepperData {

    @SerializedName("count")
    private int mCount;

    @SerializedName("rows")
    private ArrayList<ShopkepperDataModel> mDataModelArrayList;

    public int getmCount() {
        return mCount;
    }

    public ArrayList<ShopkepperDataModel> getDataModelArrayList() {
        return mDataModelArrayList;
    }
}
