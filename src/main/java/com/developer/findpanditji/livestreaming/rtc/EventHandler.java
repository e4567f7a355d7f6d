/*
 * Declares five engine callbacks, one for each of AgoraEventHandler's overrides, so every
 * implementer must supply all five, even as empty methods.
 */
package com.developer.findpanditji.livestreaming.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * RTC engine events a live screen hears through AgoraEventHandler.
 */
public interface EventHandler {

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onUserJoined(int uid, int elapsed);
}
