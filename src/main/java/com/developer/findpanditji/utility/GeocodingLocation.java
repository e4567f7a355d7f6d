/*
 * Wraps the platform Geocoder to turn an address into coordinates and coordinates into readable
 * place text. The forward lookups store the first match in the Latitude and Longitude fields,
 * which GetAddressFromLatLan and GetSearchLocation then read back, so one of the lookups has to
 * run first; until then both fields are 0.0. The reverse lookups also fill the country, state,
 * city and area fields that the getters expose, each taken from the first result. The constructor
 * used matters, because some methods read the activity field and getCityNameByCoordinates falls
 * back to the context field.
 */
package com.developer.findpanditji.utility;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocodingLocation {

    private static final String TAG = "GeocodingLocation";
    public static FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Both start at 0.0, which getCityNameByCoordinates treats as no position. A failed or empty
     * lookup leaves the previous values in place.
     */
    Double Latitude = 0.0, Longitude = 0.0;
    /**
     * Overwritten by each successful reverse lookup. The Geocoder may store null in any of them
     * when that part of the address is unknown.
     */
    String countryName = "", stateName = "", cityName = "", areaName = "";
    Activity activity;
    Context context;
    Globals globals;
    public GeocodingLocation(){

    }



    public GeocodingLocation(Activity activity, Globals globals) {
        this.activity = activity;
        this.globals = globals;
    }

    public GeocodingLocation(Context conContext, Globals globals) {
        this.globals = globals;
        this.context = conContext;
    }

    /**
     * A null address returns at once. The lookup asks for up to three matches, but only the first
     * is used.
     */
    public void GetLatLonFromAddress(Activity activity1, String locationAddress) {
        if (locationAddress == null) return;
        Geocoder geocoder = new Geocoder(activity1, Locale.US);
        try {
            List<Address> addressList = geocoder.getFromLocationName(locationAddress, 3);
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);
                Latitude = address.getLatitude();
                Longitude = address.getLongitude();
                Log.e("PlaceData", "Place: " + address.getLatitude() + ", " + address.getLongitude() + ", " + locationAddress);
            }
        } catch (IOException e) {
            Log.e(TAG, "Unable to connect to Geocoder", e);
        }

    }

    /**
     * Asks for a single match and keeps it, like the Activity overload. An IOException is logged
     * and leaves the fields as they were.
     */
    public void GetLatLonFromAddress(Context context, String locationAddress) {

        Geocoder geocoder = new Geocoder(context, Locale.US);
        try {
            List<Address> addressList = geocoder.getFromLocationName(locationAddress, 1);
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);
                Latitude = address.getLatitude();
                Longitude = address.getLongitude();
                Log.e("PlaceData", "Place: " + address.getLatitude() + ", " + address.getLongitude() + ", " + locationAddress);
            }
        } catch (IOException e) {
            Log.e(TAG, "Unable to connect to Geocoder", e);
        }

    }

    /**
     * Reverse-geocodes the stored coordinates and returns the first result's first address line.
     * Any exception, including one from an empty result list, is swallowed and leaves the empty
     * string.
     */
    public String GetAddressFromLatLan(Activity context) {

        String currentAddress = "";
        Geocoder geocoder = new Geocoder(context, Locale.US);

        try {
            List<Address> addressList = geocoder.getFromLocation(
                    getLatitude(), getLongitude(), 1);
            if (addressList != null) {

                String address = addressList.get(0).getAddressLine(0);

                currentAddress = address;

                Log.e("My Current address", currentAddress);

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        return currentAddress;

    }


    /**
     * Delegates to getCityNameByCoordinates with the stored coordinates and turns its IOException
     * into an empty string.
     */
    public String GetSearchLocation() {
        String locaiton = "";
        try {
            locaiton = getCityNameByCoordinates(getLatitude(), getLongitude());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return locaiton;
    }

    /**
     * Builds its Geocoder from the activity field, so it expects the Activity constructor. The
     * text is area, city and state joined by commas, or city and state when there is no
     * sub-locality; a null part is appended as the word null.
     */
    public String getAddressFromLatLng(LatLng latLng) {
        Geocoder geocoder = new Geocoder(activity, Locale.US);

        String address = "";

        StringBuilder select_location_str = new StringBuilder();

        try {
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 3);

            if (addresses != null && addresses.size() > 0) {

                Address address1 = addresses.get(0);
                countryName = address1.getCountryName();
                stateName = address1.getAdminArea();
                cityName = address1.getLocality();
                areaName = address1.getSubLocality();

                if (areaName != null) {
                    select_location_str.append(areaName).append(", ").append(cityName).append(", ").append(stateName);
                } else
                    select_location_str.append(cityName).append(", ").append(stateName);

                address = select_location_str.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * (0.0, 0.0) counts as no position and returns the empty string without a lookup. Relies on
     * the activity field, or the context field when no activity was given; IOException goes to
     * the caller.
     */
    public String getCityNameByCoordinates(double lat, double lon) throws IOException {

        Log.e("Latitude",String.valueOf(lat));
        Log.e("Longitude",String.valueOf(lon));

        String address = "";
        if(lat==0.0&&lon==0.0)
            return address;
        Geocoder geocoder = new Geocoder(activity != null ? activity : context, Locale.US);

        StringBuilder select_location_str = new StringBuilder();
        List<Address> addresses = geocoder.getFromLocation(lat, lon, 3);

        if (addresses != null && addresses.size() > 0) {

            Address address1 = addresses.get(0);
            countryName = address1.getCountryName();
            stateName = address1.getAdminArea();
            cityName = address1.getLocality();
            areaName = address1.getSubLocality();

            Log.e(TAG, "getCityNameByCoordinates: areaName"+areaName );
            Log.e(TAG, "getCityNameByCoordinates: CityName"+cityName );
            Log.e(TAG, "getCityNameByCoordinates: StateName"+stateName );
            if (areaName != null) {
                select_location_str.append(areaName).append(", ").append(cityName).append(", ").append(stateName);
            } else
                select_location_str.append(cityName).append(", ").append(stateName);

            address = select_location_str.toString();
        }
        return address;
    }

    /**
     * These getters return boxed values that are never null, since the fields start at 0.0 and are
     * assigned only from primitive Address coordinates.
     */
    public Double getLatitude() {
        return Latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public String getcountryName() {
        return countryName;
    }

    public String getstateName() {
        return stateName;
    }

    public String getcityName() {
        return cityName;
    }

    public String getareaName() {
        return areaName;
    }


}
