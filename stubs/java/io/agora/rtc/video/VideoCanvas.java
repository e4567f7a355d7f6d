/*
 * Stand-in for Agora RTC SDK 3.x (io.agora.rtc.video.VideoCanvas), a real-time video service that
 * cannot be reached here. It only pairs a view with a uid; nothing is rendered into the view.
 */
package io.agora.rtc.video;

import android.view.View;

/** Where a local or remote video stream would be shown. */
public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public int uid;
    public int mirrorMode;

    public VideoCanvas(View view, int renderMode, int uid) {
        this(view, renderMode, uid, 0);
    }

    public VideoCanvas(View view, int renderMode, int uid, int mirrorMode) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
        this.mirrorMode = mirrorMode;
    }
}
