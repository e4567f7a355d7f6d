/*
 * Provides small static helpers for panchang screens: reading the current locale across Android
 * versions, showing text optionally struck through in grey, and zero-padding numbers. A lazily
 * created shared instance is also available.
 */
package com.developer.findpanditji.panchang.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import java.util.Locale;

public class KundliUtils {
    private static KundliUtils _instance;

    private KundliUtils() {

    }

    public static final KundliUtils getUtils() {
        if (_instance == null) {
            _instance = new KundliUtils();
        }
        return _instance;
    }

    public static Locale getCurrentLocale(Context context){
        // From API 24 the configuration holds a list of locales, and its first entry is the
        // primary one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return context.getResources().getConfiguration().getLocales().get(0);
        } else{
            //noinspection deprecation
            return context.getResources().getConfiguration().locale;
        }
    }

    public static void setText(TextView textView, String text, boolean mark){
        if(mark){
            // The text is placed into the HTML as is, so any markup characters in it are
            // interpreted rather than shown.
            textView.setText(Html.fromHtml("<strike><font color='#d9d9d9'>"+text+"</font></strike>"));
        } else {
            textView.setText(text);
        }
    }

    /**
     * Only numbers below 10 get a leading zero: 5 gives "05", while 12 gives "12".
     */
    public static String padZero(int number){
        return (number<10?"0":"")+number;
    }

}
