/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core): Facebook's Graph service
 * cannot be reached here. A "me" request answers with the profile of the token's user (the user
 * given by the system property standin.facebook.account = "id|first name|last name|email" when
 * they signed in): id, first_name, last_name, name and email, limited to the "fields" parameter
 * when one is set. The answer comes on the main thread, after executeAsync() has returned.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/** A request to the Graph API; only "me" requests here. */
public class GraphRequest {

    /** Receives the JSON object a request answered with. */
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers on the main thread. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(this::answer);
    }

    private void answer() {
        JSONObject me = new JSONObject();
        int code = 200;
        try {
            if (accessToken == null) {
                code = 400;
                me = null;
            } else {
                String fields = parameters == null ? null : parameters.getString("fields");
                String wanted = "," + (fields == null ? "id,name" : fields.replace(" ", "")) + ",";
                putIf(me, wanted, "id", accessToken.userId);
                putIf(me, wanted, "first_name", accessToken.firstName);
                putIf(me, wanted, "last_name", accessToken.lastName);
                putIf(me, wanted, "name", (accessToken.firstName + " " + accessToken.lastName).trim());
                if (!accessToken.email.isEmpty()) {
                    putIf(me, wanted, "email", accessToken.email);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (callback != null) {
            callback.onCompleted(me, new GraphResponse(code, me));
        }
    }

    private static void putIf(JSONObject o, String wanted, String key, String value) throws JSONException {
        if (wanted.contains("," + key + ",")) {
            o.put(key, value);
        }
    }
}
