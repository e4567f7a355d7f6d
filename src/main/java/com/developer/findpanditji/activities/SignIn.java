/*
 * Runs the login screen, which has a dial-code picker, a mobile and password form, and Facebook
 * and Google sign-in buttons; every route ends in a backend login call made through
 * CommonPresenter. Password login goes CheckLoginCredetials, then ApiPostSignIn, then onSuccess or
 * onFailure. Facebook goes LoginManager, then a Graph "me" request, then doRequestForFbLoginApi.
 * Google goes through the sign-in intent, onActivityResult, a Firebase credential sign-in and
 * updateUI, then doRequestForGoogleLoginApi. Each success handler saves the user in the shared
 * Globals object, logs a Firebase Analytics event and requests an online-status update with this
 * activity as its OnlineOfflineView; onStatusSuccess then applies the language and opens
 * Dashboard.
 */
package com.developer.findpanditji.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.developer.findpanditji.CoreApp;
import com.developer.findpanditji.R;
import com.developer.findpanditji.adapters.CountryListAdapter;
import com.developer.findpanditji.db.model.Country;
import com.developer.findpanditji.models.sign_in.SignInResponse;
import com.developer.findpanditji.mvp.CheckSocialLoginCredentialsView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.mvp.OnlineOfflineView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.CommonEditText;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.UtilsValidation;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CommonView for the password-login presenter callbacks and OnlineOfflineView for the
 * status update that each successful login requests.
 */
public class SignIn extends BaseAppCompatActivity implements CommonView, OnlineOfflineView {

    /**
     * Request code for the Google sign-in intent; onActivityResult compares against it to tell
     * Google's result apart from Facebook's, which goes to callbackManager instead.
     */
    private static final int RC_SIGN_IN = 9001;

    @BindView(R.id.div_password)
    LinearLayout div_password;
    @BindView(R.id.btn_login)
    AppCompatButton btn_login;
    @BindView(R.id.iv_flag)
    AppCompatImageView iv_flag;
    @BindView(R.id.tv_country_code)
    AppCompatTextView tv_country_code;
    /**
     * Mobile number field; the dial-code listener in setupCountryDialog replaces its input
     * filters, so its maximum length follows the selected code.
     */
    @BindView(R.id.edt_email_mobile)
    AppCompatEditText edt_email_mobile;

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.edt_password)
    AppCompatEditText edt_password;

    /**
     * Saved through globals.setRemberMe on every successful login, and read back in onCreate to
     * decide whether the stored password is restored.
     */
    @BindView(R.id.chk_remember)
    CheckBox chk_remember;
    @BindView(R.id.iv_hide_show)
    AppCompatImageView iv_hide_show;
    @BindView(R.id.txt_forgot_password)
    AppCompatTextView txt_forgot_password;

    private boolean isLoaded;
    //Globals
    Globals globals;
    //Custom EditText
    CommonEditText commonEditText;
    //Activity
    Context context;
    SignIn activity;
    /**
     * One Bundle, created in InitView, is reused for every analytics event this screen logs; keys
     * are only ever added, so values put for an earlier event are still present in later ones.
     */
    Bundle bundle;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Device identifier read once in InitView and sent as the last argument of every password
     * login request.
     */
    String androidID;
    //Common Presenter
    CommonPresenter commonPresenter;

    /**
     * Built in onCreate with ID-token and email requests; signInWithGoogle launches its sign-in
     * intent.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Firebase Auth instance; its current user is checked in onStart and again after a Google
     * credential sign-in completes.
     */
    private FirebaseAuth mAuth;
    /**
     * Null until the Facebook button is first tapped, and replaced by a new instance on each tap;
     * onActivityResult forwards non-Google results to it only when it is non-null.
     */
    private CallbackManager callbackManager;
    private static final String TAG = "SignIn";

    //Setup Country Code Dialog
    public void setupCountryDialog() {
        // Builds the dial-code picker once, from onCreate; OnCountryCodeClick only shows it later.
        // It passes activity and context on, so onCreate must assign those first, and it creates
        // countryListAdapter, which onCreate uses as soon as this returns.
        countyDialog = new Dialog(this);
        countyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside touches leave it open; only the close icon
        // or picking a country dismisses it.
        countyDialog.setCancelable(false);
        countyDialog.setContentView(R.layout.dialog_country);
        countyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Full screen width and only as tall as its content, anchored to the top of the window by
        // the next call.
        Objects.requireNonNull(countyDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        countyDialog.getWindow().setGravity(Gravity.TOP);
        AppCompatImageView iv_close = countyDialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener((v) -> {
            countyDialog.dismiss();
        });
        RecyclerView rv_country = countyDialog.findViewById(R.id.rv_country);
        LinearLayoutCompat div_no_data = countyDialog.findViewById(R.id.div_no_data);
        AppCompatEditText edt_search = countyDialog.findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Re-reads every country from the DAO on each keystroke and keeps those whose name
                // contains the typed text, ignoring case. An empty query matches every name,
                // because contains("") is true, so clearing the box restores the full list; typing
                // "an" keeps each name with "an", "AN" or "An" anywhere in it.
                List<Country> countryList1 = new ArrayList<>();
                List<Country> countryList = Globals.getDaoSession().getCountryDao().queryBuilder().list();
                for (Country country : countryList) {

                    if (country.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                        countryList1.add(country);
                    }
                }

                // With no match the list is hidden and the no-data view shown instead; the adapter
                // is still handed the filtered list, empty or not.
                if (countryList1.size() > 0) {
                    div_no_data.setVisibility(View.GONE);
                    rv_country.setVisibility(View.VISIBLE);
                } else {
                    rv_country.setVisibility(View.GONE);
                    div_no_data.setVisibility(View.VISIBLE);
                }
                countryListAdapter.setCountryCodes(countryList1);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Created here with the full country list; onTextChanged only swaps its list, which is
        // fine because the dialog, and so its search box, is not shown until this setup has
        // finished.
        countryListAdapter = new CountryListAdapter(activity);
        List<Country> countryList = Globals.getDaoSession().getCountryDao().queryBuilder().list();
        countryListAdapter.setCountryCodes(countryList);
        countryListAdapter.setListener((position, country) -> {
            // On selection the dial code is shown, the mobile field's maximum length is set, the
            // flag image is loaded and the dialog is closed.
            tv_country_code.setText(country.getDial_code());

            // setFilters replaces any existing filters, so switching codes swaps the limit: "+91"
            // caps input at 10 characters, which matches the exact-10 rule in
            // CheckLoginCredetials, and any other code caps it at 15.
            if (country.getDial_code().equals("+91")) {
                edt_email_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            } else {
                edt_email_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }

            // Glide loads the country's flag with a placeholder for both loading and error;
            // catching here keeps a failure from skipping the dismiss below.
            try {
                Glide.with(context)
                        .load(country.getImage())
                        .placeholder(R.drawable.icon_flagplaceholder)
                        .error(R.drawable.icon_flagplaceholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(iv_flag);

            } catch (Exception e) {
                e.printStackTrace();
            }
            countyDialog.dismiss();
        });
        // Default highlighted code; onCreate overrides it with the saved dial code when a mobile
        // number was stored.
        countryListAdapter.setSelectedCountryCode("+91");
        rv_country.setLayoutManager(new LinearLayoutManager(this));
        rv_country.setAdapter(countryListAdapter);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Keeps the base class's handling, then passes this activity and the new connection state
        // to Globals.
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(SignIn.this, isConnected);
    }

    //Initialize Activity Components
    private void InitView() {
        // The application object is cast to Globals, and it must be assigned first, because the
        // presenter below, setFirebaseToken's callback and onCreate's credential restore all use
        // it.
        globals = (Globals) getApplicationContext();
        bundle = new Bundle();
        androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("UniqueID", androidID + "");
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Presenter for password login; it reports back through this activity's CommonView methods
        // such as onShowProgress, onSuccess and onFailure.
        commonPresenter = new CommonPresenter(activity, globals, this);
        SetStyleOnEditText();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.log_in), false);
        // The token fetch is asynchronous, so the token may not be stored in globals yet when the
        // screen first appears.
        setFirebaseToken();
    }

    private void setFirebaseToken() {
        // Asks Firebase for the instance ID. On failure it logs and leaves the stored token as it
        // was; on success it stores the token in globals.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task1 -> {
            if (!task1.isSuccessful()) {
                Log.e("Signin", String.valueOf(task1.getException()));
                return;
            }
            final String token = task1.getResult().getToken();
            globals.setFirebaseToken(token);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Binding must happen before anything touches the @BindView fields.
        ButterKnife.bind(this);
        // context and activity must be set before InitView and setupCountryDialog, which pass them
        // on.
        context = this;
        activity = this;

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // Requesting the ID token matters, because firebaseAuthWithGoogle builds its Firebase
        // credential from account.getIdToken().
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();

        // InitView runs before setupCountryDialog, and both run before the restore block, because
        // that block reads globals and countryListAdapter.
        InitView();
        setupCountryDialog();

        // A stored mobile number means an earlier successful login. The number and its dial code
        // are restored, and the password only when remember-me was on; otherwise the password
        // field is cleared.
        if (!globals.getUserMobile().isEmpty()) {
            countryListAdapter.setSelectedCountryCode(globals.getUserDialCode());
            edt_email_mobile.setText(globals.getUserMobile());
            tv_country_code.setText(globals.getUserDialCode());

            if (globals.getRememberMe()) {
                chk_remember.setChecked(true);
                edt_password.setText(globals.getUserPassword());
            } else {
                chk_remember.setChecked(false);
                edt_password.setText("");
            }

        } else {
            edt_email_mobile.setText("");
        }
    }

    /**
     * Created in setupCountryDialog; onCreate and the search watcher rely on it being non-null
     * after that.
     */
    private CountryListAdapter countryListAdapter;
    /**
     * Built once in setupCountryDialog and reused each time a country-code view is tapped.
     */
    private Dialog countyDialog;

    private void SetStyleOnEditText() {
        //Mobile
        commonEditText = new CommonEditText(this);
        // Ties each input to its surrounding layout through CommonEditText; the resulting styling
        // is left to that class.
        commonEditText.InitEditTextWithViewRight(R.id.ll_mobile_no, R.id.edt_email_mobile);
        //Password
        commonEditText.InitEditTextWithView(R.id.div_password, R.id.edt_password);
        // Pressing Done on the password keyboard resets the field's focus styling, then runs the
        // same validation and login request as the login button, without the double-click guard.
        edt_password.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                commonEditText.ResetFocusEditText(R.id.edt_password);
                commonEditText.ResetEditTextWithView(R.id.div_password, R.id.edt_password);
                if (CheckLoginCredetials()) {
                    commonPresenter.ApiPostSignIn(Globals.getTextViewValue(tv_country_code),
                            edt_email_mobile.getText().toString().trim(), edt_password.getText().toString().trim(),
                            androidID);
                }

            }
            // Returning false leaves the default handling of the editor action in place.
            return false;
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing its own toast: a
     * country code is present, the mobile is non-empty, the password is non-empty, the mobile is
     * exactly 10 characters when the code is "+91", and the password has no space. For example,
     * "+91" with "98765" passes the emptiness checks but fails the length check, while the same
     * number with any other code passes, because only "+91" has a length rule.
     */
    private boolean CheckLoginCredetials() {
        if (UtilsValidation.validateEmptyTextView(tv_country_code)) {
            Globals.showToast(context, getString(R.string.please_enter_country_code));
            return false;
        } else if (TextUtils.isEmpty(edt_email_mobile.getText().toString())) {
            Globals.showToast(activity, activity.getString(R.string.please_enter_mobile_no));
            return false;
        } else if (TextUtils.isEmpty(edt_password.getText().toString())) {
            Globals.showToast(activity, activity.getString(R.string.please_enter_password));
            return false;
        } else {
            if (tv_country_code.getText().toString().trim().equals("+91") && edt_email_mobile.getText().toString().trim().length() != 10) {
                Globals.showToast(activity, activity.getString(R.string.please_enter_valid_mobile_number));
                return false;
            }

            // Any space anywhere in the password rejects it, so no space characters are left for
            // the later trim() to strip.
            if (edt_password.getText().toString().contains(" ")) {
                Globals.showToast(activity, activity.getString(R.string.space_not_allowed));
                return false;
            }

            return true;
        }
    }

    //Common Presenter
    @Override
    public void onShowProgress() {
        // Progress dialog for the password login request, shown and hidden through Globals.
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    /**
     * Progress for the status update is not shown on this screen.
     */
    @Override
    public void onStatusShowProgress() {

    }

    @Override
    public void onStatusHideProgress() {

    }

    @Override
    public void onSuccess(JSONObject response) {
        // A "res" of "1" means login succeeded. The whole response is parsed with Gson into
        // SignInResponse, and its data is saved in globals together with the form's current
        // mobile, dial code, password and remember-me state. Any other value shows the server's
        // "msg" and logs a Login_fail event. A missing "res" or "msg" key throws JSONException,
        // which is only printed.
        Logger.e(String.valueOf(response));
        try {
            if (response.getString("res").equals("1")) {
                SignInResponse _SignInResponse = new Gson().fromJson(response.toString(), SignInResponse.class);
                globals.setUserDetails(_SignInResponse.getData());
                globals.setGuestUser(false);
                globals.setRemberMe(chk_remember.isChecked());
                globals.setUserPassword(edt_password.getText().toString());
                globals.setUserDialCode(tv_country_code.getText().toString());
                globals.setUserMobile(edt_email_mobile.getText().toString());
                globals.setFestivalNotification(_SignInResponse.getData().getIs_festival_notification_allow());
                globals.setMuhuratNotification(_SignInResponse.getData().getIs_mahurat_notification_allow());
                globals.setAppLanguage(_SignInResponse.getData().getLanguage());

                // All_updated picks the update flag. A value of 1 stores true for the user's own
                // type. A value of 0 stores false for types 1 and 2 and true for type 3. Any other
                // value, or a 0 with a type outside 1 to 3, leaves the flag unset. For instance,
                // All_updated 0 with user type 3 calls setUpdate(3, true).
                if (_SignInResponse.getData().getAll_updated() == 1) {
                    globals.setUpdate(_SignInResponse.getData().getmUserType(), true);
                } else if (_SignInResponse.getData().getAll_updated() == 0) {
                    switch (_SignInResponse.getData().getmUserType()) {
                        case 1:
                            globals.setUpdate(1, false);
                            break;
                        case 2:
                            globals.setUpdate(2, false);
                            break;
                        case 3:
                            globals.setUpdate(3, true);
                            break;
                    }
                }

                // A second presenter, given this activity as its OnlineOfflineView, sends status 1
                // for the new user; moving on to Dashboard happens in onStatusSuccess, not here.
                new CommonPresenter(this, this).ApiOfflineOnlineStatue(_SignInResponse.getData().getmUserId(),
                        _SignInResponse.getData().getmUserType(), 1);
                // The shared bundle gets the user id, type, mobile, full name, email and screen
                // name for the Login event.
                bundle.putInt(AppConstants.User_id, _SignInResponse.getData().getmUserId());
                bundle.putInt(AppConstants.User_type, _SignInResponse.getData().getmUserType());
                bundle.putString(AppConstants.User_mobile_no, _SignInResponse.getData().getmMobileNo());
                bundle.putString(AppConstants.User_name, _SignInResponse.getData().getFirstName() + " " + _SignInResponse.getData().getLastName());
                bundle.putString("User_Email", _SignInResponse.getData().getmEmailId());
                bundle.putString("screen_name", this.getClass().getSimpleName());
                firebaseAnalytics.logEvent("Login", bundle);
                globals.setFCMUserModel();

            } else {
                Globals.showToast(activity, response.getString("msg"));
                bundle.putString("User_mobile_no", edt_email_mobile.getText().toString().trim());
                bundle.putString("Message", response.getString("msg"));
                firebaseAnalytics.logEvent("Login_fail", bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ANError anError) {
        // Only an InvalidToken error while the user is not a guest opens the session-expired
        // dialog, which is given this class. Every other error, including InvalidToken for a
        // guest, shows the generic API error message.
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(context);
            }
        } else {
            Globals.ApiErrorMessage(context);
        }
    }

    /**
     * One ButterKnife handler for the form's buttons, dispatched by view id. Login, create-account
     * and forgot-password are guarded by Globals.IsDobuleClick; the password toggle and the social
     * buttons are not.
     */
    @OnClick({R.id.txt_forgot_password, R.id.btn_login,
            R.id.txt_create_an_account, R.id.iv_hide_show, R.id.ll_login_fb, R.id.ll_login_google})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                if (!Globals.IsDobuleClick()) {
                    //Check Login Credentials
                    if (CheckLoginCredetials()) {
                        commonPresenter.ApiPostSignIn(
                                Globals.getTextViewValue(tv_country_code), edt_email_mobile.getText().toString().trim(),
                                edt_password.getText().toString().trim(),
                                androidID);
                    }
                }
                break;
            case R.id.txt_create_an_account:
                if (!Globals.IsDobuleClick()) {
                    Intent intent = new Intent(this, SignUp.class);
                    intent.putExtra("fromSignIn", true);
                    startActivity(intent);
                }
                break;
            case R.id.txt_forgot_password:
                //Go to Forgot Password Screen
                if (!Globals.IsDobuleClick()) {
                    Intent _iForgotPassword = new Intent(this, ForgotPassword.class);
                    _iForgotPassword.putExtra("fromSignIn", true);
                    startActivity(_iForgotPassword);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
            case R.id.iv_hide_show:
                // HideShowPassword is given the icon view and returns whether the password should
                // now be visible: true switches to plain text, false back to masked dots.
                edt_password.setTransformationMethod(Globals.HideShowPassword(this, iv_hide_show)
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text.
                edt_password.setSelection(edt_password.getText().length());
                break;

            case R.id.ll_login_fb:
                // Facebook login
                AccessToken.getCurrentAccessToken();
                // A fresh CallbackManager is created on each tap and kept in the field, because
                // onActivityResult forwards Facebook's result to it.
                callbackManager = CallbackManager.Factory.create();
                // Login starts before the callback is registered; this works because the result
                // arrives later through onActivityResult, after the registration below has already
                // run.
                LoginManager.getInstance()
                        .logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
                LoginManager.getInstance().registerCallback(callbackManager,
                        new FacebookCallback<LoginResult>() {
                            @Override
                            public void onSuccess(LoginResult loginResult) {
                                // On success a Graph "me" request fetches the id, names and email.
                                // Its reply callback builds a full name and a profile picture URL
                                // from them and hands everything to doRequestForFbLoginApi, keyed
                                // by the Facebook id.
                                AccessToken accessToken = loginResult.getAccessToken();
                                accessToken.getToken();

                                GraphRequest request = GraphRequest.newMeRequest(
                                        accessToken,
                                        new GraphRequest.GraphJSONObjectCallback() {
                                            @Override
                                            public void onCompleted(JSONObject user, GraphResponse graphResponse) {
                                                Log.e(TAG, "onCompleted: " + graphResponse.toString());
                                                try {
                                                    // first_name and last_name are required: if either
                                                    // is missing, getString throws, the error is logged
                                                    // and no backend call is made. Email is optional and
                                                    // becomes an empty string when absent.
                                                    String facebook_id = user.getString("id");
                                                    String first_name = user.getString("first_name");
                                                    String last_name = user.getString("last_name");
                                                    String email = (user.has("email") ? user.getString("email") : "");
                                                    // The picture URL is built from the Facebook id
                                                    // rather than read from the response.
                                                    String profile_logo = "http://graph.facebook.com/" + facebook_id + "/picture?type=large";
                                                    String full_name = first_name + " " + last_name;

                                                    doRequestForFbLoginApi(facebook_id, full_name, email, profile_logo);

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    Log.e(TAG, "onCompleted: Error:" + e.getMessage());
                                                }
                                            }
                                        });
                                // The "fields" parameter limits the Graph reply to the four keys
                                // the callback above reads; executeAsync sends the request without
                                // blocking this thread.
                                Bundle parameters = new Bundle();
                                parameters.putString("fields", "id,first_name,last_name,email");
                                request.setParameters(parameters);
                                request.executeAsync();

                            }

                            @Override
                            public void onCancel() {
                                // A cancelled Facebook login shows the generic try-again message.
                                Globals.showToast(activity, getString(R.string.something_went_wrong_try_again_later));
                            }

                            @Override
                            public void onError(FacebookException e) {
                                Log.e(TAG, "onError: " + e.getMessage());
                                // Facebook errors show the SDK's message directly in a toast.
                                Toast.makeText(activity, "Error:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                break;

            case R.id.ll_login_google:

                // Google login continues in onActivityResult once the sign-in screen returns.
                signInWithGoogle();

                break;

        }
    }

    @OnClick({R.id.iv_flag, R.id.tv_country_code, R.id.ll_country_code})
    public void OnCountryCodeClick(View view) {
        switch (view.getId()) {
            case R.id.iv_flag:
            case R.id.ll_country_code:
            case R.id.tv_country_code:
                countyDialog.show();
                break;
        }
    }


    @Override
    public void onStart() {
        // Whenever the screen starts with a Firebase user already signed in, updateUI sends that
        // user to the backend social-login check straight away, without any button being pressed.
        super.onStart();
        // Check if user is signed in (non-null) and update UI accordingly.
        FirebaseUser currentUser = mAuth.getCurrentUser();
        updateUI(currentUser);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Google's result is matched by RC_SIGN_IN. Every other request code goes to the Facebook
        // CallbackManager, but only once the Facebook button has created it.
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {

            // getResult throws ApiException when Google sign-in is cancelled or fails; that case
            // is only logged, so the screen stays as it was.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.d(TAG, "firebaseAuthWithGoogle:" + account.getId());
                firebaseAuthWithGoogle(account.getIdToken());
            } catch (ApiException e) {
                // Google Sign In failed
                Log.w(TAG, "Google sign in failed", e);
            }


        } else if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Exchanges the Google ID token for a Firebase credential, with no access token, and signs in.
     * The listener is tied to this activity, so it is dropped if the activity stops first.
     */
    private void firebaseAuthWithGoogle(String idToken) {
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        // Success passes the now-current Firebase user to updateUI. Failure passes
                        // null, which updateUI ignores, so nothing further happens.
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            Log.d(TAG, "signInWithCredential:success");
                            FirebaseUser user = mAuth.getCurrentUser();
                            updateUI(user);
                        } else {
                            Log.w(TAG, "signInWithCredential:failure", task.getException());
                            updateUI(null);
                        }
                    }
                });
    }

    private void signInWithGoogle() {
        // Launches Google's account picker; its result comes back to onActivityResult under
        // RC_SIGN_IN.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * The Firebase UID, not the Google account id, is what the backend check receives as
     * userToken. getPhotoUrl may return null, and String.valueOf then turns it into the text
     * "null".
     */
    private void updateUI(FirebaseUser currentUser) {
        if (currentUser != null) {
            doRequestForGoogleLoginApi(currentUser.getUid(), currentUser.getDisplayName(), currentUser.getEmail(), String.valueOf(currentUser.getPhotoUrl()));
        }
    }

    /**
     * Asks the backend whether the social id is already registered, through a presenter with its
     * own CheckSocialLoginCredentialsView callbacks. A "res" of "1" saves the returned user
     * exactly as the password onSuccess does, including the form's current mobile, dial code,
     * password and remember-me values, and requests the online status. Any other response logs
     * Login_fail and opens SignUp with the id, name, email, picture URL and LOGIN_TYPE_FB.
     */
    private void doRequestForFbLoginApi(String userToken, final String full_name, final String email, final String profile_logo) {
        new CommonPresenter(SignIn.this, globals, new CheckSocialLoginCredentialsView() {
            @Override
            public void onCheckSocialLoginCredentialsShowProgress() {
                Globals.ShowHideProgressDialog(activity, true);
            }

            @Override
            public void onCheckSocialLoginCredentialsHideProgress() {
                Globals.ShowHideProgressDialog(activity, false);
            }

            @Override
            public void onCheckSocialLoginCredentialsSuccess(JSONObject response) {
                try {
                    if (response.getString("res").equals("1")) {
                        SignInResponse _SignInResponse = new Gson().fromJson(response.toString(), SignInResponse.class);
                        globals.setUserDetails(_SignInResponse.getData());
                        globals.setGuestUser(false);
                        globals.setRemberMe(chk_remember.isChecked());
                        globals.setUserPassword(edt_password.getText().toString());
                        globals.setUserDialCode(tv_country_code.getText().toString());
                        globals.setUserMobile(edt_email_mobile.getText().toString());
                        globals.setFestivalNotification(_SignInResponse.getData().getIs_festival_notification_allow());
                        globals.setMuhuratNotification(_SignInResponse.getData().getIs_mahurat_notification_allow());
                        globals.setAppLanguage(_SignInResponse.getData().getLanguage());

                        // Same All_updated rules as in onSuccess: 1 stores true for the user's
                        // type, and 0 stores false for types 1 and 2 and true for type 3.
                        if (_SignInResponse.getData().getAll_updated() == 1) {
                            globals.setUpdate(_SignInResponse.getData().getmUserType(), true);
                        } else if (_SignInResponse.getData().getAll_updated() == 0) {
                            switch (_SignInResponse.getData().getmUserType()) {
                                case 1:
                                    globals.setUpdate(1, false);
                                    break;
                                case 2:
                                    globals.setUpdate(2, false);
                                    break;
                                case 3:
                                    globals.setUpdate(3, true);
                                    break;
                            }
                        }

                        // The qualified SignIn.this is required here, because a plain this would
                        // refer to the anonymous callback rather than the activity and its
                        // OnlineOfflineView.
                        new CommonPresenter(SignIn.this, SignIn.this).ApiOfflineOnlineStatue(_SignInResponse.getData().getmUserId(),
                                _SignInResponse.getData().getmUserType(), 1);
                        bundle.putInt(AppConstants.User_id, _SignInResponse.getData().getmUserId());
                        bundle.putInt(AppConstants.User_type, _SignInResponse.getData().getmUserType());
                        bundle.putString(AppConstants.User_mobile_no, _SignInResponse.getData().getmMobileNo());
                        bundle.putString(AppConstants.User_name, _SignInResponse.getData().getFirstName() + " " + _SignInResponse.getData().getLastName());
                        bundle.putString("User_Email", _SignInResponse.getData().getmEmailId());
                        bundle.putString("screen_name", SignIn.this.getClass().getSimpleName());
                        firebaseAnalytics.logEvent("Login", bundle);
                        globals.setFCMUserModel();

                    } else {
                        bundle.putString("User_mobile_no", edt_email_mobile.getText().toString().trim());
                        bundle.putString("Message", response.getString("msg"));
                        firebaseAnalytics.logEvent("Login_fail", bundle);

                        // An unregistered Facebook user is sent to SignUp with the profile data;
                        // userToken here is the Facebook id.
                        startActivity(new Intent(SignIn.this, SignUp.class).putExtra("userToken", userToken).putExtra("fullname", full_name).putExtra("email", email).putExtra("profile_logo", profile_logo).putExtra("login_type", AppConstants.LOGIN_TYPE_FB));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCheckSocialLoginCredentialsFailure(ANError anError) {
                // Progress is hidden explicitly here as well, then a generic message is shown, and
                // the user stays on this screen.
                Globals.ShowHideProgressDialog(activity, false);
                Globals.showToast(context, getString(R.string.something_went_wrong_try_again_later));
            }
        }).checkSocialLoginCredentials(userToken);
    }

    /**
     * Follows the same flow as doRequestForFbLoginApi, but is reached from updateUI with the
     * Firebase UID as userToken, and an unregistered user reaches SignUp with LOGIN_TYPE_GOOGLE.
     */
    private void doRequestForGoogleLoginApi(String userToken, final String full_name, final String email, final String profile_logo) {
        Logger.e("profile_logo " + profile_logo);
        new CommonPresenter(SignIn.this, globals, new CheckSocialLoginCredentialsView() {
            @Override
            public void onCheckSocialLoginCredentialsShowProgress() {
                Globals.ShowHideProgressDialog(activity, true);
            }

            @Override
            public void onCheckSocialLoginCredentialsHideProgress() {
                Globals.ShowHideProgressDialog(activity, false);
            }

            @Override
            public void onCheckSocialLoginCredentialsSuccess(JSONObject response) {
                try {
                    if (response.getString("res").equals("1")) {
                        SignInResponse _SignInResponse = new Gson().fromJson(response.toString(), SignInResponse.class);
                        globals.setUserDetails(_SignInResponse.getData());
                        globals.setGuestUser(false);
                        globals.setRemberMe(chk_remember.isChecked());
                        globals.setUserPassword(edt_password.getText().toString());
                        globals.setUserDialCode(tv_country_code.getText().toString());
                        globals.setUserMobile(edt_email_mobile.getText().toString());
                        globals.setFestivalNotification(_SignInResponse.getData().getIs_festival_notification_allow());
                        globals.setMuhuratNotification(_SignInResponse.getData().getIs_mahurat_notification_allow());
                        globals.setAppLanguage(_SignInResponse.getData().getLanguage());

                        if (_SignInResponse.getData().getAll_updated() == 1) {
                            globals.setUpdate(_SignInResponse.getData().getmUserType(), true);
                        } else if (_SignInResponse.getData().getAll_updated() == 0) {
                            switch (_SignInResponse.getData().getmUserType()) {
                                case 1:
                                    globals.setUpdate(1, false);
                                    break;
                                case 2:
                                    globals.setUpdate(2, false);
                                    break;
                                case 3:
                                    globals.setUpdate(3, true);
                                    break;
                            }
                        }

                        // Status 1 is sent for the newly logged-in user; onStatusSuccess handles
                        // what follows.
                        new CommonPresenter(SignIn.this, SignIn.this).ApiOfflineOnlineStatue(_SignInResponse.getData().getmUserId(),
                                _SignInResponse.getData().getmUserType(), 1);
                        bundle.putInt(AppConstants.User_id, _SignInResponse.getData().getmUserId());
                        bundle.putInt(AppConstants.User_type, _SignInResponse.getData().getmUserType());
                        bundle.putString(AppConstants.User_mobile_no, _SignInResponse.getData().getmMobileNo());
                        bundle.putString(AppConstants.User_name, _SignInResponse.getData().getFirstName() + " " + _SignInResponse.getData().getLastName());
                        bundle.putString("User_Email", _SignInResponse.getData().getmEmailId());
                        bundle.putString("screen_name", SignIn.this.getClass().getSimpleName());
                        firebaseAnalytics.logEvent("Login", bundle);
                        globals.setFCMUserModel();

                    } else {
                        bundle.putString("User_mobile_no", edt_email_mobile.getText().toString().trim());
                        bundle.putString("Message", response.getString("msg"));
                        firebaseAnalytics.logEvent("Login_fail", bundle);

                        // Because onStart also calls updateUI, a signed-in Firebase user who is
                        // not yet registered is sent to SignUp again each time this screen starts.
                        startActivity(new Intent(SignIn.this, SignUp.class).putExtra("userToken", userToken).putExtra("fullname", full_name).putExtra("email", email).putExtra("profile_logo", profile_logo).putExtra("login_type", AppConstants.LOGIN_TYPE_GOOGLE));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCheckSocialLoginCredentialsFailure(ANError anError) {
                Globals.ShowHideProgressDialog(activity, false);
                Globals.showToast(context, getString(R.string.something_went_wrong_try_again_later));
            }
        }).checkSocialLoginCredentials(userToken);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStatusSuccess(JSONObject response) {
        // Runs after the online-status request made on any successful login. It applies the stored
        // app language, deletes every stored version-check row, then opens Dashboard through
        // Globals.GetStartIntent with true.
        CoreApp.localeManager.setNewLocale(this, globals.getAppLanguage());
        Globals.getDaoSession().getVersionCheckDao().deleteAll();
        Globals.GetStartIntent(this, Dashboard.class, true);
    }

    /**
     * A failed status update leaves the user on this screen, even though the login data is already
     * saved in globals.
     */
    @Override
    public void onStatusFailure(ANError anError) {

    }

}
