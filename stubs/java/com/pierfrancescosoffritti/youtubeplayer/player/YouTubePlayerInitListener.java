/*
 * Stand-in for the old Android-YouTube-Player API (com.github.PierfrancescoSoffritti:AndroidYouTubePlayer
 * 7.x), which no registry serves (the served 11.x+ has another package and API). YouTube cannot be
 * reached here: the player takes the video id and plays nothing.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

/** Receives the player when YouTubePlayerView.initialize has set it up. */
public interface YouTubePlayerInitListener {

    void onInitSuccess(YouTubePlayer initializedYouTubePlayer);
}
