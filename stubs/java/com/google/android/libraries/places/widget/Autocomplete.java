/*
 * Stand-in for the Places SDK (com.google.android.libraries.places:places): the Places
 * autocomplete screen and service cannot be had here. Builds the intent for AutocompleteActivity
 * (see there for the setting standin.place) and reads its answer back.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/** The autocomplete screen's intent and its results. */
public final class Autocomplete {

    private Autocomplete() {
    }

    /** The place the autocomplete screen answered with (only the requested fields set). */
    public static Place getPlaceFromIntent(Intent intent) {
        return new Place(intent.getStringExtra(AutocompleteActivity.EXTRA_ID),
                intent.getStringExtra(AutocompleteActivity.EXTRA_NAME),
                intent.getStringExtra(AutocompleteActivity.EXTRA_ADDRESS));
    }

    /** Why the screen ended: success when it answered with a place, cancelled otherwise. */
    public static Status getStatusFromIntent(Intent intent) {
        if (intent != null && (intent.hasExtra(AutocompleteActivity.EXTRA_ID)
                || intent.hasExtra(AutocompleteActivity.EXTRA_NAME)
                || intent.hasExtra(AutocompleteActivity.EXTRA_ADDRESS))) {
            return Status.RESULT_SUCCESS;
        }
        return new Status(CommonStatusCodes.CANCELED, "No place was picked");
    }

    /** Builds the intent that opens the autocomplete screen. */
    public static class IntentBuilder {

        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field f : fields) {
                names.add(f.name());
            }
            return new Intent(context, AutocompleteActivity.class)
                    .putStringArrayListExtra(AutocompleteActivity.EXTRA_FIELDS, names);
        }
    }
}
