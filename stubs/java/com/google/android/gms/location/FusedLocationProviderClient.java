/*
 * Stand-in for the fused location provider (com.google.android.gms:play-services-location): no
 * location service can be had here.
 *
 * The device's fix is the one given by the system property
 *   standin.location = "lat,lng"   (degrees, e.g. "23.0225,72.5714")
 * read at each call. getLastLocation() completes with that fix (provider "fused", time = now),
 * or with null when there is no setting. requestLocationUpdates() calls the callback once with
 * that fix, on the given looper (the caller's, or the main looper), after the call has returned;
 * with no setting no fix ever comes. removeLocationUpdates() drops a fix not yet delivered.
 */
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The device's location. */
public class FusedLocationProviderClient {

    static final String SETTING = "standin.location";

    /** Each callback's handler, while its fix is still to come. */
    private final Map<LocationCallback, Handler> pending = new HashMap<>();

    FusedLocationProviderClient() {
    }

    /** The current fix, or null when there is none. */
    public Task<Location> getLastLocation() {
        return Tasks.forResult(currentFix());
    }

    /** Delivers the current fix to the callback once, on the looper. */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        final Location fix = currentFix();
        if (fix != null) {
            Looper target = looper != null ? looper : (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
            Handler handler = new Handler(target);
            pending.put(callback, handler);
            handler.post(() -> {
                if (pending.remove(callback) == handler) {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
                }
            });
        }
        return Tasks.forResult(null);
    }

    /** Stops the callback's updates: a fix not yet delivered never comes. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        pending.remove(callback);
        return Tasks.forResult(null);
    }

    private static Location currentFix() {
        String setting = System.getProperty(SETTING);
        if (setting == null) {
            return null;
        }
        String[] p = setting.split(",");
        if (p.length != 2) {
            return null;
        }
        try {
            Location location = new Location("fused");
            location.setLatitude(Double.parseDouble(p[0].trim()));
            location.setLongitude(Double.parseDouble(p[1].trim()));
            location.setTime(System.currentTimeMillis());
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
