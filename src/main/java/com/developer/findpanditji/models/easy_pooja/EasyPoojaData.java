/*
 * One pooja entry as read by Gson from JSON: its id, name, image text, a count and its list of
 * samagri items. This class and EasyPoojaSamagri both implement Serializable, so a whole entry
 * with its items can go through Java serialization together.
 */
package com.developer.findpanditji.models.easy_pooja;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EasyPoojaData implements Serializable{

    @SerializedName("puja_id")
    private int mPujaId;

    @SerializedName("puja_name")
    private String mPujaName;

    @SerializedName("puja_image")
    private String mPujaImage;

    /**
     * Filled straight from the JSON count key; nothing here derives it from the size of the
     * samagri list, so the two can differ.
     */
    @SerializedName("count")
    private int mCount;

    /**
     * Stays null if the puja_samagri key is absent, while an empty JSON array gives an empty list,
     * so check for null before iterating.
     */
    @SerializedName("puja_samagri")
    private ArrayList<EasyPoojaSamagri> mPujaSamagri;

    public int getCount() {
        return mCount;
    }

    public void setCount(int mCount) {
        this.mCount = mCount;
    }

    public int getPujaId() {
        return mPujaId;
    }

    public void setPujaId(int mPujaId) {
        this.mPujaId = mPujaId;
    }

    public String getPujaImage() {
        return mPujaImage;
    }

    public void setPujaImage(String mPujaImage) {
        this.mPujaImage = mPujaImage;
    }

    public String getPujaName() {
        return mPujaName;
    }

    public void setPujaName(String mPujaName) {
        this.mPujaName = mPujaName;
    }

    public ArrayList<EasyPoojaSamagri> getPujaSamagri() {
        return mPujaSamagri;
    }

    public void setPujaSamagri(ArrayList<EasyPoojaSamagri> mPujaSamagri) {
        this.mPujaSamagri = mPujaSamagri;
    }
}
