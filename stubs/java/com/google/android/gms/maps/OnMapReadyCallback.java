/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps): the map service and its
 * renderer cannot be had here. See SupportMapFragment.
 */
package com.google.android.gms.maps;

/** Told when a map is ready to use. */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
