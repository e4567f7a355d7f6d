package com.developer.findpanditji.api;

import android.text.TextUtils;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * This class used to configure OKHttp request and response
 */
public class ApiClient {

    static {
        System.loadLibrary(AppConstants.NATIVE_LIB);
    }

    public String API_CLIENT = "ApiClient";
    public HashMap<String, String> headers;


    /**
     * Header names come from the JSON returned by the native GetHeaders. The list must have at
     * least one entry here.
     */
    public ApiClient() {
        Gson gson = new Gson();
        ApiParams apiParams = gson.fromJson(GetHeaders(), ApiParams.class);
        List<String> list = apiParams.getMyPrm();
        headers = new HashMap<>();
        headers.put(list.get(0), AppConstants.APPLICATION_JSON);
    }

    /**
     * Same as the no-argument constructor, plus a bearer header keyed by the second list entry.
     * That header is added only when a user is stored and has a non-empty token, and then the list
     * needs at least two entries.
     */
    public ApiClient(Globals globals) {
        Gson gson = new Gson();
        ApiParams apiParams = gson.fromJson(GetHeaders(), ApiParams.class);
        List<String> list = apiParams.getMyPrm();
        headers = new HashMap<>();
        headers.put(list.get(0), AppConstants.APPLICATION_JSON);
        if ((globals.getUserDetails() != null && !TextUtils.isEmpty(globals.getUserDetails().getmToken()))) {
            headers.put(list.get(1), (AppConstants.BEARER_TOKEN + globals.getUserDetails().getmToken()));
        }
    }

    /**
     * To configure OkHttp client
     *
     * @return OkHttpClient
     */
    public OkHttpClient ConfigOkHttpClient() {
        // A new client is built for every request, with connect, read and write timeouts of 600
        // seconds (10 minutes) each.
        return new OkHttpClient().newBuilder()
                .connectTimeout(600L, TimeUnit.SECONDS)
                .readTimeout(600L, TimeUnit.SECONDS)
                .writeTimeout(600L, TimeUnit.SECONDS)
                .build();
    }

    /***
     * POST Request Builder
     * @param url  is url represents incoming request URL
     * @param jsonDataObject represents incoming json data
     * @return ANRequest
     */
    public ANRequest PostRequest(String url, JSONObject jsonDataObject) {
        // Every builder tags its request with API_CLIENT, so all requests from this class can be
        // cancelled together by that tag.
        return new ANRequest.PostRequestBuilder<>(url)
                .addJSONObjectBody(jsonDataObject)
                .addHeaders((headers))
                .setOkHttpClient(ConfigOkHttpClient())
                .setPriority(Priority.IMMEDIATE)
                .setTag(API_CLIENT)
                .build();
    }

    /***
     * GET Request Builder
     * @param url  is url represents incoming request URL
     * @param user_id represents incoming user_id
     * @return ANRequest
     */
    public ANRequest GetRequest(String url, int user_id, int language_id, int page, int limit) {
        // Path segments are appended in a fixed order. For example, url "u" with user 5, language
        // 2, page 1 and limit 20 becomes "u/5/2/1/20".
        return new ANRequest.GetRequestBuilder<>(url + "/" + user_id + "/" + language_id + "/" + page + "/" + limit)
                .addHeaders((headers))
                .setOkHttpClient(ConfigOkHttpClient())
                .setPriority(Priority.IMMEDIATE)
                .setTag(API_CLIENT)
                .build();
    }


    /***
     * GET Request Builder
     * @param url  is url represents incoming request URL
     *
     * @return ANRequest
     */
    public ANRequest GetRequest(String url) {
        return new ANRequest.GetRequestBuilder<>(url)
                .addHeaders((headers))
                .setOkHttpClient(ConfigOkHttpClient())
                .setPriority(Priority.IMMEDIATE)
                .setTag(API_CLIENT)
                .build();
    }


    /***
     * PUT Request Builder
     * @param url  is url represents incoming request URL
     * @param id represents request id
     * @param jsonObject represents incoming json data
     * @return ANRequest
     */
    public ANRequest PutRequest(String url, int id, JSONObject jsonObject) {
        // The id becomes the last path segment, so "u" with id 7 becomes "u/7".
        return new ANRequest.PutRequestBuilder(url + "/" + id)
                .addJSONObjectBody(jsonObject)
                .addHeaders((headers))
                .setOkHttpClient(ConfigOkHttpClient())
                .setPriority(Priority.IMMEDIATE)
                .setTag(API_CLIENT)
                .build();

    }

    /***
     * PUT Request Builder
     * @param url  is url represents incoming request URL
     * @param jsonObject represents incoming json data
     * @return ANRequest
     */
    public ANRequest PutRequest(String url, JSONObject jsonObject) {
        return new ANRequest.PutRequestBuilder(url)
                .addJSONObjectBody(jsonObject)
                .addHeaders((headers))
                .setOkHttpClient(ConfigOkHttpClient())
                .setPriority(Priority.IMMEDIATE)
                .setTag(API_CLIENT)
                .build();

    }


    /***
     * DELETE Request Builder
     * @param url  is url represents incoming request URL
     * @param jsonObject represents incoming json data
     * @return ANRequest
     */
    public ANRequest DeleteRequest(String url, JSONObject jsonObject) {
        return new ANRequest.DeleteRequestBuilder(url)
                .addJSONObjectBody(jsonObject)
                .addHeaders((headers))
                .setOkHttpClient(ConfigOkHttpClient())
                .setPriority(Priority.IMMEDIATE)
                .setTag(API_CLIENT)
                .build();

    }

    /**
     * Needs the native library loaded by the static block above. The returned string must be JSON
     * with an "ApiParams" array.
     */
    public static native String GetHeaders();
}
