/*
 * Callback contract for ending an audio call: show and hide progress, JSON success, ANError
 * failure.
 */
package com.developer.findpanditji.mvp.audio;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface AudioCallEndView {

    void onShowEndProgress();

    void onHideEndProgress();

    void onAudioCallEndSuccess(JSONObject object);

    void onAudioCallEndFailure(ANError anError);
}
