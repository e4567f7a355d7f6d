/*
 * Receives Firebase Cloud Messaging pushes and turns them into call screens, system notifications
 * and EventBus events. onMessageReceived routes on the data field "notification_key": "Video" goes
 * to videoCall, "Audio" goes to audioCall, and any other message with a non-empty data map goes to
 * MyNotificationManager. Both call paths parse the same payload keys into ints and broadcast a
 * sync intent. For an incoming request they may start a call activity and post a high-priority
 * notification; for other types they post an AudioEventBusModel to EventBus subscribers. The
 * service registers itself on EventBus before either call path, and onNewToken relies on the
 * Globals object that onCreate stores.
 */
package com.developer.findpanditji.firebase;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.Dashboard;
import com.developer.findpanditji.activities.VideoCallNewActivity;
import com.developer.findpanditji.call.AudioCallActivity;
import com.developer.findpanditji.call.VideoCallActivity;
import com.developer.findpanditji.chat.Constant;
import com.developer.findpanditji.models.EventBusModel;
import com.developer.findpanditji.receiver.ActionReceiver;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.AudioEventBusModel;
import com.developer.findpanditji.utility.ConstantEnum;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MediaPlayer.OnPreparedListener only through the empty onPrepared below. The EventBus
 * annotations on the lifecycle methods are what let register(this) find subscriber methods on this
 * class.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService implements MediaPlayer.OnPreparedListener {
    private final boolean vstatus = false;
    /**
     * Action of the broadcast sent on every call push, whatever its type. It is public static so
     * receivers elsewhere can match the same string.
     */
    public static String str_sync_details_receiver = "com.syncdetails.receiver";
    /**
     * Created on the first audio push and reused for later ones. It carries no extras, so
     * receivers see only the action.
     */
    Intent detailIntent;
    /**
     * Player and vibrator are cleared in onDestroy through releaseMediaPlayer and
     * releaseVibration.
     */
    MediaPlayer mediaPlayer;
    Vibrator mvibrator;
    AudioManager audioManager;
    AudioAttributes playbackAttributes;
    AudioManager.OnAudioFocusChangeListener afChangeListener;
    private final boolean status = false;
    /**
     * Application object, set in onCreate. Used for the call-state check and for storing refreshed
     * tokens.
     */
    private Globals globals;
    private Handler handler;
    /**
     * Log tag used by onNewToken.
     */
    String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Video-path counterpart of detailIntent, with the same action, created once and reused.
     */
    Intent videoIntent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCreate() {
        super.onCreate();
        // The cast needs the manifest's application class to be Globals, or it throws
        // ClassCastException. It must run before onNewToken or the call paths read globals.
        globals = (Globals) getApplicationContext();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Dumps the whole data map at error level, including names, ids and image addresses.
        Log.e("remoteMessage", remoteMessage.getData().toString());
        Log.e("onMessageReceived", remoteMessage.getFrom());
        // Calling equals on the literal means a missing notification_key falls through to the next
        // test instead of throwing.
        if ("Video".equals(remoteMessage.getData().get("notification_key"))) {
            // The isRegistered guard matters because EventBus throws if the same subscriber
            // registers twice, and the service instance can receive many pushes.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
            videoCall(remoteMessage);
        } else if ("Audio".equals(remoteMessage.getData().get("notification_key"))) {
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
            audioCall(remoteMessage);
        } else {
            // Only messages with data reach MyNotificationManager. A push whose data map is empty
            // shows nothing here.
            if (remoteMessage.getData().size() > 0) {
                String title = null, message = null;
                title = remoteMessage.getData().get("title");
                message = remoteMessage.getData().get("body");
                // title and body are null when their keys are absent. The full data map is passed
                // on so the manager can read other fields.
                MyNotificationManager.getInstance(getApplicationContext())
                        .displayNotification(
                                title,
                                message,
                                remoteMessage.getData());
            }
        }
    }

    /**
     * Hold the content PendingIntent of the last audio or video notification built. Each push
     * overwrites them.
     */
    PendingIntent videoPendingIntent, audioPendingIntent;

    /**
     * Parses the audio payload, broadcasts the sync intent, then branches on notification_type. A
     * request opens AudioCallActivity. A cancel or a missed call posts an event and still falls
     * through to a notification that opens Dashboard. A decline posts an event and returns with no
     * notification. Unknown types get a plain Dashboard notification.
     */
    private void audioCall(RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            return;
        }
        if (detailIntent == null)
            detailIntent = new Intent(str_sync_details_receiver);
        // Payload map read by every lookup below.
        Map<String, String> ignored = remoteMessage.getData();
        AudioEventBusModel eventBusModel = new AudioEventBusModel();
        String title, message, profileImageurl = "", notificationsId, senderId, receiverId, receiverType, senderType, channelId = "";
        String callerName = "";
        // Numeric fields default to 0, so a missing key sends 0 in extras and events.
        // Integer.parseInt throws NumberFormatException on a non-numeric value, which aborts the
        // whole method before the broadcast.
        int notificationsId_level = 0, receiverType_level = 0, senderType_level = 0, senderId_level = 0, receiverId_level = 0;
        long timestamp = 0;
        title = ignored.get("title");

        message = ignored.get("body");
        notificationsId = null;
        // Each key is null-checked first because Integer.parseInt(null) throws rather than
        // returning a default.
        if (ignored.get("notification_type") != null) {
            notificationsId = ignored.get("notification_type");
            notificationsId_level = Integer.parseInt(notificationsId);
        }

        senderId = null;
        if (ignored.get("sender_id") != null) {
            senderId = ignored.get("sender_id");
            senderId_level = Integer.parseInt(senderId);
        }

        receiverId = null;
        if (ignored.get("receiver_id") != null) {
            receiverId = ignored.get("receiver_id");
            receiverId_level = Integer.parseInt(receiverId);
        }
        senderType = null;
        if (ignored.get("sender_type") != null) {
            senderType = ignored.get("sender_type");
            senderType_level = Integer.parseInt(senderType);
        }

        receiverType = null;
        if (ignored.get("receiver_type") != null) {
            receiverType = ignored.get("receiver_type");
            receiverType_level = Integer.parseInt(receiverType);
        }

        // containsKey is true even when the mapped value is null, and Long.parseLong(null) then
        // throws. The value is epoch seconds, since isShowVideoCall multiplies it by 1000. If it
        // is absent, 0 stays and any request is rejected as not today.
        if (ignored.containsKey("currentTimestamp")) {
            timestamp = Long.parseLong(ignored.get("currentTimestamp"));
        }
        // The caller name is only built when channel_id is present. A missing name part is
        // concatenated as the text "null", so a first_name with no last_name gives "<first> null".
        if (ignored.get("channel_id") != null) {
            channelId = ignored.get("channel_id");
            callerName = ignored.get("first_name") + " " + ignored.get("last_name");
        }


        if (ignored.get("profile_logo") != null) {
            profileImageurl = ignored.get("profile_logo");
        }

        // RefId is logged as a fixed blank, not read from the payload.
        Logger.e(
                "Notification"
                        + "\nTitle=> " + title
                        + "\nBody=> " + message
                        + "\nTypeId=> " + notificationsId_level
                        + "\nRefId=> " + " "
                        + "\nProfileImage=> " + profileImageurl

        );

        // Sent before any type check, so sync receivers fire even for requests that the guards
        // below drop.
        sendBroadcast(detailIntent);
        // Default tap target for every type except an incoming request.
        Intent intent = new Intent(MyFirebaseMessagingService.this, Dashboard.class);
        if (notificationsId_level == ConstantEnum.AudioNotificationTypes.AUDIO_CALLING_REQUEST.getId()) {
            // A request older than 10 seconds, or not dated today, ends here with no activity and
            // no notification.
            if (!isShowVideoCall(timestamp)) {
                return;
            }
            // A request is also dropped when Globals reports false for the call state.
            if (!globals.getCallState(getApplicationContext())) {
                return;
            }
            intent = new Intent(MyFirebaseMessagingService.this, AudioCallActivity.class);
            intent.putExtra("fromNotification", "Notification");
            intent.putExtra("Name", callerName);
            intent.putExtra("NotificationsId", notificationsId_level);
            intent.putExtra("ChannelId", channelId);
            intent.putExtra("ProfileImage", profileImageurl);
            intent.putExtra("Sender_ID", senderId_level);
            intent.putExtra("Sender_Type", senderType_level);
            intent.putExtra("Receiver_ID", receiverId_level);
            intent.putExtra("Receiver_Type", receiverType_level);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The activity is launched directly only while Constant.isAppBackground is false.
            // Otherwise the ongoing notification built below carries Accept and Decline.
            if (!Constant.isAppBackground) {
                startActivity(intent);
            }
            // Runs whether or not the activity was launched, so a dark screen lights up for the
            // notification too.
            wakeUpLockScreen();

        } else if (notificationsId_level == ConstantEnum.AudioNotificationTypes.AUDIO_CALLING_REQUESTCANCELLED.getId()) {
            /*Call Cancel By user*/

            eventBusModel.setBody(message);
            eventBusModel.setChannel_id(channelId);
            eventBusModel.setReceiver_ID(receiverId_level);
            eventBusModel.setReceiver_Type(receiverType_level);
            eventBusModel.setSender_ID(senderId_level);
            eventBusModel.setSender_Type(senderType_level);
            eventBusModel.setNotificationsId(notificationsId_level);
            eventBusModel.setCaller_name(callerName);
            eventBusModel.setType("CANCELLED");
            // Subscribers tell these events apart by the type string. Cancel does not return, so a
            // Dashboard notification is also shown.
            EventBus.getDefault().post(eventBusModel);
        } else if (notificationsId_level == ConstantEnum.AudioNotificationTypes.AUDIO_CALLING_REQUEST_MISSEDCALL.getId()) {
            eventBusModel.setChannel_id(channelId);
            eventBusModel.setReceiver_ID(receiverId_level);
            eventBusModel.setReceiver_Type(receiverType_level);
            eventBusModel.setSender_ID(senderId_level);
            eventBusModel.setSender_Type(senderType_level);
            eventBusModel.setNotificationsId(notificationsId_level);
            eventBusModel.setCaller_name(callerName);
            eventBusModel.setBody(message);
            eventBusModel.setType("MISSED_CALL");
            // Like cancel, a missed call falls through to a Dashboard notification after posting.
            EventBus.getDefault().post(eventBusModel);

        } else if (notificationsId_level == ConstantEnum.AudioNotificationTypes.AUDIO_CALLING_DECLINED.getId()) {
            eventBusModel.setChannel_id(channelId);
            eventBusModel.setReceiver_ID(receiverId_level);
            eventBusModel.setReceiver_Type(receiverType_level);
            eventBusModel.setSender_ID(senderId_level);
            eventBusModel.setSender_Type(senderType_level);
            eventBusModel.setNotificationsId(notificationsId_level);
            eventBusModel.setCaller_name(callerName);
            eventBusModel.setBody(message);
            eventBusModel.setType("CALL_DECLINED");
            EventBus.getDefault().post(eventBusModel);
            // Decline is the only audio event type that ends without a notification.
            return;
        }

        // The notification type is the request code, so each type keeps its own PendingIntent.
        // FLAG_UPDATE_CURRENT then replaces the extras of an earlier one of the same type; a
        // second request, for example, updates the first's caller details.
        audioPendingIntent = PendingIntent.getActivity(this, notificationsId_level, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId1, channelName;

        // One channel per notification type, so type 7 gets the fixed prefix followed by "7" in
        // both the id and the name.
        channelId1 = "TheUSDoctor" + notificationsId_level;
        channelName = "TheUSDoctorNotifications" + notificationsId_level;

        // Settings shared by every audio notification. The call-specific ones are added below for
        // a request only.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, channelId1)
                        .setColor(ContextCompat.getColor(this, R.color.color_white))
                        .setSmallIcon(R.drawable.logo)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setNumber(0)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                        .setSound(null);
        if (notificationsId_level == ConstantEnum.AudioNotificationTypes.AUDIO_CALLING_REQUEST.getId()) {

            // When the activity was launched, the notification removes itself after 10000 ms and
            // has no content intent. Otherwise it becomes an ongoing call notification with
            // coloured Decline and Accept actions. In that case createIncomingPlayer runs on
            // AudioCallActivity.
            if (!Constant.isAppBackground) {
                mBuilder.setTimeoutAfter(10000);
            } else {
                PendingIntent declineIntent = AudioCallActivity.getDismissIntent(0, true, true, getApplicationContext(), intent);
                PendingIntent acceptIntent = AudioCallActivity.getAcceptCallIntent(0, true, false, getApplicationContext(), intent);

                AudioCallActivity.createIncomingPlayer(getApplicationContext());
                mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .addAction(android.R.drawable.ic_menu_call, getActionText("Decline", R.color.red), declineIntent)
                        .addAction(android.R.drawable.ic_menu_call, getActionText("Accept", R.color.color_green), acceptIntent)
                        .setOngoing(true)
                        .setContentIntent(audioPendingIntent);
            }
        } else {
            mBuilder.setContentIntent(audioPendingIntent);
        }


        NotificationManager mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (mNotificationManager != null) {
            // Channels exist only from Android 8.0. createNotificationChannel on an existing id
            // leaves that channel's importance, lights and vibration as the user or first creation
            // set them.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId1, channelName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.canShowBadge();
                notificationChannel.setVibrationPattern(AppConstants.MA_VIBRATION_PATTERN);
                mNotificationManager.createNotificationChannel(notificationChannel);
                mBuilder.setChannelId(channelId1);
            }

            // Fixed tag and id 0 are also used by videoCall, so each call notification replaces
            // the previous one from either path.
            mNotificationManager.notify("TheUSDoctorTag", 0, mBuilder.build());
        }
    }


    /**
     * Same flow as audioCall for video pushes, plus an appointment_id. The extra RECIVED type
     * posts an event and returns with no notification, as decline does. The direct launch and the
     * notification style depend on checkAppInBackground, not on Constant.isAppBackground.
     */
    private void videoCall(RemoteMessage remoteMessage) {

        if (remoteMessage == null) {
            return;
        }
        if (videoIntent == null)
            videoIntent = new Intent(str_sync_details_receiver);
        // Payload map read by every lookup below.
        Map<String, String> ignored = remoteMessage.getData();
        AudioEventBusModel eventBusModel = new AudioEventBusModel();
        String title, body, profileImageurl = "", notificationsId, senderId, receiverId, receiverType, senderType, channelId = "";
        String callerName = "";
        // Unlike the audio path, appointment_id is parsed here too and defaults to 0 when absent.
        int notificationsId_level = 0, receiverType_level = 0, senderType_level = 0, senderId_level = 0, receiverId_level = 0, appointmentid = 0;
        long timestamp = 0;
        title = ignored.get("title");

        body = ignored.get("body");
        notificationsId = null;
        if (ignored.get("notification_type") != null) {
            notificationsId = ignored.get("notification_type");
            notificationsId_level = Integer.parseInt(notificationsId);
        }

        senderId = null;
        if (ignored.get("sender_id") != null) {
            senderId = ignored.get("sender_id");
            senderId_level = Integer.parseInt(senderId);
        }

        receiverId = null;
        if (ignored.get("receiver_id") != null) {
            receiverId = ignored.get("receiver_id");
            receiverId_level = Integer.parseInt(receiverId);
        }
        senderType = null;
        if (ignored.get("sender_type") != null) {
            senderType = ignored.get("sender_type");
            senderType_level = Integer.parseInt(senderType);
        }

        receiverType = null;
        if (ignored.get("receiver_type") != null) {
            receiverType = ignored.get("receiver_type");
            receiverType_level = Integer.parseInt(receiverType);
        }

        // Absent means 0, which isShowVideoCall rejects. A key that is present with a null value
        // throws in parseLong.
        if (ignored.containsKey("currentTimestamp")) {
            timestamp = Long.parseLong(ignored.get("currentTimestamp"));
        }
        // Caller name is built only alongside channel_id, and absent parts appear as "null".
        if (ignored.get("channel_id") != null) {
            channelId = ignored.get("channel_id");
            callerName = ignored.get("first_name") + " " + ignored.get("last_name");
        }


        if (ignored.get("profile_logo") != null) {
            profileImageurl = ignored.get("profile_logo");
        }
        if (ignored.get("appointment_id") != null) {
            // Parsed as an int, so a non-numeric appointment id aborts the method before the
            // broadcast.
            appointmentid = Integer.parseInt(ignored.get("appointment_id"));
        }

        Logger.e(
                "Notification"
                        + "\nTitle=> " + title
                        + "\nBody=> " + body
                        + "\nTypeId=> " + notificationsId_level
                        + "\nRefId=> " + " "
                        + "\nProfileImage=> " + profileImageurl

        );

        // Broadcast happens before the type check and before the stale-request guards.
        sendBroadcast(videoIntent);
        Intent intent = new Intent(MyFirebaseMessagingService.this, Dashboard.class);
        if (notificationsId_level == ConstantEnum.AudioNotificationTypes.VIDEO_CALLING_REQUEST.getId()) {
            // Same 10-second, same-day freshness rule as the audio path.
            if (!isShowVideoCall(timestamp)) {
                return;
            }
            if (!globals.getCallState(getApplicationContext())) {
                return;
            }
            intent = new Intent(MyFirebaseMessagingService.this, VideoCallActivity.class);
            intent.putExtra("fromNotification", "Notification");
            intent.putExtra("Name", callerName);
            intent.putExtra("NotificationsId", notificationsId_level);
            intent.putExtra("ChannelId", channelId);
            intent.putExtra("ProfileImage", profileImageurl);
            intent.putExtra("Sender_ID", senderId_level);
            intent.putExtra("Sender_Type", senderType_level);
            intent.putExtra("Receiver_ID", receiverId_level);
            intent.putExtra("Receiver_Type", receiverType_level);
            intent.putExtra("AppointmentId", appointmentid);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The activity starts only when this app's activity is at the top of the first running
            // task. Otherwise the call-style notification below is the only prompt.
            if (checkAppInBackground()) {
                startActivity(intent);
            }
            // Wakes the screen even when the activity was not started.
            wakeUpLockScreen();

        } else if (notificationsId_level == ConstantEnum.AudioNotificationTypes.VIDEO_CALLING_RECIVED.getId()) {
            /*Received Call*/
            eventBusModel.setBody(body);
            eventBusModel.setChannel_id(channelId);
            eventBusModel.setReceiver_ID(receiverId_level);
            eventBusModel.setReceiver_Type(receiverType_level);
            eventBusModel.setSender_ID(senderId_level);
            eventBusModel.setSender_Type(senderType_level);
            eventBusModel.setNotificationsId(notificationsId_level);
            eventBusModel.setCaller_name(callerName);
            eventBusModel.setAppointment_id(appointmentid);
            eventBusModel.setType("RECIVED");
            EventBus.getDefault().post(eventBusModel);
            // An answered call only notifies subscribers; no system notification is posted.
            return;

        } else if (notificationsId_level == ConstantEnum.AudioNotificationTypes.VIDEO_CALLING_REQUESTCANCELLED.getId()) {
            /*Call Cancelled*/
            eventBusModel.setBody(body);
            eventBusModel.setChannel_id(channelId);
            eventBusModel.setReceiver_ID(receiverId_level);
            eventBusModel.setReceiver_Type(receiverType_level);
            eventBusModel.setSender_ID(senderId_level);
            eventBusModel.setSender_Type(senderType_level);
            eventBusModel.setNotificationsId(notificationsId_level);
            eventBusModel.setCaller_name(callerName);
            eventBusModel.setAppointment_id(appointmentid);
            eventBusModel.setType("CANCELLED");
            // Cancel falls through to a Dashboard notification after posting.
            EventBus.getDefault().post(eventBusModel);
        } else if (notificationsId_level == ConstantEnum.AudioNotificationTypes.VIDEO_CALLING_REQUEST_MISSEDCALL.getId()) {
            eventBusModel.setChannel_id(channelId);
            eventBusModel.setReceiver_ID(receiverId_level);
            eventBusModel.setReceiver_Type(receiverType_level);
            eventBusModel.setSender_ID(senderId_level);
            eventBusModel.setSender_Type(senderType_level);
            eventBusModel.setNotificationsId(notificationsId_level);
            eventBusModel.setCaller_name(callerName);
            eventBusModel.setBody(body);
            eventBusModel.setAppointment_id(appointmentid);
            eventBusModel.setType("MISSED_CALL");
            // A missed call also falls through to a Dashboard notification.
            EventBus.getDefault().post(eventBusModel);

        } else if (notificationsId_level == ConstantEnum.AudioNotificationTypes.VIDEO_CALLING_DECLINED.getId()) {
            eventBusModel.setChannel_id(channelId);
            eventBusModel.setReceiver_ID(receiverId_level);
            eventBusModel.setReceiver_Type(receiverType_level);
            eventBusModel.setSender_ID(senderId_level);
            eventBusModel.setSender_Type(senderType_level);
            eventBusModel.setNotificationsId(notificationsId_level);
            eventBusModel.setCaller_name(callerName);
            eventBusModel.setBody(body);
            eventBusModel.setAppointment_id(appointmentid);
            eventBusModel.setType("CALL_DECLINED");
            EventBus.getDefault().post(eventBusModel);
            // Decline returns without a notification, as on the audio path.
            return;
        }
        // Per-type request code, as in audioCall. Both paths share request codes when their type
        // ids are equal, so one can update the other's extras.
        videoPendingIntent = PendingIntent.getActivity(this, notificationsId_level, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId1, channelName;

        channelId1 = "TheUSDoctor" + notificationsId_level;
        channelName = "TheUSDoctorNotifications" + notificationsId_level;

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, channelId1)
                        .setColor(ContextCompat.getColor(this, R.color.color_white))
                        .setSmallIcon(R.drawable.logo)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setContentTitle(title)
                        .setContentText(body)

                        .setAutoCancel(true)
                        .setNumber(0)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                        .setSound(null);
        // This mirrors the launch condition above. If the activity was started, the notification
        // times out after 10 s; if not, it gets Decline and Accept actions and the incoming player
        // from VideoCallActivity.
        if (notificationsId_level == ConstantEnum.AudioNotificationTypes.VIDEO_CALLING_REQUEST.getId()) {

            if (checkAppInBackground()) {
                mBuilder.setTimeoutAfter(10000);
            } else {
                PendingIntent declineIntent = VideoCallActivity.getDismissIntent(0, true, true, getApplicationContext(), intent);
                PendingIntent acceptIntent = VideoCallActivity.getAcceptCallIntent(0, true, false, getApplicationContext(), intent);

                VideoCallActivity.createIncomingPlayer(getApplicationContext());
                mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .addAction(android.R.drawable.ic_menu_call, getActionText("Decline", R.color.red), declineIntent)
                        .addAction(android.R.drawable.ic_menu_call, getActionText("Accept", R.color.color_green), acceptIntent)
                        .setOngoing(true)
                        .setContentIntent(videoPendingIntent);
            }
        } else {
            mBuilder.setContentIntent(videoPendingIntent);
        }


        NotificationManager mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (mNotificationManager != null) {
            // Channel settings apply only on first creation of each id, from Android 8.0.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId1, channelName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.canShowBadge();
                notificationChannel.setVibrationPattern(AppConstants.MA_VIBRATION_PATTERN);
                mNotificationManager.createNotificationChannel(notificationChannel);
                mBuilder.setChannelId(channelId1);
            }

            // Shares tag "TheUSDoctorTag" and id 0 with audioCall, so the newest call notification
            // replaces any older one.
            mNotificationManager.notify("TheUSDoctorTag", 0, mBuilder.build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Guarded because unregister on an object that is not registered is reported by EventBus
        // rather than ignored.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        // Frees the ringing player and stops vibration when the system destroys the service.
        releaseMediaPlayer();
        releaseVibration();
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        Log.e(TAG, "Refreshed token");
        // Uses globals from onCreate, which the service lifecycle runs before any token callback.
        globals.setFirebaseToken(s);


    }


    /**
     * Wakes the display only if it is off. The full lock with ACQUIRE_CAUSES_WAKEUP turns the
     * screen on, and the partial lock keeps the CPU running. Both time out after 10000 ms, so
     * neither needs an explicit release. Both share one tag.
     */
    private void wakeUpLockScreen() {
        PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if (pm != null && !pm.isInteractive()) {
            PowerManager.WakeLock fullWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
                    ":VideoWakeLockTag1");
            fullWakeLock.acquire(10000);

            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    ":VideoWakeLockTag1");
            wakeLock.acquire(10000);
        }
    }

    /**
     * stop, reset and release run only while the player is playing; in every case the field is
     * then cleared. Exceptions such as IllegalStateException from a player in the wrong state are
     * caught and printed.
     */
    private void releaseMediaPlayer() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels vibration only when the device reports a vibrator, then drops the reference in every
     * case.
     */
    public void releaseVibration() {
        try {
            if (mvibrator != null) {
                if (mvibrator.hasVibrator()) {
                    mvibrator.cancel();
                }
                mvibrator = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Required by OnPreparedListener and left empty.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    /**
     * Creates the fixed "ADMIN_CHANNEL" used by withEventBus. It has high importance, public
     * lock-screen visibility, a red light and the app's vibration pattern. A null manager skips
     * creation, and the builder later still names this channel id.
     */
    private void setupChannels(NotificationManager notification) {
        CharSequence adminChannelName = "FIND PANDITJI";
        String adminChannelDescription = "Video Call";
        int adminImportance = NotificationManager.IMPORTANCE_HIGH;
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setLegacyStreamType(AudioManager.STREAM_RING)
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .build();

        NotificationChannel adminChannel;
        adminChannel = new NotificationChannel("ADMIN_CHANNEL", adminChannelName, adminImportance);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        adminChannel.setVibrationPattern(AppConstants.MA_VIBRATION_PATTERN);
        if (notification != null) {
            notification.createNotificationChannel(adminChannel);
        }

    }

    /**
     * Handles a second payload shape keyed by "status" instead of "notification_type". An incoming
     * video call shows a full-screen call notification and either opens VideoCallNewActivity or
     * offers Accept and Decline buttons that broadcast to ActionReceiver. A decline clears all
     * notifications and posts a non-missed event. Any other status posts a missed-call event.
     */
    private void withEventBus(RemoteMessage remoteMessage) {
        EventBusModel eventBusModel = new EventBusModel();
        Map<String, String> ignored = remoteMessage.getData();

        String title = ignored.get("title");
        String body = ignored.get("body");
        String typeId = ignored.get("status");
        String firstName = ignored.get("first_name");
        String middle_name = ignored.get("middle_name");
        String last_name = ignored.get("last_name");
        String profile_logo = ignored.get("profile_logo") == null ? "" : ignored.get("profile_logo");
        // Holds the display name "first last", used as the USERNAME extra and the caller text.
        // Absent parts appear as "null".
        String profile_image = firstName + " " + last_name;
        String sender_id = ignored.get("sender_id");
        String sender_type = ignored.get("sender_type");
        String appointment_id = ignored.get("appointment_id");

        NotificationManager notification = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // requireNonNull throws NullPointerException when "status" is missing, so every payload
        // handled here must carry it.
        if (Objects.requireNonNull(typeId).equals(ConstantEnum.NotificationTypes.INCOMING_VIDEO_CALL.getId())) {
            // Random id in 0 to 2999, shared by the notification and the action extras so the
            // receiver can cancel it. Two calls can draw the same id and replace each other.
            int NOTIFICATION_ID = new Random().nextInt(3000);
            RemoteViews customView = null;
            Intent action1Intent = null;
            Intent action2Intent = null;
            Intent intent = null;
            // Uses a 10-minute lock, unlike the 10-second one in wakeUpLockScreen.
            wakeUpScreen();

            setupChannels(notification);
            // If this app is on top, the activity is started at once and the notification has no
            // custom view. Otherwise a custom layout with answer buttons is built and the incoming
            // player is created.
            if (checkAppInBackground()) {
                intent = new Intent(this, VideoCallNewActivity.class);
                intent.putExtra(AppConstants.FROM_NOTIFICATION, AppConstants.FROM_NOTIFICATION);
                intent.putExtra("action", "receiver");
                intent.putExtra("NOTIFICATION_ID", NOTIFICATION_ID);
                intent.putExtra(AppConstants.sender_id, sender_id);
                intent.putExtra(AppConstants.sender_type, sender_type);
                intent.putExtra(AppConstants.USERNAME, profile_image);
                intent.putExtra("image", profile_logo);
                intent.putExtra("appointment_id", appointment_id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                customView = new RemoteViews(getPackageName(), R.layout.custom_notification_layout);

                VideoCallNewActivity.createIncomingPlayer(getApplicationContext());
                action1Intent = new Intent(this, ActionReceiver.class);
                // Receiver-side action key and value are plain literal strings; ActionReceiver
                // must compare against these exact texts.
                action1Intent.putExtra("ConstantApp.CALL_RESPONSE_ACTION_KEY", "ConstantApp.CALL_RECEIVE_ACTION");
                action1Intent.putExtra(AppConstants.sender_id, sender_id);
                action1Intent.putExtra(AppConstants.sender_type, sender_type);
                action1Intent.putExtra("image", profile_logo);
                action1Intent.putExtra("appointment_id", appointment_id);
                action1Intent.putExtra("NOTIFICATION_ID", NOTIFICATION_ID);
                action1Intent.putExtra(AppConstants.FROM_NOTIFICATION, AppConstants.FROM_NOTIFICATION);
                action1Intent.putExtra("action", "accept");

                action2Intent = new Intent(this, ActionReceiver.class);
                action2Intent.putExtra("ConstantApp.CALL_RESPONSE_ACTION_KEY", "ConstantApp.CALL_CANCEL_ACTION");
                action2Intent.putExtra(AppConstants.sender_id, sender_id);
                action2Intent.putExtra(AppConstants.sender_type, sender_type);
                action2Intent.putExtra("image", profile_logo);
                action2Intent.putExtra("appointment_id", appointment_id);
                action2Intent.putExtra("NOTIFICATION_ID", NOTIFICATION_ID);
                action2Intent.putExtra("action", "decline");

                intent = new Intent(this, VideoCallNewActivity.class);
                intent.putExtra("action", "receiver");
                intent.putExtra("NOTIFICATION_ID", NOTIFICATION_ID);
                intent.putExtra(AppConstants.sender_id, sender_id);
                intent.putExtra(AppConstants.sender_type, sender_type);
                intent.putExtra(AppConstants.USERNAME, profile_image);
                intent.putExtra("appointment_id", appointment_id);
                intent.putExtra("image", profile_logo);
                intent.putExtra(AppConstants.FROM_NOTIFICATION, AppConstants.FROM_NOTIFICATION);

                // Accept and decline buttons of the custom notification view
                customView.setOnClickPendingIntent(R.id.btn_accept, PendingIntent.getBroadcast(this, 1, action1Intent, PendingIntent.FLAG_UPDATE_CURRENT));
                customView.setOnClickPendingIntent(R.id.btn_decline, PendingIntent.getBroadcast(this, 0, action2Intent, PendingIntent.FLAG_UPDATE_CURRENT));

                // Caller name and description in the custom notification view
                customView.setTextViewText(R.id.txt_username, profile_image);
                customView.setTextViewText(R.id.txt_desc, body);
            }
            // Request code 1 is fixed, so with FLAG_UPDATE_CURRENT a newer call rewrites the
            // extras of any earlier pending tap intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

            Bitmap defaultImage = BitmapFactory.decodeResource(this.getResources(), R.drawable.app_logo);

            // Fall back to a placeholder image when no profile logo is set
            Bitmap image = profile_logo.isEmpty() ? getBitmap("https://www.pngfind.com/pngs/m/610-6104451_image-placeholder-png-user-profile-placeholder-image-png.png") : getBitmap(profile_logo);

            // Posted on ADMIN_CHANNEL at maximum priority as a call. The same PendingIntent is
            // used for tap and full-screen launch, and it ends after 60000 ms. Sound is the
            // default ringtone, which channel settings override from Android 8.0.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this, "ADMIN_CHANNEL")
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setCategory(NotificationCompat.CATEGORY_CALL)
                            .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                            .setSmallIcon(R.drawable.logo)
                            .setSmallIcon(R.drawable.logo)
                            .setLargeIcon(image)
                            .setContentTitle(title)
                            .setSound(defaultSoundUri)
                            .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                            .setContentText(this.getApplicationContext().getString(R.string.app_name))
                            .setContentIntent(pendingIntent)
                            .setOngoing(true)
                            .setFullScreenIntent(pendingIntent, true)
                            .setTimeoutAfter(60000);
            // The custom views are set only on the branch where customView was built, so a null
            // view is never passed.
            if (!checkAppInBackground()) {
                mBuilder.setCustomContentView(customView);
                mBuilder.setCustomBigContentView(customView);
            }
            // The accent colour is applied on API 21 and above.
            if (Build.VERSION.SDK_INT >= 21) mBuilder.setColor(getResources().getColor(R.color.colorAccent));
            mBuilder.setAutoCancel(true);
            // The random id means several call notifications can coexist until they time out, are
            // auto-cancelled or are cleared by cancelAll.
            notification.notify(NOTIFICATION_ID, mBuilder.build());

            eventBusModel.setStatus(typeId);
            EventBus.getDefault().post(eventBusModel);

        } else if (typeId.equals(ConstantEnum.NotificationTypes.CALLING_DECLINED.getId())) {

            // cancelAll removes every notification of this app, including ones from other
            // features.
            notification.cancelAll();
            eventBusModel.setStatus(typeId);
            eventBusModel.setMissedCall(false);
            eventBusModel.setSenderId(sender_id);
            eventBusModel.setSenderType(sender_type);
            eventBusModel.setAppointment_id(appointment_id);
            EventBus.getDefault().post(eventBusModel);

        } else {
            // Any status other than the two above is reported as a missed call.
            eventBusModel.setStatus(typeId);
            eventBusModel.setMissedCall(true);
            eventBusModel.setSenderId(sender_id);
            eventBusModel.setSenderType(sender_type);
            eventBusModel.setAppointment_id(appointment_id);
            EventBus.getDefault().post(eventBusModel);
        }


    }

    /**
     * Downloads an image over HTTP on the calling thread. An invalid URL, a connection failure or
     * a read error returns null through IOException. Undecodable data also yields null from
     * decodeStream. The connection is closed in finally after the stream.
     */
    private Bitmap getBitmap(String image) {
        try {
            URL url = new URL(image);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true when the top activity of the first running task belongs to this package. An
     * empty task list or a missing top activity gives false.
     */
    private boolean checkAppInBackground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Since Android 5.0 getRunningTasks only lists the caller's own tasks. The result
        // therefore depends on whether one of this app's tasks is listed first.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) return false;
        ComponentName topActivity = tasks.get(0).topActivity;
        return topActivity != null && topActivity.getPackageName().equals(getPackageName());
    }

    /**
     * Turns the screen on if it is off and keeps it and the CPU awake for up to 600000 ms (10 × 60
     * × 1000). The locks are local and only end by timeout.
     */
    private void wakeUpScreen() {
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        if (!pm.isScreenOn()) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyLock");
            wl.acquire(10 * 60 * 1000L /*10 minutes*/);

            PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
            wl_cpu.acquire(10 * 60 * 1000L /*10 minutes*/);
        }
    }

    /**
     * The parameter is the label text itself, not a resource id; only the colour is a resource.
     * The span covers the whole label on Android 7.1 and above. Older versions get the plain text.
     */
    private Spannable getActionText(String stringResId, int color) {
        Spannable spannable = new SpannableString(stringResId);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            spannable.setSpan(new ForegroundColorSpan(getApplicationContext().getColor(color)), 0, spannable.length(), 0);
        }
        return spannable;
    }

    /**
     * A request counts as fresh only when its epoch-seconds timestamp falls on today's local date
     * and is less than 10 seconds old. For example, a timestamp 5 s before now gives a difference
     * of 5000 ms, or 5 s, and returns true; one 12 s old returns false. A future timestamp gives a
     * negative difference and also passes. getDays holds seconds, not days.
     */
    private boolean isShowVideoCall(long videoInterval) {
        Calendar utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Seconds become milliseconds. The UTC zone on both calendars does not change the
        // millisecond difference taken below.
        calendar.setTimeInMillis(videoInterval * 1000L);
        if (isToday(calendar)) {
            long meetDate = utcCal.getTime().getTime() - calendar.getTime().getTime();
            long getDays = TimeUnit.MILLISECONDS.toSeconds(meetDate);
            Log.e("UTC", "" + getDays);
            if (getDays < 10) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * DateUtils.isToday compares against the current day in the device's default time zone, not in
     * UTC.
     */
    private boolean isToday(Calendar cal) {
        return android.text.format.DateUtils.isToday(cal.getTimeInMillis());
    }
}
