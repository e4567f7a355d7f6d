/*
 * Holds the user record returned on sign-in, decoded by Gson from JSON keys onto fields named in
 * mixed styles. Most values are kept as strings, including the coordinates and the two
 * notification settings. The notification getters turn their strings into booleans on each call,
 * while the setters store values as given, with no checks.
 */
package com.developer.findpanditji.models.sign_in;

import com.google.gson.annotations.SerializedName;

public class SignInDataModel {

    @SerializedName("user_id")
    private int mUserId;

    /**
     * Stored and returned unchanged; nothing here checks or refreshes it.
     */
    @SerializedName("token")
    private String mToken;

    @SerializedName("user_type")
    private int mUserType;

    @SerializedName("mobile_no")
    private String mMobileNo;

    @SerializedName("email_id")
    private String mEmailId;

    @SerializedName("first_name")
    private String FirstName;

    @SerializedName("last_name")
    private String LastName;

    @SerializedName("address")
    private String Address;

    /**
     * Latitude and longitude arrive as strings, and a missing key leaves null. Turning them into
     * numbers, e.g. with Double.parseDouble, is left to the caller and fails on null or
     * non-numeric text.
     */
    @SerializedName("lat")
    private String Latitiude;

    @SerializedName("lng")
    private String Longitude;

    @SerializedName("area")
    private String Area;

    @SerializedName("city")
    private String City;

    @SerializedName("state")
    private String State;

    @SerializedName("country")
    private String Country;

    @SerializedName("profile_logo")
    private String ProfileLogo;

    @SerializedName("dial_code")
    private String dial_code;

    @SerializedName("language")
    private String language;

    /**
     * Kept as raw text; only the getter below interprets it.
     */
    @SerializedName("is_festival_notification_allow")
    private String is_festival_notification_allow;

    @SerializedName("is_mahurat_notification_allow")
    private String is_mahurat_notification_allow;

    /**
     * The initializer sets false before Gson runs. Gson builds the object with the no-argument
     * constructor, so the value stays false when the key is absent.
     */
    @SerializedName("live_streaming")
    private boolean live_streaming=false;

    /**
     * A primitive int, so a missing all_updated reads as 0.
     */
    @SerializedName("all_updated")
    private int all_updated;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getAll_updated() {
        return all_updated;
    }

    public void setAll_updated(int all_updated) {
        this.all_updated = all_updated;
    }
    /**
     * These accessors keep the m prefix of their fields, e.g. getmEmailId and getmToken, while the
     * ones for unprefixed fields do not.
     */
    public String getmEmailId() {
        return mEmailId;
    }

    public void setmEmailId(String mEmailId) {
        this.mEmailId = mEmailId;
    }

    public String getDial_code() {
        return dial_code;
    }

    public void setDial_code(String dial_code) {
        this.dial_code = dial_code;
    }

    public String getmMobileNo() {
        return mMobileNo;
    }

    public void setmMobileNo(String mMobileNo) {
        this.mMobileNo = mMobileNo;
    }

    public int getmUserType() {
        return mUserType;
    }

    public void setmUserType(int mUserType) {
        this.mUserType = mUserType;
    }

    public String getmToken() {
        return mToken;
    }

    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    public int getmUserId() {
        return mUserId;
    }

    public void setmUserId(int mUserId) {
        this.mUserId = mUserId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLatitiude() {
        return Latitiude;
    }

    public void setLatitiude(String latitiude) {
        Latitiude = latitiude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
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

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getProfileLogo() {
        return ProfileLogo;
    }

    public void setProfileLogo(String profileLogo) {
        ProfileLogo = profileLogo;
    }

    /**
     * Boolean.parseBoolean gives true only for the text true in any letter case. Values such as
     * "yes" or "1", or a null field from a missing key, all give false.
     */
    public boolean getIs_festival_notification_allow() {
        return Boolean.parseBoolean(is_festival_notification_allow);
    }

    /**
     * Takes a String while the getter returns a boolean, so pass "true" or "false"; any other text
     * later reads back as false.
     */
    public void setIs_festival_notification_allow(String is_festival_notification_allow) {
        this.is_festival_notification_allow = is_festival_notification_allow;
    }

    /**
     * Uses the same conversion as the festival flag: "TRUE" gives true and null gives false.
     */
    public boolean getIs_mahurat_notification_allow() {
        return Boolean.parseBoolean(is_mahurat_notification_allow);
    }

    public void setIs_mahurat_notification_allow(String is_mahurat_notification_allow) {
        this.is_mahurat_notification_allow = is_mahurat_notification_allow;
    }

    /**
     * This boolean getter uses the is prefix, unlike the get prefix of the two notification
     * getters.
     */
    public boolean isLive_streaming() {
        return live_streaming;
    }

    public void setLive_streaming(boolean live_streaming) {
        this.live_streaming = live_streaming;
    }
}
