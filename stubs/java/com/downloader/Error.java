/*
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry serves: it
 * downloads a URL to a file on a background thread.
 */
package com.downloader;

/**
 * Why a download failed: for an HTTP error status, the status line and the body the server sent;
 * for a connection or file failure, the exception's message.
 */
public class Error {

    private final String serverErrorMessage;

    Error(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}
