/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core): Facebook's Graph service
 * cannot be reached here. The answer to a GraphRequest.
 */
package com.facebook;

import org.json.JSONObject;

/** A Graph answer: its HTTP code and JSON body. */
public class GraphResponse {

    private final int responseCode;
    private final JSONObject body;

    GraphResponse(int responseCode, JSONObject body) {
        this.responseCode = responseCode;
        this.body = body;
    }

    @Override
    public String toString() {
        return "{Response:  responseCode: " + responseCode + ", graphObject: " + body + ", error: null}";
    }
}
