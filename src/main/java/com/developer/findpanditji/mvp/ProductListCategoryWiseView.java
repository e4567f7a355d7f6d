/*
 * Callback contract for a request listing products by category: progress show and hide hooks, JSON
 * success, ANError failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface ProductListCategoryWiseView {

    void onProductListCategoryWiseShowProgress();

    void onProductListCategoryWiseHideProgress();

    void onProductListCategoryWiseSuccess(JSONObject object);

    void onProductListCategoryWiseFailure(ANError anError);
}
