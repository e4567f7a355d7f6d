/*
 * Profile record for one panditji, read by Gson from the JSON key named in each annotation. Most
 * values are plain strings or booleans; email, mobile number, dial code and online flag sit in the
 * panditji_data list of FindPanditJiAdditionalData, and favourite state sits in a nested
 * PackageandtijiFavPanditjiMaster object. This class, its nested class and the list element type
 * all implement Serializable, so a whole record can pass through Java serialization. Fields and
 * accessors are interleaved in no fixed order, and Gson binds by annotation, so moving them
 * changes nothing.
 */
package com.developer.findpanditji.models.find_pandiji_list_details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FindPanditDataModel implements Serializable {

    @SerializedName("address")
    private String mAddress;

    public String getAlternative_dial_code() {
        return alternative_dial_code;
    }

    public void setAlternative_dial_code(String alternative_dial_code) {
        this.alternative_dial_code = alternative_dial_code;
    }

    /**
     * Text, so a leading plus sign or zero is kept exactly as sent.
     */
    @SerializedName("alternative_dial_code")
    private String alternative_dial_code;

    /**
     * Returns the nested object itself, so changing its flag through this reference changes this
     * record too.
     */
    public PackageandtijiFavPanditjiMaster getPandtijiFavPanditjiMaster() {
        return pandtijiFavPanditjiMaster;
    }

    public void setPandtijiFavPanditjiMaster(PackageandtijiFavPanditjiMaster pandtijiFavPanditjiMaster) {
        this.pandtijiFavPanditjiMaster = pandtijiFavPanditjiMaster;
    }

    /**
     * Null when the reply omits this key, so callers must check before reading the favourite flag.
     */
    @SerializedName("pandtiji_fav_panditji_master")
    private PackageandtijiFavPanditjiMaster pandtijiFavPanditjiMaster;

    /**
     * Named isIs_verified because the field is is_verified; renaming the field changes the
     * accessor callers use, not the JSON key.
     */
    public boolean isIs_verified() {
        return is_verified;
    }

    public void setIs_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }

    /**
     * Defaults to false when the key is missing, like every primitive boolean in this class.
     */
    @SerializedName("is_verified")
    private boolean is_verified;

    /**
     * Kept apart from the mobile numbers in panditji_data; nothing here merges the two.
     */
    @SerializedName("alternative_mobile_no")
    private String mAlternativeMobileNo;

    @SerializedName("area")
    private String mArea;

    /**
     * Holds the raw string from JSON; no date parsing happens in this class.
     */
    @SerializedName("birthdate")
    private String mBirthdate;

    @SerializedName("city")
    private String mCity;

    @SerializedName("country")
    private String mCountry;

    @SerializedName("education")
    private String mEducation;

    /**
     * Text, not a number, so sorting or comparing experience needs parsing first, e.g. "12"
     * against "9" sorts wrongly as strings.
     */
    @SerializedName("exp_in_year")
    private String mExpInYear;

    @SerializedName("first_name")
    private String mFirstName;

    /**
     * A missing key reads as false, so an absent value looks the same as an explicit false.
     */
    @SerializedName("is_active")
    private boolean mIsActive;

    /**
     * One of several independent boolean flags read from JSON, with jyotish, pooja_vidhi, kathakar
     * and uttarkriya each bound separately.
     */
    @SerializedName("jyotish")
    private boolean mJyotish;

    @SerializedName("last_name")
    private String mLastName;

    /**
     * Latitude and longitude arrive as strings; convert with Double.parseDouble before any numeric
     * use, e.g. "28.61" becomes 28.61.
     */
    @SerializedName("lat")
    private String mLat;

    @SerializedName("lng")
    private String mLng;

    @SerializedName("middle_name")
    private String mMiddleName;

    /**
     * The three out_of flags are independent booleans; nothing in this class makes one imply
     * another.
     */
    @SerializedName("out_of_city")
    private boolean mOutOfCity;

    @SerializedName("out_of_country")
    private boolean mOutOfCountry;

    @SerializedName("out_of_state")
    private boolean mOutOfState;

    /**
     * List of contact entries; may be null when the key is absent, and the getter returns the list
     * itself.
     */
    @SerializedName("panditji_data")
    private ArrayList<FindPanditJiAdditionalData> mPanditjiData;

    /**
     * Held as an int, while the nested favourite object keeps panditji_id as a String, so
     * comparing them needs conversion, e.g. String.valueOf(7).equals("7").
     */
    @SerializedName("panditji_id")
    private int mPanditjiId;

    @SerializedName("pathsala_name")
    private String mPathsalaName;

    @SerializedName("pooja_vidhi")
    private boolean mPoojaVidhi;

    /**
     * Kept as the string sent in JSON; this class does not load or check it.
     */
    @SerializedName("profile_logo")
    private String mProfileLogo;

    /**
     * Field starts with a capital K while the JSON key is lower-case kathakar; the annotation
     * makes the binding work regardless.
     */
    @SerializedName("kathakar")
    private boolean Kathakar;

    public boolean getKathakar() {
        return Kathakar;
    }

    public void setKathakar(boolean kathakar) {
        this.Kathakar = kathakar;
    }

    @SerializedName("uttarkriya")
    private boolean mUttarkriya;

    /**
     * Keeps the m prefix in its name, unlike most getters here, so callers must use
     * getmUttarkriya.
     */
    public boolean getmUttarkriya() {
        return mUttarkriya;
    }

    public void setmUttarkriya(boolean mUttarkriya) {
        this.mUttarkriya = mUttarkriya;
    }

    @SerializedName("reference_contact_number")
    private String mReferenceContactNumber;

    @SerializedName("reference_name")
    private String mReferenceName;

    @SerializedName("state")
    private String mState;

    /**
     * Read as an int, so a missing key gives 0.
     */
    @SerializedName("ved")
    private int mVed;

    /**
     * Primitive field, while its accessors use Boolean; the getter boxes the value.
     */
    @SerializedName("video_call")
    private boolean videoCall;

    /**
     * The JSON key starts with a capital V and Gson matches keys case-sensitively, so a key sent
     * as visible_mobile would not bind.
     */
    @SerializedName("Visible_Mobile")
    private boolean visibleMobile;

    public boolean isVisibleMobile() {
        return visibleMobile;
    }

    public void setVisibleMobile(boolean visibleMobile) {
        this.visibleMobile = visibleMobile;
    }

    /**
     * Boxes the primitive field, so it never returns null.
     */
    public Boolean getVideoCall() {
        return videoCall;
    }

    public void setVideoCall(Boolean videoCall) {
        this.videoCall = videoCall;
    }

    /**
     * Favourite record nested in the profile; being static, it needs no enclosing instance and
     * Gson can build it on its own.
     */
    public static class PackageandtijiFavPanditjiMaster implements Serializable {

        /**
         * String here, though the outer class holds panditji_id as an int.
         */
        @SerializedName("panditji_id")
        private String  panditji_id;

        @SerializedName("user_id")
        private int mUserId;

        @SerializedName("user_type")
        private int mUserType;

        /**
         * Held as an int, not a boolean; this class attaches no meaning to its values.
         */
        @SerializedName("fav_flag")
        private int fav_flag;

        /**
         * A separate id from panditji_id; nothing here ties the two together.
         */
        @SerializedName("favorite_panditji_id")
        private int favorite_panditji_id;

        public int getFavorite_panditji_id() {
            return favorite_panditji_id;
        }

        public void setFavorite_panditji_id(int favorite_panditji_id) {
            this.favorite_panditji_id = favorite_panditji_id;
        }

        public int getFav_flag() {
            return fav_flag;
        }

        public void setFav_flag(int fav_flag) {
            this.fav_flag = fav_flag;
        }



        public int getmUserId() {
            return mUserId;
        }

        public void setmUserId(int mUserId) {
            this.mUserId = mUserId;
        }

        public String getPanditji_id() {
            return panditji_id;
        }

        public void setPanditji_id(String panditji_id) {
            this.panditji_id = panditji_id;
        }

        public int getmUserType() {
            return mUserType;
        }

        public void setmUserType(int mUserType) {
            this.mUserType = mUserType;
        }
    }

    /**
     * The accessors below return the stored values as they are, with no trimming or formatting.
     */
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

    public String getBirthdate() {
        return mBirthdate;
    }

    public void setBirthdate(String mBirthdate) {
        this.mBirthdate = mBirthdate;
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

    public String getEducation() {
        return mEducation;
    }

    public void setEducation(String mEducation) {
        this.mEducation = mEducation;
    }

    public String getExpInYear() {
        return mExpInYear;
    }

    public void setExpInYear(String mExpInYear) {
        this.mExpInYear = mExpInYear;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public boolean getIsActive() {
        return mIsActive;
    }

    public void setIsActive(boolean mIsActive) {
        this.mIsActive = mIsActive;
    }

    public boolean getJyotish() {
        return mJyotish;
    }

    public void setJyotish(boolean mJyotish) {
        this.mJyotish = mJyotish;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    public String getLat() {
        return mLat;
    }

    public void setLat(String mLat) {
        this.mLat = mLat;
    }

    public String getLng() {
        return mLng;
    }

    public void setLng(String mLng) {
        this.mLng = mLng;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public void setMiddleName(String mMiddleName) {
        this.mMiddleName = mMiddleName;
    }

    public boolean getOutOfCity() {
        return mOutOfCity;
    }

    public void setOutOfCity(boolean mOutOfCity) {
        this.mOutOfCity = mOutOfCity;
    }

    public boolean getOutOfCountry() {
        return mOutOfCountry;
    }

    public void setOutOfCountry(boolean mOutOfCountry) {
        this.mOutOfCountry = mOutOfCountry;
    }

    public boolean getOutOfState() {
        return mOutOfState;
    }

    public void setOutOfState(boolean mOutOfState) {
        this.mOutOfState = mOutOfState;
    }

    public ArrayList<FindPanditJiAdditionalData> getPanditjiData() {
        return mPanditjiData;
    }

    public void setPanditjiData(ArrayList<FindPanditJiAdditionalData> mPanditjiData) {
        this.mPanditjiData = mPanditjiData;
    }

    public int getPanditjiId() {
        return mPanditjiId;
    }

    public void setPanditjiId(int mPanditjiId) {
        this.mPanditjiId = mPanditjiId;
    }

    public String getPathsalaName() {
        return mPathsalaName;
    }

    public void setPathsalaName(String mPathsalaName) {
        this.mPathsalaName = mPathsalaName;
    }

    public boolean getPoojaVidhi() {
        return mPoojaVidhi;
    }

    public void setPoojaVidhi(boolean mPoojaVidhi) {
        this.mPoojaVidhi = mPoojaVidhi;
    }

    public String getProfileLogo() {
        return mProfileLogo;
    }

    public void setProfileLogo(String mProfileLogo) {
        this.mProfileLogo = mProfileLogo;
    }

    public String getReferenceContactNumber() {
        return mReferenceContactNumber;
    }

    public void setReferenceContactNumber(String mReferenceContactNumber) {
        this.mReferenceContactNumber = mReferenceContactNumber;
    }

    public String getReferenceName() {
        return mReferenceName;
    }

    public void setReferenceName(String mReferenceName) {
        this.mReferenceName = mReferenceName;
    }

    public String getState() {
        return mState;
    }

    public void setState(String mState) {
        this.mState = mState;
    }

    public int getVed() {
        return mVed;
    }

    public void setVed(int mVed) {
        this.mVed = mVed;
    }
}
