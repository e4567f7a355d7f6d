/*
 * Callback pair that reports a named call's success, or its failure with a status and message.
 */
package com.developer.findpanditji.api;

public interface ResponseListener {

    void onSucceedToPostCall(String responseName);

    void onFailedToPostCall(int status, String responseName, String message);
}
