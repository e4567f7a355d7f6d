/*
 * An immutable carrier for one sign-up. The constructor takes nineteen values in a fixed order,
 * and the getters return the stored values unchanged. Because it is Serializable, it can travel
 * between screens as an Intent extra.
 */
package com.developer.findpanditji.models;

import java.io.Serializable;

/**
 * The sign-up form as submitted, handed from SignUp to OTPVerification, which creates the account
 * with it once the mobile number is verified.
 */
public class SignUpModel implements Serializable {

    /**
     * All fields are final and set once in the constructor, so a changed form needs a new
     * instance.
     */
    private final String firstName;
    private final String lastName;
    private final String dial_code;
    private final String mobileNo;
    private final String email;
    private final String password;
    private final String profileImage;
    private final String socialProfileImage;
    /**
     * userType and loginType are plain ints, and no set of allowed values is checked here.
     */
    private final int userType;
    /**
     * Coordinates are kept as Strings, unlike the doubles in the appointment request, so no
     * parsing happens here.
     */
    private final String latitude;
    private final String longitude;
    private final String area;
    private final String address;
    private final String city;
    private final String state;
    private final String country;
    /**
     * firebaseToken and userToken are separate values, each stored as it is received.
     */
    private final String firebaseToken;
    private final int loginType;
    private final String userToken;

    /**
     * The arguments are positional and seventeen of them are Strings. Swapping two neighbouring
     * ones, such as firstName and lastName or city and state, still compiles but stores the values
     * in the wrong fields.
     */
    public SignUpModel(String firstName, String lastName, String dial_code, String mobileNo, String email, String password, String profileImage, String socialProfileImage, int userType,
                       String latitude, String longitude, String area, String address, String city, String state, String country, String firebaseToken, int loginType, String userToken) {
        // Nothing here checks for null, so any argument may be null and is returned as it is.
        this.firstName = firstName;
        this.lastName = lastName;
        this.dial_code = dial_code;
        this.mobileNo = mobileNo;
        this.email = email;
        this.password = password;
        this.profileImage = profileImage;
        this.socialProfileImage = socialProfileImage;
        this.userType = userType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.area = area;
        this.address = address;
        this.city = city;
        this.state = state;
        this.country = country;
        this.firebaseToken = firebaseToken;
        this.loginType = loginType;
        this.userToken = userToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDial_code() {
        return dial_code;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getSocialProfileImage() {
        return socialProfileImage;
    }

    public int getUserType() {
        return userType;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getUserToken() {
        return userToken;
    }
}
