/*
 * Handles a broadcast carrying a call notification's action. For a positive notification id, it
 * posts an EventBusModel with a status code to the default EventBus and then starts
 * VideoCallNewActivity with the incoming extras copied over. An "accept" action also cancels all
 * of the app's notifications and, when the screen is off, takes two timed wake locks. Intents
 * without a positive id start nothing.
 */
package com.developer.findpanditji.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import com.developer.findpanditji.activities.VideoCallNewActivity;
import com.developer.findpanditji.models.EventBusModel;
import com.developer.findpanditji.utility.AppConstants;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ActionReceiver extends BroadcastReceiver {
    /**
     * Replaced with a fresh instance on every broadcast, so one broadcast's status is never posted
     * with another's.
     */
    private EventBusModel model = null;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent!=null) {
            model = new EventBusModel();
            // -1 is returned when the extra is absent; the > 0 check below treats it, and 0, as
            // nothing to act on.
            int notificationId = intent.getIntExtra("NOTIFICATION_ID", -1);
            String action = intent.getStringExtra("action");
            String sender = intent.getStringExtra(AppConstants.sender_id);
            String appointment = intent.getStringExtra(AppConstants.appointment_id);
            String user_type = intent.getStringExtra(AppConstants.sender_type);
            String image = intent.getStringExtra("image");


            Log.e("ActionReceiver_action:",action);

            PowerManager mPowerManager;
            // Although named like a broadcast, this intent is passed to startActivity once its
            // extras are filled in below.
            Intent broadcastIntent = new Intent(context.getApplicationContext(), VideoCallNewActivity.class);
            if (notificationId > 0) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // Actions are compared ignoring case, so "Decline" and "DECLINE" take this path;
                // other values skip both branches but still reach startActivity below.
                if (action.equalsIgnoreCase("decline")) {
                    model.setStatus("3");
                    model.setNotificationId(notificationId);
                    EventBus.getDefault().post(model);
                    // CLEAR_TOP, unlike the accept path, removes activities above an existing
                    // VideoCallNewActivity in its task; NEW_TASK is needed to start an activity
                    // from a receiver's context.
                    broadcastIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (action.equalsIgnoreCase("accept")) {
                    Objects.requireNonNull(notificationManager).cancelAll();
                    // Marks the launch as an accept, on top of the FROM_NOTIFICATION extra that
                    // every action gets below.
                    broadcastIntent.putExtra(AppConstants.FROM_ACCEPT_NOTIFICATION, true);
                    model.setStatus("4");
                    model.setNotificationId(notificationId);
                    EventBus.getDefault().post(model);

                    mPowerManager = ((PowerManager) context.getSystemService(Context.POWER_SERVICE));

                    boolean isScreenOn = mPowerManager.isScreenOn();
                    broadcastIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (!isScreenOn) {
                        // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the display on when
                        // acquired; ON_AFTER_RELEASE keeps it lit briefly after the lock ends.
                        int flags = PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE;
                        PowerManager.WakeLock mWakeLock = mPowerManager.newWakeLock(flags, "MyLock");
                        // 10 * 60 * 1000L = 600000 ms, so the lock lapses on its own after ten
                        // minutes; the L keeps the product a long.
                        mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);

                        // A separate CPU-only lock with the same timeout keeps the processor awake
                        // independently of the screen lock.
                        PowerManager.WakeLock mCpuWakeLockTag = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
                        mCpuWakeLockTag.acquire(10 * 60 * 1000L /*10 minutes*/);
                    }
                }

                // Added for every action, so the activity always receives these keys, holding null
                // when the incoming intent lacked them.
                broadcastIntent.putExtra(AppConstants.FROM_NOTIFICATION, AppConstants.FROM_NOTIFICATION);
                broadcastIntent.putExtra("action", action);
                broadcastIntent.putExtra("NOTIFICATION_ID", notificationId);
                broadcastIntent.putExtra(AppConstants.sender_id, sender);
                broadcastIntent.putExtra(AppConstants.sender_type, user_type);
                broadcastIntent.putExtra("image", image);
                broadcastIntent.putExtra("appointment_id", appointment);
                context.startActivity(broadcastIntent);
            }
        }
    }
}
