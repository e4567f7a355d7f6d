/*
 * Stand-in for Agora RTC SDK 3.x (io.agora.rtc.RtcEngine), a real-time audio/video service that
 * cannot be reached here (no media servers, no native engine).
 *
 * What it does: one engine per process, as in the real SDK (create() returns the existing engine
 * and adds the new handler to it; destroy() drops it). joinChannel() "joins" at once and reports
 * onJoinChannelSuccess(channel, uid, elapsed) to every handler; leaveChannel() reports
 * onLeaveChannel(stats). Both run on the engine's own background thread, as the real engine's
 * callbacks do; the app moves to the UI thread itself. Audio and video settings are only
 * recorded: no media is captured, sent or rendered (renderer views are plain SurfaceViews).
 *
 * The other people in a channel are never on this device. As the real service reports channel
 * events to the app's backend, the engine reports its joins and leaves (with its client role) to
 * the stand-in server ("rtcChannel" under FINDPANDITJI_API, default http://127.0.0.1:18089/) and,
 * while in the channel, asks it each second who else is there: the other person of a call the
 * server has seen accepted, the broadcaster of a running live stream. Each one appearing is
 * reported as onUserJoined, each one gone as onUserOffline. Without the server nobody else joins.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** The RTC engine: joins and leaves channels and reports it to its event handlers. */
public class RtcEngine {

    private static final String TAG = "RtcEngine";
    /** Error code the RTC API returns for a join while already in a channel. */
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    /** Error code the RTC API returns for calls on a destroyed engine. */
    private static final int ERR_NOT_INITIALIZED = -7;
    /** onUserOffline reason: the user left on their own. */
    private static final int USER_OFFLINE_QUIT = 0;

    private static RtcEngine sInstance;

    private final List<IRtcEngineEventHandler> mHandlers = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService mCallbackThread = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "rtc-engine-events");
        t.setDaemon(true);
        return t;
    });
    private final Random mRandom = new Random();

    private boolean mDestroyed;
    private String mChannel;
    private int mUid;
    private long mJoinedAt;
    private int mRole = Constants.CLIENT_ROLE_BROADCASTER;
    /** The asking each second who else is in the channel; null when not in one. */
    private ScheduledFuture<?> mPoll;
    /** Who else is in the channel, as last told; only the engine thread touches it. */
    private final Set<Integer> mRemote = new HashSet<>();
    private boolean mJoinReported;

    private RtcEngine() {
    }

    /**
     * Returns the process's engine, creating it on first use; the handler receives the engine's
     * events from now on.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (sInstance == null) {
            sInstance = new RtcEngine();
        }
        if (handler != null && !sInstance.mHandlers.contains(handler)) {
            sInstance.mHandlers.add(handler);
        }
        return sInstance;
    }

    /** Drops the process's engine; its channel is left without further callbacks. */
    public static synchronized void destroy() {
        if (sInstance != null) {
            synchronized (sInstance) {
                if (sInstance.mChannel != null) {
                    sInstance.stopPolling(sInstance.mChannel, sInstance.mUid);
                }
                sInstance.mDestroyed = true;
                sInstance.mChannel = null;
                sInstance.mHandlers.clear();
            }
            sInstance.mCallbackThread.shutdown();
            sInstance = null;
        }
    }

    /** A plain view standing for the renderer surface; nothing is ever drawn into it. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * Joins the channel: onJoinChannelSuccess follows on the engine thread. A uid of 0 lets the
     * engine pick one.
     */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (mDestroyed) {
            return ERR_NOT_INITIALIZED;
        }
        if (mChannel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        mChannel = channelName;
        mUid = optionalUid != 0 ? optionalUid : 1 + mRandom.nextInt(Integer.MAX_VALUE - 1);
        mJoinedAt = SystemClock.elapsedRealtime();
        final String channel = mChannel;
        final int uid = mUid;
        Log.i(TAG, "joined channel " + channel + " as uid " + uid);
        mCallbackThread.execute(() -> {
            int elapsed = (int) (SystemClock.elapsedRealtime() - mJoinedAt);
            for (IRtcEngineEventHandler h : mHandlers) {
                h.onJoinChannelSuccess(channel, uid, elapsed);
            }
        });
        mPoll = mCallbackThread.scheduleWithFixedDelay(() -> poll(channel, uid), 0, 1, TimeUnit.SECONDS);
        return 0;
    }

    /** Leaves the current channel: onLeaveChannel follows on the engine thread. */
    public synchronized int leaveChannel() {
        if (mDestroyed) {
            return ERR_NOT_INITIALIZED;
        }
        if (mChannel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - mJoinedAt) / 1000);
        Log.i(TAG, "left channel " + mChannel);
        stopPolling(mChannel, mUid);
        mChannel = null;
        mCallbackThread.execute(() -> {
            for (IRtcEngineEventHandler h : mHandlers) {
                h.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    /** Stops asking and tells the server this engine left the channel (on the engine thread). */
    private void stopPolling(String channel, int uid) {
        if (mPoll != null) {
            mPoll.cancel(false);
            mPoll = null;
        }
        final int role = mRole;
        mCallbackThread.execute(() -> {
            report(channel, uid, role, "leave");
            mRemote.clear();
            mJoinReported = false;
        });
    }

    /**
     * Tells the server this engine is in the channel and fires onUserJoined / onUserOffline for
     * whoever else came or went since the last answer.
     */
    private void poll(String channel, int uid) {
        int role;
        synchronized (this) {
            if (!channel.equals(mChannel)) {
                return;
            }
            role = mRole;
        }
        JSONArray others = report(channel, uid, role, mJoinReported ? "stay" : "join");
        mJoinReported = true;
        if (others == null) {
            return;
        }
        Set<Integer> now = new HashSet<>();
        for (int i = 0; i < others.length(); i++) {
            now.add(others.optInt(i));
        }
        synchronized (this) {
            if (!channel.equals(mChannel)) {
                return;
            }
        }
        int elapsed = (int) (SystemClock.elapsedRealtime() - mJoinedAt);
        for (int other : now) {
            if (!mRemote.contains(other)) {
                Log.i(TAG, "user " + other + " joined " + channel);
                for (IRtcEngineEventHandler h : mHandlers) {
                    h.onUserJoined(other, elapsed);
                }
            }
        }
        for (int other : new HashSet<>(mRemote)) {
            if (!now.contains(other)) {
                Log.i(TAG, "user " + other + " left " + channel);
                for (IRtcEngineEventHandler h : mHandlers) {
                    h.onUserOffline(other, USER_OFFLINE_QUIT);
                }
            }
        }
        mRemote.clear();
        mRemote.addAll(now);
    }

    /** POSTs the channel event; answers the others in the channel, or null when the server can't tell. */
    private static JSONArray report(String channel, int uid, int role, String event) {
        String base = System.getenv("FINDPANDITJI_API");
        if (base == null || base.isEmpty()) {
            base = "http://127.0.0.1:18089/";
        }
        HttpURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            body.put("channel", channel);
            body.put("uid", uid);
            body.put("role", role);
            body.put("event", event);
            connection = (HttpURLConnection) new URL((base.endsWith("/") ? base : base + "/") + "rtcChannel").openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            JSONObject answer = new JSONObject(bytes.toString("UTF-8"));
            JSONObject data = answer.optJSONObject("data");
            return data == null ? null : data.optJSONArray("remote_uids");
        } catch (IOException | org.json.JSONException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public int setChannelProfile(int profile) {
        return mDestroyed ? ERR_NOT_INITIALIZED : 0;
    }

    /** 1 broadcaster, 2 audience, as in {@link Constants}. */
    public synchronized int setClientRole(int role) {
        if (mDestroyed) {
            return ERR_NOT_INITIALIZED;
        }
        mRole = role;
        return 0;
    }

    public int setLogFile(String filePath) {
        return mDestroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int enableVideo() {
        return mDestroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int enableAudio() {
        return mDestroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int disableAudio() {
        return mDestroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return mDestroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return mDestroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return mDestroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return mDestroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return mDestroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int switchCamera() {
        return mDestroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return mDestroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return mDestroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return mDestroyed ? ERR_NOT_INITIALIZED : 0;
    }
}
