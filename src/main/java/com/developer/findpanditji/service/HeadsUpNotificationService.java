/*
 * Runs as a foreground service that shows a high-priority, call-category notification for an
 * incoming voice call, with the caller's name taken from the "remoteUserName" extra. It builds two
 * broadcast PendingIntents aimed at HeadsUpNotificationActionReceiver, one for receiving and one
 * for cancelling. The receive intent also serves as the full-screen intent, so opening the call
 * and tapping the receive button lead to the same handling. The channel is created before the
 * notification is posted, because Android O and later need a channel to show it. The notification
 * lasts until the receiver stops the service.
 */
package com.developer.findpanditji.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.Globals;

import java.util.Objects;

/**
 * Shows an incoming call notification whose actions and full-screen intent
 * are delivered to HeadsUpNotificationActionReceiver.
 */
public class HeadsUpNotificationService extends Service {
    /**
     * This id must be the same in createChannel and in the builder so the notification is posted
     * to the created channel.
     */
    private final String CHANNEL_ID = "VoipChannel";
    private final String CHANNEL_NAME = "Voip Channel";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent incomingCallIntent, int flag, int startId) {
        if(incomingCallIntent!=null) incomingCallIntent.getExtras();

        try {
            Intent receiveCallAction = new Intent(Globals.getContext(), HeadsUpNotificationActionReceiver.class);
            receiveCallAction.putExtra(AppConstants.CALL_RESPONSE_ACTION_KEY, AppConstants.CALL_RECEIVE_ACTION);
            receiveCallAction.setAction("RECEIVE_CALL");

            Intent cancelCallAction = new Intent(Globals.getContext(), HeadsUpNotificationActionReceiver.class);
            cancelCallAction.putExtra(AppConstants.CALL_RESPONSE_ACTION_KEY, AppConstants.CALL_CANCEL_ACTION);
            cancelCallAction.setAction("CANCEL_CALL");

            // Intent extras do not count when PendingIntents are compared, so the distinct actions
            // and request codes 1200 and 1201 keep these two intents apart. If they were
            // identical, FLAG_UPDATE_CURRENT would make both buttons share one intent carrying the
            // last extra.
            PendingIntent pendingReceiveCallIntent = PendingIntent.getBroadcast(Globals.getContext(), 1200, receiveCallAction, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingCancelCallIntent = PendingIntent.getBroadcast(Globals.getContext(), 1201, cancelCallAction, PendingIntent.FLAG_UPDATE_CURRENT);

            createChannel();
            // Stays empty when there are no extras.
            String remoteUserName = "";
            if (incomingCallIntent != null && incomingCallIntent.getExtras() != null) {
                // Extras that lack this key give null here instead of the empty default.
                remoteUserName = incomingCallIntent.getExtras().getString("remoteUserName");
            }

            //Here is FullScreen intent which is displayed when notification received.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentText(remoteUserName)
                    .setContentTitle("Incoming Voice Call")
                    .setSmallIcon(R.drawable.logo)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .addAction(0, "Receive Call", pendingReceiveCallIntent)
                    .addAction(0, "Cancel call", pendingCancelCallIntent)
                    .setAutoCancel(true)
                    .setFullScreenIntent(pendingReceiveCallIntent, true);

            // Stopping the service from the receiver also removes the notification posted under
            // this id.
            startForeground(120, builder != null ? builder.build() : null);

        } catch (Exception e) {
            // Any failure is only printed, and startForeground may not have been reached by then.
            e.printStackTrace();
        }
        // START_NOT_STICKY keeps the system from restarting the service with a null intent,
        // which would show a call notification with no caller.
        return START_NOT_STICKY;
    }

    /**
     * Builds push notification channel for Android O
     */
    public void createChannel() {
        // Notification channels exist only from API 26; on older versions the builder's
        // PRIORITY_HIGH takes their place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    importance
            );
            channel.setDescription("Call Notifications");
            NotificationManager notifmanager = Globals.getContext().getSystemService(NotificationManager.class);
            // Creating a channel with an id that already exists updates only its name and
            // description, so the importance set on first creation stays.
            Objects.requireNonNull(notifmanager).createNotificationChannel(channel);
        }
    }
}
