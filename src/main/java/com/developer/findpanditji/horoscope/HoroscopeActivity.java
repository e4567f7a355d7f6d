/*
 * Shows a daily or monthly sun-sign horoscope for a zodiac sign picked from a horizontal list.
 * Tapping a sign in the ZodiacAdapter callback stores its name and lowercases it into zn. It then
 * calls the daily or the monthly endpoint depending on TAB1, and the day and tab buttons call the
 * same methods again with the stored selectedday and zn. Responses arrive in the festival and
 * monthly callbacks, which parse the JSON with Gson, log an analytics event, fill the views and
 * switch which panel is visible. The first network connection triggers the initial load. Until a
 * sign is chosen, both load methods show the sign-selection prompt instead of calling the API.
 */
package com.developer.findpanditji.horoscope;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.findpanditji.R;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.panchang.service.APIController;
import com.developer.findpanditji.panchang.service.APIResponse;
import com.developer.findpanditji.panchang.service.IAPICallback;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Builds on BaseAppCompatActivity, whose onNetworkConnectionChanged hook (overridden below) starts
 * the first data load.
 */
public class HoroscopeActivity extends BaseAppCompatActivity {
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.tv_today)
    AppCompatTextView tv_today;
    @BindView(R.id.tv_yesterday)
    AppCompatTextView tv_yesterday;
    @BindView(R.id.tv_tomorrow)
    AppCompatTextView tv_tomorrow;
    @BindView(R.id.ll_daily_zodiac)
    LinearLayoutCompat ll_daily_zodiac;
    @BindView(R.id.tv_personal)
    AppCompatTextView tv_personal;
    @BindView(R.id.tv_profession)
    AppCompatTextView tv_profession;
    @BindView(R.id.tv_health)
    AppCompatTextView tv_health;
    @BindView(R.id.tv_emotions)
    AppCompatTextView tv_emotions;
    @BindView(R.id.tv_travel)
    AppCompatTextView tv_travel;
    @BindView(R.id.tv_luck)
    AppCompatTextView tv_luck;
    @BindView(R.id.ll_select_zodiac_sign)
    LinearLayoutCompat ll_select_zodiac_sign;
    @BindView(R.id.rv_zodiac)
    RecyclerView rv_zodiac;
    @BindView(R.id.tv_date_zodiac)
    AppCompatTextView tv_date_zodiac;
    @BindView(R.id.tv_month_year)
    AppCompatTextView tv_month_year;
    @BindView(R.id.tv_monthly_horoscope)
    AppCompatTextView tv_monthly_horoscope;
    @BindView(R.id.ll_monthly)
    LinearLayoutCompat ll_monthly;
    @BindView(R.id.iv_daily)
    AppCompatImageView iv_daily;
    @BindView(R.id.tv_daily)
    AppCompatTextView tv_daily;
    @BindView(R.id.iv_monthly)
    AppCompatImageView iv_monthly;
    @BindView(R.id.tv_monthly)
    AppCompatTextView tv_monthly;
    @BindView(R.id.div_tab_one)
    LinearLayoutCompat div_tab_one;
    @BindView(R.id.div_tab_two)
    LinearLayoutCompat div_tab_two;
    @BindView(R.id.ll_day)
    LinearLayoutCompat ll_day;
    Context context;
    Globals globals;
    FirebaseAnalytics firebaseAnalytics;
    ZodiacAdapter zodiacAdapter;
    /**
     * Selected tab: 0 means daily and any other value means monthly. CustomTabChange, the sign
     * callback and the daily success handler all branch on it.
     */
    int TAB1 = 0;
    /**
     * selectedday is the suffix for the daily endpoint path: "" for today, "/previous" or "/next".
     * zodiac_name is the sign name used in headings and zn is its lowercase form, used as the last
     * path segment. stime is overwritten by both date formatters.
     */
    String zodiac_name, selectedday = "", zn, monthly_date, stime, datetitle;
    /**
     * Form body shared by every daily and monthly request. It is built on the first connection, or
     * lazily by getRequestBody.
     */
    RequestBody requestBody;
    HoroscopeModel horoscopeModel;
    MonthlyHoroscopeModel monthlyHoroscopeModel;
    ArrayList<ZodiacModel> zodiac_list = new ArrayList<>();
    Bundle bundle;
    private KProgressHUD progressFlower;
    /**
     * cllDailyAPI sets this before its null check. So even a call made with no sign selected stops
     * onNetworkConnectionChanged from loading again.
     */
    private boolean isLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoscope);
        // Binding must come before InitView, which touches the bound views. context is assigned
        // before InitView because CustomTabChange reads it.
        ButterKnife.bind(this);
        context = HoroscopeActivity.this;
        InitView();
    }

    private void InitView() {
        bundle = new Bundle();
        zodiac_list = new ArrayList<>();
        progressFlower = ProgressUtil.initProgressBar(HoroscopeActivity.this);
        // The HUD is created and hidden at once, so it only appears while a request is running.
        progressFlower.dismiss();
        ll_day.setVisibility(View.VISIBLE);
        // TAB1 is still 0 here, so the daily tab styling is applied. tv_today is highlighted to
        // match the initial selectedday of "".
        CustomTabChange();
        tv_today.setTextColor(getResources().getColor(R.color.colorPrimary));
        // globals must be set before any sign can be tapped, because the adapter callback reads
        // the app language from it.
        globals = (Globals) getApplicationContext();
        firebaseAnalytics = FirebaseAnalytics.getInstance(HoroscopeActivity.this);
        getZodiacData();
        Globals.SetCenterTitleToolbar(HoroscopeActivity.this, mCenterTitleToolbar, getString(R.string.horoscope), true);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(HoroscopeActivity.this, isConnected);
        // Only the first connection after start builds the request body and loads data; once
        // isLoaded is true, reconnects just update the network dialog. If this has not run yet,
        // getRequestBody() builds the body itself.
        if (isConnected && !isLoaded) {
            setRequestBody();
            // zodiac_name stays null until a sign is tapped, so the first connection normally only
            // shows the selection prompt.
            if (zodiac_name != null) {
                cllDailyAPI(selectedday, zn);
                ll_day.setVisibility(View.VISIBLE);
                ll_daily_zodiac.setVisibility(View.VISIBLE);
            } else {
                ll_select_zodiac_sign.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.tv_today, R.id.tv_yesterday, R.id.tv_tomorrow, R.id.div_tab_one, R.id.div_tab_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                // The empty suffix selects today's endpoint; with zn "aries" the path is
                // "sun_sign_prediction/daily/aries".
                selectedday = "";
                tv_today.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_yesterday.setTextColor(getResources().getColor(R.color.gray_light_about_text));
                tv_tomorrow.setTextColor(getResources().getColor(R.color.gray_light_about_text));
                cllDailyAPI(selectedday, zn);
                break;
            case R.id.tv_yesterday:
                // With zn "aries" this gives the path "sun_sign_prediction/daily/previous/aries".
                selectedday = "/previous";
                tv_yesterday.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_today.setTextColor(getResources().getColor(R.color.gray_light_about_text));
                tv_tomorrow.setTextColor(getResources().getColor(R.color.gray_light_about_text));
                cllDailyAPI(selectedday, zn);
                break;
            case R.id.tv_tomorrow:
                selectedday = "/next";
                tv_tomorrow.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_today.setTextColor(getResources().getColor(R.color.gray_light_about_text));
                tv_yesterday.setTextColor(getResources().getColor(R.color.gray_light_about_text));
                cllDailyAPI(selectedday, zn);
                break;
            case R.id.div_tab_one:
                // Returning to the daily tab reloads the last chosen day rather than resetting to
                // today.
                TAB1 = 0;
                ll_day.setVisibility(View.VISIBLE);
                CustomTabChange();
                cllDailyAPI(selectedday, zn);
                break;
            case R.id.div_tab_two:
                TAB1 = 1;
                // The monthly tab hides the day row, and the monthly response hides it again once
                // content arrives.
                ll_day.setVisibility(View.GONE);
                CustomTabChange();
                cllMonthlyAPI(zn);
                break;
        }
    }

    /**
     * Restyles both tabs from TAB1. The selected tab gets its orange drawable (left or right
     * variant) and a white icon and text. The other tab gets a transparent background and a black
     * icon and text.
     */
    private void CustomTabChange() {
        if (TAB1 == 0) {
            iv_daily.setColorFilter(ContextCompat.getColor(context, R.color.color_white));
            div_tab_one.setBackground(ContextCompat.getDrawable(context, R.drawable.background_filled_orange_left));
            div_tab_two.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            tv_daily.setTextColor(ContextCompat.getColor(context, R.color.color_white));
            iv_monthly.setColorFilter(ContextCompat.getColor(context, R.color.color_black));
            tv_monthly.setTextColor(ContextCompat.getColor(context, R.color.color_black));
        } else {
            iv_monthly.setColorFilter(ContextCompat.getColor(context, R.color.color_white));
            div_tab_one.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            div_tab_two.setBackground(ContextCompat.getDrawable(context, R.drawable.background_filled_orange_right));
            tv_monthly.setTextColor(ContextCompat.getColor(context, R.color.color_white));
            iv_daily.setColorFilter(ContextCompat.getColor(context, R.color.color_black));
            tv_daily.setTextColor(ContextCompat.getColor(context, R.color.color_black));
        }
    }

    /**
     * Adds the twelve signs in a fixed order, each with its localized name, its icon and an
     * unselected flag. List positions are the adapter positions that the selection callback
     * indexes by.
     */
    private void getZodiacData() {
        zodiac_list.add(new ZodiacModel(getString(R.string.tv_aries), R.drawable.icon_arise, false));
        zodiac_list.add(new ZodiacModel(getString(R.string.tv_taurus), R.drawable.icon_taurus, false));
        zodiac_list.add(new ZodiacModel(getString(R.string.tv_gemini), R.drawable.icon_gemini, false));
        zodiac_list.add(new ZodiacModel(getString(R.string.tv_cancer), R.drawable.icon_cancer, false));
        zodiac_list.add(new ZodiacModel(getString(R.string.tv_leo), R.drawable.icon_leo, false));
        zodiac_list.add(new ZodiacModel(getString(R.string.tv_virgo), R.drawable.icon_virgo, false));
        zodiac_list.add(new ZodiacModel(getString(R.string.tv_libra), R.drawable.icon_libra, false));
        zodiac_list.add(new ZodiacModel(getString(R.string.tv_scorpio), R.drawable.icon_scorpio, false));
        zodiac_list.add(new ZodiacModel(getString(R.string.tv_sagittarius), R.drawable.icon_sagittarius, false));
        zodiac_list.add(new ZodiacModel(getString(R.string.tv_capricorn), R.drawable.icon_capricorn, false));
        zodiac_list.add(new ZodiacModel(getString(R.string.tv_aquarius), R.drawable.icon_aquaris, false));
        zodiac_list.add(new ZodiacModel(getString(R.string.tv_pisces), R.drawable.icon_pisces, false));
        setZodiacData();
    }

    private void setZodiacData() {
        if (zodiacAdapter == null) {
            // The adapter and its callback are created only once; later calls to setZodiacData
            // just hand it the list again.
            zodiacAdapter = new ZodiacAdapter(HoroscopeActivity.this, (model, position) -> {
                // Keeps a single selection: only the tapped position gets its show flag set to
                // true.
                for (int i = 0; i < zodiac_list.size(); i++) {
                    if (position == i) {
                        zodiac_list.get(i).setShow(true);
                    } else {
                        zodiac_list.get(i).setShow(false);
                    }
                }
                // For Gujarati or Hindi, the localized name is replaced by its English name, so zn
                // is English either way. For example, "मेष" becomes "Aries" and zn becomes
                // "aries".
                if (globals.getAppLanguage().equals("gu") || globals.getAppLanguage().equals("hi")) {
                    zodiac_name = model.zodiac_name;
                    getZodiacName(zodiac_name);
                } else {
                    zodiac_name = model.zodiac_name;
                }
                zn = zodiac_name.toLowerCase(Locale.ROOT);
                // Redraws the list so the highlight moves to the tapped sign.
                zodiacAdapter.notifyDataSetChanged();
                // Reloads whichever tab is currently shown for the new sign.
                if (TAB1 == 0) {
                    cllDailyAPI(selectedday, zn);
                } else {
                    cllMonthlyAPI(zn);
                }
            });
        }
        zodiacAdapter.doRefresh(zodiac_list);
        rv_zodiac.setHasFixedSize(true);
        rv_zodiac.setLayoutManager(new LinearLayoutManager(HoroscopeActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rv_zodiac.setAdapter(zodiacAdapter);
    }

    // Maps the Hindi or Gujarati sign name in zodiac_name to its English name
    private void getZodiacName(String zodiac_name) {
        // The switch reads and overwrites the field, not the parameter. A name with no matching
        // case is left unchanged, and zn then carries it lowercased.
        switch (this.zodiac_name) {
            case "मेष":
            case "મેષ":
                this.zodiac_name = "Aries";
                break;
            case "वृषभ":
            case "વૃષભ":
                this.zodiac_name = "Taurus";
                break;
            case "मिथुन":
            case "મિથુન":
                this.zodiac_name = "Gemini";
                break;
            case "कर्क":
            case "કર્ક":
                this.zodiac_name = "Cancer";
                break;
            case "सिंह":
            case "સિંહ":
                this.zodiac_name = "Leo";
                break;
            case "कन्या":
            case "કન્યા":
                this.zodiac_name = "Virgo";
                break;
            case "तुला":
            case "તુલા":
                this.zodiac_name = "Libra";
                break;
            case "वृश्चिक":
            case "વૃશ્ચિક":
                this.zodiac_name = "Scorpio";
                break;
            case "धनुराशि":
            case "ધનુરાશિ":
                this.zodiac_name = "Sagittarius";
                break;
            case "मकर":
            case "મકર":
                this.zodiac_name = "Capricorn";
                break;
            case "कुंभ":
            case "કુંભ":
                this.zodiac_name = "Aquarius";
                break;
            case "मीन":
            case "મીન":
                this.zodiac_name = "Pisces";
                break;
        }
    }

    public void setRequestBody() {
        // A single form field, tzone, set to 5.5. The same body is sent with every request.
        requestBody = new FormEncodingBuilder().add("tzone", "5.5").build();
    }

    public RequestBody getRequestBody() {
        // Builds the body on demand if no connection event has built it yet.
        if (requestBody == null) {
            setRequestBody();
        }
        return requestBody;
    }

    /**
     * Builds the endpoint path from the day suffix and the sign; for example, "/next" and "aries"
     * give "sun_sign_prediction/daily/next/aries". The HUD shown here is dismissed by the festival
     * callback on success or failure.
     */
    public void cllDailyAPI(String sday, String s_zn) {
        isLoaded = true;
        if (sday != null && s_zn != null) {
            new APIController().getAPI("sun_sign_prediction/daily" + sday + "/" + s_zn, getRequestBody(), festival);
            progressFlower.show();
        } else {
            ll_select_zodiac_sign.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives daily prediction responses for cllDailyAPI.
     */
    IAPICallback festival = new IAPICallback() {
        @Override
        public void onFailure(APIResponse response) {
            // A failure only hides the HUD, so whatever prediction was shown before stays on
            // screen.
            progressFlower.dismiss();
        }

        @Override
        public void onSuccess(APIResponse response) {
            // View updates are posted through runOnUiThread so they run on the UI thread,
            // whichever thread delivers the callback.
            runOnUiThread(() -> {
                // A fresh bundle per response keeps keys from an earlier event from carrying over.
                // User fields are added only when user details exist.
                bundle = new Bundle();
                ll_select_zodiac_sign.setVisibility(View.GONE);
                Logger.json(response.getBody());
                Gson gson = new GsonBuilder().create();
                horoscopeModel = gson.fromJson(response.getBody(), HoroscopeModel.class);
                if (globals.getUserDetails() != null) {
                    bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                    bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
                    bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
                    bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
                }
                bundle.putString("Day", horoscopeModel.prediction_date);
                bundle.putString("Zodiac_sign", horoscopeModel.sun_sign);
                firebaseAnalytics.logEvent("Horoscope_day_Wise", bundle);
                datetitle = horoscopeModel.prediction_date;
                // Fills stime with the formatted prediction date, which is used in the heading
                // below.
                setFormattedDate(datetitle);
                if (globals.getAppLanguage().equals("gu") || globals.getAppLanguage().equals("hi")) {
                    getZodiacName(zodiac_name);
                    // The heading reads as stime followed by " for " and the English or localized
                    // sign name held in zodiac_name.
                    tv_date_zodiac.setText(stime + " for " + zodiac_name);
                } else {
                    tv_date_zodiac.setText(stime + " for " + zodiac_name);
                }
                tv_personal.setText(horoscopeModel.prediction.personal_life);
                tv_profession.setText(horoscopeModel.prediction.profession);
                tv_health.setText(horoscopeModel.prediction.health);
                tv_emotions.setText(horoscopeModel.prediction.emotions);
                tv_travel.setText(horoscopeModel.prediction.travel);
                tv_luck.setText(horoscopeModel.prediction.luck);
                // Panels are switched only while the daily tab is selected. If the user moved to
                // the monthly tab before this response arrived, the daily texts are filled but the
                // monthly panel stays visible.
                if (TAB1 == 0) {
                    ll_daily_zodiac.setVisibility(View.VISIBLE);
                    ll_day.setVisibility(View.VISIBLE);
                    ll_monthly.setVisibility(View.GONE);
                }
                progressFlower.dismiss();
            });
        }
    };

    /**
     * Monthly requests take no day suffix; for example, "aries" gives
     * "horoscope_prediction/monthly/aries". Unlike cllDailyAPI, this does not set isLoaded.
     */
    public void cllMonthlyAPI(String zn) {
        if (zn == null) {
            ll_select_zodiac_sign.setVisibility(View.VISIBLE);
        } else {
            new APIController().getAPI("horoscope_prediction/monthly/" + zn, getRequestBody(), monthly);
            progressFlower.show();
        }
    }

    /**
     * Receives monthly prediction responses for cllMonthlyAPI.
     */
    IAPICallback monthly = new IAPICallback() {
        @Override
        public void onFailure(APIResponse response) {
            // As with the daily callback, a failure only hides the HUD.
            progressFlower.dismiss();
        }

        @Override
        public void onSuccess(APIResponse response) {
            runOnUiThread(() -> {
                bundle = new Bundle();
                ll_select_zodiac_sign.setVisibility(View.GONE);
                // Cleared first because the loop below appends to the existing text; otherwise the
                // previous sign's paragraphs would remain.
                tv_monthly_horoscope.setText("");
                Logger.json(response.getBody());
                Gson gson = new GsonBuilder().create();
                monthlyHoroscopeModel = gson.fromJson(response.getBody(), MonthlyHoroscopeModel.class);
                if (globals.getUserDetails() != null) {
                    bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                    bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
                    bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
                    bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
                }
                bundle.putString("Month", monthlyHoroscopeModel.prediction_month);
                bundle.putString("Zodiac_sign", monthlyHoroscopeModel.sun_sign);
                firebaseAnalytics.logEvent("Horoscope_month_Wise", bundle);
                // Each prediction item is appended as a paragraph indented by nine spaces and
                // followed by a blank line. The heading and panel visibility are set again on
                // every pass with the same values. An empty prediction list leaves the text empty
                // and the panels unchanged.
                for (int i = 0; i < monthlyHoroscopeModel.prediction.size(); i++) {
                    monthly_date = monthlyHoroscopeModel.prediction_month;
                    // The heading is the response's prediction month, " , ", the current year, "
                    // for " and the sign name. The year comes from the device clock, not from the
                    // response.
                    tv_month_year.setText(monthly_date + " , " + setFormatMonth(String.valueOf(Calendar.getInstance().getTime())) + " for " + zodiac_name);
                    tv_monthly_horoscope.setText((tv_monthly_horoscope.getText() != null ? tv_monthly_horoscope.getText() : "")
                            + "         " + monthlyHoroscopeModel.prediction.get(i) + "\n\n");
                    ll_day.setVisibility(View.GONE);
                    ll_daily_zodiac.setVisibility(View.GONE);
                    ll_monthly.setVisibility(View.VISIBLE);
                }
                progressFlower.dismiss();
            });
        }
    };

    /**
     * Reads a day-month-year date separated by dashes and rewrites it as the day, the full English
     * month name, a comma and the year, storing the result in stime. Parser and formatter both use
     * UTC, so the day cannot shift between them.
     */
    private void setFormattedDate(String datetitle) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date dt = null;
        try {
            dt = sdf.parse(datetitle);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMMM , yyyy", Locale.ENGLISH);
        sdf1.setTimeZone(TimeZone.getTimeZone("UTC"));
        stime = sdf1.format(dt.getTime());
    }

    /**
     * The caller passes String.valueOf(Date), which uses the Date.toString layout that this
     * pattern matches. The string is parsed back, and only the four-digit year is returned,
     * formatted in the device time zone. stime is also overwritten as a side effect.
     */
    private String setFormatMonth(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date dt = null;
        try {
            dt = sdf.parse(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        sdf1.setTimeZone(TimeZone.getDefault());
        stime = sdf1.format(dt.getTime());
        return stime;
    }

    @Override
    public void onBackPressed() {
        // Runs the inherited back handling first, then Globals.GetBackIntent.
        super.onBackPressed();
        Globals.GetBackIntent(HoroscopeActivity.this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar Up button goes through onBackPressed so it behaves like the back key, and
        // then returns the superclass result.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
