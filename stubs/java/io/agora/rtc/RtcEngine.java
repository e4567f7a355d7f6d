/*
 * Stand-in for Agora RTC SDK 3.x (io.agora.rtc.RtcEngine), a real-time audio/video service that
 * cannot be reached here (no media servers, no native engine).
 *
 * What it does: one engine per process, as in the real SDK (create() returns the existing engine
 * and adds the new handler to it; destroy() drops it). joinChannel() "joins" at once and reports
 * onJoinChannelSuccess(channel, uid, elapsed) to every handler; leaveChannel() reports
 * onLeaveChannel(stats). Both run on the engine's own background thread, as the real engine's
 * callbacks do; the app moves to the UI thread itself. No other party ever joins, so
 * onUserJoined/onUserOffline never come. Audio and video settings are only recorded: no media
 * is captured, sent or rendered (renderer views are plain SurfaceViews).
 */
package io.agora.rtc;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The RTC engine: joins and leaves channels and reports it to its event handlers. */
public class RtcEngine {

    private static final String TAG = "RtcEngine";
    /** Error code the RTC API returns for a join while already in a channel. */
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    /** Error code the RTC API returns for calls on a destroyed engine. */
    private static final int ERR_NOT_INITIALIZED = -7;

    private static RtcEngine sInstance;

    private final List<IRtcEngineEventHandler> mHandlers = new CopyOnWriteArrayList<>();
    private final ExecutorService mCallbackThread = Executors.newSingleThreadExecutor(r -> {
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
        mChannel = null;
        mCallbackThread.execute(() -> {
            for (IRtcEngineEventHandler h : mHandlers) {
                h.onLeaveChannel(stats);
            }
        });
        return 0;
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
