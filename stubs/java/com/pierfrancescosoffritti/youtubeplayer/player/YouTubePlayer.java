/*
 * Stand-in for the old Android-YouTube-Player API (com.github.PierfrancescoSoffritti:AndroidYouTubePlayer
 * 7.x), which no registry serves (the served 11.x+ has another package and API). YouTube cannot be
 * reached here: the player takes the video id and plays nothing.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

/** The player handed to YouTubePlayerInitListener once the view is set up. */
public interface YouTubePlayer {

    /** Loads the video with the given id, to start at startSeconds. */
    void loadVideo(String videoId, float startSeconds);

    /** Adds a listener; false if it was already added. */
    boolean addListener(YouTubePlayerListener listener);
}
