/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid): the registration service
 * cannot be reached here.
 *
 * getInstanceId() answers with a token made on first use and kept for the life of the process
 * (under Robolectric a process is one install), so every caller sees the same token. Pushes never
 * arrive through it; the start's "push" step hands messages to the app's
 * FirebaseMessagingService directly.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** The app instance's identity for push messages. */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** A completed task holding this install's token. */
    public synchronized Task<InstanceIdResult> getInstanceId() {
        if (token == null) {
            token = "standin-fcm-" + UUID.randomUUID().toString().replace("-", "");
        }
        final String t = token;
        return Tasks.forResult(() -> t);
    }
}
