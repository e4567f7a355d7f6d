/*
 * Callbacks for a blog-list request: progress show and hide, the JSONObject reply on success, and
 * an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface GetBlogListView {
    void onGetBlogListViewShowProgress();
    void onGetBlogListViewSuccess(JSONObject response);
    void onGetBlogListViewFailure(ANError anError);
    void onGetBlogListViewHideProgress();
}
