/*
 * A mutable bean filled field by field through setters and read back through getters, with no
 * validation. Because it is Serializable, it can travel as an Intent extra. Every field stays at
 * its Java default (null, 0 or 0.0) until its setter runs.
 */
package com.developer.findpanditji.models.appoitment;

import java.io.Serializable;

/**
 * An appointment request as filled in on AppointmentActivity, handed back to the screen that
 * confirms it and sends it with CommonPresenter.addAppointment.
 */
public class AddAppoitmentRequestModel implements Serializable {

    /**
     * usertType and userId identify the booking user as Strings. The name usertType is spelt the
     * same way in its getter and setter.
     */
    private String usertType;
    private String userId;
    /**
     * The pandit is held both by name and by the numeric panditji_id. The two are set
     * independently and never compared here.
     */
    private String panditName;
    private int panditji_id;
    /**
     * dial_code and mobileNo are separate Strings, as they are in SignUpModel.
     */
    private String dial_code;
    private String mobileNo;
    private String userName;
    private String userLocation;
    /**
     * The puja is also held as both an id and a name, set separately.
     */
    private int selectedPujaId;
    private String selectedPujaName;
    /**
     * date and time are free Strings kept beside utcDateTime. Nothing here keeps the three
     * consistent, so a caller that changes one must set the others.
     */
    private String date;
    private String time;
    /**
     * The coordinates are doubles that default to 0.0, which is a valid point, so an unset
     * location cannot be told apart from one at 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * areaName, cityName and stateName are plain Strings and are not derived from the coordinates.
     */
    private String areaName;
    private String cityName;
    private String stateName;
    private String utcDateTime;
    /**
     * modePuja, para_value_id and with_puja_samagri are ints stored as given, with no range
     * checked. with_puja_samagri is an int rather than a boolean.
     */
    private int modePuja;
    private int para_value_id;
    private int with_puja_samagri;

    public String getUsertType() {
        return usertType;
    }

    public void setUsertType(String usertType) {
        this.usertType = usertType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPanditName() {
        return panditName;
    }

    public void setPanditName(String panditName) {
        this.panditName = panditName;
    }

    public int getPanditji_id() {
        return panditji_id;
    }

    public void setPanditji_id(int panditji_id) {
        this.panditji_id = panditji_id;
    }

    public String getDial_code() {
        return dial_code;
    }

    public void setDial_code(String dial_code) {
        this.dial_code = dial_code;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public int getSelectedPujaId() {
        return selectedPujaId;
    }

    public void setSelectedPujaId(int selectedPujaId) {
        this.selectedPujaId = selectedPujaId;
    }

    public String getSelectedPujaName() {
        return selectedPujaName;
    }

    public void setSelectedPujaName(String selectedPujaName) {
        this.selectedPujaName = selectedPujaName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getUtcDateTime() {
        return utcDateTime;
    }

    public void setUtcDateTime(String utcDateTime) {
        this.utcDateTime = utcDateTime;
    }

    public int getModePuja() {
        return modePuja;
    }

    public void setModePuja(int modePuja) {
        this.modePuja = modePuja;
    }

    public int getPara_value_id() {
        return para_value_id;
    }

    public void setPara_value_id(int para_value_id) {
        this.para_value_id = para_value_id;
    }

    public int getWith_puja_samagri() {
        return with_puja_samagri;
    }

    public void setWith_puja_samagri(int with_puja_samagri) {
        this.with_puja_samagri = with_puja_samagri;
    }
}
