/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry
 * serves here and whose service cannot be reached. Wraps a Google id token (as made by the Google
 * sign-in stand-in) into a credential.
 */
package com.google.firebase.auth;

/** The Google provider: turns a Google sign-in's id token into a credential. */
public class GoogleAuthProvider {

    static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken);
    }
}
