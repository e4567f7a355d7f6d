/*
 * Plays one live darshan video in a YouTube player and records a view for it. The caller passes
 * ID, VIDEO and NAME extras; without VIDEO the screen only sets up Globals and shows nothing. The
 * view count call runs as soon as the screen opens, and its success sets RESULT_OK, which tells
 * LiveDarshan to reload its list. The player starts in full screen, and its full-screen listener
 * switches the orientation between landscape and portrait.
 */
package com.developer.findpanditji.activities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.mvp.AddViewCountView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class LiveDarshanVideoView extends BaseAppCompatActivity {

    Context context;
    Globals globals;

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youtube_player_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_darshan_video_view);
        ButterKnife.bind(this);
        context = this;
        InitView();
    }

    private void InitView() {
        globals = (Globals) getApplicationContext();
        // Everything below depends on the VIDEO extra; the toolbar title comes from NAME.
        if (getIntent() != null && getIntent().hasExtra("VIDEO")) {
            Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getIntent().getStringExtra("NAME"), true);
            addViewCount();
            Uri mediaUri = Uri.parse(getIntent().getStringExtra("VIDEO"));
            youtube_player_view.enterFullScreen();
            youtube_player_view.initialize(initializedYouTubePlayer -> initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady() {
                    // The video id is taken from the link only once the player reports ready, then
                    // loaded from 0 seconds.
                    String videoId = getYouTubeId(String.valueOf(mediaUri));
                    initializedYouTubePlayer.loadVideo(videoId, 0);
                }
            }), true);
            youtube_player_view.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerEnterFullScreen() {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                @Override
                public void onYouTubePlayerExitFullScreen() {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            });
        }
    }

    private void addViewCount() {
        // Only success is acted on: it sets RESULT_OK for the caller. The progress and failure
        // callbacks are empty, so a failed count shows nothing and leaves the result unset. The ID
        // extra defaults to 0 when absent and is sent as a string.
        new CommonPresenter(LiveDarshanVideoView.this, globals, new AddViewCountView() {
            @Override
            public void onAddViewCountViewShowProgress() {

            }

            @Override
            public void onAddViewCountViewHideProgress() {

            }

            @Override
            public void onAddViewCountViewSuccess(JSONObject response) {
                setResult(Activity.RESULT_OK);
            }

            @Override
            public void onAddViewCountViewFailure(ANError anError) {

            }

        }).AddViewCount(AppConstants.liveDarshan, AppConstants.templelivedarshan_id, String.valueOf(getIntent().getIntExtra("ID", 0)));
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
    }

    /**
     * Takes the text that follows youtu.be/, watch?v=, /videos/ or embed/ up to the next #, & or
     * ?; a link ending in watch?v=abc123&t=5 yields abc123. With no match it returns the literal
     * "error", which onReady passes to loadVideo unchanged.
     */
    private String getYouTubeId(String youTubeUrl) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return "error";
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
