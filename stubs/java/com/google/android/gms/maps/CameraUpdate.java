/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps): the map service and its
 * renderer cannot be had here. A camera move.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move: the position the camera ends at. */
public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
