/*
 * Booking request callbacks: show and hide progress, a JSONObject on success, an ANError on
 * failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface BookPanditView {
    void onShowBookProgress();
    void onBookSuccess(JSONObject object);
    void onBookFailure(ANError anError);
    void onHideBookProgress();
}
