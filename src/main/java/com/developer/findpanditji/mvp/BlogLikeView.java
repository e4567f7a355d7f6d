/*
 * Callbacks for a blog-like request: progress show and hide, a JSONObject reply on success, an
 * ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface BlogLikeView {
    void onBlogLikeViewShowProgress();
    void onBlogLikeViewSuccess(JSONObject response);
    void onBlogLikeViewFailure(ANError anError);
    void onBlogLikeViewHideProgress();
}
