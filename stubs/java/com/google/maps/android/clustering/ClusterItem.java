/*
 * Stand-in for the Maps SDK utility library (com.google.maps.android:android-maps-utils), whose
 * map underneath (play-services-maps) cannot be had here. See ClusterManager.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/** Something placed on the map that may be grouped with its neighbours. */
public interface ClusterItem {

    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
