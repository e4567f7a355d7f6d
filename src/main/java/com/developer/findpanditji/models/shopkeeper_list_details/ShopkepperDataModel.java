/*
 * Describes one shopkeeper's store and profile as Gson decodes it from JSON. Each field is tied to
 * its wire key by SerializedName, so the Java names can change without touching the format. The
 * shopkeeper_data array becomes a list of ShopkeeperAddtionalData, and because both classes are
 * Serializable the whole record, nested list included, can go through Java serialization.
 * Accessors are plain reads and writes, with no checks or conversion.
 */
package com.developer.findpanditji.models.shopkeeper_list_details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShopkepperDataModel implements Serializable{

    @SerializedName("address")
    private String mAddress;

    @SerializedName("alternative_mobile_no")
    private String mAlternativeMobileNo;

    @SerializedName("area")
    private String mArea;

    @SerializedName("city")
    private String mCity;

    @SerializedName("country")
    private String mCountry;

    /**
     * Kept as a String, so the year is neither checked nor parsed here.
     */
    @SerializedName("established_year")
    private String mEstablishedYear;

    @SerializedName("first_name")
    private String mFirstName;

    /**
     * Flags such as home_delivery, retailer, is_active, maranvidhi_item, pujavidhi_item and
     * wholeseller are primitives, so a missing key reads as false rather than null.
     */
    @SerializedName("home_delivery")
    private boolean mHomeDelivery;

    /**
     * Decoded as an int, so a missing key gives 0, and a JSON value with a fraction such as 2.5 is
     * rejected by Gson's int reading.
     */
    @SerializedName("home_delivery_within")
    private int mHomeDeliveryWithin;

    @SerializedName("retailer")
    private boolean mRetailer;

    @SerializedName("is_active")
    private boolean mIsActive;

    @SerializedName("last_name")
    private String mLastName;

    /**
     * This is a boxed Double, unlike the primitive flags. A missing or null lat stays null, and
     * unboxing it, e.g. double d = getLat(), then throws NullPointerException.
     */
    @SerializedName("lat")
    private Double mLat;

    /**
     * Follows the same null rule as mLat, so check both before using them together as a position.
     */
    @SerializedName("lng")
    private Double mLng;

    @SerializedName("maranvidhi_item")
    private boolean mMaranvidhiItem;

    @SerializedName("middle_name")
    private String mMiddleName;

    @SerializedName("phone_no")
    private String mPhoneNo;

    @SerializedName("profile_logo")
    private String mProfileLogo;

    @SerializedName("pujavidhi_item")
    private boolean mPujavidhiItem;

    /**
     * Null when the key is absent and empty when the JSON array is []. Each element is a
     * ShopkeeperAddtionalData decoded with its own key mapping.
     */
    @SerializedName("shopkeeper_data")
    private List<ShopkeeperAddtionalData> mShopkeeperData;

    /**
     * A primitive id, so it reads 0 when shopkeeper_id is missing.
     */
    @SerializedName("shopkeeper_id")
    private int mShopkeeperId;

    @SerializedName("state")
    private String mState;

    @SerializedName("store_name")
    private String mStoreName;

    @SerializedName("wholeseller")
    private boolean mWholeseller;



    /**
     * Unlike the other accessors, these keep the m prefix, so callers use getmRetailer and
     * setmRetailer for the retailer flag.
     */
    public boolean getmRetailer() {
        return mRetailer;
    }

    public void setmRetailer(boolean mRetailer) {
        this.mRetailer = mRetailer;
    }
    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getAlternativeMobileNo() {
        return mAlternativeMobileNo;
    }

    public void setAlternativeMobileNo(String mAlternativeMobileNo) {
        this.mAlternativeMobileNo = mAlternativeMobileNo;
    }

    public String getArea() {
        return mArea;
    }

    public void setArea(String mArea) {
        this.mArea = mArea;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    public String getEstablishedYear() {
        return mEstablishedYear;
    }

    public void setEstablishedYear(String mEstablishedYear) {
        this.mEstablishedYear = mEstablishedYear;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public boolean getHomeDelivery() {
        return mHomeDelivery;
    }

    public void setHomeDelivery(boolean mHomeDelivery) {
        this.mHomeDelivery = mHomeDelivery;
    }

    public int getHomeDeliveryWithin() {
        return mHomeDeliveryWithin;
    }

    public void setHomeDeliveryWithin(int mHomeDeliveryWithin) {
        this.mHomeDeliveryWithin = mHomeDeliveryWithin;
    }

    public boolean getIsActive() {
        return mIsActive;
    }

    public void setIsActive(boolean mIsActive) {
        this.mIsActive = mIsActive;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    /**
     * Returns the boxed value as stored, possibly null.
     */
    public Double getLat() {
        return mLat;
    }

    public void setLat(Double mLat) {
        this.mLat = mLat;
    }

    public Double getLng() {
        return mLng;
    }

    public void setLng(Double mLng) {
        this.mLng = mLng;
    }

    public boolean getMaranvidhiItem() {
        return mMaranvidhiItem;
    }

    public void setMaranvidhiItem(boolean mMaranvidhiItem) {
        this.mMaranvidhiItem = mMaranvidhiItem;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public void setMiddleName(String mMiddleName) {
        this.mMiddleName = mMiddleName;
    }

    public String getPhoneNo() {
        return mPhoneNo;
    }

    public void setPhoneNo(String mPhoneNo) {
        this.mPhoneNo = mPhoneNo;
    }

    public String getProfileLogo() {
        return mProfileLogo;
    }

    public void setProfileLogo(String mProfileLogo) {
        this.mProfileLogo = mProfileLogo;
    }

    public boolean getPujavidhiItem() {
        return mPujavidhiItem;
    }

    public void setPujavidhiItem(boolean mPujavidhiItem) {
        this.mPujavidhiItem = mPujavidhiItem;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<ShopkeeperAddtionalData> getShopkeeperData() {
        return mShopkeeperData;
    }

    public void setShopkeeperData(List<ShopkeeperAddtionalData> mShopkeeperData) {
        this.mShopkeeperData = mShopkeeperData;
    }

    public int getShopkeeperId() {
        return mShopkeeperId;
    }

    public void setShopkeeperId(int mShopkeeperId) {
        this.mShopkeeperId = mShopkeeperId;
    }

    public String getState() {
        return mState;
    }

    public void setState(String mState) {
        this.mState = mState;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public void setStoreName(String mStoreName) {
        this.mStoreName = mStoreName;
    }

    /**
     * Reads the wholeseller key, which is spelled that way on the wire as well as in the accessor
     * names.
     */
    public boolean getWholeseller() {
        return mWholeseller;
    }

    public void setWholeseller(boolean mWholeseller) {
        this.mWholeseller = mWholeseller;
    }
}
