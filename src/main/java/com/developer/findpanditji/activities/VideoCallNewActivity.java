package com.developer.findpanditji.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.api.ApiClient;
import com.developer.findpanditji.api.ApiParams;
import com.developer.findpanditji.models.EventBusModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.MySingleton;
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
import io.github.hyuwah.draggableviewlib.Draggable;
import io.github.hyuwah.draggableviewlib.DraggableListener;
import io.github.hyuwah.draggableviewlib.DraggableUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoCallNewActivity extends AppCompatActivity implements DraggableListener {
    private static AudioManager mAudioManager;
    public static Vibrator vibrator;
    public static Ringtone ringtone;
    private static final String TAG = "VideoCallNewActivity";
    private EventBusModel eventBusModel;
    private RtcEngine mRtcEngine;
    private boolean mCallEnd;
    private boolean mMuted;
    private boolean mVideoMutes;
    private static final int PERMISSION_REQ_ID = 22;
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE
    };
    boolean isStarted;
    boolean isEnded;
    String action;
    private boolean fromAcceptNotification;
    private int notificationId;
    Globals globals;
    private static MediaPlayer mp;
    @BindView(R.id.btn_call)
    ImageView mCallBtn;
    @BindView(R.id.btn_switch_camera)
    ImageView mSwitchCameraBtn;
    @BindView(R.id.video_call_init_container)
    RelativeLayout video_call_init_container;
    @BindView(R.id.layout_video_call_init)
    RelativeLayout layout_video_call_init;
    @BindView(R.id.layout_video_call_receiver_background)
    RelativeLayout layout_video_call_receiver_background;
    @BindView(R.id.layout_video_call_reciver)
    ConstraintLayout layout_video_call_reciver;
    @BindView(R.id.layout_video_call)
    RelativeLayout layout_video_call;
    @BindView(R.id.imgUserProfile)
    CircleImageView imgUserProfile;
    @BindView(R.id.img_user_profile)
    CircleImageView img_user_profile;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.txt_username)
    TextView txt_username;
    @BindView(R.id.remote_video_view_container)
    RelativeLayout mRemoteContainer;
    @BindView(R.id.local_video_view_container)
    FrameLayout mLocalContainer;
    @BindView(R.id.btn_mute)
    ImageView mMuteBtn;
    @BindView(R.id.buttonAccept)
    ImageView buttonAccept;
    @BindView(R.id.buttonReject)
    ImageView buttonReject;
    @BindView(R.id.btn_video)
    ImageView btn_video;
    @BindView(R.id.btn_call_cancel)
    ImageView btn_call_cancel;
    private NotificationManager notificationManager;

    private SurfaceView mLocalView;
    private SurfaceView mRemoteView;
    String serverKey ="key=YOUR_FCM_SERVER_KEY";
    String contentType = "application/json";
    String url = Globals.BASE_URL+"api/SendVideoCallNotification";
    Handler handler = new Handler();
    public static long[] mVibratePattern = {100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L};
    String senderId = "";
    String senderType = "";
    String profileLogo = "";
    String appointment_id = "";
    private boolean isForInit = false;

    public static void createIncomingPlayer(Context applicationContext) {
        if (ringtone != null) {
            ringtone = null;
        }
        if (vibrator != null) {
            vibrator = null;
        }
        new AudioAttributes.Builder().setUsage(3).setLegacyStreamType(0).setContentType(1).build();
        vibrator = (Vibrator) applicationContext.getSystemService("vibrator");
        ringtone = RingtoneManager.getRingtone(applicationContext, RingtoneManager.getActualDefaultRingtoneUri(applicationContext, 1));
        if (Globals.isO()) {
            vibrator.vibrate(VibrationEffect.createWaveform(mVibratePattern, 3));
        } else {
            vibrator.vibrate(mVibratePattern, 3);
        }
        ringtone.play();
    }

    private final Runnable runnable = () -> {
        createMissedCallNotification();
        callDeclined();
    };

    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            runOnUiThread(() -> {
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            runOnUiThread(() -> onRemoteUserLeft());
        }

        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            runOnUiThread(() -> {
            });
            setCallState();
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            Log.e("VideoCall", "STATE called" + uid + "," + state + "," + reason + "," + elapsed);
            // remote video is starting (1) or decoding (2)
            if(state==1 || state==2){
                runOnUiThread(() -> {
                    setupRemoteVideoStream(uid);
                });
            }


        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            runOnUiThread(VideoCallNewActivity.this::removeRemoteVideo);
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
        }
    };
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String phoneState = intent.getExtras().getString(AppConstants.CALL_STATE);
            Log.e("VideoCall", phoneState);


            switch (phoneState) {
                case "MISSED_CALL":
                    resumeVideoCall();
                    break;
                case "OUTGOING_STARTED":
                    stopVideoCall();
                    break;
                case "OUTGOING_ENDED":
                    resumeVideoCall();
                    break;
                case "INCOMING_RECEIVED":
                    stopVideoCall();
                    break;
                case "INCOMING_ENDED":
                    resumeVideoCall();
                    break;
                case "INCOMING_ANSWERED":
                    stopVideoCall();
                    break;
                default:
                    break;
            }
        }
    };

    private void startHandler() {
        handler.postDelayed(runnable, 60000);
    }

    private void stopHandler() {
        Log.e(TAG, "stopHandler: is called");
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
    }

    private void resumeVideoCall() {
        runOnUiThread(() -> {
            if (mRtcEngine != null) {
                mRtcEngine.muteLocalVideoStream(false);
            }
        });
    }

    private void setCallState() {
        TelephonyManager telephony = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            switch (telephony.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:
                    stopVideoCall();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    stopVideoCall();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
            }
        }
    }

    private void stopVideoCall() {
        stopAllSound();
        runOnUiThread(() -> {
            if (mRtcEngine != null) {
                mRtcEngine.muteLocalVideoStream(true);
            }
        });
    }

    private void createOutGoingPlayer() {
        if (mp != null) {
            mp = null;
        }
        try {
            mp = new MediaPlayer();
            mAudioManager = (AudioManager) getSystemService(AppCompatActivity.AUDIO_SERVICE);
            mp.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                    .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mp.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mp.setLooping(true);
            Uri defaultSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.outgoing);
            mp.setDataSource(this, defaultSound);
            mp.prepare();
            Objects.requireNonNull(mAudioManager).setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.setSpeakerphoneOn(false);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });
            mp.start();
        } catch (IOException e) {
            e.printStackTrace();
            Logger.e("Exception", e.getLocalizedMessage() + "");
        }
    }

    private void stopAllSound() {
        stopOutGoingPlayer();
        stopIncomingPlayer();
    }

    private void stopIncomingPlayer() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call_new);
        ButterKnife.bind(this);
        eventBusModel = new EventBusModel();
        globals = (Globals) getApplicationContext();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        startHandler();
        action = "";
        if (getIntent().hasExtra(AppConstants.FROM_ACCEPT_NOTIFICATION)) {
            fromAcceptNotification = getIntent().getBooleanExtra(AppConstants.FROM_ACCEPT_NOTIFICATION, false);
        }

        if(getIntent().hasExtra(AppConstants.sender_id) && getIntent().hasExtra(AppConstants.sender_type)){
            senderId = getIntent().getStringExtra(AppConstants.sender_id);
            senderType = getIntent().getStringExtra(AppConstants.sender_type);
        }else if(getIntent().hasExtra("panditId")){
            senderId = getIntent().getStringExtra("panditId");
            senderType = getIntent().getStringExtra("userType");
        }
        if(getIntent().hasExtra("image")){
            profileLogo = getIntent().getStringExtra("image");
        }

        if (getIntent().hasExtra("action")) {
            action = getIntent().getStringExtra("action");
            Log.e("VideoCall", action);
            if (action.equalsIgnoreCase("decline")) {
                stopHandler();
                stopIncomingPlayer();
                notificationManager.cancel(eventBusModel.getNotificationId());
                doRequestForDecline();
            }
        }
        if (getIntent().hasExtra("NOTIFICATION_ID")) {
            notificationId = getIntent().getIntExtra("NOTIFICATION_ID", -1);
        }
        if(getIntent().hasExtra("appointment_id")){
            appointment_id = getIntent().getStringExtra("appointment_id");
        }
        Log.e("VideoCall" , "sender ID : "+senderId+" senderType : "+senderType+" appointment id : "+appointment_id);
        if (getIntent().hasExtra(AppConstants.FROM_NOTIFICATION)) {
            if(notificationId != -1){
                notificationManager.cancel(notificationId);
            }
            if ((!action.isEmpty()) && (action.equalsIgnoreCase(AppConstants.ACCEPT))) {
                layout_video_call.setVisibility(View.VISIBLE);
                layout_video_call_reciver.setVisibility(View.GONE);
                layout_video_call_init.setVisibility(View.GONE);
                stopHandler();
                isForInit = false;
                doRequestForAccept();
                stopIncomingPlayer();
            } else if (!action.equalsIgnoreCase("decline")) {
                layout_video_call.setVisibility(View.GONE);
                layout_video_call_init.setVisibility(View.GONE);
                layout_video_call_reciver.setVisibility(View.VISIBLE);
                if (getIntent().hasExtra(AppConstants.USERNAME)) {
                    txtUserName.setText(getIntent().getStringExtra(AppConstants.USERNAME));
                }
                if (getIntent().hasExtra("panditImage")) {
                    Glide.with(this)
                            .load(getIntent().getStringExtra("panditImage"))
                            .error(R.drawable.ic_dummy_user_profile)
                            .centerCrop()
                            .placeholder(R.drawable.ic_dummy_user_profile)
                            .into(img_user_profile);
                }
                createIncomingPlayer(this);
            }
            if (!action.equalsIgnoreCase("decline")) {
                checkPermissions(true, isForInit);
            }

        } else {
            layout_video_call.setVisibility(View.GONE);
            layout_video_call_reciver.setVisibility(View.GONE);
            layout_video_call_init.setVisibility(View.VISIBLE);

            if (getIntent().hasExtra("firstName") && getIntent().hasExtra("lastName")) {
                String finalName = getIntent().getStringExtra("firstName") + " " + getIntent().getStringExtra("lastName");
                txt_username.setText(finalName);
            }

            if (getIntent().hasExtra("panditImage")) {
                Glide.with(this)
                        .load(getIntent().getStringExtra("panditImage"))
                        .error(R.drawable.ic_dummy_user_profile)
                        .centerCrop()
                        .placeholder(R.drawable.ic_dummy_user_profile)
                        .into(img_user_profile);
            }

            createOutGoingPlayer();
            isForInit = true;
            checkPermissions(true, isForInit);

        }
        if (getIntent().hasExtra("panditImage")) {
            Glide.with(this)
                    .load(getIntent().getStringExtra("panditImage"))
                    .error(R.drawable.ic_dummy_user_profile)
                    .centerCrop()
                    .placeholder(R.drawable.ic_dummy_user_profile)
                    .into(imgUserProfile);
        }

        setCallState();
        registerReceiver(broadcastReceiver, new IntentFilter("VIDEO_CALL"));
        DraggableUtils.makeDraggable(mLocalContainer, Draggable.STICKY.NONE, true, this);


    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onBackPressed() {
        pipView();

    }

    private void pipView() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        Rational ratio = new Rational(width, height);
        PictureInPictureParams.Builder pipBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipBuilder = new PictureInPictureParams.Builder();
            pipBuilder.setAspectRatio(ratio).build();
            if(layout_video_call.getVisibility() == View.VISIBLE && fromAcceptNotification ){
               enterPictureInPictureMode(pipBuilder.build());
            }
        }
    }

    private void checkPermissions(boolean isSetUp, boolean isForInit) {
        TedPermission.with(this)
                .setPermissions(REQUESTED_PERMISSIONS)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        setUserContentVisibility(isSetUp, isForInit);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {

                    }
                })
                .setGotoSettingButton(false)
                .check();
    }

    private void setUserContentVisibility(boolean isSetUp, boolean isForInit) {
        initAgoraEngine(isSetUp, isForInit);
    }

    private void initAgoraEngine(boolean isSetUp, boolean isForInit) {
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
        } catch(Exception e){
            e.printStackTrace();
            Log.e("VideoCall",e.getMessage());
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
        if(isSetUp){
            setupSession(isForInit);
        }

    }

    private void setupSession(boolean isForInit) {

        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        if (!isForInit) {
            mRtcEngine.enableVideo();
            mRtcEngine.enableAudio();
            mRtcEngine.enableLocalAudio(true);
            mRtcEngine.muteLocalAudioStream(true);
            mRtcEngine.setEnableSpeakerphone(true);
        } else {
            mRtcEngine.enableVideo();
            mRtcEngine.disableAudio();
            mRtcEngine.enableLocalAudio(false);
            mRtcEngine.muteLocalAudioStream(true);
            mRtcEngine.setEnableSpeakerphone(false);
        }
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_1280x720,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        ));
        onJoinChannelClicked(isForInit);
    }

    private void onJoinChannelClicked(boolean isForInit) {
        String channel = appointment_id;
        isEnded = false;
        getString(R.string.agora_access_token);
        mRtcEngine.joinChannel("", channel, "Extra Optional Data", 0);
        if (isForInit) {
            setupLocalVideoForInit();
        } else {
            setupLocalVideoFeed();
        }
    }

    private void setupLocalVideoFeed() {
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);
        mLocalContainer.removeAllViews();
        video_call_init_container.removeAllViews();
        layout_video_call_receiver_background.removeAllViews();
        if(layout_video_call_reciver.getVisibility() == View.VISIBLE){
            layout_video_call_receiver_background.addView(surface);
        }else{
            mLocalContainer.addView(surface);
        }

        mRtcEngine.muteLocalAudioStream(layout_video_call_reciver.getVisibility() == View.VISIBLE);
        mRtcEngine.muteAllRemoteAudioStreams(false);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        isStarted = true;
    }

    private void setupLocalVideoForInit() {
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);
        mLocalContainer.removeAllViews();
        video_call_init_container.removeAllViews();
        video_call_init_container.addView(surface);
        mRtcEngine.muteLocalAudioStream(true);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pipView();
    }

    @Override
    protected void onUserLeaveHint() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!isInPictureInPictureMode()) {
                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                int height = size.y;
                Rational ratio = new Rational(width, height);
                PictureInPictureParams.Builder pipBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    pipBuilder = new PictureInPictureParams.Builder();
                    pipBuilder.setAspectRatio(ratio).build();
                    if (layout_video_call.getVisibility() == View.VISIBLE  && !getIntent().hasExtra(AppConstants.FROM_ACCEPT_NOTIFICATION)) {
                        enterPictureInPictureMode(pipBuilder.build());

                    }
                }
            }
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        if (isInPictureInPictureMode) {
            mCallBtn.setVisibility(View.GONE);
            mMuteBtn.setVisibility(View.GONE);
            mSwitchCameraBtn.setVisibility(View.GONE);
            btn_video.setVisibility(View.GONE);
            mLocalContainer.setVisibility(View.GONE);
        } else {
            mCallBtn.setVisibility(View.VISIBLE);
            mMuteBtn.setVisibility(View.VISIBLE);
            mSwitchCameraBtn.setVisibility(View.VISIBLE);
            btn_video.setVisibility(View.VISIBLE);
            mLocalContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQ_ID) {
            if ((grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED) && (grantResults[2] == PackageManager.PERMISSION_GRANTED)) {
                initEngineAndJoinChannel();
            } else {
                finish();
            }
        }
    }

    private void showLongToast(final String msg) {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show());
    }

    private void initEngineAndJoinChannel() {
        // This is our usual steps for joining
        // a channel and starting a call.
        initializeEngine();
        setupVideoConfig();
        setupLocalVideo();
        joinChannel();
    }

    private void initializeEngine() {
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
        } catch (Exception e) {
            Log.e("VideoCall", Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void setupVideoConfig() {
        mRtcEngine.enableVideo();
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        ));
    }

    private void setupLocalVideo() {
        mLocalView = RtcEngine.CreateRendererView(getBaseContext());
        mLocalView.setZOrderMediaOverlay(true);
        mLocalContainer.addView(mLocalView);
        mRtcEngine.setupLocalVideo(new VideoCanvas(mLocalView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    private void joinChannel() {
        String token = getString(R.string.agora_access_token);
        if (!TextUtils.isEmpty(token)) {
            TextUtils.equals(token, "#YOUR ACCESS TOKEN#");
        }

        mRtcEngine.joinChannel("", appointment_id, "Extra Optional Data", 0);
    }


    private void onRemoteUserLeft() {
        removeRemoteVideo();
    }

    private void setupRemoteVideo(int uid) {
        int count = mRemoteContainer.getChildCount();
        View view = null;
        for (int i = 0; i < count; i++) {
            View v = mRemoteContainer.getChildAt(i);
            if (v.getTag() instanceof Integer && ((int) v.getTag()) == uid) {
                view = v;
            }
        }
        if (view != null) {
            return;
        }
        mRemoteView = RtcEngine.CreateRendererView(getBaseContext());
        mRemoteContainer.addView(mRemoteView);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(mRemoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        mRemoteView.setTag(uid);
        stopOutGoingPlayer();
    }
    private void setupRemoteVideoStream(int uid){
        if (mRemoteContainer.getChildCount()>=1) {
            return;
        }
        SurfaceView surfaceView = RtcEngine.CreateRendererView(this);
        mRemoteContainer.addView(surfaceView);
        mRtcEngine.muteLocalAudioStream(layout_video_call_reciver.getVisibility() == View.VISIBLE);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));

    }

    private void removeRemoteVideo() {
        if (mRemoteView != null) {
            mRemoteContainer.removeView(mRemoteView);
        }
        mRemoteView = null;
        stopAllSound();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        unregisterReceiver(broadcastReceiver);
        if (!mCallEnd) {
            endCall();
        }
        RtcEngine.destroy();
        super.onDestroy();

    }

    private void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    public void onLocalAudioMuteClicked() {
        mMuted = !mMuted;
        mRtcEngine.muteLocalAudioStream(mMuted);
        int res = mMuted ? R.drawable.mute : R.drawable.volume;
        mMuteBtn.setImageResource(res);
    }

    public void onVideoClicked() {
        mVideoMutes = !mVideoMutes;
        mRtcEngine.muteLocalVideoStream(mVideoMutes);
        int res = mVideoMutes ? R.drawable.icon_videp_off : R.drawable.icon_video_on;
        btn_video.setImageResource(res);
    }

    public void onSwitchCameraClicked() {
        mRtcEngine.switchCamera();
    }

    public void onCallClicked() {
        if (mCallEnd) {
            startCall();
            mCallEnd = false;
            mCallBtn.setImageResource(R.drawable.btn_end_call);
        } else {
            endCall();
        }
        showButtons(!mCallEnd);
    }

    private void startCall() {
        setupLocalVideo();
        joinChannel();
    }

    private void endCall() {
        notificationManager.cancelAll();
        leaveChannel();
        removeLocalVideo();
        removeRemoteVideo();
    }

    private void removeLocalVideo() {
        if (mLocalView != null) {
            mLocalContainer.removeView(mLocalView);
        }
        mLocalView = null;
    }

    private void showButtons(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mMuteBtn.setVisibility(visibility);
        mSwitchCameraBtn.setVisibility(visibility);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusModel event) {

        switch (event.getStatus()) {
            case "3":
                stopIncomingPlayer();
                stopOutGoingPlayer();
                stopHandler();
                notificationManager.cancelAll();
                if (event.isMissedCall()) {
                    createMissedCallNotification();
                }
                finish();
                break;
            case "4":
                runOnUiThread(() -> {
                    layout_video_call.setVisibility(View.VISIBLE);
                    layout_video_call_reciver.setVisibility(View.GONE);
                    layout_video_call_init.setVisibility(View.GONE);
                    isForInit = false;
                    checkPermissions(true, isForInit);
                    stopHandler();
                    mRtcEngine.enableLocalAudio(true);
                    mRtcEngine.setEnableSpeakerphone(true);
                    mRtcEngine.muteLocalAudioStream(false);
                    stopAllSound();
                });

                break;
        }
    }


    private void createMissedCallNotification() {
        int NOTIFICATION_ID = new Random().nextInt(3000);
        String channelId= "MISSED_CALL_CHANNEL";
        String notificationText = getString(R.string.have_missed_call);
        Notification notification = createNotification(this, channelId, Notification.PRIORITY_HIGH, Notification.CATEGORY_CALL, notificationText, false, null);
        setUpChannels(notificationManager, channelId, "MISSED_CALL_CHANNEL_NAME", "MISSED_CALL_CHANNEL_DESC", NotificationManager.IMPORTANCE_HIGH);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void createAcceptedCallNotification() {
        int NOTIFICATION_ID = new Random().nextInt(3000);
        String channelId= AppConstants.ACCEPTED_CALL_CHANNEL_ID;
        String notificationText = getString(R.string.on_going_video_call);
        Intent notificationIntent = new Intent(this, VideoCallNewActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra(AppConstants.FROM_ACCEPT_NOTIFICATION, true);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = createNotification(this, channelId, Notification.PRIORITY_DEFAULT, Notification.CATEGORY_CALL, notificationText, true, pendingIntent);
        setUpChannels(notificationManager, channelId, AppConstants.ACCEPTED_CALL_CHANNEL_NAME, AppConstants.ACCEPTED_CALL_CHANNEL_DESC, NotificationManager.IMPORTANCE_LOW);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void setUpChannels(NotificationManager mNotificationManager, String channel_id,
                               String channel_name, String channel_description, int channel_importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //have to create notification channel via NotificationChannel class
            NotificationChannel mChannel = new NotificationChannel(channel_id, channel_name, channel_importance);
            mChannel.setDescription(channel_description);
            mChannel.enableLights(true);
            mChannel.setSound(null, null);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    //function used to create notification
    private Notification createNotification(Context context, String channelId, int
            priority, String category, String soundId, boolean isOngoing, PendingIntent pendingIntent) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setPriority(priority)
                .setCategory(category)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(getApplicationContext().getString(R.string.app_name))
                .setContentText(soundId);
        if (isOngoing) {
            notificationBuilder.setOngoing(true);
        } else {
            notificationBuilder.setAutoCancel(true);
        }
        if (pendingIntent != null) {
            notificationBuilder.setContentIntent(pendingIntent);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //noinspection deprecation
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        notificationBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
        return notificationBuilder.build();
    }

    @OnClick({R.id.btn_call, R.id.buttonReject, R.id.buttonAccept, R.id.btn_mute, R.id.btn_switch_camera, R.id.btn_video, R.id.btn_call_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_call:
                showCancelDialog();
                break;
            case R.id.btn_call_cancel:
                doRequestDeclineFromInitiator();
                break;
            case R.id.btn_mute:
                onLocalAudioMuteClicked();
                break;
            case R.id.btn_switch_camera:
                onSwitchCameraClicked();
                break;
            case R.id.btn_video:
                onVideoClicked();
                break;
            case R.id.buttonAccept:
                stopHandler();
                TedPermission.with(this)
                        .setPermissions(REQUESTED_PERMISSIONS)
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                doRequestForAccept();

                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {


                            }
                        })
                        .setGotoSettingButton(false)
                        .check();

                break;
            case R.id.buttonReject:
                showRejectDialog();
                break;
        }
    }

    private void doRequestForDecline() {
        callDeclined();
    }

    private void doRequestDeclineFromInitiator() {
        JSONObject params = new JSONObject();
        try {
            params.put(AppConstants.sender_id, globals.getUserDetails().getmUserId());
            params.put(AppConstants.sender_type, globals.getUserDetails().getmUserType());
            params.put(AppConstants.receiver_id, senderId);
            params.put(AppConstants.receiver_type, senderType);
            params.put(AppConstants.appointment_id, appointment_id);
            params.put(AppConstants.type, 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("VideoCall","Decline Init" + params.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, params, this::decodeResponse, error -> Log.i(TAG, "onErrorResponse: Didn't work")) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                ApiParams apiParams = new Gson().fromJson(ApiClient.GetHeaders(), ApiParams.class);
                List<String> prms = apiParams.getMyPrm();
                HashMap<String, String> params = new HashMap<>();
                params.put(prms.get(0), AppConstants.APPLICATION_JSON);
                if (globals.getUserDetails() != null && (!TextUtils.isEmpty(globals.getUserDetails().getmToken()))) {
                    params.put(prms.get(1), AppConstants.BEARER_TOKEN + globals.getUserDetails().getmToken());
                }
                return params;
            }
        };
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    private void callDeclined() {
        JSONObject params = new JSONObject();
        try {
            params.put(AppConstants.sender_id, globals.getUserDetails().getmUserId());
            params.put(AppConstants.sender_type, globals.getUserDetails().getmUserType());
            params.put(AppConstants.receiver_id,  senderId);
            params.put(AppConstants.receiver_type, senderType);
            params.put(AppConstants.appointment_id, appointment_id);
            params.put(AppConstants.type, 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("VideoCall", "Decline" + params.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, params, response -> {
            Log.e("VideoCall", "Response: " + response.toString());

            try {
                if(response.getString("res").equals("1")){
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> Log.e(TAG, "onErrorResponse: Didn't work")
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                //creating parameters
                Map<String, String> params = new HashMap<>();

                params.put("Authorization", AppConstants.BEARER_TOKEN + globals.getUserDetails().getmToken());
                params.put("Content-Type", contentType);
                //returning parameter
                return params;
            }
        };


        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }

    private void doRequestForAccept() {
        JSONObject params = new JSONObject();
        try {
            params.put(AppConstants.sender_id, globals.getUserDetails().getmUserId());
            params.put(AppConstants.sender_type, globals.getUserDetails().getmUserType());
            params.put(AppConstants.receiver_id, senderId);
            params.put(AppConstants.receiver_type, senderType);
            params.put(AppConstants.type,AppConstants.call_accepted);
            params.put(AppConstants.appointment_id, appointment_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("VideoCall", "accept" + params.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("VideoCall", "onResponse: " + response.toString());
                try {
                    if(response.getString("res").equals("1")){
                        layout_video_call_reciver.setVisibility(View.GONE);
                        layout_video_call.setVisibility(View.VISIBLE);
                        notificationManager.cancelAll();
                        mRtcEngine.enableLocalAudio(true);
                        mRtcEngine.setEnableSpeakerphone(true);
                        mRtcEngine.muteLocalAudioStream(false);

                        fromAcceptNotification = true;
                        checkPermissions(true, isForInit);
                        stopIncomingPlayer();
                        createAcceptedCallNotification();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VideoCall", "onErrorResponse: Didn't work");
                Log.e("VideoCall", "onError errorCode : "+error.getMessage());

            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                ApiParams apiParams = new Gson().fromJson(ApiClient.GetHeaders(), ApiParams.class);
                List<String> prms = apiParams.getMyPrm();
                HashMap<String, String> params = new HashMap<>();
                params.put(prms.get(0), AppConstants.APPLICATION_JSON);
                if (globals.getUserDetails() != null && (!TextUtils.isEmpty(globals.getUserDetails().getmToken()))) {
                    params.put(prms.get(1), AppConstants.BEARER_TOKEN + globals.getUserDetails().getmToken());
                }
                return params;
            }
        };


        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    private void decodeResponse(JSONObject response) {
        Log.e("VideoCall", "onResponse: " + response.toString());
        try {
            if(response.getString("res").equals("1")){
                mCallEnd = true;
                endCall();
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showRejectDialog() {
        Dialog rejectDialog = new Dialog(this);
        rejectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rejectDialog.setCancelable(false);
        rejectDialog.setContentView(R.layout.dialog_reject);
        rejectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(rejectDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        CircleImageView imageView = rejectDialog.findViewById(R.id.img_dialog);
        Glide.with(this)
                .load(R.drawable.icon_info)
                .into(imageView);
        AppCompatButton btnCancel = rejectDialog.findViewById(R.id.btn_cancel);
        btnCancel.setText(getString(R.string.NO));
        btnCancel.setOnClickListener(v -> rejectDialog.dismiss());
        AppCompatTextView textView = rejectDialog.findViewById(R.id.tv_title);
        textView.setText(getString(R.string.are_you_sure_you_want_to_decline));
        AppCompatEditText editTextReason = rejectDialog.findViewById(R.id.editTextReason);
        editTextReason.setVisibility(View.GONE);
        AppCompatButton btnReject = rejectDialog.findViewById(R.id.btn_reject);
        btnReject.setText(getString(R.string.YES));
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopHandler();
                doRequestForDecline();
                notificationManager.cancel(eventBusModel.getNotificationId());
            }
        });
        if (!rejectDialog.isShowing()) {
            rejectDialog.show();
        } else {
            rejectDialog.hide();
        }
    }


    public void showCancelDialog() {
        Dialog rejectDialog = new Dialog(this);
        rejectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rejectDialog.setCancelable(false);
        rejectDialog.setContentView(R.layout.dialog_reject);
        rejectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(rejectDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        CircleImageView imageView = rejectDialog.findViewById(R.id.img_dialog);
        Glide.with(this)
                .load(R.drawable.icon_info)
                .into(imageView);
        AppCompatButton btnCancel = rejectDialog.findViewById(R.id.btn_cancel);
        btnCancel.setText(getString(R.string.NO));
        btnCancel.setOnClickListener(v -> rejectDialog.dismiss());
        AppCompatTextView textView = rejectDialog.findViewById(R.id.tv_title);
        textView.setText(getString(R.string.are_you_sure_you_want_to_decline));
        AppCompatEditText editTextReason = rejectDialog.findViewById(R.id.editTextReason);
        editTextReason.setVisibility(View.GONE);
        AppCompatButton btnReject = rejectDialog.findViewById(R.id.btn_reject);
        btnReject.setText(getString(R.string.YES));
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallClicked();
            }
        });
        if (!rejectDialog.isShowing()) {
            rejectDialog.show();
        } else {
            rejectDialog.hide();
        }
    }

    @Override
    public void onPositionChanged(View view) {

    }

    @Override
    protected void onStop() {
        stopHandler();
        super.onStop();
    }
}
