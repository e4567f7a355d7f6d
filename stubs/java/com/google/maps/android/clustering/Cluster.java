/*
 * Stand-in for the Maps SDK utility library (com.google.maps.android:android-maps-utils), whose
 * map underneath (play-services-maps) cannot be had here. See ClusterManager.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

/** A group of items shown as one marker. */
public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
