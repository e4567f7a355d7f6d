/*
 * Callback contract for saving chat data: progress show and hide hooks, JSON success, ANError
 * failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface SaveChatDataView {

    void onSaveChatDataShowProgress();

    void onSaveChatDataHideProgress();

    void onSaveChatDataSuccess(JSONObject object);

    void onSaveChatDataFailure(ANError anError);
}
