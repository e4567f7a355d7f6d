/*
 * Receives an APIController request's outcome on its worker thread.
 */
package com.developer.findpanditji.panchang.service;

public interface IAPICallback {
    void onSuccess(APIResponse response);

    void onFailure(APIResponse response);
}
