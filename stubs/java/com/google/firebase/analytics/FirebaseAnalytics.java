/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): the analytics service
 * cannot be reached here. Events are not sent anywhere; each one is written to the log
 * (tag "FirebaseAnalytics", level INFO) with its parameters, so a run or a test can read them
 * there (under Robolectric, through ShadowLog).
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeMap;

/** Records analytics events in the log. */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    /** Names of the standard event parameters. */
    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
    }
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs the event name with its parameters in key order. */
    public void logEvent(String name, Bundle params) {
        TreeMap<String, Object> values = new TreeMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                values.put(key, params.get(key));
            }
        }
        Log.i(TAG, "event " + name + " " + values);
    }
}
