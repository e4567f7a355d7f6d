/*
 * Lets a user pick a country dial code and enter a mobile number to request a password-reset OTP
 * by SMS. onCreate binds views, styles the input, sets the toolbar and builds a country picker
 * dialog filled from the Country DAO. Choosing a country sets the dial code, the allowed number
 * length and the flag image. Send OTP validates the input and passes it to CommonPresenter, which
 * answers through the ForgotPasswordView callbacks for progress, success or failure. A reply with
 * res "1" opens OTPVerification and logs an analytics event; other replies log a failure event.
 */
package com.developer.findpanditji.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.findpanditji.R;
import com.developer.findpanditji.adapters.CountryListAdapter;
import com.developer.findpanditji.db.model.Country;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.ForgotPasswordView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.CommonEditText;
import com.developer.findpanditji.utility.ConstantEnum;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.UtilsValidation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPassword extends BaseAppCompatActivity implements ForgotPasswordView {

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;

    @BindView(R.id.edt_email_mobile)
    AppCompatEditText edt_email_mobile;

    @BindView(R.id.btn_send_otp)
    AppCompatButton btn_send_otp;

    @BindView(R.id.tv_country_code)
    AppCompatTextView tv_country_code;

    @BindView(R.id.iv_flag)
    AppCompatImageView iv_flag;

    /**
     * Built once in setupCountryDialog and reused; both click handlers dereference it, so it must
     * exist before any click arrives, which onCreate ensures.
     */
    private Dialog countyDialog;
    private CountryListAdapter countryListAdapter;
    CommonEditText commonEditText;
    Context activity;
    /**
     * Both flags are read from intent extras in InitView, default to false and choose where back
     * navigation goes.
     */
    boolean fromSignIn = false;
    Boolean fromForgotPassword;
    FirebaseAnalytics firebaseAnalytics;
    Globals globals;
    /**
     * One Bundle is shared by every analytics event this screen logs.
     */
    Bundle bundle;
    private boolean isLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding must come after setContentView and before InitView and setupCountryDialog,
        // because both use the bound fields.
        ButterKnife.bind(this);
        activity = ForgotPassword.this;
        InitView();
        setupCountryDialog();
    }

    private void InitView() {
        globals = (Globals) getApplicationContext();
        bundle = new Bundle();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        commonEditText = new CommonEditText(this);
        SetStyleOnEditText();
        if (getIntent() != null) {
            fromSignIn = getIntent().getBooleanExtra("fromSignIn", false);
            fromForgotPassword = getIntent().getBooleanExtra("fromForgotPassword", false);
        }
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.forgot_password_title), false);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
    }

    private void SetStyleOnEditText() {
        commonEditText = new CommonEditText(this);
        commonEditText.InitEditTextWithViewRight(R.id.ll_mobile_no, R.id.edt_email_mobile);
        // Returning false leaves the Done action unconsumed, so the keyboard's default handling
        // still runs after focus is reset.
        edt_email_mobile.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE)
                commonEditText.ResetFocusEditText(R.id.edt_email_mobile);
            return false;
        });
    }

    @OnClick({R.id.btn_send_otp, R.id.txt_back_to_login, R.id.ll_country_code})
    public void onClick(View view) {
        // A tap on ll_country_code reaches this method and then OnCountryCodeClick. If the dialog
        // is hidden, this shows it; if it is showing, this hides it and the second handler shows
        // it again, so the dialog ends up shown either way.
        switch (view.getId()) {
            case R.id.btn_send_otp:
                // The double-click check runs first and short-circuits, so a repeated tap neither
                // validates (no toasts) nor sends a second request.
                if (!Globals.IsDobuleClick() && checkValidation()) doRequestForOtp();
                break;
            case R.id.txt_back_to_login:
                startActivity(new Intent(this, SignIn.class));
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                // finish removes this screen so back from SignIn does not return here.
                finish();

                break;
            case R.id.ll_country_code:
                if (!countyDialog.isShowing()) {
                    countyDialog.show();
                } else {
                    countyDialog.hide();
                }
                break;
        }
    }

    private void doRequestForOtp() {
        // A new presenter is made for each request; the dial code and number are read at the
        // moment of the tap, with "sms" as the channel and the forget-password OTP type.
        new CommonPresenter(this, globals, this)
                .getOtp(Globals.getTextViewValue(tv_country_code), Globals.getEditTextValue(edt_email_mobile), "sms", ConstantEnum.OtpType.FORGET_PASSWORD.getType());
    }

    /**
     * Checks run in order and the first failure shows one toast. An empty dial code fails first.
     * With "+91", the trimmed number must be exactly 10 characters, so "98765" (5) and "" (0) both
     * fail at the second check. Any other code only needs a non-empty number.
     */
    private boolean checkValidation() {
        if (UtilsValidation.validateEmptyTextView(tv_country_code)) {
            Globals.showToast(activity, getString(R.string.please_enter_country_code));
            return false;
        } else if (tv_country_code.getText().toString().trim().equals("+91") && edt_email_mobile.getText().toString().trim().length() != 10) {
            Globals.showToast(activity, activity.getString(R.string.please_enter_valid_mobile_number));
            return false;
        } else if (edt_email_mobile.getText().toString().trim().isEmpty()) {
            Globals.showToast(activity, activity.getString(R.string.please_enter_valid_mobile_number));
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs before the navigation call. Starting from sign-in or from
        // forgot-password both lead to SignIn; otherwise Globals.GetBackIntent decides.
        super.onBackPressed();
        if (fromSignIn) {
            Globals.GetStartIntent(ForgotPassword.this, SignIn.class, true);
        } else if (fromForgotPassword) {
            Globals.GetStartIntent(ForgotPassword.this, SignIn.class, true);
        } else {
            Globals.GetBackIntent(ForgotPassword.this);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow reuses the back-press routing.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onForgotPasswordSuccess(JSONObject jsonObject) {
        try {
            // The server message is shown whatever res is; a missing "msg" or "res" key throws
            // JSONException, which is only printed, so the user is neither moved nor logged.
            Globals.showToast(activity, jsonObject.getString("msg"));
            if (jsonObject.getString("res").equals("1")) {
                // The dial code and number are passed on so the verification screen can verify or
                // resend against the same number.
                startActivity(new Intent(activity, OTPVerification.class)
                        .putExtra("DIAL_CODE", Globals.getTextViewValue(tv_country_code))
                        .putExtra("MOBILE_NO", Globals.getEditTextValue(edt_email_mobile)));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                // bundle is one field reused for every event, so keys put by an earlier call, such
                // as Fail_Response, are removed before this event is logged.
                bundle.clear();
                bundle.putString(AppConstants.User_mobile_no, edt_email_mobile.getText().toString());
                bundle.putString("screen_name", getClass().getSimpleName());
                firebaseAnalytics.logEvent("Forgot_password_OTP", bundle);
            } else {
                // The failure event carries the server message as Fail_Response, along with the
                // number and screen name.
                bundle.putString(AppConstants.User_mobile_no, edt_email_mobile.getText().toString());
                bundle.putString("Fail_Response", jsonObject.getString("msg"));
                bundle.putString("screen_name", getClass().getSimpleName());
                firebaseAnalytics.logEvent("Forgot_password_OTP_fail", bundle);
                Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onForgotPasswordFailure(ANError error) {
        // The error body and code are logged first. An invalid-token code shows a session-expired
        // dialog leading to SignIn for a signed-in user, and a generic API error for a guest.
        // Every other code also gets the generic message.
        Logger.e(error.getErrorBody() + ":" + error.getErrorCode());
        if (error.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) globals.SessionExpiredDialog(this, SignIn.class);
            else Globals.ApiErrorMessage(activity);
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    @OnClick({R.id.ll_country_code, R.id.iv_flag, R.id.tv_country_code})
    public void OnCountryCodeClick(View view) {
        // All three ids just show the dialog; show on a dialog that is already showing does not
        // open a second one.
        switch (view.getId()) {
            case R.id.tv_country_code:
            case R.id.iv_flag:
            case R.id.ll_country_code:
                countyDialog.show();
                break;
        }
    }

    public void setupCountryDialog() {

        countyDialog = new Dialog(this);
        countyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so back and outside touches do not close it; only the close icon or
        // picking a country dismisses it.
        countyDialog.setCancelable(false);
        countyDialog.setContentView(R.layout.dialog_country);
        // A transparent background, full width and top gravity make the picker sit as a strip at
        // the top of the screen.
        countyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Objects.requireNonNull(countyDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        countyDialog.getWindow().setGravity(Gravity.TOP);

        AppCompatImageView iv_close = countyDialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> countyDialog.dismiss());

        RecyclerView rv_country = countyDialog.findViewById(R.id.rv_country);
        LinearLayoutCompat div_no_data = countyDialog.findViewById(R.id.div_no_data);
        AppCompatEditText edt_search = countyDialog.findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each keystroke re-reads the whole country table and keeps names that contain the
            // query, ignoring case. An empty query matches every country, because contains("") is
            // true. For example "ind" keeps any name with "ind" in it, and a query with no match
            // shows the no-data view instead of the list.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<Country> countryCodesSearch = new ArrayList<>();
                for (Country item : Globals.getDaoSession().getCountryDao().queryBuilder().list()) {
                    if (item.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                        countryCodesSearch.add(item);
                    }
                }
                if (countryCodesSearch.size() > 0) {
                    div_no_data.setVisibility(View.GONE);
                    rv_country.setVisibility(View.VISIBLE);
                } else {
                    rv_country.setVisibility(View.GONE);
                    div_no_data.setVisibility(View.VISIBLE);
                }
                // countryListAdapter is assigned further down in this method, but text changes
                // only happen after the dialog is shown, by which time it is set.
                countryListAdapter.setCountryCodes(countryCodesSearch);
            }
        });

        countryListAdapter = new CountryListAdapter(this);
        List<Country> countryCodes = Globals.getDaoSession().getCountryDao().queryBuilder().list();
        countryListAdapter.setCountryCodes(countryCodes);
        // Picking a country writes its dial code and replaces any input filters on the number
        // field with a length cap: 10 for "+91" and 15 otherwise. Typed text that is already
        // longer is not trimmed by the new filter.
        countryListAdapter.setListener((i, countryCode) -> {
            tv_country_code.setText(countryCode.getDial_code());
            if (countryCode.getDial_code().equals("+91")) {
                edt_email_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            } else {
                edt_email_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }
            // Image-loading errors are caught so that the dialog still dismisses after a pick.
            try {
                Glide.with(this).load(countryCode.getImage()).placeholder(R.drawable.icon_flagplaceholder).error(R.drawable.icon_flagplaceholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            countyDialog.dismiss();
        });
        String defaultDialCode = "+91";
        // Only the adapter is told about the default; the dial code text and length filter are not
        // changed here.
        countryListAdapter.setSelectedCountryCode(defaultDialCode);
        rv_country.setLayoutManager(new LinearLayoutManager(this));
        rv_country.setAdapter(countryListAdapter);
    }
}
