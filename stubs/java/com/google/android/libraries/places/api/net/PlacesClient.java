/*
 * Stand-in for the Places SDK (com.google.android.libraries.places:places): the Places service
 * cannot be reached here. The app only keeps the client; it makes no requests through it.
 */
package com.google.android.libraries.places.api.net;

/** A client of the Places service. */
public interface PlacesClient {
}
