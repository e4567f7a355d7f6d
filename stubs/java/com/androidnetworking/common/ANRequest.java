/*
 * Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
 * registry serves: a request built by one of the nested builders and sent with the OkHttp 3
 * client it was given.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One HTTP request. getAsJSONObject sends it on a worker thread and reports the outcome on the
 * main thread.
 */
public class ANRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** Worker threads for all requests; daemon threads, so they never keep the process alive. */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ANRequest");
        thread.setDaemon(true);
        return thread;
    });

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final JSONObject body;
    private final OkHttpClient okHttpClient;
    private final Priority priority;
    private final Object tag;

    private ANRequest(String method, String url, Map<String, String> headers, JSONObject body,
                      OkHttpClient okHttpClient, Priority priority, Object tag) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.okHttpClient = okHttpClient != null ? okHttpClient : new OkHttpClient();
        this.priority = priority;
        this.tag = tag;
    }

    /**
     * Sends the request off the main thread. A 2xx response whose body is a JSON object goes to
     * onResponse; any other status, a body that is not a JSON object, or a network failure goes
     * to onError. Both callbacks run on the main thread.
     */
    public void getAsJSONObject(JSONObjectRequestListener listener) {
        EXECUTOR.execute(() -> {
            JSONObject result = null;
            ANError error = null;
            try (Response response = okHttpClient.newCall(toOkHttpRequest()).execute()) {
                ResponseBody responseBody = response.body();
                String text = responseBody != null ? responseBody.string() : "";
                if (response.isSuccessful()) {
                    result = new JSONObject(text);
                } else {
                    error = new ANError(response.code(), text, "HTTP " + response.code() + " " + response.message());
                }
            } catch (IOException | JSONException | RuntimeException e) {
                error = new ANError(e);
            }
            final JSONObject finalResult = result;
            final ANError finalError = error;
            MAIN.post(() -> {
                if (finalError != null) {
                    listener.onError(finalError);
                } else {
                    listener.onResponse(finalResult);
                }
            });
        });
    }

    private Request toOkHttpRequest() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        RequestBody requestBody = body != null ? RequestBody.create(JSON, body.toString()) : null;
        switch (method) {
            case "GET":
                builder.get();
                break;
            case "DELETE":
                // DELETE is sent without a body when none was given.
                builder.delete(requestBody);
                break;
            default:
                // POST and PUT always carry a body; an absent JSON object is sent as an empty one.
                builder.method(method, requestBody != null ? requestBody : RequestBody.create(JSON, ""));
                break;
        }
        return builder.build();
    }

    /** What every builder takes: headers, an OkHttp client, a priority and a tag. */
    public abstract static class RequestBuilder<T extends RequestBuilder> {

        final String method;
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        OkHttpClient okHttpClient;
        Priority priority;
        Object tag;

        RequestBuilder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        public T addHeaders(Map<String, String> headerMap) {
            if (headerMap != null) {
                headers.putAll(headerMap);
            }
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setPriority(Priority priority) {
            this.priority = priority;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setTag(Object tag) {
            this.tag = tag;
            return (T) this;
        }

        public abstract ANRequest build();
    }

    /** Builds a GET request. */
    public static class GetRequestBuilder<T extends GetRequestBuilder> extends RequestBuilder<T> {

        public GetRequestBuilder(String url) {
            super("GET", url);
        }

        public ANRequest build() {
            return new ANRequest(method, url, headers, null, okHttpClient, priority, tag);
        }
    }

    /** Builds a request that carries a JSON body; POST unless a subclass says otherwise. */
    public static class PostRequestBuilder<T extends PostRequestBuilder> extends RequestBuilder<T> {

        private JSONObject body;

        public PostRequestBuilder(String url) {
            this("POST", url);
        }

        PostRequestBuilder(String method, String url) {
            super(method, url);
        }

        @SuppressWarnings("unchecked")
        public T addJSONObjectBody(JSONObject jsonObject) {
            this.body = jsonObject;
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(method, url, headers, body, okHttpClient, priority, tag);
        }
    }

    public static class PutRequestBuilder extends PostRequestBuilder<PutRequestBuilder> {

        public PutRequestBuilder(String url) {
            super("PUT", url);
        }
    }

    /** Builds a DELETE request, with a JSON body if one is added. */
    public static class DeleteRequestBuilder extends PostRequestBuilder<DeleteRequestBuilder> {

        public DeleteRequestBuilder(String url) {
            super("DELETE", url);
        }
    }
}
