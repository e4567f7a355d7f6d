/*
 * Map cluster item for a person marker. The clustering library places it through getPosition, and
 * the name, address, photo resource and photo URL are there for whatever draws the marker.
 * getTitle and getSnippet return empty strings, so the library's own title and snippet text stays
 * blank.
 */
package com.developer.findpanditji.models;

import com.developer.findpanditji.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class Person implements ClusterItem {

    public final String name;
    public final int profilePhoto;
    public final String profilePhotoUrl;
    public int panditId;
    public final String address;
    private final LatLng mPosition;

    /**
     * This constructor sets profilePhotoUrl to "" and leaves panditId at 0, so the given drawable
     * is the only photo source.
     */
    public Person(LatLng position, String name,String address, int pictureResource) {
        this.name = name;
        profilePhoto = pictureResource;
        mPosition = position;
        this.address = address;
        profilePhotoUrl = "";
    }

    /**
     * This constructor fixes the photo resource to R.drawable.ic_dashboard_pandit and takes the id
     * and the URL from the caller.
     */
    public Person(LatLng position, String title, String address, String profilePhotoUrl, int pandit_id) {
        this.name = title;
        mPosition = position;
        this.address = address;
        profilePhoto = R.drawable.ic_dashboard_pandit;
        this.profilePhotoUrl = profilePhotoUrl;
        this.panditId = pandit_id;
    }

    public int getProfilePhoto() {
        return profilePhoto;
    }

    public int getPanditId() {
        return panditId;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getSnippet() {
        return "";
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the same LatLng as getPosition.
     */
    public LatLng getmPosition() {
        return mPosition;
    }
}
