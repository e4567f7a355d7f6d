/*
 * A plain holder of engine settings, with one getter and one setter per field and no checks. Each
 * value stays at its Java default (0, false or null) until it is set.
 */
package com.developer.findpanditji.livestreaming.rtc;

/**
 * Settings of the RTC engine for the live screens: video profile and mirror indices, whether
 * video statistics show, and the channel with its token.
 */
public class EngineConfig {

    /**
     * The four index fields are stored exactly as given, and no range is checked here.
     */
    private int videoDimenIndex;
    /**
     * Defaults to false, so statistics stay off until setIfShowVideoStats(true) is called.
     */
    private boolean ifShowVideoStats;
    private int mirrorLocalIndex;
    private int mirrorRemoteIndex;
    private int mirrorEncodeIndex;
    private String channelName;
    private String temp_token;

    public int getVideoDimenIndex() {
        return videoDimenIndex;
    }

    public void setVideoDimenIndex(int videoDimenIndex) {
        this.videoDimenIndex = videoDimenIndex;
    }

    public boolean ifShowVideoStats() {
        return ifShowVideoStats;
    }

    public void setIfShowVideoStats(boolean ifShowVideoStats) {
        this.ifShowVideoStats = ifShowVideoStats;
    }

    public int getMirrorLocalIndex() {
        return mirrorLocalIndex;
    }

    public void setMirrorLocalIndex(int mirrorLocalIndex) {
        this.mirrorLocalIndex = mirrorLocalIndex;
    }

    public int getMirrorRemoteIndex() {
        return mirrorRemoteIndex;
    }

    public void setMirrorRemoteIndex(int mirrorRemoteIndex) {
        this.mirrorRemoteIndex = mirrorRemoteIndex;
    }

    public int getMirrorEncodeIndex() {
        return mirrorEncodeIndex;
    }

    public void setMirrorEncodeIndex(int mirrorEncodeIndex) {
        this.mirrorEncodeIndex = mirrorEncodeIndex;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * The getter and setter keep the field's underscore, so callers must use these exact names.
     */
    public String getTemp_token() {
        return temp_token;
    }

    public void setTemp_token(String temp_token) {
        this.temp_token = temp_token;
    }
}
