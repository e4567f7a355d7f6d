package com.developer.findpanditji.utility;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.findpanditji.libs.droidnet.DroidListener;
import com.developer.findpanditji.libs.droidnet.DroidNet;
import com.developer.findpanditji.livestreaming.rtc.EngineConfig;
import com.developer.findpanditji.livestreaming.rtc.EventHandler;

import io.agora.rtc.RtcEngine;

/**
 * Base of the app's screens. Screens make their first request in onNetworkConnectionChanged, so
 * it is called with the current state when the screen starts and again on every connectivity
 * change while the screen is started.
 */
public class BaseAppCompatActivity extends AppCompatActivity implements DroidListener {

    @Override
    protected void onStart() {
        super.onStart();
        DroidNet.getInstance().addInternetConnectivityListener(this);
    }

    @Override
    protected void onStop() {
        DroidNet.getInstance().removeInternetConnectivityChangeListener(this);
        super.onStop();
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        onNetworkConnectionChanged(isConnected);
    }

    public void onNetworkConnectionChanged(boolean isConnected) {
    }

    protected Globals application() {
        return (Globals) getApplication();
    }

    protected EngineConfig config() {
        return application().engineConfig();
    }

    protected RtcEngine rtcEngine() {
        return application().rtcEngine();
    }

    protected void registerRtcEventHandler(EventHandler handler) {
        application().registerEventHandler(handler);
    }

    protected void removeRtcEventHandler(EventHandler handler) {
        application().removeEventHandler(handler);
    }
}
