/*
 * Callbacks for a favourite-pandit request: progress show and hide, the JSONObject reply on
 * success, and an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface FavouritePanditView {
    void onFavouritePanditShowProgress();
    void onFavouritePanditSuccess(JSONObject response);
    void onFavouritePanditFailure(ANError anError);
    void onFavouritePanditHideProgress();
}
