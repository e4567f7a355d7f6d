/*
 * A plain holder that pairs a navigation label with an int image value. Build it with the
 * two-argument constructor, or with the empty one plus both setters; otherwise the name stays null
 * and the image stays 0.
 */
package com.developer.findpanditji.models;

public class NavigationModel {
    public String NavigationName;
    public int NavigationImage;

    public NavigationModel() {
    }

    public NavigationModel(String nagivationname,int navigationimage) {
        this.NavigationName = nagivationname;
        this.NavigationImage = navigationimage;
    }

    public String getNavigationName() {
        return NavigationName;
    }

    public void setNavigationName(String navigationName) {
        NavigationName = navigationName;
    }

    public int getNavigationImage() {
        return NavigationImage;
    }

    public void setNavigationImage(int navigationImage) {
        NavigationImage = navigationImage;
    }
}
