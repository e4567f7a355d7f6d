/*
 * Checks that Google Play services are usable and reads the device's last known location through
 * the fused location provider. buildGoogleApiClient must run before getLocation because it creates
 * the provider client. It then asks the settings client whether high-accuracy location is enabled;
 * if so it calls getLocation, and if not it shows the system dialog to turn it on. Location
 * results arrive on task callbacks and are kept in mLastKnownLocation.
 */
package com.developer.findpanditji.utility;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.orhanobut.logger.Logger;

public class LocationHelper {
    /**
     * Request code for the Play services error dialog, used to match its result in the host
     * Activity's onActivityResult.
     */
    private static final int PLAY_SERVICES_REQUEST = 1000;
    private Context context;
    private Activity activity;
    private Location mLastKnownLocation;
    private FusedLocationProviderClient mFusedLocationProviderClient;

    /**
     * The context must be an Activity, or this cast throws ClassCastException.
     */
    public LocationHelper(Context context) {
        this.context = context;
        this.activity = (Activity) context;
    }

    public boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);

        // Any result other than SUCCESS returns false, and a user-resolvable error also shows the
        // system dialog for it.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.getErrorDialog(activity, resultCode, PLAY_SERVICES_REQUEST).show();
            } else {
                Logger.e("This device is not supported.");
            }
            return false;
        }
        return true;
    }

    /**
     * Returns whatever mLastKnownLocation already holds. The lookup started here stores its result
     * only when the task completes, and a failed task leaves the field unchanged. Before
     * buildGoogleApiClient the client is null; the resulting exception is caught and the stored
     * value is returned.
     */
    public Location getLocation() {
        try {
            mFusedLocationProviderClient.getLastLocation()
                    .addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(Task<Location> task) {
                            if (task.isSuccessful()) {
                                mLastKnownLocation = task.getResult();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mLastKnownLocation;
    }

    public void buildGoogleApiClient() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);

        LocationRequest mLocationRequest = new LocationRequest();
        // Asks for updates every 5000 ms, accepting them as often as every 1000 ms at high
        // accuracy. Here the request serves only to check the location settings.
        mLocationRequest.setInterval(5000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

        SettingsClient client = LocationServices.getSettingsClient(activity);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // All location settings are satisfied.
                mLastKnownLocation = getLocation();
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                switch (((ApiException) e).getStatusCode()) {
                    // Only RESOLUTION_REQUIRED is acted on; any other status code shows nothing.
                    case CommonStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            ResolvableApiException resolvable = (ResolvableApiException) e;
                            // Request code 2000 identifies the settings dialog's result in the
                            // Activity's onActivityResult.
                            resolvable.startResolutionForResult(activity, 2000);
                        } catch (IntentSender.SendIntentException sendEx) {
                            sendEx.printStackTrace();
                        }
                        break;
                }
            }
        });
    }
}
