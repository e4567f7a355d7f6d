/*
 * Callback contract for a sub-category update request: show and hide progress, JSON success, and
 * ANError failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface UpdateSubCategoryView {

    void onUpdateSubCategoryShowProgress();

    void onUpdateSubCategoryHideProgress();

    void onUpdateSubCategorySuccess(JSONObject object);

    void onUpdateSubCategoryFailure(ANError anError);
}
