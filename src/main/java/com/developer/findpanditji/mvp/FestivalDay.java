/*
 * Callbacks for a festival-day request: progress show and hide, a JSONObject reply on success, an
 * ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface FestivalDay {
    void onFestivalDayShowProgress();
    void onFestivalDaySuccess(JSONObject response);
    void onFestivalDayFailure(ANError anError);
    void onFestivalDayHideProgress();
}
