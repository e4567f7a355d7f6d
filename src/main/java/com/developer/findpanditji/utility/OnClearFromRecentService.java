/*
 * When the app's task is swiped away, this background service stops itself. Its onDestroy then
 * tears down the Agora RTC engine and marks short started calls as missed.
 */
package com.developer.findpanditji.utility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import io.agora.rtc.RtcEngine;

public class OnClearFromRecentService extends Service {
    Globals globals;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // This cast requires the application class to be Globals.
        globals = (Globals) getApplicationContext();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.e("ClearFromRecentService", "Service Started");
        // START_NOT_STICKY keeps the system from restarting the service after its process is
        // killed.
        return START_NOT_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        globals.getTempVideoCall();
        Log.e("ClearFromRecentService", "Service Destroyed__" + globals.getCallStatus());
        RtcEngine.destroy();
        // A call still in CALL_STARTED after 45 seconds becomes CALL_MISSEDD; at 60 seconds or
        // more it is left unchanged.
        if (globals.getSeconds() < 60 && globals.getCallStatus().equals("CALL_STARTED"))
            globals.setCallStatus("CALL_MISSEDD");

        switch (globals.getCallStatus()) {

            case "CALL_JOINED":
                break;
            default:

                break;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        stopSelf();
    }
}
