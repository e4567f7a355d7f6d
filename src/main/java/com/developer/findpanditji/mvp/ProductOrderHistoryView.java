/*
 * Callback contract for a product order history request: show and hide progress, success with the
 * JSON response, and ANError failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface ProductOrderHistoryView {

    void onProductOrderHistoryShowProgress();

    void onProductOrderHistoryHideProgress();

    void onProductOrderHistorySuccess(JSONObject object);

    void onProductOrderHistoryFailure(ANError anError);
}
