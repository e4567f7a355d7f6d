/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the push
 * service cannot be reached here. The base of the app's messaging service: a plain Service whose
 * callbacks do nothing until overridden. Messages reach it only when something calls
 * onMessageReceived (the start's "push" step).
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Receives push messages and token changes. */
public class FirebaseMessagingService extends Service {

    /** Called for each push message delivered to the app. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the app instance gets a new push token. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
