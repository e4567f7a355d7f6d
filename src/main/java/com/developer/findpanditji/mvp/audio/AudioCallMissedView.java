/*
 * Callback contract for a missed audio call report, with only success and failure hooks and no
 * progress hooks.
 */
package com.developer.findpanditji.mvp.audio;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface AudioCallMissedView {

    void onAudioCallMissSuccess(JSONObject object);

    void onAudioCallMissFailure(ANError anError);
}
