package com.developer.findpanditji.libs.droidnet;

/**
 * Told whether the device has a network connection, when it registers and on each change.
 */
public interface DroidListener {

    void onInternetConnectivityChanged(boolean isConnected);
}
