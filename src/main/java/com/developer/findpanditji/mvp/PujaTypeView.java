/*
 * Callback contract for a puja type request: progress show and hide, JSON success, ANError
 * failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface PujaTypeView {

    void onPujaTypeShowProgress();

    void onPujaTypeHideProgress();

    void onPujaTypeSuccess(JSONObject object);

    void onPujaTypeFailure(ANError anError);
}
