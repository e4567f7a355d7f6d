/*
 * Shows this device's Firebase instance token, lets the user copy it, and on Send posts an
 * incoming-call request to the app backend through the shared Volley queue. A reply whose "res" is
 * "1" opens VideoCallNewActivity and posts an ongoing-call notification that leads back to that
 * screen. The token lookup is asynchronous, so firebaseToken stays empty until it completes. While
 * the activity is resumed, a "reject" broadcast closes it.
 */
package com.developer.findpanditji.activities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.ConnectivityReceiver;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.MySingleton;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class TestActivity extends BaseAppCompatActivity {

    final String TAG = "NOTIFICATION TAG";
    private final String FCM_API = "https://fcm.googleapis.com/fcm/send";
    /**
     * Sent as the Authorization header on every backend request built in sendNotification.
     */
    private final String serverKey = "key=" + "YOUR_FCM_SERVER_KEY";
    private final String contentType = "application/json";
    /**
     * TOPIC and the two NOTIFICATION fields are refilled from the three text fields on each Send
     * tap, and TOPIC becomes the "to" value of the JSON built there.
     */
    String TOPIC;
    String NOTIFICATION_TITLE;
    String NOTIFICATION_MESSAGE;
    /**
     * Registered in onResume and unregistered in onPause, so a "reject" broadcast finishes this
     * screen only while it is in the foreground.
     */
    BroadcastReceiver rejectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
    TextView txt;
    private TestActivity activity;
    private Globals globals;
    private NotificationManager notificationManager;
    private final boolean isNotificationFlag = false;
    static {
        System.loadLibrary(AppConstants.NATIVE_LIB);
    }
    /**
     * Stays empty until the instance-id task succeeds, so a Send tapped earlier carries an empty
     * from_user.
     */
    private String firebaseToken = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        activity = this;
        // Assumes the manifest's application class is Globals, and any other class throws
        // ClassCastException here.
        globals = (Globals) getApplicationContext();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Button btn_send = findViewById(R.id.button1);
        Button btn_copy = findViewById(R.id.btn_copy);
        Button btn_clear = findViewById(R.id.buttonclear);
        txt = findViewById(R.id.txt);
        EditText mEditTextTitle = findViewById(R.id.mEditTextTitle);
        EditText mEditTextMessage = findViewById(R.id.mEditTextMessage);
        EditText mEditUserToken = findViewById(R.id.mEditUserToken);
        // On failure the exception is only logged, leaving firebaseToken empty and txt unchanged.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
                task -> {
                    if (!task.isSuccessful()) {
                        Log.e("SplashScreen", String.valueOf(task.getException()));
                        return;
                    }
                    firebaseToken = task.getResult().getToken();
                    txt.setText(firebaseToken);
                    Log.e("FirebaseToken", firebaseToken);
                });
        // Copies whatever txt currently shows, which is the token once the lookup has finished.
        btn_copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", txt.getText().toString());
            clipboard.setPrimaryClip(clip);
        });
        btn_clear.setOnClickListener(v -> {
        });
        btn_send.setOnClickListener(v -> {
            // Without a connection nothing is read or sent, and only a toast is shown.
            if (ConnectivityReceiver.isConnected()) {
                TOPIC = mEditUserToken.getText().toString();
                NOTIFICATION_TITLE = mEditTextTitle.getText().toString();
                NOTIFICATION_MESSAGE = mEditTextMessage.getText().toString();

                JSONObject notification = new JSONObject();
                JSONObject notifcationBody = new JSONObject();
                JSONObject jsonObject = new JSONObject();
                // A JSONException is only logged, and the partly filled object is still passed to
                // sendNotification.
                try {
                    notification.put("to", TOPIC);
                    notifcationBody.put("title", getResources().getString(R.string.app_name));
                    notifcationBody.put("message", "Some one is Calling you...");
                    notifcationBody.put("from_user", firebaseToken);
                    notification.put("data", notifcationBody);
                    notification.put("priority", "high");
                } catch (JSONException e) {
                    Log.e(TAG, "onCreate: " + e.getMessage());
                }
                sendNotification(notification);
            } else {
                Globals.showToast(activity, getString(R.string.check_internet_connection));
            }
        });
    }

    /**
     * Builds a fixed body (sender 1 of type 1, receiver 1 of type 2, type incomming_call) and
     * queues it on the MySingleton request queue. Because the body is non-null, Volley sends it as
     * a POST, and both callbacks run on the main thread.
     */
    private void sendNotification(JSONObject notification) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConstants.sender_id, 1);
            jsonObject.put(AppConstants.sender_type, 1);
            jsonObject.put(AppConstants.receiver_id, 1);
            jsonObject.put(AppConstants.receiver_type, 2);
            jsonObject.put(AppConstants.type, AppConstants.incomming_call);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("Notification", jsonObject.toString());
        JsonObjectRequest request = new JsonObjectRequest(Globals.BASE_URL + "api/SendVideoCallNotification",
                jsonObject, response -> {
            Log.e(TAG, "onResponse: " + response.toString());
            try {
                // A reply without "res" throws here and is only printed, and any value other than
                // "1" is ignored without feedback.
                String responce = response.getString("res");
                if (responce.equals("1")) {
                    // The call screen is started first, and the notification is then posted as a
                    // way back to it.
                    gotoVideoCallActivity();
                    createCallNotification();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            // Any network or HTTP failure ends here with a generic toast and no retry.
            Toast.makeText(TestActivity.this, "Request error", Toast.LENGTH_LONG).show();
            Log.i(TAG, "onErrorResponse: Didn't work");
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Overriding getHeaders replaces Volley's default headers with these two on this
                // request.
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", serverKey);
                params.put("Content-Type", contentType);
                return params;
            }
        };
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    private void gotoVideoCallActivity() {
        Intent intent = new Intent(TestActivity.this, VideoCallNewActivity.class);
        startActivity(intent);
    }

    private void createCallNotification() {
        // Gives each call notification an id from 0 to 2999 so earlier ones are not replaced,
        // although two calls can still draw the same id and overwrite each other.
        int notification_id = new Random().nextInt(3000);
        // Notification channels exist only from Android O, and older versions build the
        // notification without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(AppConstants.ACCEPTED_CALL_CHANNEL_ID, AppConstants.ACCEPTED_CALL_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(AppConstants.ACCEPTED_CALL_CHANNEL_DESC);
            notificationChannel.enableLights(true);
            // A null sound makes the channel silent, so alerts rely on lights and vibration only.
            notificationChannel.setSound(null, null);
            notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        Intent intent = new Intent(TestActivity.this, VideoCallNewActivity.class);
        // SINGLE_TOP reuses a VideoCallNewActivity already on top, which then receives this intent
        // through onNewIntent instead of a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(AppConstants.FROM_ACCEPT_NOTIFICATION, true);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call notification shares one
        // PendingIntent, whose extras are refreshed by the latest call.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, AppConstants.ACCEPTED_CALL_CHANNEL_ID)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_CALL)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setSmallIcon(R.drawable.app_logo)
                .setContentIntent(pendingIntent)
                .setContentTitle(getApplicationContext().getString(R.string.app_name))
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContentText("On Going Video Call")
                .setOngoing(true);
        // setColor only has a visible effect from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification.setColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Notification dd = notification.build();
        // AUTO_CANCEL is set on the built object so tapping clears the notification, even though
        // setOngoing stops the user from swiping it away.
        dd.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(notification_id, dd);
    }

    @Override
    protected void onPause() {
        // Must mirror the registration in onResume, since unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(rejectReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh filter on every resume matches the fresh registration, because the receiver was
        // removed in onPause.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("reject");
        registerReceiver(rejectReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        // Does nothing beyond the superclass, and receiver cleanup already happened in onPause.
        super.onStop();
    }
}
