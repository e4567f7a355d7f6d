/*
 * Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
 * registry serves: the request priority the app passes to its request builders.
 */
package com.androidnetworking.common;

/**
 * Priority of a request. The stand-in runs every request as soon as a worker thread is free, so
 * the value is only carried along.
 */
public enum Priority {
    IMMEDIATE
}
