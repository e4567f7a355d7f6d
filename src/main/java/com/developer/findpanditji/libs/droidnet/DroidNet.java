/*
 * Keeps one shared instance, built by init from the application context, and registers a receiver
 * for connectivity broadcasts. The last known state is held in connected. On each broadcast the
 * receiver asks ConnectivityManager again and notifies listeners only when the answer differs.
 * Adding a listener refreshes that state and calls the new listener at once. getInstance returns
 * null until init has run.
 */
package com.developer.findpanditji.libs.droidnet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the connectivity broadcasts and tells its listeners whether a network is connected. A
 * listener hears the current state as soon as it is added.
 */
public class DroidNet {

    private static DroidNet instance;
    private final Context context;
    private final List<DroidListener> listeners = new ArrayList<>();
    private boolean connected;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean now = isConnected();
            // Repeated broadcasts that carry an unchanged state stop here.
            if (now != connected) {
                connected = now;
                // Iterating over a copy lets a listener add or remove listeners from inside its
                // own callback.
                for (DroidListener listener : new ArrayList<>(listeners)) {
                    listener.onInternetConnectivityChanged(now);
                }
            }
        }
    };

    private DroidNet(Context context) {
        // The application context is kept so that the long-lived instance does not hold the
        // caller's Activity.
        this.context = context.getApplicationContext();
        connected = isConnected();
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static DroidNet init(Context context) {
        instance = new DroidNet(context);
        return instance;
    }

    public static DroidNet getInstance() {
        return instance;
    }

    /**
     * A listener that is already present is not added twice, but it is still called with the
     * current state.
     */
    public void addInternetConnectivityListener(DroidListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        connected = isConnected();
        listener.onInternetConnectivityChanged(connected);
    }

    public void removeInternetConnectivityChangeListener(DroidListener listener) {
        listeners.remove(listener);
    }

    public void removeAllInternetConnectivityChangeListeners() {
        listeners.clear();
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Having no service, or no active network, counts as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
