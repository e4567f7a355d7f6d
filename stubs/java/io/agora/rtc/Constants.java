/*
 * Stand-in for Agora RTC SDK 3.x (io.agora.rtc), a real-time audio/video service that cannot be
 * reached here. Only the constants the app reads.
 */
package io.agora.rtc;

/** Channel profiles and mirror modes, with the values the RTC API documents. */
public class Constants {

    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int VIDEO_MIRROR_MODE_AUTO = 0;
    public static final int VIDEO_MIRROR_MODE_ENABLED = 1;
    public static final int VIDEO_MIRROR_MODE_DISABLED = 2;

    private Constants() {
    }
}
