/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core): Facebook's services cannot
 * be reached here. Receives the outcome of a login.
 */
package com.facebook;

/** Told once whether an operation succeeded, was cancelled or failed. */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
