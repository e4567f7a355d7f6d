/*
 * Plain bean holding one user's name, tokens, device details, profile picture and online state in
 * private fields, each with a getter and a setter. It has no Gson annotations, so Gson, which
 * reads fields, would use the field names such as device_token as JSON keys.
 */
package com.developer.findpanditji.models;

public class UserFirebaseModel {
    private String badge;
    private String device_token;
    private String fcmtoken;
    private String first_name;
    private String id_user;
    /**
     * A primitive boolean, so it stays false until setIs_online(true) is called.
     */
    private boolean is_online;
    private String last_name;
    /**
     * Stored as a String, so its format is whatever the caller of setLast_update_date supplies.
     */
    private String last_update_date;
    private String profile_pic;
    private String device_type;
    private String user_type;

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getFcmtoken() {
        return fcmtoken;
    }

    public void setFcmtoken(String fcmtoken) {
        this.fcmtoken = fcmtoken;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public boolean isIs_online() {
        return is_online;
    }

    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getLast_update_date() {
        return last_update_date;
    }

    public void setLast_update_date(String last_update_date) {
        this.last_update_date = last_update_date;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    /**
     * Lists all eleven fields in declaration order, quoting String values and printing is_online
     * bare. A null field shows as 'null', so a fresh object prints badge='null', … ,
     * is_online=false and so on.
     */
    @Override
    public String toString() {
        return "UserFirebaseModel{" +
                "badge='" + badge + '\'' +
                ", device_token='" + device_token + '\'' +
                ", fcmtoken='" + fcmtoken + '\'' +
                ", first_name='" + first_name + '\'' +
                ", id_user='" + id_user + '\'' +
                ", is_online=" + is_online +
                ", last_name='" + last_name + '\'' +
                ", last_update_date='" + last_update_date + '\'' +
                ", profile_pic='" + profile_pic + '\'' +
                ", device_type='" + device_type + '\'' +
                ", user_type='" + user_type + '\'' +
                '}';
    }
}
