/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry
 * serves here and whose service cannot be reached. A credential names its provider and carries
 * the provider's id token.
 */
package com.google.firebase.auth;

/** A provider's proof of identity, handed to {@link FirebaseAuth#signInWithCredential}. */
public class AuthCredential {

    final String provider;
    final String idToken;

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }
}
