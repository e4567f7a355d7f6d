/*
 * Chooses the screen to open at launch. With no stored user details the user counts as a guest and
 * goes to Dashboard after a fixed delay. A signed-in user waits for a network connection; the
 * activity then requests that user's saved language and logs an analytics event. The language
 * reply sets the locale and opens Dashboard or SignIn, and a failure shows a session-expired
 * dialog or a generic error.
 */
package com.developer.findpanditji.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.CoreApp;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.LanguageModel;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.LanguageView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SplashScreen extends BaseAppCompatActivity implements LanguageView {

    CommonPresenter commonPresenter;
    Context context;
    Globals globals;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Set only by a successful language reply, it stops later connectivity changes from repeating
     * the request and the event.
     */
    private boolean isLoaded = false;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Forces the light theme whatever the device setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        context = this;
        globals = (Globals) getApplicationContext();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Guest status depends only on whether user details are stored.
        globals.setGuestUser(globals.getUserDetails() == null);
        if (globals.getGuestUser()) {
            StartSplashDelay();
        }
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(SplashScreen.this, isConnected);
        // Guests never reach this branch; their navigation comes from the delay started in
        // onCreate.
        if (!globals.getGuestUser() && isConnected && !isLoaded) {
            commonPresenter = new CommonPresenter(this, globals, this);
            commonPresenter.GetUserWiseLanguage(globals.getUserDetails().getmUserId(),
                    globals.getUserDetails().getmUserType());

            Bundle params = new Bundle();
            params.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
            params.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
            params.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
            params.putString(AppConstants.User_name, globals.getUserDetails().getFirstName()
                    + " " + globals.getUserDetails().getLastName());
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
            firebaseAnalytics.logEvent("Splash_Activity", params);
        }
    }

    /**
     * Splits colon-separated hex pairs into bytes and logs them in Base64 without line breaks. For
     * example, "0A:FF" gives bytes 10 and -1 and logs "Cv8=". A part that is not hex makes
     * Integer.decode throw NumberFormatException.
     */
    public void hashFromSHA1(String sha1) {
        String[] arr = sha1.split(":");
        byte[] byteArr = new byte[arr.length];
        for (int i = 0; i < arr.length; i++) {
            byteArr[i] = Integer.decode("0x" + arr[i]).byteValue();
        }
        Log.e("hash : ", Base64.encodeToString(byteArr, Base64.NO_WRAP));
    }

    private void StartSplashDelay() {
        // Post delay Time
        mHandler = new Handler();
        mHandler.postDelayed(() -> {
            // The guest flag is checked again when the delay ends, not when it was posted.
            if (globals.getGuestUser()) {
                Globals.GetStartIntent(SplashScreen.this, Dashboard.class, true);
            }
        }, AppConstants.POST_DELAY_TIME);
    }

    @Override
    protected void onDestroy() {
        // mHandler stays null for signed-in users. Clearing pending callbacks keeps the delayed
        // start from opening Dashboard after this activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onLanguageSuccess(JSONObject jsonObject) {
        isLoaded = true;
        Gson gson = new Gson();
        LanguageModel languageModel = gson.fromJson(jsonObject.toString(), LanguageModel.class);
        // A non-empty list applies the first entry's language; an empty one falls back to English
        // and sends the user to SignIn.
        if (languageModel.data.size() > 0) {
            globals.setAppLanguage(languageModel.data.get(0).language);
            CoreApp.localeManager.setNewLocale(this, globals.getAppLanguage());
            Globals.GetStartIntent(SplashScreen.this, Dashboard.class, true);
        } else {
            CoreApp.localeManager.setNewLocale(this, AppConstants.APP_LANGUAGE_ENGLISH);
            Globals.GetStartIntent(SplashScreen.this, SignIn.class, true);
        }
    }

    @Override
    public void onLanguageFailure(ANError anError) {
        Log.e("CODE", "" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(this);
            }
        } else {
            Globals.ApiErrorMessage(this);
        }
    }

    /**
     * Both progress callbacks are empty, so the splash shows no loading indicator while the
     * request runs.
     */
    @Override
    public void onLanguageShowProgress() {

    }

    @Override
    public void onLanguageHideProgress() {

    }
}
