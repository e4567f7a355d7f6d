/*
 * Callback contract for a product category request: show and hide progress, success with JSON, and
 * failure with ANError.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface ProductCategoryView {

    void onProductCategoryShowProgress();

    void onProductCategoryHideProgress();

    void onProductCategorySuccess(JSONObject data);

    void onProductCategoryFailure(ANError anError);
}
