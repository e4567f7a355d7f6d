/*
 * Lets a user set a new password for the mobile number passed in the launching intent. onCreate
 * binds the views and InitView reads the MOBILE_NO and DIAL_CODE extras, then builds a
 * CommonPresenter that reports back through the CommonView callbacks here. Submitting, by button
 * or the keyboard's done action, validates both fields and then calls ForgetPassword. The
 * presenter drives the loader through onShowProgress and onHideProgress and hands the server reply
 * to onSuccess or onFailure, and on success the screen opens SignIn.
 */
package com.developer.findpanditji.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.CommonEditText;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeForgotPassword extends BaseAppCompatActivity implements CommonView {
    /*
     * WIDGET INITIALIZATION
     * */
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.edt_new_password)
    AppCompatEditText edt_new_password;
    @BindView(R.id.iv_hide_show_password)
    AppCompatImageView iv_hide_show_password;
    @BindView(R.id.edt_confirm_password)
    AppCompatEditText edt_confirm_password;
    @BindView(R.id.iv_hide_show_confirm_password)
    AppCompatImageView iv_hide_show_confirm_password;
    @BindView(R.id.btn_submit)
    AppCompatButton btn_submit;
    @BindView(R.id.div_new_password)
    LinearLayout div_new_password;
    @BindView(R.id.div_confirm_password)
    LinearLayout div_confirm_password;
    /*
     * OTHER OBJECT INITIALIZATION
     * */
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Set to this in onCreate; kept as a Context reference to the activity.
     */
    Context activity;
    CommonPresenter commonPresenter;
    Globals globals;
    /**
     * This and dialCode stay null unless the launching intent carries a MOBILE_NO extra.
     */
    private String mobileNo;
    private String dialCode;
    private KProgressHUD progressFlower;
    CommonEditText commonEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_forgot_password);
        // Must follow setContentView so the ids exist when the @BindView fields are filled.
        ButterKnife.bind(this);
        activity = this;
        InitView();
    }

    private void InitView() {

        // The cast requires the application object to be a Globals instance.
        globals = (Globals) getApplicationContext();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar,
                getString(R.string.forgot_password_title), false);

        /**
         * PANDIT PROGRESS LOADER INITIALIZATION
         */

        progressFlower = ProgressUtil.initProgressBar(this);
        // Dismissed straight away so the loader starts hidden until the presenter calls
        // onShowProgress.
        progressFlower.dismiss();

        // Creates commonEditText, which the editor-action listener below relies on, so this must
        // run before that listener can fire.
        SetStyleOnEditText();

        /**
         * GET INTENT
         * */
        if (getIntent() != null && getIntent().hasExtra("MOBILE_NO")) {
            mobileNo = getIntent().getStringExtra("MOBILE_NO");
            dialCode = getIntent().getStringExtra("DIAL_CODE");
        }

        commonPresenter = new CommonPresenter(this, globals, this);

        /**
         *CONFIRM PASSWORD ON ACTION DONE ACTION
         */
        edt_confirm_password.setOnEditorActionListener(new AppCompatEditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                // Only the done action submits. Returning false lets the system still run its
                // default handling for the key.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    // Resets the confirm field's focus styling before validation, so a failed
                    // check leaves the field unstyled.
                    commonEditText.ResetFocusEditText(R.id.edt_confirm_password);
                    commonEditText.ResetEditTextWithView(R.id.div_confirm_password, R.id.edt_confirm_password);
                    if (CheckPasswordCredenitals()) {
                        commonPresenter.ForgetPassword(dialCode, mobileNo,
                                edt_new_password.getText().toString());
                    }
                }
                return false;
            }
        });
    }

    private void SetStyleOnEditText() {
        commonEditText = new CommonEditText(this);
        commonEditText.InitEditTextWithView(R.id.div_new_password, R.id.edt_new_password);
        commonEditText.InitEditTextWithView(R.id.div_confirm_password, R.id.edt_confirm_password);
    }

    /**
     * Checks run in order and the first failure shows its toast and stops. For example, "abc12"
     * has 5 characters and fails the length check. New "abc123" with confirm "abc123 " passes,
     * because only the match check trims. The untrimmed new password is what gets sent.
     */
    private boolean CheckPasswordCredenitals() {
        if (TextUtils.isEmpty(edt_new_password.getText().toString())) {
            Globals.showToast(this, getString(R.string.please_enter_new_password));
            return false;
        } else if (edt_new_password.getText().toString().length() < 6) {
            Globals.showToast(this, getString(R.string.password_must_contains));
            return false;
        } else if (TextUtils.isEmpty(edt_confirm_password.getText().toString())) {
            Globals.showToast(this, getString(R.string.please_enter_confirm_password));
            return false;
        } else if (!edt_confirm_password.getText().toString().trim().equals(
                edt_new_password.getText().toString().trim())) {
            Globals.showToast(this, getString(R.string.password_not_matched));
            return false;
        }
        return true;
    }

    @OnClick({R.id.btn_submit, R.id.iv_hide_show_password, R.id.iv_hide_show_confirm_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Submitting proceeds only when Globals.IsDobuleClick() returns false, which holds
                // back repeated taps.
                if (!Globals.IsDobuleClick()) {
                    if (CheckPasswordCredenitals()) {
                        commonPresenter.ForgetPassword(dialCode, mobileNo,
                                edt_new_password.getText().toString());
                    }
                }
                break;
            case R.id.iv_hide_show_confirm_password:
                // HideShowPassword's boolean picks the method: true shows plain text and false
                // masks it.
                edt_confirm_password.setTransformationMethod(Globals.HideShowPassword(this, iv_hide_show_confirm_password)
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Moves the cursor back to the end of the text after the display method changes.
                edt_confirm_password.setSelection(edt_confirm_password.getText().length());
                break;
            case R.id.iv_hide_show_password:
                edt_new_password.setTransformationMethod(Globals.HideShowPassword(this, iv_hide_show_password)
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                edt_new_password.setSelection(edt_new_password.getText().length());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow act like the back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onHideProgress() {
        progressFlower.dismiss();
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            // "res" equal to "1" means the password was reset. Any other value shows the server's
            // "msg" and keeps this screen.
            if (jsonObject.getString("res").equals("1")) {
                startActivity(new Intent(this, SignIn.class));
                // finishAffinity closes this activity and the ones below it in the task, so back
                // from SignIn cannot return to the reset flow.
                finishAffinity();
            } else {
                Globals.showToast(this, jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            // A reply missing "res" or "msg" is only logged, and the screen stays as it is.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ANError anError) {
        // The loader is dismissed here too, so a failed request does not leave it on screen.
        progressFlower.dismiss();
        // An InvalidToken error code shows the session-expired dialog leading to SignIn, and any
        // other error shows the general API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            globals.SessionExpiredDialog(this, SignIn.class);
        } else {
            Globals.ApiErrorMessage(this);
        }
    }
}
