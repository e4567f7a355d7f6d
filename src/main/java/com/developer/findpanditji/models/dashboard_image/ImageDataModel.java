/*
 * Gson fills media_url from the JSON key of the same name, and the field stays null when that key
 * is absent.
 */
package com.developer.findpanditji.models.dashboard_image;

import com.google.gson.annotations.SerializedName;

/**
 * One dashboard banner image from the server.
 */
public class ImageDataModel {

    @SerializedName("media_url")
    private String media_url;

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }
}
