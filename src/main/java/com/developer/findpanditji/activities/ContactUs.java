/*
 * Contact screen that lets a user dial a support number, open mail or social apps, or send a name,
 * mobile number with dial code, email and message to the server through CommonPresenter. Taps
 * arrive in onClick. The send branch checks fields in a fixed order and stops at the first failure
 * with a toast; otherwise the presenter reports back through onShowProgress, onHideProgress,
 * onSuccess and onFailure. A country picker dialog is built once in onCreate from the locally
 * stored Country table, and a pick sets the dial code text, the flag image and the mobile field's
 * length limit. The shared bundle collects the values that each send result logs to Firebase
 * Analytics.
 */
package com.developer.findpanditji.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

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
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.db.model.Country;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.CommonEditText;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.UtilsValidation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CommonView so that CommonPresenter can report progress and results back to this
 * screen.
 */
public class ContactUs extends BaseAppCompatActivity implements CommonView {

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.div_email_us)
    LinearLayout divEmailUs;
    @BindView(R.id.div_call)
    LinearLayout divCall;
    @BindView(R.id.iv_facebook)
    AppCompatImageView ivFacebook;
    @BindView(R.id.iv_instagram)
    AppCompatImageView ivInstagram;
    @BindView(R.id.iv_linkdin)
    AppCompatImageView ivLinkdin;
    @BindView(R.id.edt_username)
    AppCompatEditText edtUsername;
    @BindView(R.id.edt_mobile_no)
    AppCompatEditText edt_mobile_no;
    @BindView(R.id.div_username)
    LinearLayout divUsername;
    @BindView(R.id.edt_email)
    AppCompatEditText edtEmail;
    @BindView(R.id.div_email)
    LinearLayout divEmail;
    @BindView(R.id.edt_message)
    AppCompatEditText edt_message;
    @BindView(R.id.div_message)
    LinearLayout div_message;
    @BindView(R.id.btn_send)
    AppCompatButton btn_send;

    /**
     * Set to this activity in onCreate and used for toasts, sharing and error dialogs.
     */
    Context context;
    Globals globals;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * A single bundle is reused across sends, so values from earlier results stay in it until they
     * are overwritten or removed.
     */
    Bundle bundle;
    /**
     * Kept so that showMessageDialog can skip building a second dialog while one is still showing.
     */
    Dialog messageDialog;
    CommonEditText commonEditText;
    private KProgressHUD progressFlower;
    @BindView(R.id.tv_country_code)
    AppCompatTextView tv_country_code;
    @BindView(R.id.iv_flag)
    AppCompatImageView iv_flag;
    private boolean isLoaded;
    /**
     * Built once by setupCountryDialog and shown again on each tap of the code, the flag or their
     * container.
     */
    private Dialog countyDialog;
    private CountryListAdapter countryListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Binding must run before InitView, which passes the bound toolbar to Globals, and before
        // setupCountryDialog, whose pick listener writes to bound fields.
        ButterKnife.bind(this);
        context = this;
        InitView();
        // The picker is prepared up front, so OnCountryCodeClick only has to show it.
        setupCountryDialog();
    }

    private void InitView() {
        globals = (Globals) getApplicationContext();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.contact_us), true);
        // The HUD is created and then dismissed at once, so it stays hidden until onShowProgress.
        progressFlower = ProgressUtil.initProgressBar(this);
        progressFlower.dismiss();
        bundle = new Bundle();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        SetStyleOnEditText();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
    }

    /**
     * Registers each field with its container in CommonEditText. The mobile field uses the Right
     * variant and the ll_mobile_no container, unlike the other three.
     */
    private void SetStyleOnEditText() {
        commonEditText = new CommonEditText(this);
        commonEditText.InitEditTextWithView(R.id.div_username, R.id.edt_username);
        commonEditText.InitEditTextWithViewRight(R.id.ll_mobile_no, R.id.edt_mobile_no);
        commonEditText.InitEditTextWithView(R.id.div_email, R.id.edt_email);
        commonEditText.InitEditTextWithView(R.id.div_message, R.id.edt_message);
    }

    /**
     * Lets the base class finish first, then hands back navigation to Globals.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    /**
     * The toolbar up arrow follows the same route as the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Every action except send runs only when Globals.IsDobuleClick() returns false.
     */
    @OnClick({R.id.btn_send, R.id.div_call, R.id.div_email_us, R.id.iv_facebook, R.id.iv_instagram, R.id.iv_linkdin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.div_call:
                if (!Globals.IsDobuleClick()) {
                    // ACTION_DIAL opens the dialer with the number from Globals filled in. It does
                    // not place the call itself.
                    startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + globals.getContactNumber())));
                }
                break;
            case R.id.div_email_us:
                if (!Globals.IsDobuleClick()) {
                    globals.ShareAppSocially(context, AppConstants.GMAIL_APP, getString(R.string.app_name), "");
                }
                break;
            case R.id.iv_facebook:
                if (!Globals.IsDobuleClick()) {
                    globals.ShareAppFacebook(ContactUs.this);
                }
                break;
            case R.id.iv_instagram:
                if (!Globals.IsDobuleClick()) {
                    globals.ShareAppInstagram(ContactUs.this);
                }
                break;
            case R.id.iv_linkdin:
                if (!Globals.IsDobuleClick()) {
                    // The shared text is the app link, then a line break, a space and another line
                    // break, then the description.
                    globals.ShareAppSocially(context, AppConstants.LINKEDIN_APP, getString(R.string.app_name), AppConstants.APP_LINK + "\n \n" + AppConstants.APP_DESCRIPTION);

                }
                break;
            // Checks run in this order: name, mobile, mobile length, email present, email format,
            // message. Only the first failing check shows its toast. Example: with +91 shown as
            // the code, a 9-digit number fails the length check. With any other code, no length
            // check happens here.
            case R.id.btn_send:
                if (TextUtils.isEmpty(edtUsername.getText().toString().trim())) {
                    Globals.showToast(context, getString(R.string.please_enter_name));
                } else if (TextUtils.isEmpty(edt_mobile_no.getText().toString().trim())) {
                    Globals.showToast(context, getString(R.string.please_enter_mobile_no));
                } else if (tv_country_code.getText().toString().trim().equals("+91") && edt_mobile_no.getText().toString().trim().length() != 10) {
                    Globals.showToast(context, context.getString(R.string.please_enter_valid_mobile_number));
                } else if (TextUtils.isEmpty(edtEmail.getText().toString().trim())) {
                    Globals.showToast(context, getString(R.string.please_enter_email));
                } else if (UtilsValidation.validateEmail(edtEmail)) {
                    Globals.showToast(context, getString(R.string.err_msg_valid_email));
                } else if (TextUtils.isEmpty(edt_message.getText().toString().trim())) {
                    Globals.showToast(context, getString(R.string.please_enter_message));
                } else {
                    // A new presenter is made for each send. The dial code is read through
                    // Globals.getTextViewValue, while the other values are trimmed here.
                    CommonPresenter commonPresenter = new CommonPresenter(ContactUs.this, globals, this);
                    commonPresenter.ApiGetConttactUs(edtUsername.getText().toString().trim(),
                            Globals.getTextViewValue(tv_country_code),edt_mobile_no.getText().toString().trim(),
                            edtEmail.getText().toString().trim(), edt_message.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onHideProgress() {
        progressFlower.dismiss();
    }

    /**
     * The server signals success when res equals the string "1"; any other value shows the
     * server's msg. If res or msg is missing, getString throws JSONException, which is only
     * printed, so no dialog, toast or analytics event follows.
     */
    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            if (jsonObject.getString("res").equals("1")) {
                showMessageDialog(getString(R.string.contact_us_thank_you_message));
                // The fields are read before they are cleared below, so the event records what was
                // sent.
                bundle.putString(AppConstants.User_name, edtUsername.getText().toString());
                bundle.putString(AppConstants.User_mobile_no, edt_mobile_no.getText().toString());
                bundle.putString("email", edtEmail.getText().toString());
                bundle.putString("Message", edt_message.getText().toString());
                bundle.putString("screen_name", getClass().getSimpleName());
                // Removed because the shared bundle may still hold a failure message from an
                // earlier attempt.
                bundle.remove("Response_Fail");
                firebaseAnalytics.logEvent("Contact_Us", bundle);

                // The mobile number and country code are left as typed. Only name, email and
                // message are cleared and restyled.
                edtEmail.setText("");
                edt_message.setText("");
                edtUsername.setText("");
                commonEditText.ResetEditTextWithView(R.id.div_username, R.id.edt_username);
                commonEditText.ResetEditTextWithView(R.id.div_email, R.id.edt_email);
                commonEditText.ResetEditTextWithView(R.id.div_message, R.id.edt_message);
            } else {
                Globals.showToast(context, jsonObject.getString("msg"));
                bundle.putString(AppConstants.User_name, edtUsername.getText().toString());
                bundle.putString(AppConstants.User_mobile_no, edt_mobile_no.getText().toString());
                bundle.putString("email", edtEmail.getText().toString());
                bundle.putString("Message", edt_message.getText().toString());
                bundle.putString("Response_Fail", jsonObject.getString("msg"));
                bundle.putString("screen_name", getClass().getSimpleName());
                firebaseAnalytics.logEvent("Contact_Us_fail", bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the HUD directly. An InvalidToken code opens the session-expired dialog pointing
     * to SignIn for signed-in users. Guests, and every other error code, get the generic API error
     * message.
     */
    @Override
    public void onFailure(ANError error) {
        progressFlower.dismiss();
        if (error.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(ContactUs.this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(context);
            }
        } else {
            Globals.ApiErrorMessage(context);
        }
    }

    /**
     * Returns early while an earlier dialog from this method is still showing, so repeated
     * successes don't stack dialogs. The dialog ignores back presses and outside touches, so only
     * its close button dismisses it.
     */
    private void showMessageDialog(String message) {
        if (messageDialog != null && messageDialog.isShowing()) return;
        messageDialog = new Dialog(ContactUs.this);
        messageDialog.setContentView(R.layout.message_dialog);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Makes the dialog window span the full width, with height following its content.
        messageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tv_messsage = (AppCompatTextView) messageDialog.findViewById(R.id.tv_messsage);
        AppCompatButton btn_confirm_request = (AppCompatButton) messageDialog.findViewById(R.id.btn_confirm_request);
        btn_confirm_request.setText(getString(R.string.close));
        tv_messsage.setText(message);

        btn_confirm_request.setOnClickListener(v -> {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }


    /**
     * Any of the three views opens the same picker that was built in onCreate. The id check limits
     * it to these three.
     */
    @OnClick({R.id.tv_country_code, R.id.ll_country_code, R.id.iv_flag})
    public void OnCountryCodeClick(View view) {

        int id = view.getId();
        if (id == R.id.iv_flag || id == R.id.ll_country_code || id == R.id.tv_country_code) {
            countyDialog.show();
        }
    }

    /**
     * Builds the picker once. It is a full-width, top-aligned dialog that back presses don't
     * close. Its list starts with every stored Country and narrows as the user types.
     */
    public void setupCountryDialog() {
        countyDialog = new Dialog(this);
        countyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        countyDialog.setCancelable(false);
        countyDialog.setContentView(R.layout.dialog_country);
        countyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(countyDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        countyDialog.getWindow().setGravity(Gravity.TOP);
        AppCompatImageView iv_close = countyDialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> countyDialog.dismiss());
        RecyclerView rv_country = countyDialog.findViewById(R.id.rv_country);
        LinearLayoutCompat div_no_data = countyDialog.findViewById(R.id.div_no_data);
        AppCompatEditText edt_search = (AppCompatEditText) countyDialog.findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ArrayList<Country> searchItems = new ArrayList<>();
                List<Country> countryList = Globals.getDaoSession().getCountryDao().queryBuilder().list();
                for (Country country : countryList) {
                    if (country.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                        searchItems.add(country);
                    }
                }
                if (searchItems.size() > 0) {
                    div_no_data.setVisibility(View.GONE);
                    rv_country.setVisibility(View.VISIBLE);
                } else {
                    rv_country.setVisibility(View.GONE);
                    div_no_data.setVisibility(View.VISIBLE);
                }
                countryListAdapter.setCountryCodes(searchItems);
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Created after the watcher is attached, which is fine because the watcher only uses the
        // adapter once text changes, after this method has returned.
        countryListAdapter = new CountryListAdapter(this);
        List<Country> countryList = Globals.getDaoSession().getCountryDao().queryBuilder().list();
        countryListAdapter.setCountryCodes(countryList);
        // On a pick, the dial code text, the input length limit and the flag change together, then
        // the dialog closes. A +91 code limits the mobile field to 10 characters; any other code
        // allows 15.
        countryListAdapter.setListener((position, country) -> {
            tv_country_code.setText(country.getDial_code());
            if (country.getDial_code().equals("+91")) {
                edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            } else {
                edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }
            try {
                // A failed flag load falls back to the placeholder image. The catch only covers
                // exceptions thrown while the request is being set up.
                Glide.with(this).load(country.getImage()).placeholder(R.drawable.icon_flagplaceholder).error(R.drawable.icon_flagplaceholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(iv_flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            countyDialog.dismiss();
        });
        // Marks +91 as the selected entry in the adapter before the user makes any pick.
        countryListAdapter.setSelectedCountryCode("+91");
        rv_country.setLayoutManager(new LinearLayoutManager(this));
        rv_country.setAdapter(countryListAdapter);
    }


}
