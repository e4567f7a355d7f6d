/*
 * Lets a signed-in user change their password. Three password fields are checked locally, then the
 * old and new values, together with the stored user id and type, go to
 * CommonPresenter.ApiPostChangePassword, which reports back through the CommonView callbacks
 * implemented here. Submission can start from the submit button or from the keyboard Done action
 * on the confirm field, and both paths run the same validation first. A response whose res is "1"
 * logs an analytics event and opens a non-cancelable dialog; its OK button clears the stored user
 * details and language and restarts at SignIn. Any other res shows the server message and logs a
 * failure event, while network errors show either a session-expired dialog or a generic error.
 */
package com.developer.findpanditji.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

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
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity acts as its own CommonView, so the presenter built in InitView calls
 * onShowProgress, onHideProgress, onSuccess and onFailure on this instance.
 */
public class ChangePassword extends BaseAppCompatActivity implements CommonView {

    Context context;
    CommonPresenter commonPresenter;
    CommonEditText commonEditText;
    /**
     * Holds the success dialog so ChangePasswordDialog can skip building a second one while the
     * first is still showing.
     */
    Dialog ChangePasswordDialog;
    FirebaseAnalytics firebaseAnalytics;
    //bind view
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.edt_old_password)
    AppCompatEditText edt_old_password;
    @BindView(R.id.edt_new_password)
    AppCompatEditText edt_new_password;
    @BindView(R.id.btn_submit)
    AppCompatButton btn_submit;
    @BindView(R.id.iv_hide_show_password)
    AppCompatImageView iv_hide_show_password;
    @BindView(R.id.iv_hide_show_confirm_password)
    AppCompatImageView iv_hide_show_confirm_password;
    @BindView(R.id.edt_confirm_password)
    AppCompatEditText edt_confirm_password;
    @BindView(R.id.div_new_password)
    LinearLayout div_new_password;
    @BindView(R.id.div_old_password)
    LinearLayout div_old_password;
    @BindView(R.id.div_confirm_password)
    LinearLayout div_confirm_password;
    @BindView(R.id.iv_hide_show_old_password)
    AppCompatImageView iv_hide_show_old_password;

    //global
    Globals globals;
    ChangePassword changePassword;
    /**
     * The HUD is shown and hidden through the presenter callbacks; InitView creates it and
     * dismisses it at once so the screen starts without it.
     */
    private KProgressHUD progressFlower;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        // Binding must run before InitView, because InitView and the listeners it sets read bound
        // fields such as edt_confirm_password.
        ButterKnife.bind(this);
        context = ChangePassword.this;
        InitView();
    }

    private void InitView() {
        // The cast requires the application object to be Globals; the user details used for the
        // request and for analytics are read from it.
        globals = (Globals) getApplicationContext();                                          //globals app file
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //Center Toolbar Set Title
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.change_password), true);
        //KProgressHUD
        progressFlower = ProgressUtil.initProgressBar(this);
        progressFlower.dismiss();

        //Setup View Styling
        commonEditText = new CommonEditText(this);
        // SetStyleOnEditText replaces commonEditText with a fresh instance, so the Done handler
        // below uses the instance built there.
        SetStyleOnEditText();
        //Set Presenter
        commonPresenter = new CommonPresenter(this, globals, this);

        //edittext submit
        edt_confirm_password.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Focus and styling for the confirm field are reset before validation runs,
                // whether or not validation then passes.
                commonEditText.ResetFocusEditText(R.id.edt_confirm_password);
                commonEditText.ResetEditTextWithView(R.id.div_confirm_password, R.id.edt_confirm_password);
                if (CheckPasswordCredenitals()) {
                    commonPresenter.ApiPostChangePassword(edt_old_password.getText().toString(), edt_new_password.getText().toString(), globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
                }
            }

            // Returning false does not consume the action, so the default handling of the Done key
            // still takes place.
            return false;
        });
    }

    //Style Edittext
    private void SetStyleOnEditText() {
        commonEditText = new CommonEditText(this);
        commonEditText.InitEditTextWithView(R.id.div_old_password, R.id.edt_old_password);
        commonEditText.InitEditTextWithView(R.id.div_new_password, R.id.edt_new_password);
        commonEditText.InitEditTextWithView(R.id.div_confirm_password, R.id.edt_confirm_password);
    }

    //Dialog : password changed, sign in again
    public void ChangePasswordDialog() {
        // This guard ensures that repeated success responses open only one dialog at a time.
        if (ChangePasswordDialog != null && ChangePasswordDialog.isShowing()) {
            return;
        }

        ChangePasswordDialog = new Dialog(this);
        ChangePasswordDialog.setContentView(R.layout.dynamic_dialog);
        // With cancel and outside-touch both disabled, the OK button is the only way to leave the
        // dialog, so a successful change always ends in logout.
        ChangePasswordDialog.setCanceledOnTouchOutside(false);
        ChangePasswordDialog.setCancelable(false);
        // A transparent window background lets the layout draw its own shape; the dialog width
        // fills the screen and its height wraps the content.
        ChangePasswordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ChangePasswordDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        //view visible
        LinearLayout div_change_password = ChangePasswordDialog.findViewById(R.id.div_change_password);
        // Shows the change-password section of the dynamic_dialog layout.
        div_change_password.setVisibility(View.VISIBLE);

        //Title
        AppCompatTextView txt_title = ChangePasswordDialog.findViewById(R.id.txt_title);
        txt_title.setText(getString(R.string.change_password));

        //btn
        AppCompatButton btn_cancel_request = ChangePasswordDialog.findViewById(R.id.btn_cancel_request);
        // This is a single-button dialog: cancel is hidden and confirm is relabelled as OK.
        btn_cancel_request.setVisibility(View.GONE);
        AppCompatButton btn_confirm_request = ChangePasswordDialog.findViewById(R.id.btn_confirm_request);
        btn_confirm_request.setText(R.string.ok);
        btn_confirm_request.setOnClickListener(v -> {
            ChangePasswordDialog.dismiss();
            //logout//clear
            globals.setUserDetails(null);
            globals.setAppLanguage("");
            Globals.GetStartIntent(this, SignIn.class, true);
            finishAffinity();
        });

        ChangePasswordDialog.show();
    }

    //bind onclick
    @OnClick({R.id.iv_hide_show_password, R.id.iv_hide_show_confirm_password, R.id.iv_hide_show_old_password, R.id.btn_submit})
    public void onClick(View view) {
        // Each eye icon toggles one field. When HideShowPassword returns true, the field gets
        // HideReturnsTransformationMethod and the text becomes readable; when it returns false,
        // PasswordTransformationMethod masks it.
        switch (view.getId()) {
            case R.id.iv_hide_show_old_password:
                edt_old_password.setTransformationMethod(Globals.HideShowPassword(this, iv_hide_show_old_password) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // After the transformation is swapped, the cursor is placed after the last
                // character again.
                edt_old_password.setSelection(edt_old_password.getText().length());
                break;
            case R.id.iv_hide_show_password:
                edt_new_password.setTransformationMethod(Globals.HideShowPassword(this, iv_hide_show_password) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                edt_new_password.setSelection(edt_new_password.getText().length());
                break;
            case R.id.iv_hide_show_confirm_password:
                edt_confirm_password.setTransformationMethod(Globals.HideShowPassword(this, iv_hide_show_confirm_password) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                edt_confirm_password.setSelection(edt_confirm_password.getText().length());
                break;
            case R.id.btn_submit:
                // When IsDobuleClick returns true, this tap is dropped, so a quick second press
                // does not send a second request.
                if (Globals.IsDobuleClick())
                    return;

                //Check Validation
                if (CheckPasswordCredenitals()) {
                    // Sends the untrimmed old and new text; the user id and type come from the
                    // stored user details, which must be non-null here.
                    commonPresenter.ApiPostChangePassword(edt_old_password.getText().toString(), edt_new_password.getText().toString(), globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
                }

                break;
        }
    }

    //Check Password Validation
    private boolean CheckPasswordCredenitals() {
        // Checks stop at the first failure and show a single toast, in this order: old empty, new
        // empty, new shorter than 6 characters, confirm empty, confirm not matching new. For
        // example, old "abc" with new "abc12" fails at the length check even when confirm matches.
        if (TextUtils.isEmpty(edt_old_password.getText().toString())) {
            Globals.showToast(context, getString(R.string.please_enter_old_password));
            return false;
        } else if (TextUtils.isEmpty(edt_new_password.getText().toString())) {
            Globals.showToast(context, getString(R.string.please_enter_new_password));
            return false;
        } else if (edt_new_password.getText().toString().length() < 6) {
            Globals.showToast(context, getString(R.string.new_password_must_contains));
            return false;
        } else if (TextUtils.isEmpty(edt_confirm_password.getText().toString())) {
            Globals.showToast(context, getString(R.string.please_enter_confirm_password));
            return false;
        } else if (!edt_confirm_password.getText().toString().trim().equals(edt_new_password.getText().toString().trim())) {
            Globals.showToast(context, getString(R.string.password_not_matched));
            return false;
        } else {
            return true;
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

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.e(jsonObject.toString());
        try {
            // Only the string "1" in res counts as success. getString throws JSONException when
            // res or msg is missing; that exception is caught below and leaves the screen as it
            // was.
            if (jsonObject.getString("res").equals("1")) {

                Bundle bundle = new Bundle();
                // The analytics bundle carries the user's id, mobile number and full name with a
                // fixed screen_name; the failure event also adds the server message as Response.
                bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
                bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
                bundle.putString("screen_name", "Change Password");
                firebaseAnalytics.logEvent("Change_Password", bundle);

                ChangePasswordDialog();

            } else {
                Globals.showToast(context, jsonObject.getString("msg"));

                Bundle bundle = new Bundle();
                bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
                bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
                bundle.putString("Response", jsonObject.getString("msg"));
                bundle.putString("screen_name", "Change Password");
                firebaseAnalytics.logEvent("Change_Password_fail", bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(ANError anError) {
        // Dismisses the HUD before the error is reported.
        progressFlower.dismiss();

        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // The InvalidToken code sends the user through the session-expired dialog toward SignIn;
        // any other code shows the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            globals.SessionExpiredDialog(this, SignIn.class);
        } else {
            Globals.ApiErrorMessage(context);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    //Toolbar
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow reuses the back path, so both ways out go through
        // Globals.GetBackIntent.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
