/*
 * Callback contract for accepting an audio call: show and hide progress, JSON success, ANError
 * failure.
 */
package com.developer.findpanditji.mvp.audio;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface AudioCallAcceptView {

    void onShowAcceptProgress();

    void onHideAcceptProgress();

    void onAudioCallAcceptSuccess(JSONObject object);

    void onAudioCallAcceptFailure(ANError anError);
}
