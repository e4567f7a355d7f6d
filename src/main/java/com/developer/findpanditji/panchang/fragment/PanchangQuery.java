package com.developer.findpanditji.panchang.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.developer.findpanditji.R;
import com.developer.findpanditji.panchang.utils.KundliUtils;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.GeocodingLocation;
import com.developer.findpanditji.utility.Globals;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * The date and place a panchang tab is computed for: the pickers that change them (a date picker,
 * the Places autocomplete with the place geocoded) and the form the astrology API takes. Each change
 * runs onChange, which reloads the tab.
 */
class PanchangQuery {

    /** Ujjain, the meridian of the traditional almanac: the place until the user picks one. */
    private static final double DEFAULT_LAT = 23.1765;
    private static final double DEFAULT_LNG = 75.7885;

    private final Fragment fragment;
    private final Runnable onChange;
    final Calendar date = Calendar.getInstance();
    String place;
    double lat = DEFAULT_LAT;
    double lng = DEFAULT_LNG;

    PanchangQuery(Fragment fragment, Runnable onChange) {
        this.fragment = fragment;
        this.onChange = onChange;
        place = fragment.getString(R.string.default_panchang_place);
    }

    String dateText() {
        return new SimpleDateFormat("dd MMMM yyyy, EEEE", KundliUtils.getCurrentLocale(fragment.requireContext()))
                .format(date.getTime());
    }

    String latLngText() {
        return String.format(Locale.ROOT, "%.4f, %.4f", lat, lng);
    }

    /** The form of the advanced panchang and choghadiya requests (Indian time). */
    RequestBody body() {
        return new FormEncodingBuilder()
                .add("day", String.valueOf(date.get(Calendar.DAY_OF_MONTH)))
                .add("month", String.valueOf(date.get(Calendar.MONTH) + 1))
                .add("year", String.valueOf(date.get(Calendar.YEAR)))
                .add("hour", "6")
                .add("min", "0")
                .add("lat", String.valueOf(lat))
                .add("lon", String.valueOf(lng))
                .add("tzone", "5.5")
                .build();
    }

    void pickDate() {
        new DatePickerDialog(fragment.requireContext(), (view, year, month, day) -> {
            date.set(year, month, day);
            onChange.run();
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    void pickPlace() {
        Globals globals = (Globals) fragment.requireActivity().getApplicationContext();
        Places.initialize(globals, globals.GetPlacesAPI(), Locale.US);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN,
                Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS)).build(fragment.requireContext());
        fragment.startActivityForResult(intent, AppConstants.AUTOCOMPLETE_REQUEST_CODE);
    }

    /** Takes the picked place if the geocoder finds it; a place it can't find is refused with a toast. */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != AppConstants.AUTOCOMPLETE_REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return;
        }
        Place picked = Autocomplete.getPlaceFromIntent(data);
        GeocodingLocation geocoding = new GeocodingLocation();
        geocoding.GetLatLonFromAddress(fragment.requireActivity(), picked.getName());
        if (geocoding.getLatitude() == 0 && geocoding.getLongitude() == 0) {
            Globals.showToast(fragment.requireContext(), fragment.getString(R.string.msg_place_not_found));
            return;
        }
        place = picked.getName();
        lat = geocoding.getLatitude();
        lng = geocoding.getLongitude();
        onChange.run();
    }
}
