/*
 * Holds a list of EventHandler objects. Each engine callback walks a copy of that list in the
 * order the handlers were added and passes the same arguments to each handler.
 */
package com.developer.findpanditji.livestreaming.rtc;

import java.util.ArrayList;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The one handler given to the RTC engine; it passes each event on to every registered
 * EventHandler.
 */
public class AgoraEventHandler extends IRtcEngineEventHandler {

    /**
     * Duplicates are kept, so a handler added twice hears each event twice, and removeHandler
     * drops only one copy.
     */
    private final ArrayList<EventHandler> mHandler = new ArrayList<>();

    public void addHandler(EventHandler handler) {
        mHandler.add(handler);
    }

    public void removeHandler(EventHandler handler) {
        // A handler that is not in the list is ignored.
        mHandler.remove(handler);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Walking a copy lets a handler add or remove handlers during the call without a
        // ConcurrentModificationException.
        for (EventHandler handler : new ArrayList<>(mHandler)) {
            handler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (EventHandler handler : new ArrayList<>(mHandler)) {
            handler.onLeaveChannel(stats);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (EventHandler handler : new ArrayList<>(mHandler)) {
            handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (EventHandler handler : new ArrayList<>(mHandler)) {
            handler.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (EventHandler handler : new ArrayList<>(mHandler)) {
            handler.onUserOffline(uid, reason);
        }
    }
}
