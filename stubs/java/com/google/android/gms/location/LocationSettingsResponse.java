/*
 * Stand-in for the fused location provider (com.google.android.gms:play-services-location): no
 * location service can be had here. The answer of a settings check (always: satisfied).
 */
package com.google.android.gms.location;

/** The device's location settings satisfy the request. */
public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
