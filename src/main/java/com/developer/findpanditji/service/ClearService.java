/*
 * Service that tells the server the logged-in user is offline when the user removes the app's
 * task, and then stops itself. onCreate caches Globals, which onTaskRemoved needs. onStartCommand
 * only logs and returns START_NOT_STICKY, so the system does not recreate the service after
 * killing it. The service implements OnlineOfflineView only so it can be passed to CommonPresenter
 * as the callback; all four callbacks are empty, so the result is ignored.
 */
package com.developer.findpanditji.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.OnlineOfflineView;
import com.developer.findpanditji.utility.Globals;

import org.json.JSONObject;

public class ClearService extends Service implements OnlineOfflineView {
    private Globals globals;

    @Override
    public void onCreate() {
        super.onCreate();
        globals = (Globals) getApplicationContext();
        Log.i("TAG", "onCreate(): Service Started.");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service works only when started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("ClearService", "Service Started");
        return android.app.Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("ClearService", "Service Destroyed");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("ClearService", "END");

        // No request is sent when no user details are stored.
        if (globals.getUserDetails() != null) {
            new CommonPresenter(getApplicationContext(), this).ApiOfflineOnlineStatue(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), 0);
        }

        // The service stops right after sending the request and does not wait for a callback.
        stopSelf();
    }

    @Override
    public void onStatusSuccess(JSONObject parentObject) {

    }

    @Override
    public void onStatusShowProgress() {

    }

    @Override
    public void onStatusHideProgress() {

    }

    @Override
    public void onStatusFailure(ANError anError) {

    }
}
