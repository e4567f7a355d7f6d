/*
 * Runs both sides of a call from one screen, switching among three layouts (ringing, incoming,
 * in-call) with showLayout and moving a single local camera view into whichever one is visible.
 * Data flows from the intent extras into the fields and an AudioEventBusModel, then through
 * checkPermissions into the RTC engine. Requests go to the server through CommonPresenter and
 * return in the view callbacks, where a cancel, end or missed response with res "1" leads to
 * leaveCall. EventBus messages can also close the screen, and the static ringtone and vibrator are
 * shared with code outside the activity. The flags isJoined and isEnded gate the timer and the
 * remote-user events, so engine callbacks that arrive after leaveCall do nothing.
 */
package com.developer.findpanditji.call;

import android.Manifest;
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
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;

import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.models.AudioCallModel;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.audio.AudioCallAcceptView;
import com.developer.findpanditji.mvp.audio.AudioCallCancelView;
import com.developer.findpanditji.mvp.audio.AudioCallEndView;
import com.developer.findpanditji.mvp.audio.AudioCallMissedView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.AudioEventBusModel;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CameraView;
import com.developer.findpanditji.utility.ConstantEnum;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.OnClearFromRecentService;
import com.developer.findpanditji.utility.Rx2Timer;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * A one-to-one video call of an appointment, the video twin of AudioCallActivity. The caller
 * (started after the call was started on the server) sees its own camera while the call rings and
 * can cancel; the person called (started from the incoming call push, extra fromNotification)
 * accepts or declines. Both join the call's RTC channel; once the other person is in it, the
 * screen shows both videos with mute, camera, video and hang-up buttons. Accept, cancel, decline,
 * a call left unanswered for 60 seconds and the end of the call are each reported to the server.
 */
public class VideoCallActivity extends BaseAppCompatActivity implements AudioCallAcceptView, AudioCallCancelView,
        AudioCallEndView, AudioCallMissedView {

    private static final String LOG_TAG = VideoCallActivity.class.getSimpleName();
    /**
     * Extra key for the id of the incoming-call notification, which init cancels when the screen
     * is opened from it.
     */
    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";

    /**
     * Views of the ringing layout (init), the incoming layout (reciver) and the call layout;
     * showLayout keeps exactly one of the three visible.
     */
    RelativeLayout layout_video_call_init;
    RelativeLayout video_call_init_container;
    CircleImageView img_user_profile;
    TextView txt_username;
    ImageView btn_call_cancel;
    ConstraintLayout layout_video_call_reciver;
    CameraView layout_video_call_receiver_background;
    CircleImageView imgUserProfile;
    TextView txtUserName;
    ImageView buttonAccept;
    ImageView buttonReject;
    RelativeLayout layout_video_call;
    FrameLayout mRemoteContainer;
    FrameLayout mLocalContainer;
    ImageView btn_video;
    ImageView mCallBtn;
    ImageView mMuteBtn;
    ImageView mSwitchCameraBtn;

    /**
     * The incoming call's ringtone and vibration, shared with the push service that starts them
     * while the app is in the background.
     */
    public static Vibrator vibrator;
    public static Ringtone ringtone;

    /**
     * Holds the call details exactly as they came in the intent, so they stay as received after
     * actAsReceiver swaps the fields; it is passed to globals.tempVideoCall when the timer starts
     * and when the other person joins.
     */
    private final AudioEventBusModel model = new AudioEventBusModel();
    /**
     * Checked before the engine starts, and again before an accept is sent.
     */
    private final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private Globals globals;
    private NotificationManager notificationManager;
    private RtcEngine mRtcEngine;
    private SurfaceView localView;
    /**
     * The looping ring-back tone of the outgoing side; stopAllSound releases it and sets it back
     * to null.
     */
    private MediaPlayer outgoingPlayer;
    /**
     * Replaced on each startTimer; endTimer stops it, and onRemoteUserJoined restarts it on the
     * first join.
     */
    private Rx2Timer timer;
    private String channel_id, user_name, profileImage;
    private int Sender_ID, Receiver_ID, Sender_Type, Receiver_Type, NotificationsId, AppointmentId;
    /**
     * Set on each tick to the limit in seconds minus the tick number, so it counts down;
     * doRequestForEndCall sends its current value as the call length.
     */
    private long seconds;
    /**
     * isEnded is set by leaveCall and cleared by joinChannel; isMuted and isVideoOff mirror the
     * local audio and video streams.
     */
    private boolean isJoined, isEnded, isMuted, isVideoOff;
    /** False when a decline comes from the notification's button, which needs no confirmation. */
    private boolean isDecline = true;

    /**
     * Starts the ringtone and the repeating vibration of an incoming call.
     */
    public static void createIncomingPlayer(Context context) {
        // Stops any earlier ring first, so a second push does not leave an older ringtone or
        // vibration running with no reference to stop it.
        stopIncomingPlayer();
        vibrator = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
        // getRingtone can return null when no default ringtone is available; the ringtone is
        // played only if one was found.
        ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE));
        if (vibrator != null) {
            // Globals.isO selects the VibrationEffect API over the older long[] overload. In both,
            // the repeat argument is the pattern index that repetition returns to, and -1 means
            // play once.
            if (Globals.isO()) {
                vibrator.vibrate(VibrationEffect.createWaveform(AppConstants.MA_VIBRATION_PATTERN, AppConstants.AS_VIBRATION_REPEAT_COUNT));
            } else {
                vibrator.vibrate(AppConstants.MA_VIBRATION_PATTERN, AppConstants.AS_VIBRATION_REPEAT_COUNT);
            }
        }
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /**
     * Does nothing for parts already stopped. Clearing both statics lets createIncomingPlayer
     * start over.
     */
    public static void stopIncomingPlayer() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    /**
     * The notification's Decline action: opens the call screen, which declines at once.
     */
    public static PendingIntent getDismissIntent(int notificationId, boolean isFromOngoingCall, boolean declineCall, Context context, Intent intent) {
        // Copies the incoming-call intent so its call extras are kept, then adds the flags that
        // init reads to replay the tap.
        Intent decline = new Intent(intent);
        decline.putExtra(AppConstants.MA_isFromOngoingCallNotification, isFromOngoingCall);
        decline.putExtra(AppConstants.MA_declineCall, declineCall);
        decline.putExtra(NOTIFICATION_ID, notificationId);
        // Request code 0 here and 1 for accept keeps the two PendingIntents distinct. Extras do
        // not make PendingIntents differ, so with the same code FLAG_UPDATE_CURRENT would merge
        // them into one carrying the last extras.
        return PendingIntent.getActivity(context, 0, decline, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The notification's Accept action: opens the call screen, which accepts at once.
     */
    public static PendingIntent getAcceptCallIntent(int notificationId, boolean isFromOngoingCall, boolean declineCall, Context context, Intent intent) {
        Intent accept = new Intent(intent);
        accept.putExtra(AppConstants.MA_isFromOngoingCallNotification, isFromOngoingCall);
        accept.putExtra(AppConstants.MA_declineCall, declineCall);
        accept.putExtra(NOTIFICATION_ID, notificationId);
        return PendingIntent.getActivity(context, 1, accept, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        // Binding must run before init, which uses the views right away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        globals = (Globals) getApplicationContext();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Window window = getWindow();
        // Lets the call show over the lock screen, wake the display and keep it on while the
        // screen is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        if (!intent.hasExtra("ChannelId")) {
            // Only the ongoing-call notification opens the screen without a call, and the running
            // call screen takes that intent itself.
            finish();
            return;
        }
        // When opened from the incoming-call notification, the notification is removed and the
        // ring started by the push is silenced.
        if (intent.getBooleanExtra(AppConstants.MA_isFromOngoingCallNotification, false)) {
            notificationManager.cancel("TheUSDoctorTag", intent.getIntExtra(NOTIFICATION_ID, -1));
            stopIncomingPlayer();
        }
        channel_id = intent.getStringExtra("ChannelId");
        // Missing numeric extras become 0. actAsReceiver later compares Receiver_ID with the
        // signed-in user's id.
        NotificationsId = intent.getIntExtra("NotificationsId", 0);
        user_name = intent.getStringExtra("Name");
        profileImage = intent.getStringExtra("ProfileImage");
        Sender_ID = intent.getIntExtra("Sender_ID", 0);
        Sender_Type = intent.getIntExtra("Sender_Type", 0);
        Receiver_ID = intent.getIntExtra("Receiver_ID", 0);
        Receiver_Type = intent.getIntExtra("Receiver_Type", 0);
        AppointmentId = intent.getIntExtra("AppointmentId", 0);

        // The model keeps these values as received. Only the fields are swapped later when the
        // receiver replies.
        model.setChannel_id(channel_id);
        model.setReceiver_ID(Receiver_ID);
        model.setReceiver_Type(Receiver_Type);
        model.setSender_ID(Sender_ID);
        model.setSender_Type(Sender_Type);
        model.setNotificationsId(NotificationsId);
        model.setCaller_name(user_name);
        model.setAppointment_id(AppointmentId);

        txt_username.setText(user_name);
        txtUserName.setText(user_name);
        Glide.with(this).load(profileImage).placeholder(R.drawable.ic_dummy_user_profile).error(R.drawable.ic_dummy_user_profile).into(img_user_profile);
        Glide.with(this).load(profileImage).placeholder(R.drawable.ic_dummy_user_profile).error(R.drawable.ic_dummy_user_profile).into(imgUserProfile);

        // The incoming side joins the channel only after the server accepts, so
        // checkPermissions(false) starts just the camera preview. The outgoing side joins at once
        // and starts its timer.
        if (AppConstants.MA_Notification.equals(intent.getStringExtra(AppConstants.FROM_NOTIF))) {
            // Incoming: the caller's name over this device's camera, with accept and decline.
            showLayout(layout_video_call_reciver);
            createIncomingPlayer(this);
            checkPermissions(false);
        } else {
            // Outgoing: the call is already started on the server; ring until the other joins.
            showLayout(layout_video_call_init);
            createOutGoingPlayer();
            checkPermissions(true);
            startTimer();
        }
        // Marks the call as started in globals; leaveCall sets it to ended.
        globals.setCallStatus(AppConstants.MA_CALL_STARTED);
        startService(new Intent(this, OnClearFromRecentService.class));

        // An Accept or Decline action from the notification is replayed as a tap on the matching
        // button, after the layout and ringing above are set up. The decline path skips the
        // confirm dialog.
        if (intent.getBooleanExtra(AppConstants.MA_isFromOngoingCallNotification, false) && intent.hasExtra(AppConstants.MA_declineCall)) {
            if (intent.getBooleanExtra(AppConstants.MA_declineCall, false)) {
                isDecline = false;
                buttonReject.performClick();
            } else {
                buttonAccept.performClick();
            }
        }
    }

    /**
     * Any view other than the three layouts hides all of them.
     */
    private void showLayout(View shown) {
        layout_video_call_init.setVisibility(shown == layout_video_call_init ? View.VISIBLE : View.GONE);
        layout_video_call_reciver.setVisibility(shown == layout_video_call_reciver ? View.VISIBLE : View.GONE);
        layout_video_call.setVisibility(shown == layout_video_call ? View.VISIBLE : View.GONE);
    }

    /**
     * With camera and microphone granted, prepares the engine and shows this device's camera;
     * join also enters the call's channel.
     */
    private void checkPermissions(boolean join) {
        // The grant arrives asynchronously, so the engine and camera are set up in the callback.
        // If permission is denied, only a log line is written and nothing starts.
        TedPermission.with(this).setPermissions(permissions).setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                initializeEngine();
                if (join) {
                    joinChannel();
                }
                setupLocalVideo();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Logger.e("Permission Denied");
            }
        }).setGotoSettingButton(false).check();
    }

    /**
     * One handler for all the call buttons, chosen by view id.
     */
    void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.btn_call_cancel:
                stopAllSound();
                doRequestForCancelCall();
                break;
            case R.id.buttonAccept:
                // The sender and receiver ids are swapped before any request is built, so the
                // accept is sent with this user as sender.
                actAsReceiver();
                // When getCallState returns false, the running-call message is shown and the
                // incoming ring keeps playing.
                if (!globals.getCallState(this)) {
                    Globals.showToast(this, getString(R.string.msg_call_running));
                    return;
                }
                TedPermission.with(this).setPermissions(permissions).setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        stopIncomingPlayer();
                        doRequestForAcceptCall();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        Logger.e("Permission Denied");
                    }
                }).setGotoSettingButton(false).check();
                break;
            case R.id.buttonReject:
                actAsReceiver();
                stopIncomingPlayer();
                if (isDecline) {
                    showConfirmDialog(R.string.msg_decline_call, this::doRequestForCancelCall);
                } else {
                    doRequestForCancelCall();
                }
                break;
            case R.id.btn_call:
                // After the other person has joined, this button ends the call; before that, it
                // cancels the call.
                if (isJoined) {
                    showConfirmDialog(R.string.end_call, this::doRequestForEndCall);
                } else {
                    showConfirmDialog(R.string.msg_cancel_call, this::doRequestForCancelCall);
                }
                break;
            case R.id.btn_mute:
                // The flag and icon change even when no engine exists yet.
                isMuted = !isMuted;
                if (mRtcEngine != null) {
                    mRtcEngine.muteLocalAudioStream(isMuted);
                }
                mMuteBtn.setImageResource(isMuted ? R.drawable.mute : R.drawable.volume);
                break;
            case R.id.btn_video:
                isVideoOff = !isVideoOff;
                if (mRtcEngine != null) {
                    mRtcEngine.muteLocalVideoStream(isVideoOff);
                }
                btn_video.setImageResource(isVideoOff ? R.drawable.icon_videp_off : R.drawable.icon_video_on);
                break;
            case R.id.btn_switch_camera:
                if (mRtcEngine != null) {
                    mRtcEngine.switchCamera();
                }
                break;
        }
    }

    /**
     * The push names the caller as sender; the person called answers as the sender of the reply.
     */
    private void actAsReceiver() {
        // The swap runs only while the user is still the push's receiver, so a repeat is a no-op.
        // For example, sender 12 and receiver 34 with user 34 become sender 34 and receiver 12; a
        // second call then compares 34 with 12 and changes nothing.
        if (globals.getUserDetails() != null && globals.getUserDetails().getmUserId() == Receiver_ID) {
            Receiver_ID = Sender_ID;
            Receiver_Type = Sender_Type;
            Sender_ID = globals.getUserDetails().getmUserId();
            Sender_Type = globals.getUserDetails().getmUserType();
        }
    }

    private void initializeEngine() {
        // The engine is created once per screen, so a second permission grant reuses it.
        if (mRtcEngine != null) {
            return;
        }
        try {
            // Engine events go to mRtcEventHandler, which as a field initializer is already set
            // before onCreate runs.
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));
            // A failed creation stops the app with the stack trace instead of going on with a null
            // engine.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
        // A communication profile for a two-person call, with video at 640x360, 15 fps and fixed
        // portrait orientation.
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        mRtcEngine.enableVideo();
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    private void joinChannel() {
        // Clearing isEnded lets onRemoteUserJoined and onRemoteUserLeft act again.
        isEnded = false;
        mRtcEngine.enableAudio();
        mRtcEngine.enableLocalAudio(true);
        // No token is passed, and uid 0 lets the RTC service assign a uid; the two sides meet by
        // channel_id alone.
        mRtcEngine.joinChannel(null, channel_id, "Extra Optional Data", 0);
    }

    /**
     * This device's camera goes where the visible part shows it: the ringing background, the
     * incoming call's background, or the small corner of the call.
     */
    private void setupLocalVideo() {
        // With no engine there is nothing to render into, so the view is left alone.
        if (mRtcEngine == null) {
            return;
        }
        // One renderer is made per screen and only moved between parents, because it is bound to
        // the engine once, here.
        if (localView == null) {
            localView = RtcEngine.CreateRendererView(getBaseContext());
            // Drawn on top of the remote view when both are in the call layout.
            localView.setZOrderMediaOverlay(true);
            mRtcEngine.setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        }
        // A view can have only one parent, and addView throws if it already has one, so it is
        // detached first.
        if (localView.getParent() != null) {
            ((ViewGroup) localView.getParent()).removeView(localView);
        }
        // The container is chosen from the current visibility, so showLayout must run before this.
        if (layout_video_call.getVisibility() == View.VISIBLE) {
            mLocalContainer.addView(localView);
        } else if (layout_video_call_reciver.getVisibility() == View.VISIBLE) {
            layout_video_call_receiver_background.addView(localView);
        } else {
            video_call_init_container.addView(localView);
        }
    }

    private void setupRemoteVideo(int uid) {
        // Only one remote view is kept; a later join replaces the earlier one.
        mRemoteContainer.removeAllViews();
        SurfaceView remoteView = RtcEngine.CreateRendererView(getBaseContext());
        remoteView.setTag(uid);
        mRemoteContainer.addView(remoteView);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    /**
     * Engine callbacks arrive off the main thread, so the two that touch views are posted with
     * runOnUiThread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Logger.e("Channel-Success", channel + "," + uid);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            runOnUiThread(() -> onRemoteUserJoined(uid));
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(() -> onRemoteUserLeft());
        }
    };

    private void onRemoteUserJoined(int uid) {
        // Joins that arrive after the call ended, or while the screen is closing, are ignored.
        if (isEnded || isFinishing()) {
            return;
        }
        // Only the first join restarts the timer, so later joins in the same call keep the count
        // running.
        if (!isJoined && timer != null) {
            timer.restart();
        }
        isJoined = true;
        globals.tempVideoCall(model);
        globals.setCallStatus(AppConstants.MA_CALL_JOINED);
        stopAllSound();
        showLayout(layout_video_call);
        setupLocalVideo();
        setupRemoteVideo(uid);
    }

    /**
     * A leave before anyone joined is sent as a cancel, and a leave after a join as an end. The
     * screen closes on the server's reply.
     */
    private void onRemoteUserLeft() {
        if (isEnded || isFinishing()) {
            return;
        }
        stopAllSound();
        if (isJoined) {
            doRequestForEndCall();
        } else {
            doRequestForCancelCall();
        }
    }

    /**
     * Counts the call's seconds: from the start while it rings (60 unanswered seconds make it a
     * missed call), then again from 0 once the other person is in.
     */
    private void startTimer() {
        if (timer != null) {
            timer.stop();
        }
        globals.tempVideoCall(model);
        // Emits limit/1000 ticks, one per second, starting at tick 0 with no delay.
        timer = Rx2Timer.builder().initialDelay(0).period(1).take(AppConstants.AS_VIDEO_CALL_LIMITS / 1000)
                .unit(TimeUnit.SECONDS).onEmit(tick -> {
                    // If limit/1000 were 120 and the ringing time 60, tick 0 gives 120 and tick 60
                    // gives 60, which is the tick that sends the missed call.
                    seconds = AppConstants.AS_VIDEO_CALL_LIMITS / 1000 - tick;
                    // Equality rather than <= means the missed-call request fires on a single
                    // tick.
                    if (!isJoined && !isEnded && seconds == AppConstants.AS_VIDEO_CALL_RINGING_TIME) {
                        stopAllSound();
                        doRequestForMissedCall();
                    }
                    if (!isJoined && !isEnded && seconds < AppConstants.AS_VIDEO_CALL_RINGING_TIME) {
                        globals.setSeconds(seconds);
                    }
                }).build();
        timer.start();
    }

    private void endTimer() {
        if (timer != null) {
            timer.stop();
        }
    }

    /**
     * Plays the ring-back from res/raw in a loop until stopAllSound. prepare is the blocking form,
     * used here on a local resource.
     */
    private void createOutGoingPlayer() {
        try {
            outgoingPlayer = new MediaPlayer();
            outgoingPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            outgoingPlayer.setLooping(true);
            outgoingPlayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.outgoing));
            outgoingPlayer.prepare();
            // In-communication audio mode routes the ring-back as call audio.
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
            outgoingPlayer.start();
        } catch (IOException e) {
            // If loading fails, only a log line is written, and the call goes on without a
            // ring-back.
            Logger.e("Exception", "" + e.getLocalizedMessage());
        }
    }

    /**
     * Silences both the incoming ring and the ring-back; each part is null-checked, so it can run
     * at any point of the call.
     */
    private void stopAllSound() {
        stopIncomingPlayer();
        if (outgoingPlayer != null) {
            outgoingPlayer.stop();
            outgoingPlayer.release();
            outgoingPlayer = null;
        }
    }

    private void doRequestForAcceptCall() {
        // The cast chooses which of the four view interfaces the presenter reports to, since this
        // activity implements all of them.
        new CommonPresenter(this, globals, (AudioCallAcceptView) this).AcceptVideoCall(Sender_Type, Sender_ID,
                Receiver_Type, Receiver_ID, channel_id, AppConstants.call_accepted);
    }

    /** Cancelling a call not yet answered, by either side (the person called declines). */
    private void doRequestForCancelCall() {
        endTimer();
        // The sender and receiver are the values after any swap by actAsReceiver.
        new CommonPresenter(this, globals, (AudioCallCancelView) this).CancelVideoCall(Sender_Type, Sender_ID,
                Receiver_Type, Receiver_ID, channel_id, AppConstants.call_declined);
    }

    private void doRequestForMissedCall() {
        endTimer();
        new CommonPresenter(this, globals, (AudioCallMissedView) this).MissVideoCall(Sender_Type, Sender_ID,
                Receiver_Type, Receiver_ID, channel_id, ConstantEnum.AudioNotificationTypes.VIDEO_CALLING_REQUEST_MISSEDCALL.getId());
    }

    /** Ends the answered call, with its length in seconds. */
    private void doRequestForEndCall() {
        endTimer();
        // The length sent is the timer's seconds value at the moment of the request.
        new CommonPresenter(this, globals, (AudioCallEndView) this).EndVideoCall(Sender_Type, Sender_ID,
                Receiver_Type, Receiver_ID, channel_id, (int) seconds);
    }

    /**
     * Not cancelable, so only NO or YES closes it. YES first silences all sound, then runs the
     * action.
     */
    private void showConfirmDialog(int title, Runnable onYes) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reject);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CircleImageView img_dialog = dialog.findViewById(R.id.img_dialog);
        Glide.with(this).load(R.drawable.icon_info).into(img_dialog);
        AppCompatTextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText(title);
        AppCompatEditText editTextReason = dialog.findViewById(R.id.editTextReason);
        // The layout's reason field is hidden, leaving a plain yes/no question.
        editTextReason.setVisibility(View.GONE);
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setText(getString(R.string.NO));
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        AppCompatButton btn_reject = dialog.findViewById(R.id.btn_reject);
        btn_reject.setText(getString(R.string.YES));
        btn_reject.setOnClickListener(v -> {
            dialog.dismiss();
            stopAllSound();
            onYes.run();
        });
        dialog.show();
    }

    /**
     * The exit path after a successful request or a peer's cancel, miss or decline message.
     * isEnded is set first, so engine callbacks that arrive during finish are ignored.
     */
    private void leaveCall() {
        isEnded = true;
        endTimer();
        stopAllSound();
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        // Removes every notification of the app, the ongoing-call one included.
        notificationManager.cancelAll();
        globals.setCallStatus(AppConstants.MA_CALL_ENDED);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /** The ongoing-call notification of an accepted call; it brings this screen back. */
    private void createAcceptedCallNotification() {
        Intent intent = new Intent(this, VideoCallActivity.class);
        // SINGLE_TOP keeps a call screen already on top from being created again. A new instance
        // started by this intent lacks ChannelId, so init finishes it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(AppConstants.FROM_ACCEPT_NOTIFICATION, true);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O. Low importance and no sound keep
            // the ongoing notice quiet.
            NotificationChannel channel = new NotificationChannel(AppConstants.ACCEPTED_CALL_CHANNEL_ID,
                    AppConstants.ACCEPTED_CALL_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(AppConstants.ACCEPTED_CALL_CHANNEL_DESC);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, AppConstants.ACCEPTED_CALL_CHANNEL_ID)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(user_name)
                .setContentText(getString(R.string.on_going_video_call))
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .build();
        // A random id below 3000; leaveCall removes the notification with cancelAll rather than by
        // this id.
        notificationManager.notify(new Random().nextInt(3000), notification);
    }

    /**
     * Delivered on the main thread, so leaveCall can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AudioEventBusModel event) {
        switch (event.getType()) {
            case AppConstants.MA_CALL_RECIVED:
                // The other person accepted; the call shows once they are in the channel.
                stopAllSound();
                break;
            case AppConstants.MA_CALL_CANCELLED:
            case AppConstants.MA_CALL_MISSED:
            case AppConstants.MA_CALL_DECLINED:
                leaveCall();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers once and stays registered past onStop, until onDestroy unregisters, so peer
        // messages still arrive while the screen is in the background.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The call goes on; only a button ends it.
        stopAllSound();
    }

    @Override
    protected void onDestroy() {
        // Tears down the timer and sound, then the event bus, then the channel and engine.
        // RtcEngine.destroy frees the engine so that a later call screen can create a new one.
        endTimer();
        stopAllSound();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        super.onDestroy();
    }

    /**
     * Only a res value of "1" counts as success. Any other value leaves the screen as it is, with
     * no message.
     */
    private boolean isSuccess(JSONObject output) {
        AudioCallModel response = new Gson().fromJson(output.toString(), AudioCallModel.class);
        return "1".equals(response.res);
    }

    private void onRequestFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // An invalid token for a signed-in user opens the session-expired dialog; guests and all
        // other errors get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken && !globals.getGuestUser()) {
            globals.SessionExpiredDialog(this, SignIn.class);
        } else {
            Globals.ApiErrorMessage(this);
        }
    }

    @Override
    public void onShowAcceptProgress() {
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onHideAcceptProgress() {
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onAudioCallAcceptSuccess(JSONObject output) {
        // The receiving side shows the call layout, joins the channel and starts its timer only
        // after the server confirms the accept.
        if (isSuccess(output)) {
            notificationManager.cancelAll();
            showLayout(layout_video_call);
            // The engine already exists from the preview; this time checkPermissions joins the
            // channel and moves the camera into the call layout.
            checkPermissions(true);
            startTimer();
            createAcceptedCallNotification();
        }
    }

    @Override
    public void onAudioCallAcceptFailure(ANError anError) {
        onRequestFailure(anError);
    }

    @Override
    public void onShowCancelProgress() {
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onHideCancelProgress() {
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onAudioCallCancelSuccess(JSONObject output) {
        if (isSuccess(output)) {
            leaveCall();
        }
    }

    @Override
    public void onAudioCallCancelFailure(ANError anError) {
        onRequestFailure(anError);
    }

    @Override
    public void onShowEndProgress() {
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onHideEndProgress() {
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onAudioCallEndSuccess(JSONObject output) {
        if (isSuccess(output)) {
            leaveCall();
        }
    }

    @Override
    public void onAudioCallEndFailure(ANError anError) {
        onRequestFailure(anError);
    }

    @Override
    public void onAudioCallMissSuccess(JSONObject output) {
        // As with cancel and end, a missed-call reply closes the screen only when it reports
        // success.
        if (isSuccess(output)) {
            leaveCall();
        }
    }

    @Override
    public void onAudioCallMissFailure(ANError anError) {
        onRequestFailure(anError);
    }
}
