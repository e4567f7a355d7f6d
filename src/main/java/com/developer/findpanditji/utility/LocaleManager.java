/*
 * Persists a language code in a private SharedPreferences file and applies it both to a context's
 * resources and to the JVM default locale. setNewLocale saves the code and then applies it, while
 * setLocale reapplies the stored code, or the English constant when none is stored. Both return
 * the context they were given, changed in place.
 */
package com.developer.findpanditji.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the app's language in the same preference Globals uses and applies it to a context's
 * resources.
 */
public class LocaleManager {

    private final SharedPreferences prefs;

    public LocaleManager(Context context) {
        prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
    }

    public Context setLocale(Context context) {
        return updateResources(context, getLanguage());
    }

    public Context setNewLocale(Context context, String language) {
        // commit writes synchronously, so the new code is saved before the resources change.
        prefs.edit().putString(AppConstants.LANGUAGE, language).commit();
        return updateResources(context, language);
    }

    public String getLanguage() {
        return prefs.getString(AppConstants.LANGUAGE, AppConstants.APP_LANGUAGE_ENGLISH);
    }

    private Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
