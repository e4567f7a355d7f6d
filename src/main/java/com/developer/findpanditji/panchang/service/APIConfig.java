/*
 * Holds the settings every panchang request needs: a base URL, a username read once from the
 * default shared preferences, and an API key. These sit behind one lazily created shared instance,
 * which also hands out a single cached thread pool for request work. getConfig and getScheduler
 * each create their object on the first call and return that same object afterwards.
 */
package com.developer.findpanditji.panchang.service;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.developer.findpanditji.utility.Globals;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class APIConfig {

    private static APIConfig config = null;
    private static ExecutorService scheduler = null;
    private static final Object syncRoot = new Object();
    private final String apiKey = "YOUR_API_KEY";
    // The astrology API is reached only through the setting FINDPANDITJI_API (the stand-in server).
    private final String baseURL = System.getenv().getOrDefault("FINDPANDITJI_API", "http://127.0.0.1:18089/").replaceAll("/+$", "") + "/v1";
    private final String username;
    SharedPreferences KEY;

    public APIConfig() {
        // The username is read only once, here, so a later change to "user_id" is not seen by the
        // instance that getConfig keeps.
        KEY = PreferenceManager.getDefaultSharedPreferences(Globals.getContext());
        this.username = KEY.getString("user_id","4545");
    }

    public static APIConfig getConfig() {

        if (null == config) {
            config = new APIConfig();
        }

        return config;
    }

    public static ExecutorService getScheduler() {

        // Locking on syncRoot makes concurrent first calls share one pool instead of each creating
        // its own.
        synchronized (syncRoot) {
            if (null == scheduler) {
                scheduler = Executors.newCachedThreadPool();
            }
            return scheduler;
        }
    }

    public String getUsername() {
        return this.username;
    }

    public String getApiKey() {
        return this.apiKey;
    }

    public String getBaseURL() {
        return this.baseURL;
    }

}
