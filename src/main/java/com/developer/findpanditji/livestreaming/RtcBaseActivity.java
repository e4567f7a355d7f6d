/*
 * Base for activities that join an Agora RTC channel as soon as they are created and leave it when
 * they are destroyed. onCreate registers this activity as the event handler, then joinChannel sets
 * the live broadcasting profile, enables video, applies the encoder configuration and joins using
 * the channel name and token held in config(). Subclasses use prepareRtcVideo and removeRtcVideo
 * to attach and detach local or remote video surfaces by uid.
 */
package com.developer.findpanditji.livestreaming;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.developer.findpanditji.livestreaming.rtc.EventHandler;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public abstract class RtcBaseActivity extends BaseAppCompatActivity implements EventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before joining so that events raised by the join reach this handler.
        registerRtcEventHandler(this);
        joinChannel();
    }

    private void configVideo() {
        // The config() indices select entries of AppConstants.VIDEO_DIMENSIONS and
        // VIDEO_MIRROR_MODES, so each index must lie inside its array.
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                AppConstants.VIDEO_DIMENSIONS[config().getVideoDimenIndex()],
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
        configuration.mirrorMode = AppConstants.VIDEO_MIRROR_MODES[config().getMirrorEncodeIndex()];
        rtcEngine().setVideoEncoderConfiguration(configuration);
    }

    private void joinChannel() {
        String token = config().getTemp_token();
        // An empty token or the placeholder text is replaced by null, so the join is attempted
        // without a token.
        if (TextUtils.isEmpty(token) || TextUtils.equals(token, "#YOUR ACCESS TOKEN#")) {
            token = null; // default, no token
        }

        // 1 = live broadcasting profile
        rtcEngine().setChannelProfile(1);
        rtcEngine().enableVideo();
        // Encoder settings are applied after video is enabled and before the join.
        configVideo();
        // A uid of 0 lets the SDK assign the user id.
        rtcEngine().joinChannel(token, config().getChannelName(), "", 0);
        Log.e("TEST",config().getChannelName());
    }

    protected SurfaceView prepareRtcVideo(int uid, boolean local) {
        SurfaceView surface = RtcEngine.CreateRendererView(getApplicationContext());
        if (local) {
            // The local canvas uses uid 0 and the local mirror index; the remote canvas binds the
            // given uid with the remote mirror index.
            rtcEngine().setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0, AppConstants.VIDEO_MIRROR_MODES[config().getMirrorLocalIndex()]));
        } else {
            rtcEngine().setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid, AppConstants.VIDEO_MIRROR_MODES[config().getMirrorRemoteIndex()]));
        }
        return surface;
    }

    protected void removeRtcVideo(int uid, boolean local) {
        if (local) {
            rtcEngine().setupLocalVideo(null);
        } else {
            // Detaching remote video passes a canvas with a null view for that uid, while
            // detaching local video passes null itself.
            rtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler is unregistered before the channel is left.
        removeRtcEventHandler(this);
        rtcEngine().leaveChannel();
    }
}
