/*
 * Reads the role from the intent. For the broadcaster it puts his video in the container and wires
 * the mute and camera buttons; for a viewer it hides those buttons and shows a waiting message.
 * Engine callbacks post the viewer's screen changes to the UI thread. A user joining replaces the
 * container's content with that user's video. A user going offline clears the container and
 * reports the stream as ended. The close button goes through onBackPressed, like the back key.
 */
package com.developer.findpanditji.livestreaming;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.Globals;

import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;

import java.util.Objects;

/**
 * A live stream on the channel in config(): the pandit broadcasts (extra key_client_role 1) and
 * sees his own camera, with mute and camera switches; a viewer (role 2) watches the pandit once he
 * is in the channel. RtcBaseActivity joins the channel on create and leaves it on destroy, so
 * closing the screen ends the pandit's stream.
 */
public class LiveActivity extends RtcBaseActivity {

    /**
     * Read once in onCreate. Any value other than CLIENT_ROLE_BROADCASTER is treated as a viewer.
     */
    private int role;
    private FrameLayout live_video_container;
    private AppCompatTextView tv_live_status;
    private ImageView btn_live_mute;
    /**
     * Starts false, so the first tap mutes the audio and shows the mute icon.
     */
    private boolean isMuted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without the extra, the screen opens as a viewer.
        role = getIntent().getIntExtra("key_client_role", Constants.CLIENT_ROLE_AUDIENCE);
        // The base class joins the channel in its onCreate, so the role is set before.
        rtcEngine().setClientRole(role);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        live_video_container = findViewById(R.id.live_video_container);
        tv_live_status = findViewById(R.id.tv_live_status);
        btn_live_mute = findViewById(R.id.btn_live_mute);
        ImageView btn_live_switch_camera = findViewById(R.id.btn_live_switch_camera);
        findViewById(R.id.btn_live_close).setOnClickListener(v -> onBackPressed());

        if (isBroadcaster()) {
            // The broadcaster's own video goes in at once. A viewer's container stays empty until
            // onUserJoined.
            live_video_container.addView(prepareRtcVideo(0, true));
            btn_live_mute.setOnClickListener(v -> {
                isMuted = !isMuted;
                rtcEngine().muteLocalAudioStream(isMuted);
                btn_live_mute.setImageResource(isMuted ? R.drawable.mute : R.drawable.volume);
            });
            btn_live_switch_camera.setOnClickListener(v -> rtcEngine().switchCamera());
        } else {
            btn_live_mute.setVisibility(View.GONE);
            btn_live_switch_camera.setVisibility(View.GONE);
            tv_live_status.setText(R.string.msg_live_stream_waiting);
        }
    }

    private boolean isBroadcaster() {
        return role == Constants.CLIENT_ROLE_BROADCASTER;
    }

    /**
     * The pandit confirms before his stream ends; a viewer just leaves.
     */
    @Override
    public void onBackPressed() {
        if (!isBroadcaster()) {
            finish();
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so tapping outside it or pressing back does not close it.
        // Only No or Yes closes it.
        dialog.setCancelable(false);
        // Reuses the rejection dialog layout: the reason field is hidden and the two buttons are
        // relabelled No and Yes.
        dialog.setContentView(R.layout.dialog_reject);
        // requireNonNull throws if the dialog has no window, and the next line relies on that
        // check.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CircleImageView img_dialog = dialog.findViewById(R.id.img_dialog);
        Glide.with(this).load(R.drawable.icon_info).into(img_dialog);
        AppCompatTextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText(R.string.msg_end_live_stream);
        AppCompatEditText editTextReason = dialog.findViewById(R.id.editTextReason);
        editTextReason.setVisibility(View.GONE);
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setText(getString(R.string.NO));
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        AppCompatButton btn_reject = dialog.findViewById(R.id.btn_reject);
        btn_reject.setText(getString(R.string.YES));
        // Yes dismisses the dialog before finish, so its window is not left attached to a
        // finishing activity. Finishing then leads the base class to leave the channel.
        btn_reject.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    /**
     * Nothing needs doing on this screen when the own join succeeds.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /** The pandit came into the channel: a viewer sees him. */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        // Engine callbacks may arrive off the main thread, so the view changes are posted to it.
        // The finishing check skips this work for a screen that is closing.
        runOnUiThread(() -> {
            if (isBroadcaster() || isFinishing()) {
                return;
            }
            // Clearing the container first keeps only one remote video on screen, so a second user
            // who joins replaces the first.
            live_video_container.removeAllViews();
            SurfaceView surface = prepareRtcVideo(uid, false);
            surface.setTag(uid);
            live_video_container.addView(surface);
            tv_live_status.setText("");
        });
    }

    /** The pandit left the channel: his stream has ended. */
    @Override
    public void onUserOffline(int uid, int reason) {
        runOnUiThread(() -> {
            if (isBroadcaster() || isFinishing()) {
                return;
            }
            // Any user going offline clears the container and shows the ended message, not only
            // the user whose video is shown.
            removeRtcVideo(uid, false);
            live_video_container.removeAllViews();
            tv_live_status.setText(R.string.msg_live_stream_ended);
            Globals.showToast(this, getString(R.string.msg_live_stream_ended));
        });
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
    }
}
