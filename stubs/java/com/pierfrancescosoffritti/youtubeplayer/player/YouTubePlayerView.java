/*
 * Stand-in for the old Android-YouTube-Player API (com.github.PierfrancescoSoffritti:AndroidYouTubePlayer
 * 7.x), which no registry serves (the served 11.x+ has another package and API). YouTube cannot be
 * reached here: the player takes the video id and plays nothing.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A black box that shows the id of the loaded video. initialize() hands the listener a player on
 * the main thread and then tells the player's listeners it is ready.
 */
public class YouTubePlayerView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextView videoText;
    private final Player player = new Player();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private boolean fullScreen;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoText = new TextView(context);
        videoText.setTextColor(Color.WHITE);
        videoText.setGravity(Gravity.CENTER);
        addView(videoText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Sets the player up. The network flag is for the library's reconnect handling, which has no
     * counterpart here.
     */
    public void initialize(YouTubePlayerInitListener listener, boolean handleNetworkEvents) {
        mainHandler.post(() -> {
            listener.onInitSuccess(player);
            mainHandler.post(player::dispatchReady);
        });
    }

    /** Makes the view fill its parent and tells the full-screen listeners. */
    public void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        fullScreen = true;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
        for (YouTubePlayerFullScreenListener fullScreenListener : new ArrayList<>(fullScreenListeners)) {
            fullScreenListener.onYouTubePlayerEnterFullScreen();
        }
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        if (fullScreenListeners.contains(listener)) {
            return false;
        }
        return fullScreenListeners.add(listener);
    }

    /** The player behind this view. */
    private class Player implements YouTubePlayer {

        private final List<YouTubePlayerListener> listeners = new ArrayList<>();

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            videoText.setText(videoId);
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            if (listeners.contains(listener)) {
                return false;
            }
            return listeners.add(listener);
        }

        void dispatchReady() {
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onReady();
            }
        }
    }
}
