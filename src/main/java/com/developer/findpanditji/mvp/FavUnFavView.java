/*
 * Favourite or unfavourite callbacks: progress show and hide, a JSONObject on success, an ANError
 * on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface FavUnFavView {
    void onShowFavProgress();
    void onFavSuccess(JSONObject object);
    void onFavFailure(ANError anError);
    void onHideFavProgress();
}
