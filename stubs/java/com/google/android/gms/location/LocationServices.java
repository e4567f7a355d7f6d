/*
 * Stand-in for the fused location provider (com.google.android.gms:play-services-location): no
 * location service can be had here. See FusedLocationProviderClient for the fix (setting
 * standin.location = "lat,lng").
 */
package com.google.android.gms.location;

import android.content.Context;

/** Entry point of the location APIs. */
public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient();
    }
}
