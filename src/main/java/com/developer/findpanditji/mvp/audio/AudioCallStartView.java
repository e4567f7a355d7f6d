/*
 * Callback contract for starting an audio call: show and hide progress, JSON success, ANError
 * failure.
 */
package com.developer.findpanditji.mvp.audio;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface AudioCallStartView {

    void onShowStartProgress();

    void onHideStartProgress();

    void onAudioCallStartSuccess(JSONObject object);

    void onAudioCallStartFailure(ANError anError);
}
