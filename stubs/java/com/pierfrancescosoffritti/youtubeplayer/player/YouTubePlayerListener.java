/*
 * Stand-in for the old Android-YouTube-Player API (com.github.PierfrancescoSoffritti:AndroidYouTubePlayer
 * 7.x), which no registry serves (the served 11.x+ has another package and API). YouTube cannot be
 * reached here: the player takes the video id and plays nothing.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

/** Player events. */
public interface YouTubePlayerListener {

    /** The player can take loadVideo calls. */
    void onReady();
}
