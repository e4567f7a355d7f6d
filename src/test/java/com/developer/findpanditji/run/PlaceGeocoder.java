package com.developer.findpanditji.run;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The host's geocoder. Robolectric's Geocoder has no backend (a name never resolves), so this
 * shadow (registered in robolectric.properties) answers for the one place the device knows: the
 * place given by the setting standin.place = "name|address|lat|lng", the same place the Places
 * autocomplete stand-in picks. A name lookup of its name or address gives its coordinates; a
 * coordinate lookup within about a kilometre of them gives its address, whose comma-separated
 * parts are read from the end as country, state, city and area. Anything else finds nothing.
 */
@Implements(Geocoder.class)
public class PlaceGeocoder {

    private static final double NEAR = 0.01;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = new ArrayList<>();
        String[] place = place();
        if (place != null && locationName != null && maxResults > 0
                && (locationName.equalsIgnoreCase(place[0]) || locationName.equalsIgnoreCase(place[1]))) {
            found.add(address(place));
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        String[] place = place();
        if (place != null && maxResults > 0) {
            Address address = address(place);
            if (Math.abs(address.getLatitude() - latitude) < NEAR && Math.abs(address.getLongitude() - longitude) < NEAR) {
                found.add(address);
            }
        }
        return found;
    }

    /** The setting's four parts, or null when it is unset or malformed. */
    private static String[] place() {
        String setting = System.getProperty("standin.place");
        String[] parts = setting == null ? new String[0] : setting.split("\\|", -1);
        if (parts.length != 4) {
            return null;
        }
        try {
            Double.parseDouble(parts[2]);
            Double.parseDouble(parts[3]);
        } catch (NumberFormatException e) {
            return null;
        }
        return parts;
    }

    private static Address address(String[] place) {
        Address address = new Address(Locale.US);
        address.setFeatureName(place[0]);
        address.setAddressLine(0, place[1]);
        address.setLatitude(Double.parseDouble(place[2]));
        address.setLongitude(Double.parseDouble(place[3]));
        String[] lines = place[1].split(",");
        int n = lines.length;
        address.setCountryName(n >= 1 ? lines[n - 1].trim() : null);
        address.setAdminArea(n >= 2 ? lines[n - 2].trim() : null);
        address.setLocality(n >= 3 ? lines[n - 3].trim() : null);
        address.setSubLocality(n >= 4 ? lines[n - 4].trim() : null);
        return address;
    }
}
