/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the push
 * service cannot be reached here. A push message is built from its data map (and optionally its
 * sender) by whoever delivers it, e.g. the start's "push" step.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A data message: its sender and its key/value data. */
public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;

    /** A data message with no known sender (getFrom() is ""). */
    public RemoteMessage(Map<String, String> data) {
        this("", data);
    }

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }
}
