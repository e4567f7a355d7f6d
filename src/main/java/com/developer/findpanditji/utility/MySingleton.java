/*
 * Lazily builds one Volley RequestQueue on the first getInstance call and hands every later caller
 * that same queue, whatever context they pass.
 */
package com.developer.findpanditji.utility;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public class MySingleton {

    private static MySingleton instance;
    private final RequestQueue requestQueue;

    private MySingleton(Context context) {
        // The application context keeps the queue from holding on to whichever activity asked for
        // it first.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack());
    }

    public static synchronized MySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new MySingleton(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
