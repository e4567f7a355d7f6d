/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core): Facebook's services cannot
 * be reached here. The SDK's error type.
 */
package com.facebook;

/** An error reported by the SDK. */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
