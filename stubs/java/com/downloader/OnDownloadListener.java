/*
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry serves: it
 * downloads a URL to a file on a background thread.
 */
package com.downloader;

/** Told on the main thread how a download ended. */
public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
