/*
 * Callback contract for updating a cart product's quantity: show and hide progress, JSON success,
 * and ANError failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface UpdateCartProductQtyView {

    void onUpdateCartProductQtyViewShowProgress();

    void onUpdateCartProductQtyViewHideProgress();

    void onUpdateCartProductQtyViewSuccess(JSONObject object);

    void onUpdateCartProductQtyViewFailure(ANError anError);
}
