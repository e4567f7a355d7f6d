/*
 * Stand-in for the fused location provider (com.google.android.gms:play-services-location): no
 * location service can be had here. Receives the fixes of requestLocationUpdates.
 */
package com.google.android.gms.location;

/** Told of new fixes. */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
