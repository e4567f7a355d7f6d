/*
 * Serves as the app's Application class and also as a shared toolbox. Static helpers cover JSON
 * conversion of the stored user and config models, date and time formatting, Glide image loading,
 * toolbars, dialogs and small text checks, while instance methods keep settings in one cached
 * SharedPreferences editor, a TinyDB store and an encrypted store for the password. onCreate
 * builds the process-wide pieces in a fixed order: the static context, the RTC engine with its
 * event handler, the video config, the greenDAO session with seeded countries, the network
 * listener, Firebase and the process lifecycle observer. Static fields such as the context, the
 * DAO session, the progress HUD and the no-internet dialog are shared by every screen and stay
 * null until onCreate or the first show call sets them. Lifecycle callbacks mirror foreground and
 * background into Constant.isAppBackground and into the user's presence node in the Firebase Users
 * tree, the same node that setFCMUserModel writes in full.
 */
package com.developer.findpanditji.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.findpanditji.CoreApp;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.adapters.CountryListAdapter;
import com.developer.findpanditji.chat.Constant;
import com.developer.findpanditji.db.CountrySeed;
import com.developer.findpanditji.db.model.Country;
import com.developer.findpanditji.db.model.DaoMaster;
import com.developer.findpanditji.db.model.DaoSession;
import com.developer.findpanditji.libs.droidnet.DroidListener;
import com.developer.findpanditji.libs.droidnet.DroidNet;
import com.developer.findpanditji.livestreaming.rtc.AgoraEventHandler;
import com.developer.findpanditji.livestreaming.rtc.EngineConfig;
import com.developer.findpanditji.livestreaming.rtc.EventHandler;
import com.developer.findpanditji.livestreaming.stats.StatsManager;
import com.developer.findpanditji.livestreaming.utils.FileUtil;
import com.developer.findpanditji.livestreaming.utils.PrefManager;
import com.developer.findpanditji.models.ConfigModel;
import com.developer.findpanditji.models.UserFirebaseModel;
import com.developer.findpanditji.models.sign_in.SignInDataModel;
import com.developer.findpanditji.mvp.OnlineOfflineView;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.facebook.FacebookSdk;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.rtc.RtcEngine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;

import org.greenrobot.greendao.database.Database;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * onCreate registers this instance as a DroidNet listener and as a process lifecycle observer, so
 * onInternetConnectivityChanged and the annotated onStart, onStop, onPause and onResume run for
 * the whole app, not for a single screen.
 */
public class Globals extends CoreApp implements DroidListener, OnlineOfflineView, LifecycleObserver {

    /**
     * T and Z are quoted literals, so a formatter built from this pattern always writes a trailing
     * Z; the Z is only accurate if the caller sets the formatter's time zone to UTC.
     */
    public static final String DATE_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String DD_MM_YYYY = "dd-MM-yyyy";
    public static final String DD_MM_YYYY_ = "dd/MM/yyyy";
    /**
     * The single HUD shared by ShowHideProgressDialog; it keeps a reference to the context it was
     * created with until the next show replaces it.
     */
    public static KProgressHUD mKProgressHUD;
    public static double latitude, longitude;
    /**
     * Time of the last click that IsDobuleClick accepted, in SystemClock.elapsedRealtime
     * milliseconds; it stays 0 until the first accepted click.
     */
    public static long mLastClickTime;
    /**
     * Set to the application context in onCreate; getContext and any static helper that reads this
     * field get null before then.
     */
    static Context context;
    /**
     * Set once by initGreenDao during onCreate; getDaoSession returns null before then.
     */
    private static DaoSession daoSession;
    /**
     * The custom no-internet dialog; NetworkDialogCommonShow returns early while it is visible,
     * and onStop and onPause dismiss it.
     */
    private static Dialog commonDialog;
    /**
     * Holds the dialog built by NetworkDialogCommon(Context), so a second call made while it is
     * visible dismisses it instead of stacking another.
     */
    private static AlertDialog alertDialog;
    /**
     * Filled from saved preferences by initConfig during onCreate and handed out by
     * engineConfig().
     */
    private final EngineConfig mGlobalConfig = new EngineConfig();
    /**
     * Passed to RtcEngine.create as the engine's callback target; callers add and remove their own
     * EventHandlers through it.
     */
    private final AgoraEventHandler mHandler = new AgoraEventHandler();
    /**
     * Its stats switch is set by initConfig from the same preference that sets the config's stats
     * flag.
     */
    private final StatsManager mStatsManager = new StatsManager();
    /**
     * Read once, when the class initializes: the FINDPANDITJI_API environment variable if it is
     * set, otherwise the built-in default; the field is public and not final, so other code can
     * reassign it at run time.
     */
    public static String BASE_URL = System.getenv().getOrDefault("FINDPANDITJI_API", "http://127.0.0.1:18089/");
    /**
     * Created lazily by getSharedPref and getEditor; the single editor is shared by every setter.
     */
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * Encrypted store built on first use by getPasswordPref; it stays null while building it
     * fails.
     */
    SharedPreferences passwordPref;
    /**
     * Last value reported to onInternetConnectivityChanged; false until DroidNet reports.
     */
    boolean isConnected;
    TinyDB tinyDB;
    /**
     * Kept per instance so SessionExpiredDialog and GuestUserDialog can skip showing a second copy
     * while one is already visible.
     */
    Dialog SessionDialog, GuestUserDialog;
    private DroidNet mDroidNet;
    /**
     * Stays null when RtcEngine.create throws in onCreate, and rtcEngine() then returns null.
     */
    private RtcEngine mRtcEngine;
    /**
     * Root Firebase reference set in onCreate; the presence writes in onPause and onResume are
     * skipped while it is null.
     */
    private DatabaseReference ref;

    static {
        // Runs when the class is first loaded, before onCreate. The library provides the native
        // GetPlacesAPI method, and if it can't be loaded the class fails to initialize and the app
        // doesn't start.
        System.loadLibrary(AppConstants.NATIVE_LIB);
    }

    /**
     * True on API 26 and above.
     */
    public static boolean isO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static Context getContext() {
        return context;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Returns null for null input; otherwise Gson maps the JSON into a SignInDataModel, and
     * malformed JSON makes Gson throw rather than return null.
     */
    public static SignInDataModel toUserDetails(String str) {
        Type type = null;
        if (str == null) {
            return null;
        }
        type = new TypeToken<SignInDataModel>() {
        }.getType();
        return new Gson().fromJson(str, type);
    }

    /**
     * Same conversion for ConfigModel.Data; getConfigDetails feeds it the string stored under
     * AppConstants.CONFIGURATION.
     */
    public static ConfigModel.Data toConfigDetails(String str) {
        Type type = null;
        if (str == null) {
            return null;
        }
        type = new TypeToken<ConfigModel.Data>() {
        }.getType();
        return new Gson().fromJson(str, type);
    }

    /**
     * A null model gives null, which setUserDetails hands on to putString, so the stored user is
     * removed.
     */
    public static String toJsonString(SignInDataModel mUserDetails) {
        Type type = null;
        if (mUserDetails == null) {
            return null;
        }
        type = new TypeToken<SignInDataModel>() {
        }.getType();
        return new Gson().toJson(mUserDetails, type);
    }

    public static String toJsonString(ConfigModel.Data mUserDetails) {
        Type type = null;
        if (mUserDetails == null) {
            return null;
        }
        type = new TypeToken<ConfigModel.Data>() {
        }.getType();
        return new Gson().toJson(mUserDetails, type);
    }

    /**
     * Every message uses LENGTH_LONG; ApiErrorMessage and the call and SMS helpers show their
     * messages through this method.
     */
    public static void showToast(Context ctx, String str) {
        Toast.makeText(ctx, str, Toast.LENGTH_LONG).show();
    }

    /**
     * Parses 24-hour "HH:mm" text and rewrites it as 12-hour time with an AM/PM marker, for
     * example "13:05" becomes "01:05 PM". Both formats use the default locale, so the marker text
     * follows that locale. On a parse failure the stack trace is printed and the empty starting
     * value is returned.
     */
    public static String convert24To12(String time) {
        String convertedTime = "";

        try {
            SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
            Date date = parseFormat.parse(time);
            convertedTime = new SimpleDateFormat("hh:mm aa").format(Objects.requireNonNull(date));
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return convertedTime;
    }

    /**
     * Keeps one HUD at a time in the static field. A show request while a HUD is visible returns
     * at once; otherwise a new spinner is built (100 by 100, screen dimmed by half, not
     * cancellable by the user) and shown. A hide request dismisses only a visible HUD, so repeated
     * show calls don't stack and a hide with nothing showing does nothing.
     */
    public static void ShowHideProgressDialog(Context context, boolean isShow) {
        {
            if (isShow) {
                if (mKProgressHUD != null && mKProgressHUD.isShowing())
                    return;
                mKProgressHUD = KProgressHUD.create(context)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setSize(100, 100)
                        .setDimAmount(0.5f)
                        .setCancellable(false);

                if (mKProgressHUD != null) {
                    if (!mKProgressHUD.isShowing())
                        mKProgressHUD.show();
                    else
                        mKProgressHUD.dismiss();
                }
            } else {
                if (mKProgressHUD != null) {
                    if (mKProgressHUD.isShowing())
                        mKProgressHUD.dismiss();
                }
            }
        }

    }

    public static void ApiErrorMessage(Context mContext) {
        showToast(mContext, mContext.getString(R.string.something_went_wrong_try_again_later));
    }

    /**
     * Parses date with input_format and rewrites it with output_format, both in the default locale
     * and time zone. Null or empty input gives "", and input that doesn't match input_format gives
     * null, so callers must handle both results.
     */
    static public String ChangeDateFromatToFromDate(String input_format, String output_format, String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(input_format);
        SimpleDateFormat format = new SimpleDateFormat(output_format);
        if (date != null && !date.isEmpty()) {
            try {
                Date parseDate = sdf.parse(date);
                date = format.format(parseDate);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
        } else
            date = "";
        return date;

    }

    /**
     * Glide loads imageUrl center-cropped, showing puja_placeholder while the image loads and
     * again if the load fails.
     */
    public static void LoadImagewithURL(Context context, AppCompatImageView appCompatImageView, String imageUrl) {
        Glide.with(context).load(imageUrl).
                error(R.drawable.puja_placeholder).
                centerCrop().
                placeholder(R.drawable.puja_placeholder).
                into(appCompatImageView);
    }

    /**
     * The placeholder and scaling depend on the user type: pandit and shopkeeper images are
     * center-cropped, each with its own placeholder, and yajman images are fitted inside the view.
     * A userType that matches none of the three loads nothing, and the view keeps whatever image
     * it already shows.
     */
    public static void LoadImagewithURL(Context context, RoundedImageView RoundedImageView, String imageUrl, int userType) {
        if (userType == ConstantEnum.UserType.PANDIT.getUserType()) {
            Glide.with(context).load(imageUrl).
                    error(R.drawable.ic_pandit_place_holder).
                    centerCrop().
                    placeholder(R.drawable.ic_pandit_place_holder).
                    into(RoundedImageView);
        } else if (userType == ConstantEnum.UserType.SHOPKEEPER.getUserType()) {
            Glide.with(context).load(imageUrl).
                    error(R.drawable.ic_placeholder_shopkeeper).
                    centerCrop().
                    placeholder(R.drawable.ic_placeholder_shopkeeper).
                    into(RoundedImageView);
        } else if (userType == ConstantEnum.UserType.YAJMAN.getUserType()) {
            Glide.with(context).load(imageUrl).
                    error(R.drawable.icon_yajman).
                    fitCenter().
                    placeholder(R.drawable.icon_yajman).
                    into(RoundedImageView);
        }

    }

    /**
     * Makes the same choice by user type as the RoundedImageView overload, for circular image
     * views.
     */
    public static void LoadImagewithURL(Context context, CircleImageView CircleImageView, String imageUrl, int userType) {
        if (userType == ConstantEnum.UserType.PANDIT.getUserType()) {
            Glide.with(context).load(imageUrl).
                    error(R.drawable.ic_pandit_place_holder).
                    centerCrop().
                    placeholder(R.drawable.ic_pandit_place_holder).
                    into(CircleImageView);
        } else if (userType == ConstantEnum.UserType.SHOPKEEPER.getUserType()) {
            Glide.with(context).load(imageUrl).
                    error(R.drawable.ic_placeholder_shopkeeper).
                    centerCrop().
                    placeholder(R.drawable.ic_placeholder_shopkeeper).
                    into(CircleImageView);
        } else if (userType == ConstantEnum.UserType.YAJMAN.getUserType()) {
            Glide.with(context).load(imageUrl).
                    error(R.drawable.icon_yajman).
                    fitCenter().
                    placeholder(R.drawable.icon_yajman).
                    into(CircleImageView);
        }

    }

    /**
     * Hides the action bar's own title so only the toolbar's title shows, and always enables the
     * up button. With isNavigation true on API 23 and above, the toolbar gets the primary
     * background, a white title and a white-tinted ic_back; otherwise the look is left as the
     * layout defines it.
     */
    static public void SetCenterTitleToolbar(final BaseAppCompatActivity mContext, CenterTitleToolbar mToolbar, String title, boolean isNavigation) {
        mContext.setSupportActionBar(mToolbar);
        if (mContext.getSupportActionBar() != null) {
            mContext.getSupportActionBar().setDisplayShowTitleEnabled(false);
            mContext.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolbar.setTitle(title);
            if (isNavigation) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mToolbar.setBackgroundColor(mContext.getColor(R.color.colorPrimary));
                    mToolbar.setTitleTextColor(mContext.getColor(R.color.color_white));
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_back);
                    drawable.setColorFilter(mContext.getResources().getColor(R.color.color_white), PorterDuff.Mode.SRC_ATOP);
                    mContext.getSupportActionBar().setHomeAsUpIndicator(drawable);
                }

            }
        }
    }

    /**
     * Unlike the four-argument form, this always styles the toolbar on API 23 and above and uses a
     * white-tinted ic_navigation_menu as the up indicator, so the home button shows a menu icon.
     * Context.getColor needs API 23, which is why the styling is skipped below it.
     */
    static public void SetCenterTitleToolbar(final BaseAppCompatActivity mContext, CenterTitleToolbar mToolbar, String title) {
        mContext.setSupportActionBar(mToolbar);
        if (mContext.getSupportActionBar() != null) {
            mContext.getSupportActionBar().setDisplayShowTitleEnabled(false);
            mContext.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolbar.setTitle(title);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mToolbar.setBackgroundColor(mContext.getColor(R.color.colorPrimary));
                mToolbar.setTitleTextColor(mContext.getColor(R.color.color_white));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_navigation_menu);
                drawable.setColorFilter(mContext.getResources().getColor(R.color.color_white), PorterDuff.Mode.SRC_ATOP);
                mContext.getSupportActionBar().setHomeAsUpIndicator(drawable);
            }
        }
    }

    /**
     * Returns true only when the list is non-null and holds at least one element, so a true result
     * means there is data, whatever the name suggests.
     */
    public static boolean CheckArrayListIsEmpty(ArrayList<?> arrayList) {
        return arrayList != null && !arrayList.isEmpty();
    }

    /**
     * Maps null, empty text and the literal text "null" to "-" for display; any other string,
     * including one made only of spaces, comes back unchanged.
     */
    public static String CheckEmptyString(String str) {
        return str == null || TextUtils.isEmpty(str) || str.equals("null") ? "-" : str;
    }

    /**
     * Null or empty text gives 0; anything else goes to Integer.parseInt, which throws
     * NumberFormatException for text such as "12a" or " 5".
     */
    public static int checkIntValue(String str) {
        return (str == null || str.equals("") || str.isEmpty()) ? 0 : Integer.parseInt(str);
    }

    /**
     * Starts gotoActivity at once with a slide-in-from-right transition and, when isNeedFinish is
     * true, finishes the caller so Back doesn't return to it. The intent is returned only after
     * the activity has been started with it.
     */
    public static Intent GetStartIntent(Activity mContext, Class gotoActivity, boolean isNeedFinish) {
        Intent intent = new Intent(mContext, gotoActivity);
        mContext.startActivity(intent);
        mContext.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        if (isNeedFinish) {
            mContext.finish();

        }
        return intent;
    }

    /**
     * Finishes the activity with the reverse slide, matching the forward animation used by
     * GetStartIntent.
     */
    public static void GetBackIntent(Activity mContext) {
        mContext.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        mContext.finish();

    }

    /**
     * Tells which icon is set by comparing the drawable's constant state with that of
     * ic_password_show, then swaps the icon. It returns true after switching to the hide icon and
     * false after switching to the show icon; any other icon counts as not-show and becomes the
     * show icon.
     */
    public static boolean HideShowPassword(Activity mContext, AppCompatImageView mImageView) {
        if (mImageView.getDrawable().getConstantState() == mContext.getResources().getDrawable(R.drawable.ic_password_show).getConstantState()) {
            mImageView.setImageResource(R.drawable.ic_password_hide);
            return true;
        } else {
            mImageView.setImageResource(R.drawable.ic_password_show);
            return false;
        }
    }

    /**
     * Whenever a change leaves a space anywhere in the text, the whole field is cleared, not just
     * the space, and a toast explains why. Clearing fires onTextChanged again with empty text,
     * which holds no space, so the listener doesn't loop. A null editText gets no listener.
     */
    public static void AvoidSpaceInPasswordField(final Context context, final AppCompatEditText editText) {
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    if (charSequence.toString().contains(" ")) {
                        editText.setText("");
                        showToast(context, context.getString(R.string.space_not_allowed));

                    }
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void afterTextChanged(Editable editable) {
                }
            });
        }

    }

    /**
     * Looks up both views in the activity's current layout; resId must point to a LinearLayout and
     * resTextViewId to an AppCompatTextView, or the assignments throw ClassCastException. Selected
     * gives circle_blue with orange text and unselected gives circle_gray with gray text; a null
     * activity does nothing.
     */
    public static void ApplyCircleStyleOnView(Activity mContext, boolean isSelected, int resId, int resTextViewId) {
        if (mContext != null) {
            LinearLayout linearLayout = mContext.findViewById(resId);
            AppCompatTextView textView = mContext.findViewById(resTextViewId);
            linearLayout.setBackground(mContext.getDrawable(isSelected ? R.drawable.circle_blue : R.drawable.circle_gray));
            textView.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.color_orange : R.color.color_text_gray));

        }

    }

    /**
     * Blurs the glyphs with a mask filter whose radius equals the text size in pixels, so 42px
     * text gets a 42px blur; ClearBlurFillterOnTextView removes the filter.
     */
    public static void ApplyBlurFillterOnTextView(Activity mContext, AppCompatTextView mTextView) {
        BlurMaskFilter.Blur blurEffectStyle = BlurMaskFilter.Blur.NORMAL;
        BlurMaskFilter mBlurMaskFilterEffect = new BlurMaskFilter(mTextView.getTextSize(), blurEffectStyle);
        mTextView.getPaint().setMaskFilter(mBlurMaskFilterEffect);
    }

    /**
     * Switches the view to a software layer before clearing the paint's mask filter; the view
     * stays on the software layer afterwards.
     */
    public static void ClearBlurFillterOnTextView(Activity mContext, AppCompatTextView mTextView) {
        mTextView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mTextView.getPaint().setMaskFilter(null);

    }

    /**
     * Returns true for a click less than 1000 ms after the last accepted one and leaves the
     * timestamp unchanged, so a burst of taps is measured from its first tap. Taps at 0, 600 and
     * 1100 ms give false, true, false. The timestamp is static, so all callers share it.
     */
    public static boolean IsDobuleClick() {
        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;

    }

    /**
     * Shows the custom no-internet dialog, not the AlertDialog built by
     * NetworkDialogCommon(Context).
     */
    public static void NetworkDialog(Context mContext) {
        NetworkDialogCommonShow(mContext);
    }

    /**
     * Builds a non-cancellable alert with an OK button and a button that opens wireless settings,
     * and works as a toggle. With no earlier dialog, or one no longer showing, a new dialog is
     * created and shown; while the previous one is still visible, the call only dismisses it. A
     * null context does nothing.
     */
    public static void NetworkDialogCommon(Context mContext) {
        if (mContext != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(R.string.internet_connection_title);
            builder.setMessage(R.string.internet_connection_msg);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
            builder.setNeutralButton(R.string.go_to_setting, (dialog, which) -> {
                dialog.dismiss();
                mContext.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            });
            if (alertDialog == null) {
                alertDialog = builder.create();
                alertDialog.show();
            } else {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                } else {
                    alertDialog = builder.create();
                    alertDialog.show();
                }

            }
        }
    }

    /**
     * isGone true hides the custom no-internet dialog and false shows it, so a single call can
     * follow the current connection state.
     */
    public static void NetworkDialogCommon(Context mContext, boolean isGone) {
        if (isGone) {
            NetworkDialogCommonDismiss();
        } else {
            NetworkDialogCommonShow(mContext);
        }

    }

    /**
     * Returns at once while a dialog is visible, so repeated offline events don't stack dialogs.
     * Every button and the close icon dismiss the dialog first; the settings, wifi and mobile-data
     * buttons then open the matching system settings screen.
     */
    private static void NetworkDialogCommonShow(Context mContext) {
        if (mContext != null) {
            if (commonDialog != null && commonDialog.isShowing()) {
                return;
            }
            commonDialog = new Dialog(mContext);
            commonDialog.setContentView(R.layout.dialog_no_internet);
            commonDialog.setCanceledOnTouchOutside(true);
            commonDialog.setCancelable(true);
            // A transparent window background lets the layout's own shape and corners show.
            commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width
            // and is as tall as its content.
            commonDialog.getWindow().setLayout(-1, -2);
            AppCompatImageView iv_close = commonDialog.findViewById(R.id.iv_close);
            AppCompatButton btn_settings = commonDialog.findViewById(R.id.btn_go_to_settings);
            AppCompatButton btn_ok = commonDialog.findViewById(R.id.btn_ok);
            LinearLayoutCompat btn_wifi = commonDialog.findViewById(R.id.btn_wifi);
            LinearLayoutCompat btn_mobile_data = commonDialog.findViewById(R.id.btn_mobile_data);

            btn_settings.setOnClickListener(v -> {

                commonDialog.dismiss();
                mContext.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            });
            iv_close.setOnClickListener(v ->
            {
                commonDialog.dismiss();
            });

            btn_ok.setOnClickListener(v ->
            {
                commonDialog.dismiss();
            });

            btn_wifi.setOnClickListener(v ->
            {
                commonDialog.dismiss();
                mContext.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            });

            btn_mobile_data.setOnClickListener(v ->
            {
                commonDialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                // FLAG_ACTIVITY_NEW_TASK lets the settings screen start even when mContext is not
                // an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            });

            commonDialog.show();
        }

    }

    /**
     * Dismisses the dialog only when it is showing; the reference is kept afterwards.
     */
    private static void NetworkDialogCommonDismiss() {

        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
    }

    /**
     * Joins the two values with one space and turns null, empty or "null" into empty text first,
     * so ("Ram", null) gives "Ram " and two empty values give a single space; nothing is trimmed.
     */
    public static String GetConcatenateStrings(String ToCheckFirstString, String toCheckSecondString) {
        return String.format("%s %s", TextUtils.isEmpty(ToCheckFirstString) ||
                ToCheckFirstString.equals("null") ? "" : ToCheckFirstString, TextUtils.isEmpty(toCheckSecondString) ||
                toCheckSecondString.equals("null") ? "" : toCheckSecondString);
    }

    /**
     * Uppercases the first character and each character that follows a space, and lowercases the
     * rest, so "hELLO wORLD" becomes "Hello World". The space check reads the original character.
     * Empty input gives empty output, and null input throws NullPointerException.
     */
    public static String wordCapitalize(String word) {
        String result = "";
        boolean capitaliseFlag = false;
        for (int i = 0; i < word.length(); i++) {
            if (capitaliseFlag) {
                result += word.toUpperCase().charAt(i);
            } else {
                if (i == 0) {
                    result += word.toUpperCase().charAt(i);
                } else
                    result += word.toLowerCase().charAt(i);
            }
            capitaliseFlag = (word.charAt(i) == ' ');
        }
        return result;
    }

    /**
     * nextInt(901) yields 0 to 900, so the result lies between 100 and 1000 inclusive; a new
     * Random is made on each call.
     */
    static public int getRandomNumber() {
        Random rnd = new Random();
        int n = 100 + rnd.nextInt(901);
        return n;
    }


    /**
     * Opens the camera or the gallery picker through EasyImage with the request code
     * AppConstants.CAMERA or AppConstants.GALLERY; the activity receives the picked image back
     * under that code.
     */
    static public void EasyImageOpenGalleryOrCamera(Activity activity, boolean isOpenCamera) {
        if (isOpenCamera) {
            EasyImage.openCamera(activity, AppConstants.CAMERA);
        } else {
            EasyImage.openGallery(activity, AppConstants.GALLERY);
        }
    }

    /**
     * ACTION_DIAL only fills in the dialer, so no call permission is needed; a null or empty
     * number shows a toast instead.
     */
    public static void openCallActivity(Context context, String contact) {
        if (contact == null || contact.isEmpty()) {
            showToast(context, context.getString(R.string.no_not_found));
        } else {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + contact));
            context.startActivity(callIntent);
        }
    }

    /**
     * The smsto: URI opens an SMS composer addressed to the contact; a null or empty number shows
     * the same toast as openCallActivity.
     */
    public static void openSmsActivity(Context context, String contact) {
        if (contact == null || contact.isEmpty()) {
            showToast(context, context.getString(R.string.no_not_found));
        } else {
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
            smsIntent.setData(Uri.parse("smsto:" + contact));
            smsIntent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(smsIntent);
        }
    }

    /**
     * Trims leading and trailing whitespace, so a field holding only spaces reads as empty.
     */
    public static String getEditTextValue(AppCompatEditText appCompatEditText) {
        return appCompatEditText.getText().toString().trim();
    }

    public static String getTextViewValue(AppCompatTextView appCompatTextView) {
        return appCompatTextView.getText().toString().trim();
    }

    /**
     * Formats the instant in UTC with the milliseconds always written as .000; for example, 10:30
     * local time at UTC+05:30 becomes 05:00:00.000Z on the same day.
     */
    public static String convertTimetoUTCTime(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, day);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(cal.getTime());
    }

    /**
     * Moves the time to local midnight of the same day and then prints that instant in UTC, so at
     * UTC+05:30 it prints 18:30:00.000Z of the previous day. MILLISECOND is not cleared, but the
     * pattern writes .000 as literal text.
     */
    public static String convertDateToUTCDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(cal.getTime());
    }

    /**
     * The current moment in UTC to whole seconds with a literal Z; the presence writes and
     * setFCMUserModel use it for last_update_date.
     */
    public static String localToUTC() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    /**
     * Decodes the Base64 text to bytes and then to a Bitmap. BitmapFactory returns null when the
     * bytes are not an image, and Base64.decode throws IllegalArgumentException for malformed
     * Base64.
     */
    public static Bitmap getBase64ToBitmap(String s) {
        byte[] encodeByte = Base64.decode(s, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        return bitmap;
    }

    /**
     * Compresses to JPEG at quality 100, which drops any alpha, then encodes with Base64.DEFAULT,
     * which wraps the output with line breaks.
     */
    public static String getBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);

    }

    /**
     * Builds a top-aligned, non-cancellable country picker but doesn't show it, so the caller must
     * call show(). The list comes from the greenDAO country table, so onCreate must already have
     * set up the DAO session. Choosing a country writes its dial code into mTextViewCountryCode,
     * loads its flag into profile_home and closes the dialog; the close icon is the only other way
     * out.
     */
    public static Dialog setupCountryDialog(Context context,
                                            AppCompatTextView mTextViewCountryCode,
                                            AppCompatImageView profile_home) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_country);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(-1, -2);
        dialog.getWindow().setGravity(Gravity.TOP);

        AppCompatImageView ivClose = dialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dialog.dismiss());

        RecyclerView rv_country = dialog.findViewById(R.id.rv_country);
        LinearLayoutCompat div_no_data = dialog.findViewById(R.id.div_no_data);
        AppCompatEditText edt_search = dialog.findViewById(R.id.edt_search);


        CountryListAdapter mCountryListAdapter = new CountryListAdapter(context);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke reloads the whole country table and keeps the names that contain
                // the typed text, ignoring case; an empty query matches every country.
                ArrayList<Country> countryList = new ArrayList<>();
                getDaoSession().getCountryDao().queryBuilder().list().stream().filter
                        (r -> r.getName().toLowerCase().contains(s.toString().toLowerCase())).forEach
                        (r -> countryList.add(r));
                if (countryList.size() > 0) {
                    div_no_data.setVisibility(View.GONE);
                    rv_country.setVisibility(View.VISIBLE);
                } else {
                    rv_country.setVisibility(View.GONE);
                    div_no_data.setVisibility(View.VISIBLE);
                }
                // The adapter gets the filtered list even when it is empty, so the hidden list is
                // cleared too.
                mCountryListAdapter.setCountryCodes(countryList);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Shows every country before anything is typed.
        mCountryListAdapter.setCountryCodes(getDaoSession().getCountryDao().queryBuilder().list());


        mCountryListAdapter.setListener((position, country) ->
        {
            mTextViewCountryCode.setText(country.getDial_code());
            // The catch covers errors raised while the Glide request is set up; a flag that fails
            // to load shows icon_flagplaceholder instead.
            try {
                Glide.with(context).
                        load(country.getImage()).
                        placeholder(R.drawable.icon_flagplaceholder).
                        error(R.drawable.icon_flagplaceholder).
                        diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).
                        into(profile_home);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dismiss();

        });
        // Preselects "+91" in the adapter each time the dialog is built.
        mCountryListAdapter.setSelectedCountryCode("+91");

        rv_country.setLayoutManager(new LinearLayoutManager(context));
        rv_country.setAdapter(mCountryListAdapter);
        return dialog;
    }


    /**
     * Hides the keyboard only while the input method is accepting text and some view has focus,
     * using that view's window token; otherwise nothing happens.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isAcceptingText() && activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }

    }

    /**
     * Checks through its launch intent that the app named by AppConstants.INSTAGRAM_APP is
     * installed, then opens the stored INSTA link inside that app. The activity is started from
     * the application, which is why NEW_TASK is set; context is used only for the toast shown when
     * the app is missing.
     */
    public void ShareAppInstagram(Context context) {
        PackageManager pm = getPackageManager();
        Intent app = pm.getLaunchIntentForPackage(AppConstants.INSTAGRAM_APP);
        if (app != null) {
            Uri uri = Uri.parse(getInsta());
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
            likeIng.setPackage(AppConstants.INSTAGRAM_APP);
            likeIng.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(likeIng);
        } else {
            showToast(context, getString(R.string.the_application_does_not_exist));
        }
    }

    /**
     * True when at least one activity can handle the intent as a default match.
     */
    private boolean isIntentAvailable(Context ctx, Intent intent) {
        final PackageManager packageManager = ctx.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Tries the main app first and the lite one second, opening the link from getFacebookPageURL
     * in whichever is installed; with neither installed a toast is shown. The launch intents serve
     * only as an installed check.
     */
    public void ShareAppFacebook(Context context) {
        Intent fb = context.getPackageManager().getLaunchIntentForPackage(AppConstants.FACEBOOK_APP);
        Intent lightFb = context.getPackageManager().getLaunchIntentForPackage(AppConstants.FACEBOOK_LIGHT);
        if (fb != null) {
            Uri uri = Uri.parse(getFacebookPageURL(context));
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
            likeIng.setPackage(AppConstants.FACEBOOK_APP);
            context.startActivity(likeIng);
        } else if (lightFb != null) {
            Uri uri = Uri.parse(getFacebookPageURL(context));
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
            likeIng.setPackage("com.facebook.lite");
            context.startActivity(likeIng);
        } else {
            showToast(context, context.getString(R.string.the_application_does_not_exist));
        }
    }

    /**
     * With the app installed and enabled, wraps the stored page link in a deep link chosen by the
     * app's version code; a disabled app gets the stored link unchanged. NameNotFoundException is
     * the not-installed case and also returns the stored link.
     */
    public String getFacebookPageURL(Context mContext) {
        PackageManager packageManager = mContext.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.facebook.katana", 0);
            boolean enabled = applicationInfo.enabled;
            if (enabled) {
                // newer Facebook app versions open pages through the facewebmodal link
                if (versionCode >= 3002850) {
                    return "fb://facewebmodal/f?href=" + getFaceBook();
                } else {
                    return "fb://profile?id" + getFaceBook();
                }
            } else {
                return getFaceBook();
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            return getFaceBook();
        }
    }

    /**
     * The package name alone decides the target app, which receives a plain-text send addressed to
     * the stored email with the subject "Contact Us"; if the package has no launch intent, a toast
     * is shown instead.
     */
    public void ShareAppSocially(Context mContext, String callAppActivity, String mGmailHeader, String MsgCommon) {
        PackageManager pm = mContext.getPackageManager();
        Intent sendEmail = pm.getLaunchIntentForPackage(callAppActivity);
        if (sendEmail != null) {
            Intent email = new Intent();
            email.setAction(Intent.ACTION_SEND);
            email.setType("text/plain");
            email.setPackage(callAppActivity);
            String to[] = {getEmailID()};
            email.putExtra(Intent.EXTRA_EMAIL, to);
            /*put the Subject in the intent*/
            email.putExtra(Intent.EXTRA_SUBJECT, "Contact Us");
            mContext.startActivity(email);
        } else {
            showToast(mContext, mContext.getString(R.string.the_application_does_not_exist));
        }
    }

    /**
     * The address ShareAppSocially sends to, stored under "email".
     */
    public String getEmailID() {
        return getSharedPref().getString("email", "");
    }

    public void setEmailID(String email) {
        // Each setter puts through the shared editor and commits at once; commit writes
        // synchronously and its result is ignored.
        getEditor().putString("email", email);
        getEditor().commit();
    }

    //-- getter/setter for Share App on Socity
    public String getFaceBook() {
        // The page link that getFacebookPageURL wraps for ShareAppFacebook.
        return getSharedPref().getString("FACEBOOK", "");
    }

    public void setFaceBook(String facebook) {
        getEditor().putString("FACEBOOK", facebook);
        getEditor().commit();
    }

    public String getPrivacyLink() {
        return getSharedPref().getString("PRIVACY", "");
    }

    public void setPrivacyLink(String PrivacyPolicy) {
        getEditor().putString("PRIVACY", PrivacyPolicy);
        getEditor().commit();
    }

    public String getTermsConditionLink() {
        return getSharedPref().getString("T&C", "");
    }

    public void setTermsConditionLink(String TermsCondition) {
        getEditor().putString("T&C", TermsCondition);
        getEditor().commit();
    }

    public String getCouponCode() {
        return getSharedPref().getString("Coupon_code", "");
    }

    public void setCouponCode(String CouponCode) {
        getEditor().putString("Coupon_code", CouponCode);
        getEditor().commit();
    }

    public String getInsta() {
        // The link that ShareAppInstagram opens.
        return getSharedPref().getString("INSTA", "");
    }

    public void setInsta(String Insta) {
        getEditor().putString("INSTA", Insta);
        getEditor().commit();
    }

    public boolean getFlagFromHistory() {
        // These screen-origin flags all read false until they are set.
        return getSharedPref().getBoolean(AppConstants.Flag_History, false);
    }

    public void setFlagFromHistory(boolean flag) {
        getEditor().putBoolean(AppConstants.Flag_History, flag);
        getEditor().commit();
    }

    public boolean getFlagFromBhaktiSangrah() {
        return getSharedPref().getBoolean("Flag_Bhakti_Sangrah", false);
    }

    public void setFlagFromBhaktiSangrah(boolean flag) {
        getEditor().putBoolean("Flag_Bhakti_Sangrah", flag);
        getEditor().commit();
    }

    public boolean getFlagAddress() {
        return getSharedPref().getBoolean("Flag_Address", false);
    }

    public void setFlagAddress(boolean flag) {
        getEditor().putBoolean("Flag_Address", flag);
        getEditor().commit();
    }

    public boolean getFlagFromMantra() {
        return getSharedPref().getBoolean("FlagFromMantra", false);
    }

    public void setFlagFromMantra(boolean flag) {
        getEditor().putBoolean("FlagFromMantra", flag);
        getEditor().commit();

    }

    /**
     * Creates the store on the application context the first time it is needed; onCreate also sets
     * it, so later calls reuse that instance.
     */
    public TinyDB getTinyDB() {
        if (tinyDB == null) {
            tinyDB = new TinyDB(getApplicationContext());
        }
        return tinyDB;
    }

    /*
    Miss call and video call duration
     */
    public Long getSeconds() {
        // Call duration in seconds, stored under VIDEO_CALL_SECONDS; 0 when never set.
        return getTinyDB().getLong("VIDEO_CALL_SECONDS", 0L);
    }

    public void setSeconds(Long seconds) {
        getTinyDB().putLong("VIDEO_CALL_SECONDS", seconds);
    }

    public boolean isMissedCall() {
        return getTinyDB().getBoolean("IS_MISSEDCALLED");
    }

    public void setMissedCall(boolean isMissedCall) {
        getTinyDB().putBoolean("IS_MISSEDCALLED", isMissedCall);
    }

    public String getCallStatus() {
        return getTinyDB().getString("IS_RUNNING");
    }

    public void setCallStatus(String isRunning) {
        getTinyDB().putString("IS_RUNNING", isRunning);
    }

    /**
     * Serializes the call data to JSON under VIDEO_CALL_TEMP_DATA; getTempVideoCall rebuilds it
     * with Gson, so only fields that survive a Gson round trip come back.
     */
    public void tempVideoCall(AudioEventBusModel data) {
        getTinyDB().putString("VIDEO_CALL_TEMP_DATA", new Gson().toJson(data));
    }

    public AudioEventBusModel getTempVideoCall() {
        return new Gson().fromJson(getTinyDB().getString("VIDEO_CALL_TEMP_DATA"), AudioEventBusModel.class);
    }

    /**
     * A second slot, VIDEO_CALL_DATA, read back in onInternetConnectivityChanged when the
     * connection returns.
     */
    public void pendingVideoCall(AudioEventBusModel data) {
        getTinyDB().putString("VIDEO_CALL_DATA", new Gson().toJson(data));
    }

    public AudioEventBusModel getPendingVideoCall() {
        return new Gson().fromJson(getTinyDB().getString("VIDEO_CALL_DATA"), AudioEventBusModel.class);
    }

    /**
     * True only when telephony reports CALL_STATE_IDLE, meaning no call is ringing or active;
     * false during a call or when the telephony service is missing.
     */
    public boolean getCallState(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            return telephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE;
        }
        return false;
    }

    /**
     * Shows div_no_data when isNoData is true, and only then sets the contact row's visibility and
     * fills tv_contact_two with the stored contact number. With isNoData false the contact row
     * keeps its current state. Returns the same activity so calls can be chained.
     */
    public android.app.Activity NoDataView(android.app.Activity mContext, Boolean isNoData, boolean showContactNo) {
        LinearLayoutCompat textView = mContext.findViewById(R.id.div_no_data);
        LinearLayout linearLayout = mContext.findViewById(R.id.li_contact);
        AppCompatTextView textViewContactNo = mContext.findViewById(R.id.tv_contact_two);
        textView.setVisibility(isNoData ? View.VISIBLE : View.GONE);
        if (isNoData) {
            linearLayout.setVisibility(showContactNo ? View.VISIBLE : View.GONE);
            textViewContactNo.setText(getContactNumber());
        }
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so static helpers have a context for every later step.
        context = getApplicationContext();

        try {
            // Engine creation errors are caught and printed, leaving mRtcEngine null rather than
            // stopping app start; mHandler receives the engine's callbacks.
            mRtcEngine = RtcEngine.create(getApplicationContext(), getString(R.string.agora_app_id), mHandler);
            mRtcEngine.setLogFile(FileUtil.initializeLogFile(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        initConfig();
        // Must run before anything calls getDaoSession, such as the country picker.
        initGreenDao();
        tinyDB = new TinyDB(getApplicationContext());

        // Registers this instance, so connectivity changes arrive at
        // onInternetConnectivityChanged.
        DroidNet.init(this);
        mDroidNet = DroidNet.getInstance();
        mDroidNet.addInternetConnectivityListener(this);

        // The adapter approves every priority and tag, so Logger output is never filtered.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tags) {
                return true;
            }
        });

        ref = FirebaseDatabase.getInstance().getReference();
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Registers with the process-wide lifecycle, so the annotated methods below fire when the
        // app as a whole enters or leaves the foreground, not per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);


    }

    /**
     * OnlineOfflineView callbacks; this class does nothing in any of them.
     */
    @Override
    public void onStatusSuccess(JSONObject jsonObject) {

    }

    @Override
    public void onStatusFailure(ANError anError) {

    }

    @Override
    public void onStatusShowProgress() {

    }

    @Override
    public void onStatusHideProgress() {

    }

    /**
     * Implemented in the native library loaded by the static block above.
     */
    public native String GetPlacesAPI();

    /**
     * Reads the RTC video settings from PrefManager's preferences with these defaults: profile
     * index 2, stats off and each mirror index 0. The stats flag goes to both the config and the
     * stats manager so the two agree.
     */
    private void initConfig() {
        SharedPreferences pref = PrefManager.getPreferences(getApplicationContext());
        mGlobalConfig.setVideoDimenIndex(pref.getInt("pref_profile_index", 2));

        boolean showStats = pref.getBoolean("pref_enable_stats", false);
        mGlobalConfig.setIfShowVideoStats(showStats);
        mStatsManager.enableStats(showStats);

        mGlobalConfig.setMirrorLocalIndex(pref.getInt("pref_mirror_local", 0));
        mGlobalConfig.setMirrorRemoteIndex(pref.getInt("pref_mirror_remote", 0));
        mGlobalConfig.setMirrorEncodeIndex(pref.getInt("pref_mirror_encode", 0));
    }

    /**
     * Opens or creates find-panditji-db through greenDAO's DevOpenHelper, which drops and
     * recreates all tables when the schema version changes. It then makes the shared session and
     * passes the country DAO to CountrySeed.loadIfEmpty.
     */
    private void initGreenDao() {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "find-panditji-db");
        Database db = devOpenHelper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
        CountrySeed.loadIfEmpty(this, daoSession.getCountryDao());
    }

    /**
     * Accessors for the objects onCreate created; rtcEngine() returns null if engine creation
     * failed.
     */
    public EngineConfig engineConfig() {
        return mGlobalConfig;
    }

    public RtcEngine rtcEngine() {
        return mRtcEngine;
    }

    public StatsManager statsManager() {
        return mStatsManager;
    }

    /**
     * Adds the handler to the dispatcher registered with the engine; callers remove it again with
     * removeEventHandler.
     */
    public void registerEventHandler(EventHandler handler) {
        mHandler.addHandler(handler);
    }

    public void removeEventHandler(EventHandler handler) {
        mHandler.removeHandler(handler);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // RtcEngine.destroy is static and releases the engine created in onCreate.
        RtcEngine.destroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    /**
     * App entered the foreground: clears Constant.isAppBackground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        Constant.isAppBackground = false;
    }

    /**
     * App left the foreground: sets the flag and dismisses any no-internet dialog.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        Constant.isAppBackground = true;
        if (commonDialog != null)
            commonDialog.dismiss();
    }

    /**
     * When connected and a user is stored, marks that user offline at Users/<user type>/<user id>
     * and stamps the node with the current UTC time; this is the same node setFCMUserModel writes.
     * Each getUserDetails call parses the stored JSON again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Constant.isAppBackground = true;
        if (ConnectivityReceiver.isConnected() && getUserDetails() != null) {
            if (ref != null) {
                ref.child("Users").child(String.valueOf(getUserDetails().getmUserType())).child(String.valueOf(getUserDetails().getmUserId())).child("is_online").setValue(false);
                ref.child("Users").child(String.valueOf(getUserDetails().getmUserType())).child(String.valueOf(getUserDetails().getmUserId())).child("last_update_date").setValue(localToUTC());
            }
        }
        if (commonDialog != null)
            commonDialog.dismiss();
    }

    /**
     * The mirror of onPause: marks the stored user online and updates last_update_date when
     * connected.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        Constant.isAppBackground = false;
        if (ConnectivityReceiver.isConnected() && getUserDetails() != null) {
            if (ref != null) {
                ref.child("Users").child(String.valueOf(getUserDetails().getmUserType())).child(String.valueOf(getUserDetails().getmUserId())).child("is_online").setValue(true);
                ref.child("Users").child(String.valueOf(getUserDetails().getmUserType())).child(String.valueOf(getUserDetails().getmUserId())).child("last_update_date").setValue(localToUTC());
            }
        }
    }

    /**
     * Opened once and cached; every getter and setter in the class goes through this one store.
     */
    public SharedPreferences getSharedPref() {
        if (sp == null)
            sp = this.getSharedPreferences("", MODE_PRIVATE);
        return sp;
    }

    /**
     * One editor is shared by all setters, so a value put by one call stays pending until the next
     * commit; that is why each setter commits right after its put.
     */
    public SharedPreferences.Editor getEditor() {
        if (editor == null)
            editor = getSharedPref().edit();
        return editor;
    }

    /**
     * Parses the JSON stored under USER_MAP; returns null when no user is saved, as after
     * setUserDetails(null).
     */
    public SignInDataModel getUserDetails() {
        return toUserDetails(getSharedPref().getString("USER_MAP", null));

    }

    /**
     * Passing null stores null, which SharedPreferences treats as removing USER_MAP;
     * SessionExpiredDialog does this before returning to SignIn.
     */
    public void setUserDetails(SignInDataModel data) {
        getEditor().putString("USER_MAP", toJsonString(data));
        getEditor().commit();

    }

//start aws configuration

    public void setAwsConfig(ConfigModel.Data data) {
        // Stores the config JSON under AppConstants.CONFIGURATION, read back by getConfigDetails.
        getEditor().putString(AppConstants.CONFIGURATION, toJsonString(data));
        getEditor().commit();
    }

    public ConfigModel.Data getConfigDetails() {
        return toConfigDetails(getSharedPref().getString(AppConstants.CONFIGURATION, null));
    }
    //end aws configuration

    public String getFirebaseToken() {
        // The token that the no-argument setFCMUserModel sends with the user record.
        return getSharedPref().getString("FirebaseToken", "");
    }

    public void setFirebaseToken(String firebaseToken) {
        getEditor().putString("FirebaseToken", firebaseToken);
        getEditor().commit();
    }

    public String getContactNumber() {
        // The number NoDataView shows in its contact row.
        return getSharedPref().getString("MOBILE_NO", "");
    }

    public void setContactNumber(String ContactNumber) {
        getEditor().putString("MOBILE_NO", ContactNumber);
        getEditor().commit();
    }

    public boolean getGuestUser() {
        // setFCMUserModel skips guests when this flag is true.
        return getSharedPref().getBoolean(AppConstants.GUEST_USER, false);
    }

    public void setGuestUser(boolean IsGuestUser) {
        getEditor().putBoolean(AppConstants.GUEST_USER, IsGuestUser);
        getEditor().commit();
    }

    public boolean getRememberMe() {
        return getSharedPref().getBoolean(AppConstants.REMEMBERME, false);
    }

    public void setRemberMe(boolean remberme) {
        getEditor().putBoolean(AppConstants.REMEMBERME, remberme);
        getEditor().commit();
    }

    public boolean getLanguageShow() {
        // Reads true until it is set, as do both notification flags below.
        return getSharedPref().getBoolean(AppConstants.LANGUAGE_SHOW, true);
    }

    public void setLanguageShow(boolean showlanguage) {
        getEditor().putBoolean(AppConstants.LANGUAGE_SHOW, showlanguage);
        getEditor().commit();
    }

    public String getUserDialCode() {
        return getSharedPref().getString("DIAL_CODE", "");
    }

    public void setUserDialCode(String dialCode) {
        getEditor().putString("DIAL_CODE", dialCode);
        getEditor().commit();
    }

    public String getUserMobile() {
        return getSharedPref().getString(AppConstants.MOBILE, "");
    }

    public void setUserMobile(String mobile) {
        getEditor().putString(AppConstants.MOBILE, mobile);
        getEditor().commit();
    }

    public Boolean getFestivalNotification() {
        return getSharedPref().getBoolean(AppConstants.is_allow_festival_notification, true);
    }

    public void setFestivalNotification(boolean flag) {
        getEditor().putBoolean(AppConstants.is_allow_festival_notification, flag);
        getEditor().commit();
    }

    public boolean getMuhuratNotification() {
        return getSharedPref().getBoolean(AppConstants.is_allow_muhurat_notification, true);
    }

    public void setMuhuratNotification(boolean flag) {
        getEditor().putBoolean(AppConstants.is_allow_muhurat_notification, flag);
        getEditor().commit();
    }

    public String getUserPassword() {
        // Reads only from the encrypted store and returns "" when that store can't be opened.
        return getPasswordPref() != null ? getPasswordPref().getString(AppConstants.PASSWORD, "") : "";
    }

    public void setUserPassword(String password) {
        // When the encrypted store can't be opened the password isn't stored at all, yet the
        // removal below still runs.
        if (getPasswordPref() != null) {
            // Commits through the encrypted store's own editor, separate from the shared one.
            getPasswordPref().edit().putString(AppConstants.PASSWORD, password).commit();
        }
        // The password is kept only encrypted: a plaintext copy stored by an earlier version goes.
        getEditor().remove(AppConstants.PASSWORD);
        getEditor().commit();
    }

    /**
     * The password's own preferences, encrypted with a key the device's keystore holds; null (no
     * password kept) while the keystore can't be used.
     */
    private SharedPreferences getPasswordPref() {
        // A failed build leaves the field null, so each later call tries to build the store again.
        if (passwordPref == null) {
            try {
                // The master key uses AES256_GCM and lives in the keystore; preference keys are
                // encrypted with AES256_SIV and values with AES256_GCM, in a file named
                // password_pref.
                passwordPref = EncryptedSharedPreferences.create(this, "password_pref",
                        new MasterKey.Builder(this).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (GeneralSecurityException | IOException e) {
                e.printStackTrace();
            }
        }
        return passwordPref;
    }

    /**
     * Types 1, 2 and 3 select the pandit, shopkeeper and yajman flags; any other type reads false.
     */
    public boolean getUpdate(int usetType) {
        switch (usetType) {
            case 1:
                return getSharedPref().getBoolean(AppConstants.PANDIT_PROFILE_UPDATED, false);

            case 2:
                return getSharedPref().getBoolean(AppConstants.SHOPKEEPER_PROFILE_UPDATED, false);
            case 3:
                return getSharedPref().getBoolean(AppConstants.YAJMAN_PROFILE_UPDATED, false);
            default:
                return false;
        }
    }

    /**
     * An unknown type writes nothing, but commit still runs and flushes any edits pending on the
     * shared editor.
     */
    public void setUpdate(int usetType, boolean flag) {
        switch (usetType) {
            case 1:
                getEditor().putBoolean(AppConstants.PANDIT_PROFILE_UPDATED, flag);
                break;

            case 2:
                getEditor().putBoolean(AppConstants.SHOPKEEPER_PROFILE_UPDATED, flag);
                break;

            case 3:
                getEditor().putBoolean(AppConstants.YAJMAN_PROFILE_UPDATED, flag);
                break;
        }

        getEditor().commit();
    }

    public String getAppLanguage() {
        // Defaults to AppConstants.APP_LANGUAGE_ENGLISH when nothing is stored.
        return getSharedPref().getString(AppConstants.LANGUAGE, AppConstants.APP_LANGUAGE_ENGLISH);
    }

    public void setAppLanguage(String AppLanguage) {
        getEditor().putString(AppConstants.LANGUAGE, AppLanguage);
        getEditor().commit();
    }

    /**
     * An empty code is ignored. Otherwise the code is saved, made the default locale and applied
     * to the activity's base resources; views already inflated keep their old text until they are
     * recreated.
     */
    public void ChangeLanguage(Activity mContext, String lang_code) {
        if (lang_code.equalsIgnoreCase("")) {
            return;
        }

        Locale myLocale = new Locale(lang_code);
        setAppLanguage(lang_code);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        mContext.getBaseContext().getResources().updateConfiguration(config, mContext.getBaseContext().getResources().getDisplayMetrics());
    }

    public boolean getFirstTimeLaunch() {
        // Reads true until set, so first-launch screens show until they are marked done.
        return getSharedPref().getBoolean(AppConstants.IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean FirstTimeLaunch) {
        getEditor().putBoolean(AppConstants.IS_FIRST_TIME_LAUNCH, FirstTimeLaunch);
        getEditor().commit();
    }

    public boolean getShowVideoDialog() {
        return getSharedPref().getBoolean(AppConstants.IS_FIRST_TIME_LAUNCH_VIDEO, true);
    }

    public void setShowVideoDialog(boolean FirstTimeLaunch) {
        getEditor().putBoolean(AppConstants.IS_FIRST_TIME_LAUNCH_VIDEO, FirstTimeLaunch);
        getEditor().commit();
    }

    /**
     * The caller supplies the key; an unset key reads true, so a tutorial shows until it is marked
     * as seen.
     */
    public boolean getShowcaseTutorial(String key) {
        return getSharedPref().getBoolean(key, true);
    }

    public void setShowcaseTutorial(String key, boolean FirstTimeLaunch) {
        getEditor().putBoolean(key, FirstTimeLaunch);
        getEditor().commit();
    }

    /**
     * Returns the installed versionName, or "" when the lookup fails.
     */
    public String getAppVersion() {
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Shows a blocking alert with only an OK button, one at a time. OK dismisses it, clears the
     * stored language and user, opens SignIn and finishes this activity, and finishAffinity then
     * closes the task's other activities.
     */
    public void SessionExpiredDialog(Activity activity, Class targetClass) {
        if (SessionDialog != null && SessionDialog.isShowing()) {
            return;
        }
        SessionDialog = new Dialog(activity);
        SessionDialog.setContentView(R.layout.dynamic_dialog);
        SessionDialog.setCanceledOnTouchOutside(false);
        SessionDialog.setCancelable(false);
        SessionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        SessionDialog.getWindow().setLayout(-1, -2);
        LinearLayout div_session_timeout = SessionDialog.findViewById(R.id.div_session_timeout);
        AppCompatTextView txt_title = SessionDialog.findViewById(R.id.txt_title);
        txt_title.setText(activity.getString(R.string.alert));
        div_session_timeout.setVisibility(View.VISIBLE);
        AppCompatButton btn_cancel_request = SessionDialog.findViewById(R.id.btn_cancel_request);
        btn_cancel_request.setVisibility(View.GONE);
        AppCompatButton btn_confirm_request = SessionDialog.findViewById(R.id.btn_confirm_request);

        btn_confirm_request.setText(R.string.ok);

        btn_confirm_request.setOnClickListener(v -> {
            SessionDialog.dismiss();
            setAppLanguage("");
            setUserDetails(null);
            Globals.GetStartIntent(activity, SignIn.class, true);
            activity.finishAffinity();
        });
        SessionDialog.show();
    }

    /**
     * Cancel only dismisses. OK opens SignIn on top of the current activity, which stays on the
     * back stack.
     */
    public void GuestUserDialog(Activity context) {
        if (GuestUserDialog != null && GuestUserDialog.isShowing()) {
            return;
        }
        GuestUserDialog = new Dialog(context);
        GuestUserDialog.setContentView(R.layout.dynamic_dialog);
        GuestUserDialog.setCanceledOnTouchOutside(false);
        GuestUserDialog.setCancelable(false);
        GuestUserDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        GuestUserDialog.getWindow().setLayout(-1, -2);
        LinearLayout div_session_timeout = GuestUserDialog.findViewById(R.id.div_guest_user);
        AppCompatTextView txt_title = GuestUserDialog.findViewById(R.id.txt_title);
        div_session_timeout.setVisibility(View.VISIBLE);
        txt_title.setText(R.string.guest_user);
        AppCompatButton btn_cancel_request = GuestUserDialog.findViewById(R.id.btn_cancel_request);
        btn_cancel_request.setText(R.string.cancel);
        AppCompatButton btn_confirm_request = GuestUserDialog.findViewById(R.id.btn_confirm_request);
        btn_confirm_request.setText(R.string.ok);

        btn_cancel_request.setOnClickListener(v -> GuestUserDialog.dismiss());

        btn_confirm_request.setOnClickListener(v -> {
            GuestUserDialog.dismiss();
            GetStartIntent(context, SignIn.class, false);
        });

        GuestUserDialog.show();
    }

    /**
     * Opens a date picker that starts on today and can't go past today; only the chosen year is
     * written to the field, as text.
     */
    public void getYearDialog(Context context, final AppCompatEditText mAppCompatEditText) {
        //capture an Instance using this method
        final Calendar calendar = Calendar.getInstance();
        //retrieve year, month, day from calendar instance
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        //create a Date dialog using the above values
        DatePickerDialog dialog = new DatePickerDialog(context, R.style.DialogTheme, (view, yearSelected, monthofYear, dayOfMonth) -> {
            mAppCompatEditText.setText(String.valueOf(yearSelected));
        }, year, month, day);
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }

    /**
     * mContext must implement both OnLoadMoreListener and OnRefreshListener, or the casts throw
     * ClassCastException; pull-to-refresh and load-more are both enabled.
     */
    public void GetRefreshLayoutWithHeader(Context mContext, SmartRefreshLayout mSmartRefreshLayout) {
        mSmartRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) mContext);
        mSmartRefreshLayout.setOnRefreshListener((OnRefreshListener) mContext);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
    }

    /**
     * Ends both the load-more and the refresh animations, whichever one was running.
     */
    public void DismissLoadMore(SmartRefreshLayout mSmartRefreshLayout) {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * Does nothing for guests or when no user is stored; otherwise sends the stored user's profile
     * with the stored Firebase token.
     */
    public void setFCMUserModel() {
        if (getGuestUser())
            return;

        if (getUserDetails() == null)
            return;

        setFCMUserModel(getUserDetails().getFirstName(), getUserDetails().getLastName(), getUserDetails().getmUserId() + "", getUserDetails().getmUserType() + "", getUserDetails().getProfileLogo(), getFirebaseToken());
    }

    /**
     * Replaces the whole Users/<type>/<id> node with a new record marked online and stamped with
     * the current UTC time; a null token leaves fcmtoken unset in the record. Success is logged
     * and failures are ignored.
     */
    public void setFCMUserModel(String FirstName, String LastName, String mUserID, String mUserType, String mImage, String mFCMtoken) {
        UserFirebaseModel modelUser = new UserFirebaseModel();
        if (mFCMtoken != null)
            modelUser.setFcmtoken(mFCMtoken);
        modelUser.setFirst_name(FirstName);
        modelUser.setLast_name(LastName);
        modelUser.setId_user(mUserID);
        modelUser.setUser_type(mUserType);
        modelUser.setIs_online(true);
        modelUser.setLast_update_date(localToUTC());
        modelUser.setProfile_pic(mImage);
        FirebaseDatabase.getInstance().getReference().child("Users").child(mUserType)
                .child(mUserID)
                .setValue(modelUser)
                .addOnSuccessListener(aVoid -> Log.e(TAG, "FCM userdata On Success"))
                .addOnFailureListener(mOnFailureListener -> {
                });
    }

    /**
     * On reconnect, if call data is stored under VIDEO_CALL_DATA, it is rebuilt from JSON and
     * isCalled() is invoked on it.
     */
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        this.isConnected = isConnected;
        if (isConnected)
            if (getPendingVideoCall() != null)
                getPendingVideoCall().isCalled();
    }


    /**
     * Queues a download to <cache dir>/<path>/<name>.png and returns that path at once, before the
     * file exists; name "om" with path "icons" returns <cache dir>/icons/om.png. Download errors
     * are only logged, so callers must check that the file exists before reading it.
     */
    public String downloadIcon(String url, String name, String path) {
        String link = url;
        final String file = path;
        final String fileName = name + ".png";

        File filePath = new File(getCacheDir().getAbsolutePath() + "/" + file);

        PRDownloader.download(link, filePath.getAbsolutePath(), fileName).build().start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
            }

            @Override
            public void onError(com.downloader.Error error) {
                Logger.e(fileName + " error " + error.getServerErrorMessage());
            }
        });
        return filePath.getAbsolutePath() + "/" + fileName;
    }

    public void clearNotification(Activity activity) {
    }

}
