/*
 * Runs an outgoing audio call in two steps. First, confirm asks the user and, if no call is
 * running on the phone, asks the server to start one; the answer goes to the screen's view, not to
 * this class. Second, onStarted takes that answer, posts an ongoing-call notification and opens
 * AudioCallActivity with the call's channel and both parties' ids. Only the activity, Globals and
 * the view are held; each dialog and presenter is created fresh per use.
 */
package com.developer.findpanditji.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.call.AudioCallActivity;
import com.developer.findpanditji.models.AudioCallModel;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.audio.AudioCallStartView;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;
import java.util.Random;

import org.json.JSONObject;

/**
 * An audio call to a pandit, shared by FindPanditJi and FavouritePanditDetails: the confirmation
 * that starts it on the server (its answers go to the screen's AudioCallStartView, which passes a
 * success on to {@link #onStarted}), then the ongoing-call notification and the call screen.
 */
public class AudioCallStart {

    private final Activity activity;
    private final Globals globals;
    /**
     * Receives the StartAudioCall callbacks; the screen must forward a success to onStarted for
     * the call screen to open.
     */
    private final AudioCallStartView view;

    public AudioCallStart(Activity activity, Globals globals, AudioCallStartView view) {
        this.activity = activity;
        this.globals = globals;
        this.view = view;
    }

    /**
     * Reuses the reject dialog layout: the reason field is hidden, the cancel button is relabelled
     * NO and the reject button start_it.
     */
    public void confirm(int panditjiId) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog ends only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reject);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CircleImageView img_dialog = dialog.findViewById(R.id.img_dialog);
        Glide.with(activity).load(R.drawable.icon_info).into(img_dialog);
        AppCompatTextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText(R.string.msg_start_call);
        AppCompatEditText editTextReason = dialog.findViewById(R.id.editTextReason);
        editTextReason.setVisibility(View.GONE);
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setText(activity.getString(R.string.NO));
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        AppCompatButton btn_reject = dialog.findViewById(R.id.btn_reject);
        btn_reject.setText(R.string.start_it);
        btn_reject.setOnClickListener(v -> {
            // The dialog closes before the call-state check, so a refused start leaves only the
            // toast behind.
            dialog.dismiss();
            // A call already running on the phone stops the new one.
            if (globals.getCallState(activity)) {
                // The signed-in user's type and id are sent with panditjiId as the other party.
                new CommonPresenter(activity, globals, view)
                        .StartAudioCall(globals.getUserDetails().getmUserType(), globals.getUserDetails().getmUserId(), 1, panditjiId);
            } else {
                Globals.showToast(activity, activity.getString(R.string.msg_call_running));
            }
        });
        dialog.show();
    }

    /** Opens the call screen for a started call and returns its model; a refusal shows its message and gives null. */
    public AudioCallModel onStarted(JSONObject jsonObject) {
        AudioCallModel model = new Gson().fromJson(jsonObject.toString(), AudioCallModel.class);
        // Any res other than "1" is a refusal; its msg is toasted and null tells the caller that
        // no call started.
        if (!model.res.equals("1")) {
            Globals.showToast(activity, model.msg);
            return null;
        }
        // One display name feeds both the notification and the call screen, e.g. first "X" and
        // last "Y" give "X Y".
        String name = model.data.first_name + " " + model.data.last_name;
        // The ongoing-call notification is posted before the call screen starts.
        createCallNotification(name);
        // The extra keys are plain strings and must match the names AudioCallActivity reads them
        // by.
        Intent intent = new Intent(activity, AudioCallActivity.class);
        intent.putExtra("ChannelId", model.data.channel_id);
        intent.putExtra("ProfileImage", model.data.profile_logo);
        intent.putExtra("Name", name);
        intent.putExtra("NotificationsId", model.data.notification_type);
        intent.putExtra("Sender_ID", model.data.sender_id);
        intent.putExtra("Sender_Type", model.data.sender_type);
        intent.putExtra("Receiver_ID", model.data.receiver_id);
        intent.putExtra("Receiver_Type", model.data.receiver_type);
        // 311 is the request code the owning activity receives when the call screen finishes.
        activity.startActivityForResult(intent, 311);
        return model;
    }

    private void createCallNotification(String name) {
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Random id in 0..2999; if two calls draw the same id, the later notification replaces the
        // earlier one.
        int notifyID = new Random().nextInt(3000);
        // Notification channels exist only from Android 8.0; creating one again with the same id
        // updates it instead of duplicating it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("MISSED_CALL_CHANNEL", "MISSED_CALL_CHANNEL_NAME", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("MISSED_CALL_CHANNEL_DESC");
            channel.enableLights(true);
            // The channel is silent, but lights (red) and vibration stay on.
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(activity, AudioCallActivity.class);
        // SINGLE_TOP reuses a call screen already on top when the notification is tapped, instead
        // of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call share one PendingIntent;
        // FLAG_IMMUTABLE is required on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The channel id must match the one created above; versions before Android 8.0 ignore it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "MISSED_CALL_CHANNEL")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(pendingIntent)
                .setContentTitle(name)
                .setContentText(activity.getString(R.string.msg_on_going_voice_call))
                .setAutoCancel(true)
                .setOngoing(true);
        // setOngoing keeps the notification from being swiped away, and setAutoCancel removes it
        // when it is tapped.
        notificationManager.notify(notifyID, builder.build());
    }
}
