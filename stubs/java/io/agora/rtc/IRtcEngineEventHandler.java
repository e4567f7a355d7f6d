/*
 * Stand-in for Agora RTC SDK 3.x (io.agora.rtc), a real-time audio/video service that cannot be
 * reached here. The event handler the app subclasses: every callback does nothing unless
 * overridden. RtcEngine calls them on its own background thread, as the real engine does.
 */
package io.agora.rtc;

/** Receives the engine's events. Only the callbacks the app overrides. */
public abstract class IRtcEngineEventHandler {

    /** Statistics handed to {@link #onLeaveChannel(RtcStats)}. */
    public static class RtcStats {
        /** Seconds spent in the channel. */
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onStreamUnpublished(String url) {
    }

    public void onApiCallExecuted(int error, String api, String result) {
    }
}
