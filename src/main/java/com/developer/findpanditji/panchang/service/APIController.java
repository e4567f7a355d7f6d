/*
 * Sends panchang API requests as HTTP POSTs on the shared pool from APIConfig and reports each
 * outcome through an IAPICallback. Each public method builds a full URL from the configured base
 * URL and passes it to executeAPI. executeAPI builds the request, runs it synchronously on a pool
 * thread, and turns the reply into an APIResponse. It also supplies basic-auth credentials when
 * the server challenges. Callbacks therefore run on that pool thread, not the caller's thread.
 */
package com.developer.findpanditji.panchang.service;

import android.util.Log;

import com.developer.findpanditji.panchang.utils.Const;
import com.squareup.okhttp.Authenticator;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Credentials;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.Proxy;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class APIController {

    static final String TAG = "API_CONTROLLER";
    IAPICallback callback;
    Call call;
    OkHttpClient httpClient;
    Request request;

    public APIController() {

        // One client serves every request this controller sends, and each of them uses the
        // 20-second connect timeout.
        httpClient = new OkHttpClient();

        httpClient.setConnectTimeout(20, TimeUnit.SECONDS);

    }

    public void getAdvancedPachangDetails(RequestBody body, IAPICallback lCallback) {
        String endpoint = "/advanced_panchang/sunrise";
        executeAPI(body, lCallback, APIConfig.getConfig().getBaseURL() + endpoint);
    }

    public void getChaughadiyaPachangDetails(RequestBody body, IAPICallback lCallback) {
        String endpoint = "/chaughadiya_muhurta/";
        executeAPI(body, lCallback, APIConfig.getConfig().getBaseURL() + endpoint);
    }



    /**
     * The endpoint should have no leading slash, because one is inserted: for example, "planets"
     * becomes the base URL plus "/planets".
     */
    public void getAPI(String endpoint, RequestBody body, IAPICallback lCallback) {
        callback = lCallback;
        executeAPI(body, callback, APIConfig.getConfig().getBaseURL()+"/" + endpoint);
    }

    private void executeAPI(RequestBody body, final IAPICallback callback_final, String URL) {
        Log.d(TAG, "executeAPI: "+ Locale.getDefault().getLanguage());
        Log.e(TAG, "URL"+URL);
        // The body must not be null, because calling toString on null throws before any request is
        // built.
        Log.e(TAG, ""+body.toString());
        final Request localRequest = new Request.Builder().url(URL).tag("requestKey").post(body).build();
        request = localRequest;
        APIConfig.getScheduler().execute(new Runnable() {
            @Override
            public void run() {
                APIResponse response = new APIResponse();
                call = httpClient.newCall(localRequest);
                // Credentials from APIConfig are added only when the server answers with an
                // authentication challenge. Returning null from authenticateProxy gives up on
                // proxy challenges.
                httpClient.setAuthenticator(new Authenticator() {
                    @Override
                    public Request authenticate(Proxy proxy, com.squareup.okhttp.Response response) {

                        return response.request().newBuilder().header("Authorization", Credentials.basic(APIConfig.getConfig().getUsername(), APIConfig.getConfig().getApiKey())).build();

                    }
                    @Override
                    public Request authenticateProxy(Proxy proxy, com.squareup.okhttp.Response response) {
                        return null;
                    }

                });

                try {
                    Response response_loc = httpClient.newCall(localRequest).execute();
                    // For a non-2xx reply, only the status code reaches onFailure. The body is
                    // closed unread so that the connection can be released.
                    if (!response_loc.isSuccessful()) {
                        response.setCode(response_loc.code());
                        Log.d(TAG, "Request Failed with Error : " + response_loc.code());
                        response_loc.body().close();
                        callback_final.onFailure(response);
                    } else {
                        // string() reads the whole body into memory and closes it.
                        String data = response_loc.body().string();
                        response.setCode(response_loc.code());
                        response.setBody(data);
                        callback_final.onSuccess(response);
                    }
                } catch (IOException e) {
                    response.setCode(Const.UNKNOWN_ERROR);
                    Log.d(TAG, "Request Failed with Error : " + Const.UNKNOWN_ERROR);
                    callback_final.onFailure(response);
                }
            }
        });
    }
}
