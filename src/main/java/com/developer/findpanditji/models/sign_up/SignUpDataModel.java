/*
 * Holds the data object of a sign-up reply, which Gson fills by matching each JSON key in
 * @SerializedName to its field, so the capitalised Java field names never reach the JSON. The
 * getters and setters only read and write the fields, with no checks or conversion. Lat and Lng
 * are kept as strings, so callers must parse them before doing any arithmetic. A key missing from
 * the JSON leaves its field at the Java default: null for strings, false for booleans and 0 for
 * PanditjiId.
 */
package com.developer.findpanditji.models.sign_up;

import com.google.gson.annotations.SerializedName;

public class SignUpDataModel {

    /**
     * Most keys use the server's snake_case, but createdAt and updatedAt are camelCase. Gson skips
     * JSON keys that match no annotation, so a mistyped key here silently leaves its field at the
     * default.
     */
    @SerializedName("address")
    private String Address;
    @SerializedName("area")
    private String Area;
    @SerializedName("city")
    private String City;
    @SerializedName("country")
    private String Country;
    /**
     * CreatedAt and UpdatedAt stay as raw strings. No date parsing happens in this class, so any
     * formatting or comparison is left to the reader.
     */
    @SerializedName("createdAt")
    private String CreatedAt;
    @SerializedName("first_name")
    private String FirstName;
    /**
     * Every boolean flag reads false when its key is absent, so a missing is_active cannot be told
     * apart from an explicit false.
     */
    @SerializedName("is_active")
    private boolean IsActive;
    @SerializedName("is_deleted")
    private boolean IsDeleted;
    @SerializedName("is_email_verified")
    private boolean IsEmailVerified;
    @SerializedName("is_mobile_verified")
    private boolean IsMobileVerified;
    @SerializedName("jyotish")
    private boolean Jyotish;
    @SerializedName("last_name")
    private String LastName;
    /**
     * The coordinates are strings rather than numbers, and null when lat or lng is absent.
     */
    @SerializedName("lat")
    private String Lat;
    @SerializedName("lng")
    private String Lng;
    @SerializedName("middle_name")
    private String MiddleName;
    @SerializedName("newsletter_subscription")
    private boolean NewsletterSubscription;
    @SerializedName("out_of_city")
    private boolean OutOfCity;
    @SerializedName("out_of_country")
    private boolean OutOfCountry;
    @SerializedName("out_of_state")
    private boolean OutOfState;
    /**
     * An absent panditji_id also leaves this at 0, so a caller that treats 0 as "no id" cannot
     * tell the two cases apart.
     */
    @SerializedName("panditji_id")
    private int PanditjiId;
    @SerializedName("pooja_vidhi")
    private boolean PoojaVidhi;
    @SerializedName("state")
    private String State;
    @SerializedName("updatedAt")
    private String UpdatedAt;


    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getCreatedAt() {
        return CreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        CreatedAt = createdAt;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    /**
     * The boolean getters are named getActive, getDeleted and so on instead of isX. Gson reads and
     * writes the fields directly, so renaming these accessors does not change parsing.
     */
    public boolean getActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public boolean getDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public boolean getEmailVerified() {
        return IsEmailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        IsEmailVerified = emailVerified;
    }

    public boolean getMobileVerified() {
        return IsMobileVerified;
    }

    public void setMobileVerified(boolean mobileVerified) {
        IsMobileVerified = mobileVerified;
    }

    public boolean getJyotish() {
        return Jyotish;
    }

    public void setJyotish(boolean jyotish) {
        Jyotish = jyotish;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        Lng = lng;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public boolean getNewsletterSubscription() {
        return NewsletterSubscription;
    }

    public void setNewsletterSubscription(boolean newsletterSubscription) {
        NewsletterSubscription = newsletterSubscription;
    }

    public boolean getOutOfCity() {
        return OutOfCity;
    }

    public void setOutOfCity(boolean outOfCity) {
        OutOfCity = outOfCity;
    }

    public boolean getOutOfCountry() {
        return OutOfCountry;
    }

    public void setOutOfCountry(boolean outOfCountry) {
        OutOfCountry = outOfCountry;
    }

    public boolean getOutOfState() {
        return OutOfState;
    }

    public void setOutOfState(boolean outOfState) {
        OutOfState = outOfState;
    }

    public int getPanditjiId() {
        return PanditjiId;
    }

    public void setPanditjiId(int panditjiId) {
        PanditjiId = panditjiId;
    }

    public boolean getPoojaVidhi() {
        return PoojaVidhi;
    }

    public void setPoojaVidhi(boolean poojaVidhi) {
        PoojaVidhi = poojaVidhi;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getUpdatedAt() {
        return UpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        UpdatedAt = updatedAt;
    }
}
