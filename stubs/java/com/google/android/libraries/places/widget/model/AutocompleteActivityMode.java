/*
 * Stand-in for the Places SDK (com.google.android.libraries.places:places): the Places service
 * cannot be reached here. How the autocomplete screen would be shown.
 */
package com.google.android.libraries.places.widget.model;

/** Full screen or overlay. */
public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
