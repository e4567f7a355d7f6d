/*
 * Callback contract for removing a product from the cart: progress show and hide hooks, JSON
 * success, ANError failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface RemoveProductFromCartView {

    void onRemoveProductFromCartViewShowProgress();

    void onRemoveProductFromCartViewHideProgress();

    void onRemoveProductFromCartViewSuccess(JSONObject object);

    void onRemoveProductFromCartViewFailure(ANError anError);
}
