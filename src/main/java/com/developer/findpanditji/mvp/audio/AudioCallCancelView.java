/*
 * Callback contract for cancelling an audio call: show and hide progress, JSON success, ANError
 * failure.
 */
package com.developer.findpanditji.mvp.audio;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface AudioCallCancelView {

    void onShowCancelProgress();

    void onHideCancelProgress();

    void onAudioCallCancelSuccess(JSONObject object);

    void onAudioCallCancelFailure(ANError anError);
}
