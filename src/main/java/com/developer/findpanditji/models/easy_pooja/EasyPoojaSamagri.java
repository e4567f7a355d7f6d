/*
 * One samagri item inside an EasyPoojaData entry, filled by Gson from the annotated JSON keys.
 * Only samgri_id is held as a number; every other value is kept as text.
 */
package com.developer.findpanditji.models.easy_pooja;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EasyPoojaSamagri implements Serializable {


    /**
     * Kept as text, so any arithmetic on the quantity needs parsing first.
     */
    @SerializedName("quantity")
    private String mQuantity;

    @SerializedName("samgri_name")
    private String mSamgriName;

    /**
     * Typed String here while EasyPoojaData keeps puja_id as an int, so matching an item to its
     * parent means converting one side, e.g. String.valueOf(42) equals "42".
     */
    @SerializedName("puja_id")
    private String mPujaId;

    @SerializedName("samgri_tag")
    private String mSamgriTag;

    @SerializedName("samgri_id")
    private int mSamgriId;

    /**
     * Maps the icon_image key, so the Java name samagriImage differs from the JSON name; renaming
     * the field does not change what Gson reads.
     */
    @SerializedName("icon_image")
        private String samagriImage;

    public String getSamagriImage() {
        return samagriImage;
    }

    public void setSamagriImage(String samagriImage) {
        this.samagriImage = samagriImage;
    }

    public String getPujaId() {
        return mPujaId;
    }

    public void setPujaId(String mPujaId) {
        this.mPujaId = mPujaId;
    }

    public String getQuantity() {
        return mQuantity;
    }

    public void setQuantity(String mQuantity) {
        this.mQuantity = mQuantity;
    }

    public int getSamgriId() {
        return mSamgriId;
    }

    public void setSamgriId(int mSamgriId) {
        this.mSamgriId = mSamgriId;
    }

    public String getSamgriName() {
        return mSamgriName;
    }

    public void setSamgriName(String mSamgriName) {
        this.mSamgriName = mSamgriName;
    }

    public String getSamgriTag() {
        return mSamgriTag;
    }

    public void setSamgriTag(String mSamgriTag) {
        this.mSamgriTag = mSamgriTag;
    }
}
