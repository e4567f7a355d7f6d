/*
 * Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
 * registry serves: the error handed to JSONObjectRequestListener.onError.
 */
package com.androidnetworking.error;

/**
 * A failed request. For an HTTP status outside 2xx, getErrorCode() is that status and
 * getErrorBody() the response body; for a network or parse failure the code is 0 and the message
 * says what went wrong.
 */
public class ANError extends Exception {

    private final int errorCode;
    private final String errorBody;

    /** A response that arrived with a non-2xx status. */
    public ANError(int errorCode, String errorBody, String message) {
        super(message);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    /** A request that got no usable response (connection or parse failure). */
    public ANError(Throwable cause) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
        this.errorCode = 0;
        this.errorBody = null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
