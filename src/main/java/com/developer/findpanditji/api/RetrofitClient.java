/*
 * Builds Retrofit instances that all share one OkHttp client. That client has 60-second connect
 * and read timeouts, no response cache, and a no-cache header on every request. Because the client
 * is shared, cancelAllRequest stops calls made through every Retrofit built here.
 */
package com.developer.findpanditji.api;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("unused")
public class RetrofitClient {

    /**
     * Rebuilds each outgoing request with Cache-Control: no-cache before passing it down the
     * chain.
     */
    private static final Interceptor interceptor = chain -> {
        Request request = chain.request();
        request = request.newBuilder()
                .addHeader("Cache-Control", "no-cache")
                .build();
        return chain.proceed(request);
    };
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .readTimeout(60, TimeUnit.SECONDS)
            .cache(null)
            .build();
    private static Retrofit retrofit = null;

    /**
     * Builds a new Retrofit on every call and overwrites the static field. Retrofit rejects a base
     * URL that does not end in a slash.
     */
    public static Retrofit getClient(String url) {
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    // Cancels all queued and running requests of the shared client
    public static void cancelAllRequest() {
        client.dispatcher().cancelAll();
    }

}
