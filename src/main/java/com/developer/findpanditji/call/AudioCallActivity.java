package com.developer.findpanditji.call;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.api.ConnectionDetector;
import com.developer.findpanditji.libs.droidnet.DroidListener;
import com.developer.findpanditji.libs.droidnet.DroidNet;
import com.developer.findpanditji.models.AudioCallModel;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.audio.AudioCallAcceptView;
import com.developer.findpanditji.mvp.audio.AudioCallCancelView;
import com.developer.findpanditji.mvp.audio.AudioCallEndView;
import com.developer.findpanditji.mvp.audio.AudioCallMissedView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.AudioEventBusModel;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.DateTimeUtil;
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

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AudioCallActivity extends BaseAppCompatActivity implements DroidListener, AudioCallCancelView, AudioCallMissedView, AudioCallAcceptView, AudioCallEndView {
    private static final String LOG_TAG = AudioCallActivity.class.getSimpleName();
    private final boolean isReceive = false;
    AudioManager mAudioManager;
    @BindView(R.id.iv_end)
    FrameLayout iv_end;
    @BindView(R.id.fl_audio)
    FrameLayout fl_audio;
    @BindView(R.id.tv_caller_name)
    AppCompatTextView tv_caller_name;
    @BindView(R.id.constraint_request_calling)
    RelativeLayout constraint_request_calling;
    @BindView(R.id.constraint_video_calling)
    LinearLayoutCompat constraint_video_calling;
    @BindView(R.id.tv_username)
    AppCompatTextView tv_username;
    @BindView(R.id.iv_audio)
    AppCompatImageView iv_audio;
    @BindView(R.id.tv_accept)
    AppCompatTextView tv_accept;
    @BindView(R.id.tv_decline)
    AppCompatTextView tv_decline;
    @BindView(R.id.iv_profile_image)
    CircleImageView iv_profile_image;
    @BindView(R.id.iv_profile)
    CircleImageView iv_profile;
    @BindView(R.id.tv_duration)
    AppCompatTextView tv_duration;
    String from, profileImage;
    private String channel_id, user_name;
    private final AudioEventBusModel model = new AudioEventBusModel();
    private int Sender_ID, Receiver_ID, Sender_Type, Receiver_Type, NotificationsId;
    private MediaPlayer mp;
    private NotificationManager notificationManager;
    private long seconds;
    /**
     * VIBRATOR
     **/
    public static Vibrator vibrator;
    public static long[] mVibratePattern = AppConstants.MA_VIBRATION_PATTERN;
    public static Ringtone ringtone;
    Rx2Timer timer, timerConnectUser, timerCallPicking, timerConnectivity;
    private DroidNet mDroidNet;
    private Globals globals;
    private boolean isConnected;

    /**
     * Starts the ringtone and the repeating vibration for an incoming call.
     */
    public static void createIncomingPlayer(Context context) {
        if (ringtone != null) {
            ringtone = null;
        }

        if (vibrator != null) {
            vibrator = null;
        }

        AudioAttributes attrs = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING).setLegacyStreamType(AudioManager.STREAM_VOICE_CALL).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();

        vibrator = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);

        ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE));

        // repeat the vibration pattern from index 3
        if (Globals.isO()) {
            vibrator.vibrate(VibrationEffect.createWaveform(mVibratePattern, 3));
        } else vibrator.vibrate(mVibratePattern, 3);

        ringtone.play();
    }

    /**
     * Stop incoming player.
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

    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";

    public static PendingIntent getDismissIntent(int notificationId, boolean isFromOngoingCall, boolean declineCall, Context context, Intent intent) {
        intent.putExtra(AppConstants.MA_isFromOngoingCallNotification, isFromOngoingCall);
        intent.putExtra(AppConstants.MA_declineCall, declineCall);
        intent.putExtra(NOTIFICATION_ID, notificationId);

        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent getAcceptCallIntent(int notificationId, boolean isFromOngoingCall, boolean declineCall, Context context, Intent intent) {
        intent.putExtra(AppConstants.MA_isFromOngoingCallNotification, isFromOngoingCall);
        intent.putExtra(AppConstants.MA_declineCall, declineCall);
        intent.putExtra(NOTIFICATION_ID, notificationId);

        return PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_call);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        globals = (Globals) getApplicationContext();
        mDroidNet = DroidNet.getInstance();
        mDroidNet.addInternetConnectivityListener(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && intent.hasExtra(NOTIFICATION_ID) && intent.hasExtra(AppConstants.MA_isFromOngoingCallNotification) && intent.getBooleanExtra(AppConstants.MA_isFromOngoingCallNotification, false)) {
            manager.cancel("TheUSDoctorTag", intent.getIntExtra(NOTIFICATION_ID, -1));
            stopIncomingPlayer();
        }
        if (intent.hasExtra("ChannelId")) {
            channel_id = intent.getStringExtra("ChannelId");
        }
        if (intent.hasExtra("NotificationsId")) {
            NotificationsId = intent.getIntExtra("NotificationsId", 0);
        }
        if (intent.hasExtra("Name")) {
            user_name = intent.getStringExtra("Name");
        }
        if (intent.hasExtra("ProfileImage")) {
            profileImage = intent.getStringExtra("ProfileImage");
        }
        if (intent.hasExtra("Sender_ID")) {
            Sender_ID = intent.getIntExtra("Sender_ID", 0);
        }
        if (intent.hasExtra("Sender_Type")) {
            Sender_Type = intent.getIntExtra("Sender_Type", 0);
        }
        if (intent.hasExtra("Receiver_Type")) {
            Receiver_Type = intent.getIntExtra("Receiver_Type", 0);
        }
        if (intent.hasExtra("Receiver_ID")) {
            Receiver_ID = intent.getIntExtra("Receiver_ID", 0);
        }
        tv_caller_name.setText(user_name);
        tv_username.setText(user_name);
        model.setChannel_id(channel_id);
        model.setReceiver_ID(Receiver_ID);
        model.setReceiver_Type(Receiver_Type);
        model.setSender_ID(Sender_ID);
        model.setSender_Type(Sender_Type);
        model.setNotificationsId(NotificationsId);
        model.setCaller_name(user_name);
        Glide.with(this).load(profileImage).placeholder(R.drawable.ic_dummy_user_profile).error(R.drawable.ic_dummy_user_profile).into(iv_profile_image);

        if (isJoined) {
            return;
        }
        registerReceiver(broadcastReceiver1, new IntentFilter("video_receiver"));


        if (intent.hasExtra("fromNotification") && Objects.equals(intent.getStringExtra("fromNotification"), "Notification")) {
            constraint_request_calling.setVisibility(View.VISIBLE);
            constraint_video_calling.setVisibility(View.GONE);
            from = intent.getStringExtra("fromNotification");
            stopIncomingPlayer();
            createIncomingPlayer(getActivity());
            stopOutGoingPlayer();
            Glide.with(this).load(profileImage).placeholder(R.drawable.ic_dummy_user_profile).error(R.drawable.ic_dummy_user_profile).into(iv_profile);
        } else {
            constraint_request_calling.setVisibility(View.GONE);
            constraint_video_calling.setVisibility(View.VISIBLE);
            stopIncomingPlayer();
            createOutGoingPlayer();
            stopIncomingPlayer();
            checkPermissions(true);
            startTimer();
        }
        setCallState();
        askPermissions();
        checkPermissions(false);
        globals.setCallStatus("CALL_STARTED");
        if (ConnectionDetector.isConnectingToInternet(getActivity())) {
            isConnected = true;
        }

        startService(new Intent(getActivity(), OnClearFromRecentService.class));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (intent.hasExtra(AppConstants.MA_isFromOngoingCallNotification) && intent.getBooleanExtra(AppConstants.MA_isFromOngoingCallNotification, false) && intent.hasExtra(AppConstants.MA_declineCall)) {
            if (intent.getBooleanExtra(AppConstants.MA_declineCall, false)) {
                constraint_request_calling.setVisibility(View.GONE);
                constraint_video_calling.setVisibility(View.GONE);
                isDecline = false;
                stopIncomingPlayer();
                tv_decline.performClick();
                Log.e("Decline", "Decline");
            } else {
                tv_accept.performClick();
                Log.e("Accept", "Accept");
            }
        }
    }

    String[] permissionsNormal = {Manifest.permission.RECORD_AUDIO};

    private void askPermissions() {
        TedPermission.with(getActivity()).setPermissions(permissionsNormal).setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        }).setGotoSettingButton(false).check();
    }


    private void checkPermissions(boolean isSetUp) {
        TedPermission.with(getActivity()).setPermissions(permissionsNormal).setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                initAgoraEngineAndJoinChannel(isSetUp);

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        }).setGotoSettingButton(false).check();
    }

    @OnClick({R.id.iv_end, R.id.tv_accept, R.id.tv_decline, R.id.fl_audio})
    void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.fl_audio:
                onLocalAudioMuteClicked(iv_audio);
                break;
            case R.id.iv_end:
                if (!getActivity().isFinishing()) {
                    showCancelDialog();
                }
                break;
            case R.id.tv_accept:
                if (globals.getUserDetails().getmUserId() == Receiver_ID) {
                    Receiver_ID = Sender_ID;
                    Receiver_Type = Sender_Type;
                    Sender_ID = globals.getUserDetails().getmUserId();
                    Sender_Type = globals.getUserDetails().getmUserType();
                }
                if (!globals.getCallState(getActivity())) {
                    Globals.showToast(getActivity(), getString(R.string.msg_call_running));
                    return;
                }
                TedPermission.with(getActivity()).setPermissions(permissionsNormal).setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        constraint_request_calling.setVisibility(View.GONE);
                        constraint_video_calling.setVisibility(View.VISIBLE);
                        endTimerCallPicking();
                        doRequestForAcceptCall();
                        stopIncomingPlayer();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        Logger.e("Permission Denied ");
                    }
                }).setGotoSettingButton(false).check();
                break;
            case R.id.tv_decline:
                if (globals.getUserDetails().getmUserId() == Receiver_ID) {
                    Receiver_ID = Sender_ID;
                    Receiver_Type = Sender_Type;
                    Sender_ID = globals.getUserDetails().getmUserId();
                    Sender_Type = globals.getUserDetails().getmUserType();
                }
                if (isDecline) {
                    stopIncomingPlayer();
                    showDeclineDialog();
                } else {
                    doRequestForDeclineCall();
                }
                break;
        }
    }


    private void initAgoraEngineAndJoinChannel(boolean isSetUp) {
        initializeAgoraEngine(isSetUp);
    }

    @Override
    protected void onDestroy() {
        if (mRtcEngine != null) {
            leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        if (isEnded) {
            endTimer();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unregisterReceiver(broadcastReceiver1);
        mDroidNet.removeInternetConnectivityChangeListener(this);
        super.onDestroy();
    }

    public void onLocalAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (fl_audio.isSelected()) {
            fl_audio.setSelected(false);
            iv.setImageResource(R.drawable.volume);

        } else {
            fl_audio.setSelected(true);
            iv.setImageResource(R.drawable.mute);

        }

        mRtcEngine.muteLocalAudioStream(fl_audio.isSelected());
    }

    private RtcEngine mRtcEngine;

    private void initializeAgoraEngine(boolean isSetUp) {
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
        if (isSetUp) {
            joinChannel();
        }
    }

    private void joinChannel() {
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        mRtcEngine.enableAudio();
        mRtcEngine.enableLocalAudio(true);

        isEnded = false;
        isStarted = true;
        mRtcEngine.joinChannel(null, channel_id, "Extra Optional Data", 0);


    }

    private void leaveChannel() {
        if (mRtcEngine != null) mRtcEngine.leaveChannel();

        isEnded = true;
    }


    public void onLeaveChannelClicked() {
        leaveChannel();
        RtcEngine.destroy();
        globals.clearNotification(getActivity());
        finishThis();
    }

    private void setResultOk() {
        setResult(Activity.RESULT_OK);
    }

    private void finishThis() {
        finish();
    }


    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onUserOffline(final int uid, final int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft(uid, reason);
                }
            });
        }

        @Override
        public void onUserMuteAudio(final int uid, final boolean muted) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserVoiceMuted(uid, muted);
                }
            });
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);

            Logger.e("Channel-Success", channel + ",");
            setCallState();
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            Logger.e("Channel-Join", "yes");
            if (!isJoined) {
                timer.restart();
            }
            isJoined = true;
            globals.tempVideoCall(model);
            globals.setCallStatus("CALL_JOINED");
            stopIncomingPlayer();
            stopOutGoingPlayer();
            endTimerCallPicking();
            setCallState();
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            Logger.e("ChannelLeave");
        }

        @Override
        public void onStreamUnpublished(String url) {
            super.onStreamUnpublished(url);
        }

        @Override
        public void onApiCallExecuted(int error, String api, String result) {
            super.onApiCallExecuted(error, api, result);
        }
    };


    private void onRemoteUserLeft(int uid, int reason) {
        stopIncomingPlayer();
        stopOutGoingPlayer();
        if (!isJoined) {
            doRequestForDeclineCall();
        } else {
            doRequestForEndCall(true);
        }
    }


    private void startConnectUserTimer() {
        if (timerConnectUser != null) {
            timerConnectUser = null;
        }
        timerConnectUser = Rx2Timer.builder().initialDelay(0).period(1).take(50).unit(TimeUnit.SECONDS).onEmit(tick -> {

        }).onError(throwable -> {

        }).onComplete(() -> {
            endTimerConnectUser();
            getActivity().isFinishing();
        }).build();
        timerConnectUser.start();
    }


    //RxTimer
    private void startTimer() {
        tv_duration.setVisibility(View.VISIBLE);
        endTimerCallPicking();
        if (timer != null) {
            timer = null;
        }
        globals.tempVideoCall(model);
        timer = Rx2Timer.builder().initialDelay(0).period(1).take(18000000).unit(TimeUnit.SECONDS).onEmit(tick -> {
            seconds = 18000000 - tick;
            if (isStarted && isJoined) {
                tv_duration.setText("" + convertTime(seconds * 1000));
            }

            if (!isJoined && seconds == 60) {
                stopIncomingPlayer();
                stopOutGoingPlayer();
                doRequestForMissedCall();
            }
            if (!isJoined && !isEnded) {
                if (seconds < 60) {
                    globals.setSeconds(seconds);
                }
            }

        }).onError(throwable -> {
        }).onComplete(() -> {
        }).build();
        timer.start();
    }

    private void endTimerConnectUser() {
        if (timerConnectUser != null) {
            timerConnectUser.stop();
        }
    }

    private void endTimerCallPicking() {
        if (timerCallPicking != null) {
            timerCallPicking.stop();
        }
    }

    private void endTimerConnectivity() {
        if (timerConnectivity != null) {
            timerConnectivity.stop();
        }
    }

    private void endTimer() {
        if (timer != null) {
            timer.stop();
        }
    }

    private String convertTime(long seconds) {
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(seconds), TimeUnit.MILLISECONDS.toMinutes(seconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(seconds)), TimeUnit.MILLISECONDS.toSeconds(seconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(seconds)));
    }

    private boolean isStarted, isJoined, isEnded;

    private void onRemoteUserVoiceMuted(int uid, boolean muted) {
    }

    BroadcastReceiver broadcastReceiver1 = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String state = intent.getExtras().getString("call_state");

            switch (state) {
                case "Outgoing_started":
                    stopVideoCall();
                    break;
                case "Outgoing_ended":
                    resumeVideoCall();
                    break;
                case "Incoming_ended":
                    resumeVideoCall();
                    break;
                case "Missed_call":
                    resumeVideoCall();
                    break;
                case "Incoming_received":
                    stopVideoCall();
                    break;
                case "Incoming_answered":
                    stopVideoCall();
                    break;
            }

        }
    };

    private void createOutGoingPlayer() {
        if (mp != null) {
            mp = null;
        }
        try {
            mp = new MediaPlayer();
            mAudioManager = (AudioManager) getActivity().getSystemService(AUDIO_SERVICE);
            AudioAttributes attrs = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING).setLegacyStreamType(AudioManager.STREAM_VOICE_CALL).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
            mp.setAudioAttributes(attrs);
            mp.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mp.setLooping(true);
            mp.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ringtone));
            mp.prepare();
            Objects.requireNonNull(mAudioManager).setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.setSpeakerphoneOn(false);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Logger.e("Complete", "");
                }
            });
            mp.start();
            Logger.e("Start", "");
        } catch (IOException e) {
            e.printStackTrace();
            Logger.e("Exception", "" + e.getLocalizedMessage());
        }
    }

    private void stopOutGoingPlayer() {
        if (mp != null) {
            mp.stop();
            mp = null;
        }
        if (mAudioManager != null) {
            mAudioManager = null;
        }
    }

    private void doRequestForDeclineCall() {
        endTimer();
        new CommonPresenter(this, globals, (AudioCallCancelView) this).CancelAudioCall(Sender_Type, Sender_ID, Receiver_Type, Receiver_ID, channel_id);
    }

    private void doRequestForEndCall(boolean isFinish) {
        endTimer();
        new CommonPresenter(this, globals, (AudioCallEndView) this).EndAudioCall(Sender_Type, Sender_ID, Receiver_Type, Receiver_ID, channel_id);

    }

    private void doRequestForAcceptCall() {
        new CommonPresenter(this, globals, (AudioCallAcceptView) this).AcceptAudioCall(Sender_Type, Sender_ID, Receiver_Type, Receiver_ID, channel_id);
    }

    private void leaveActivity() {
        RtcEngine.destroy();
        setResultOk();
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        globals.clearNotification(AudioCallActivity.this);
    }

    @Override
    public void onBackPressed() {
        stopIncomingPlayer();
        stopOutGoingPlayer();
        globals.clearNotification(AudioCallActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private void doRequestForMissedCall() {
        endTimer();
        new CommonPresenter(this, globals, (AudioCallMissedView) this).MissAudioCall(Sender_Type, Sender_ID, Receiver_Type, Receiver_ID, channel_id);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        this.isConnected = isConnected;
    }


    private void saveOffline(int is_completed) {
        model.setEndTime(DateTimeUtil.getStringFromDate());
        model.setIsComplete(is_completed);
        model.setCalled(true);
        model.setCallType(0);
        globals.pendingVideoCall(model);
    }

    boolean isDecline = true;

    private void stopVideoCall() {
        stopAllSound();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    private void resumeVideoCall() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    private void stopAllSound() {
        stopOutGoingPlayer();
        stopIncomingPlayer();
    }

    private void setCallState() {
        TelephonyManager phoneManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (phoneManager != null) {
            int callState = phoneManager.getCallState();
            switch (callState) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    stopVideoCall();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    stopVideoCall();
                    break;
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AudioEventBusModel model) {
        if (this.model != null) {
            switch (model.getType()) {
                case "CANCELLED":
                    notificationManager.cancelAll();
                    endTimer();
                    stopIncomingPlayer();
                    stopOutGoingPlayer();
                    setResultOk();
                    finish();
                    break;
                case "MISSED_CALL":
                    notificationManager.cancelAll();
                    endTimer();
                    stopIncomingPlayer();
                    stopOutGoingPlayer();
                    RtcEngine.destroy();
                    isEnded = true;
                    isJoined = false;
                    setResultOk();
                    finish();
                    break;
                case "CALL_DECLINED":
                    notificationManager.cancelAll();
                    stopIncomingPlayer();
                    stopOutGoingPlayer();
                    RtcEngine.destroy();
                    finishThis();
                    break;
                case "BUSY":
                    stopIncomingPlayer();
                    RtcEngine.destroy();
                    finishThis();
                    break;
            }
        }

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
        Gson gson = new Gson();
        AudioCallModel responsePojo = gson.fromJson(output.toString(), AudioCallModel.class);
        if (responsePojo.res.equals("1")) {
            isEnded = true;
            isJoined = false;
            setResultOk();
            finish();
            notificationManager.cancelAll();
        }
    }

    @Override
    public void onAudioCallCancelFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(AudioCallActivity.this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(AudioCallActivity.this);
            }
        } else {
            Globals.ApiErrorMessage(AudioCallActivity.this);
        }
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
        Gson gson = new Gson();
        AudioCallModel responsePojo = gson.fromJson(output.toString(), AudioCallModel.class);
        if (responsePojo.res.equals("1")) {
            onLeaveChannelClicked();
            notificationManager.cancelAll();
        }
    }

    @Override
    public void onAudioCallEndFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(AudioCallActivity.this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(AudioCallActivity.this);
            }
        } else {
            Globals.ApiErrorMessage(AudioCallActivity.this);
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
        Gson gson = new Gson();
        AudioCallModel responsePojo = gson.fromJson(output.toString(), AudioCallModel.class);
        if (responsePojo.res.equals("1")) {
            notificationManager.cancelAll();
            startConnectUserTimer();
            checkPermissions(true);
            startTimer();
            createAcceptedCallNotification();
        }
    }

    @Override
    public void onAudioCallAcceptFailure(ANError anError) {
        leaveActivity();
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(AudioCallActivity.this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(AudioCallActivity.this);
            }
        } else {
            Globals.ApiErrorMessage(AudioCallActivity.this);
        }
    }

    @Override
    public void onAudioCallMissSuccess(JSONObject output) {
        Gson gson = new Gson();
        AudioCallModel responsePojo = gson.fromJson(output.toString(), AudioCallModel.class);
        if (responsePojo.res.equals("1")) {
            isEnded = true;
            isJoined = false;
            setResultOk();
            finish();
            notificationManager.cancelAll();
        }
    }

    @Override
    public void onAudioCallMissFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(AudioCallActivity.this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(AudioCallActivity.this);
            }
        } else {
            Globals.ApiErrorMessage(AudioCallActivity.this);
        }
    }

    private void createAcceptedCallNotification() {
        final int notificationId = new Random().nextInt(3000);
        Intent acceptIntent = new Intent(AudioCallActivity.this, AudioCallActivity.class);
        acceptIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        acceptIntent.putExtra(AppConstants.FROM_ACCEPT_NOTIFICATION, true);
        PendingIntent acceptPendingIntent = PendingIntent.getActivity(AudioCallActivity.this, 0, acceptIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification acceptedCallNotification = createNotification(AudioCallActivity.this, "MISSED_CALL_CHANNEL", NotificationCompat.PRIORITY_DEFAULT, "call", getString(R.string.msg_ongoing_voice_call), true, acceptPendingIntent);
        setUpChannels(notificationManager, "MISSED_CALL_CHANNEL", "MISSED_CALL_CHANNEL_NAME", "MISSED_CALL_CHANNEL_DESC", NotificationManager.IMPORTANCE_LOW);
        notificationManager.notify(notificationId, acceptedCallNotification);
    }

    private void setUpChannels(NotificationManager manager, String channelId, String description, String channelDesc, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, description, importance);
            channel.setDescription(channelDesc);
            channel.enableLights(true);
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    private Notification createNotification(Context ctx, String notificationChannel, int priority, String category, String textBody, boolean ongoing, PendingIntent pendingIntent) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(ctx, notificationChannel).setPriority(priority).setCategory(category).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setSmallIcon(R.drawable.logo).setContentTitle(user_name).setContentText(textBody);
        if (ongoing) {
            notificationBuilder.setOngoing(true);
        } else {
            notificationBuilder.setAutoCancel(true);
        }
        if (pendingIntent != null) {
            notificationBuilder.setContentIntent(pendingIntent);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int color = getResources().getColor(R.color.colorPrimaryDark);
            notificationBuilder.setColor(color);
        }
        notificationBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
        return notificationBuilder.build();
    }

    public void showCancelDialog() {
        Dialog dialog1 = new Dialog(getActivity());
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setCancelable(false);
        dialog1.setContentView(R.layout.dialog_reject);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Objects.requireNonNull(dialog1.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        CircleImageView img_dialog = dialog1.findViewById(R.id.img_dialog);
        Glide.with(getActivity()).load(R.drawable.icon_info).into(img_dialog);
        AppCompatButton btn_cancel = dialog1.findViewById(R.id.btn_cancel);
        btn_cancel.setText(getString(R.string.NO));
        btn_cancel.setOnClickListener(v -> dialog1.dismiss());
        AppCompatTextView tv_title = dialog1.findViewById(R.id.tv_title);
        if (!isJoined) {
            tv_title.setText(R.string.msg_cancel_call);
        } else {
            tv_title.setText(R.string.end_call);
        }
        AppCompatEditText editTextReason = dialog1.findViewById(R.id.editTextReason);
        editTextReason.setVisibility(View.GONE);
        AppCompatButton btn_reject = dialog1.findViewById(R.id.btn_reject);
        btn_reject.setText(getString(R.string.YES));
        btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopIncomingPlayer();
                stopOutGoingPlayer();
                if (!isJoined) {
                    doRequestForDeclineCall();
                } else {
                    doRequestForEndCall(true);
                }
            }
        });

        if (!dialog1.isShowing()) {
            dialog1.show();
        } else {
            dialog1.hide();
        }
    }

    public void showDeclineDialog() {
        Dialog dialog1 = new Dialog(getActivity());
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setCancelable(false);
        dialog1.setContentView(R.layout.dialog_reject);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Objects.requireNonNull(dialog1.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        CircleImageView img_dialog = dialog1.findViewById(R.id.img_dialog);
        Glide.with(getActivity()).load(R.drawable.icon_info).into(img_dialog);
        AppCompatButton btn_cancel = dialog1.findViewById(R.id.btn_cancel);
        btn_cancel.setText(getString(R.string.NO));
        btn_cancel.setOnClickListener(v -> dialog1.dismiss());
        AppCompatTextView tv_title = dialog1.findViewById(R.id.tv_title);
        tv_title.setText(R.string.msg_decline_call);
        AppCompatEditText editTextReason = dialog1.findViewById(R.id.editTextReason);
        editTextReason.setVisibility(View.GONE);
        AppCompatButton btn_reject = dialog1.findViewById(R.id.btn_reject);
        btn_reject.setText(getString(R.string.YES));
        btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doRequestForDeclineCall();
            }
        });

        if (!dialog1.isShowing()) {
            dialog1.show();
        } else {
            dialog1.hide();
        }
    }

    private AudioCallActivity getActivity() {
        return this;
    }
}
