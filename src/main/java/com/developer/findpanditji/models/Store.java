/*
 * Map cluster item for a shopkeeper's store, placed through getPosition. Its only constructor
 * always sets the photo resource to R.drawable.ic_dashboard_shopkeeper and keeps the caller's
 * photo URL alongside it.
 */
package com.developer.findpanditji.models;

import com.developer.findpanditji.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class Store implements ClusterItem {

    public final String name;
    public final int profilePhoto;
    public final String profilePhotoUrl;
    /**
     * Unlike the final fields, shopkeeperId is public and mutable, so code holding the item can
     * change the id after the item is built.
     */
    public int shopkeeperId;
    public final String address;
    private final LatLng mPosition;

    public Store(LatLng position, String title, String address, String profilePhotoUrl, int shopkeeperId) {
        this.name = title;
        profilePhoto = R.drawable.ic_dashboard_shopkeeper;
        this.address = address;
        mPosition = position;
        this.profilePhotoUrl = profilePhotoUrl;
        this.shopkeeperId = shopkeeperId;
    }

    public int getShopkeeperId() {
        return shopkeeperId;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    /**
     * getTitle and getSnippet both return empty strings, which leaves the clustering library no
     * text for the marker.
     */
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

    public int getProfilePhoto() {
        return profilePhoto;
    }

    public String getAddress() {
        return address;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }
}
