/*
 * Stand-in for the Places SDK (com.google.android.libraries.places:places): the Places service
 * cannot be reached here. Initialisation only records that it happened (the key is not checked);
 * the autocomplete screen is com.google.android.libraries.places.widget.AutocompleteActivity.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Locale;

/** Set-up of the Places SDK. */
public final class Places {

    private static boolean initialized;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        initialize(context, apiKey, Locale.getDefault());
    }

    public static synchronized void initialize(Context context, String apiKey, Locale locale) {
        initialized = true;
    }

    /** A client; initialize() must come first, as with the real SDK. */
    public static synchronized PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient() {
        };
    }
}
