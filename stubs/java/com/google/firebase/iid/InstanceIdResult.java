/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid): the registration service
 * cannot be reached here. See FirebaseInstanceId.
 */
package com.google.firebase.iid;

/** The app instance's push token. */
public interface InstanceIdResult {

    String getToken();
}
