/*
 * Callbacks for a promo code details request: progress show and hide, the JSONObject reply on
 * success, an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface GetPromoCodeDetailsView {
    void onGetPromoCodeDetailsShowProgress();
    void onGetPromoCodeDetailsSuccess(JSONObject object);
    void onGetPromoCodeDetailsFailure(ANError anError);
    void onGetPromoCodeDetailsHideProgress();
}
