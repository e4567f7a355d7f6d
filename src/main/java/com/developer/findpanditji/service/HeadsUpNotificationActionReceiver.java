/*
 * Handles taps on the incoming-call notification's actions and on its full-screen intent, both
 * sent by HeadsUpNotificationService. It reads CALL_RESPONSE_ACTION_KEY. The receive action opens
 * TestActivity, and the cancel action stops the service and closes system dialogs. Whenever the
 * intent has extras, onReceive then stops HeadsUpNotificationService and broadcasts
 * ACTION_CLOSE_SYSTEM_DIALOGS, whatever the action was.
 */
package com.developer.findpanditji.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.developer.findpanditji.activities.TestActivity;
import com.developer.findpanditji.utility.AppConstants;

/**
 * Handles notification actions.
 */
public class HeadsUpNotificationActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without extras is ignored entirely, so the service is not stopped in that
        // case.
        if (intent == null || intent.getExtras() == null) return;

        String callResponseAction = intent.getStringExtra(AppConstants.CALL_RESPONSE_ACTION_KEY);
        if (callResponseAction != null)
            performClickAction(context, callResponseAction);

        //removing notification after user response
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        context.stopService(new Intent(context, HeadsUpNotificationService.class));
    }

    /**
     * Perform action on call or cancel button click.
     *
     * @param context  Application context
     * @param response Call response action
     */
    private void performClickAction(Context context, String response) {
        if (response.equals(AppConstants.CALL_RECEIVE_ACTION)) {
            //handle incoming call
            Intent myIntent = new Intent(context, TestActivity.class);
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(myIntent);
        } else if (response.equals(AppConstants.CALL_CANCEL_ACTION)) {
            // The cancel branch does the same stop and close that onReceive repeats after this
            // method returns.
            context.stopService(new Intent(context, HeadsUpNotificationService.class));
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }
}
