/*
 * Stand-in for the Places SDK (com.google.android.libraries.places:places): the Places
 * autocomplete screen and service cannot be had here.
 *
 * The autocomplete screen that Autocomplete.IntentBuilder's intent opens: it finishes at once.
 * With the system property
 *   standin.place = "name|address|lat|lng"
 * it returns RESULT_OK with that place (read back by Autocomplete.getPlaceFromIntent; its id is
 * derived from name and address; only the requested fields are set; lat/lng are accepted but no
 * caller asks for coordinates). Without the setting nothing is picked: RESULT_CANCELED.
 * The manifest must declare this activity:
 *   <activity android:name="com.google.android.libraries.places.widget.AutocompleteActivity"/>
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.libraries.places.api.model.Place;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Answers an autocomplete request with the place given by the setting, or cancels it. */
public class AutocompleteActivity extends Activity {

    /** Result code of a failed search; Autocomplete.getStatusFromIntent tells why. */
    public static final int RESULT_ERROR = 2;

    static final String SETTING = "standin.place";
    static final String EXTRA_FIELDS = "standin.places.fields";
    static final String EXTRA_ID = "standin.places.id";
    static final String EXTRA_NAME = "standin.places.name";
    static final String EXTRA_ADDRESS = "standin.places.address";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String setting = System.getProperty(SETTING);
        String[] p = setting == null ? new String[0] : setting.split("\\|", -1);
        if (p.length != 4 || p[0].isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<String> fields = getIntent().getStringArrayListExtra(EXTRA_FIELDS);
        if (fields == null) {
            fields = new ArrayList<>();
        }
        Intent data = new Intent();
        if (fields.contains(Place.Field.ID.name())) {
            String id = UUID.nameUUIDFromBytes((p[0] + "|" + p[1]).getBytes(StandardCharsets.UTF_8)).toString();
            data.putExtra(EXTRA_ID, id);
        }
        if (fields.contains(Place.Field.NAME.name())) {
            data.putExtra(EXTRA_NAME, p[0]);
        }
        if (fields.contains(Place.Field.ADDRESS.name())) {
            data.putExtra(EXTRA_ADDRESS, p[1]);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
