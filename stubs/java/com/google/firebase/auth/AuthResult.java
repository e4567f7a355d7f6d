/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry
 * serves here and whose service cannot be reached. The result of a sign-in.
 */
package com.google.firebase.auth;

/** What a successful sign-in yields: the signed-in user. */
public interface AuthResult {

    FirebaseUser getUser();
}
