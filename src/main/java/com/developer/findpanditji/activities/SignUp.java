/*
 * Runs the account sign-up screen. The user picks one of three roles, fills the form, picks an
 * address through Places autocomplete, picks a dial code from a country dialog fed by the local
 * DAO, and can add a cropped profile image. Place, image-picker and crop results all come back
 * through onActivityResult and are kept in fields (lat, lng, city, selectedImageUrl and others).
 * On submit the form is validated, frozen into a SignUpModel and sent to an OTP request. A
 * successful OTP reply opens OTPVerification with that model. Back navigation checks whether the
 * form is empty and signs out any social login that was used.
 */
package com.developer.findpanditji.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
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
import com.developer.findpanditji.models.SignUpModel;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.mvp.ForgotPasswordView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.CommonEditText;
import com.developer.findpanditji.utility.ConstantEnum;
import com.developer.findpanditji.utility.GeocodingLocation;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.UtilsValidation;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;

/**
 * Implements CommonView for the presenter made in InitView and ForgotPasswordView for the
 * presenter made on each submit, so the OTP request and any other request report back through
 * different callback pairs.
 */
public class SignUp extends BaseAppCompatActivity implements CommonView, ForgotPasswordView {

    private static final String TAG = "SignUp";
    /**
     * Holds -1 until a role circle is tapped; the clicks set 1, 2 or 3, and CheckSignUpCredentials
     * rejects -1.
     */
    int USER_TYPE = -1;
    @BindView(R.id.div_panditji)
    LinearLayout div_panditji;
    @BindView(R.id.div_shopkeeper)
    LinearLayout div_shopkeeper;
    @BindView(R.id.div_yajaman)
    LinearLayout div_yajaman;
    @BindView(R.id.div_first_name)
    LinearLayout divFirstName;
    @BindView(R.id.div_last_name)
    LinearLayout div_last_name;
    @BindView(R.id.div_mobile_no)
    LinearLayout div_mobile_no;
    @BindView(R.id.div_email)
    LinearLayout div_email;
    @BindView(R.id.div_password)
    LinearLayout div_password;
    @BindView(R.id.div_confirm_password)
    LinearLayout div_confirm_password;
    @BindView(R.id.div_terms_conditions)
    LinearLayout div_terms_conditions;
    @BindView(R.id.edt_first_name)
    AppCompatEditText edt_first_name;
    @BindView(R.id.edt_address)
    AppCompatTextView edt_address;
    @BindView(R.id.edt_last_name)
    AppCompatEditText edt_last_name;
    @BindView(R.id.edt_mobile_no)
    AppCompatEditText edt_mobile_no;
    @BindView(R.id.edt_email)
    AppCompatEditText edt_email;
    @BindView(R.id.edt_password)
    AppCompatEditText edt_password;
    @BindView(R.id.edt_confirm_password)
    AppCompatEditText edt_confirm_password;
    @BindView(R.id.btn_yajman_submit)
    AppCompatButton btn_yajman_submit;
    @BindView(R.id.chk_terms_conditions)
    AppCompatCheckBox chk_terms_conditions;
    @BindView(R.id.txt_terms_conditions)
    AppCompatTextView txt_terms_conditions;
    @BindView(R.id.txt_shopkeeper)
    AppCompatTextView txt_shopkeeper;
    @BindView(R.id.txt_panditji)
    AppCompatTextView txt_panditji;
    @BindView(R.id.txt_yajman)
    AppCompatTextView txt_yajman;
    @BindView(R.id.iv_profile)
    RoundedImageView iv_profile;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.div_add_image)
    AppCompatImageView div_add_image;
    @BindView(R.id.iv_hide_show_password)
    AppCompatImageView iv_hide_show_password;
    @BindView(R.id.iv_hide_show_confirm_password)
    AppCompatImageView iv_hide_show_confirm_password;
    @BindView(R.id.tv_salutation)
    AppCompatTextView tv_salutation;
    @BindView(R.id.tv_country_code)
    AppCompatTextView tv_country_code;
    @BindView(R.id.iv_flag)
    AppCompatImageView iv_flag;
    CommonEditText commonEditText;
    Context context;
    Globals globals;
    CommonPresenter commonPresenter;
    String imageUrl = "";
    /**
     * Set to true by back navigation. While true, showMessageDialog shows a cancel button and its
     * confirm button leaves the screen. The cancel button sets it back to false.
     */
    boolean flag = false;
    File selectedImage;
    private SignUpModel signUpModel;
    private boolean isLoaded;
    boolean fromSignIn = false;
    /**
     * Path of the cropped profile image, sent in the SignUpModel. It stays empty until a crop
     * returns RESULT_OK.
     */
    private String selectedImageUrl = "";
    /**
     * Only filled from the launching intent on a social sign-up; otherwise null and passed as-is
     * into the SignUpModel.
     */
    private String socialImageUrl;
    private String userToken;
    /**
     * Chooses which social session onBackPressed signs out; stays LOGIN_TYPE_NORMAL unless the
     * intent carries userToken.
     */
    private int loginType = AppConstants.LOGIN_TYPE_NORMAL;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * One Bundle reused for every analytics event this screen logs, so keys put for one event stay
     * in it for later ones.
     */
    Bundle bundle;
    SignUp activity;
    @BindView(R.id.sv_form)
    ScrollView sv_form;
    private CountryListAdapter countryListAdapter;
    Dialog countyDialog;
    GeocodingLocation geocodingLocation;
    /**
     * Address parts from the last successful place pick, read from geocodingLocation in
     * onActivityResult. They stay null until then and are copied into the SignUpModel on submit.
     */
    String lat,lng,city,stateName,country,area,address;
    Dialog alertDialog,messageDialog;
    @BindView(R.id.div_address)
    LinearLayout div_address;
    /**
     * ButterKnife must bind before InitView, which touches the bound views. InitView also assigns
     * globals, which showSpotlight reads, so the order of these calls matters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        context = activity = this;
        InitView();
        setupCountryDialog();
        // The tutorial runs only while its showcase flag is still set; showSpotlight clears it.
        if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_REGISTER))
            showSpotlight();
    }

    /**
     * Shows a three-step guide: role picker, form, then submit button. Each next step is built
     * inside the previous step's dismiss listener, so the steps appear strictly one after another.
     */
    private void showSpotlight() {
        // Waits for the first global layout so the target views have real positions, then removes
        // itself so the guide starts only once.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final GuideView mGuideView2 = new GuideView.Builder(SignUp.this)
                        .setTitle(getString(R.string.step_1))
                        .setContentText(getString(R.string.choose_your_role))
                        .setTargetView(findViewById(R.id.fl_role))
                        .setDismissType(DismissType.outside)
                        .setGuideListener(view -> {
                            final GuideView guideView = new GuideView.Builder(SignUp.this)
                                    .setTitle(getString(R.string.step_2))
                                    .setContentText(getString(R.string.fill_up_the_details))
                                    .setTargetView(findViewById(R.id.ll_form))
                                    .setDismissType(DismissType.outside)
                                    .setGuideListener(view1 -> {
                                        // The submit button sits at the bottom of the scroll view.
                                        // The form is scrolled down first, and step 3 is built 200
                                        // ms later so it targets the button in its scrolled
                                        // position.
                                        sv_form.post(() -> sv_form.fullScroll(View.FOCUS_DOWN));
                                        new Handler().postDelayed(() -> new GuideView.Builder(SignUp.this)
                                                .setTitle(getString(R.string.step_3))
                                                .setContentText(getString(R.string.submit_the_details))
                                                .setTargetView(findViewById(R.id.btn_yajman_submit))
                                                .setDismissType(DismissType.outside)
                                                .build().show(), 200);
                                    }).build();
                            guideView.show();
                        }).build();
                mGuideView2.show();
            }
        });
        // Cleared as soon as the listener is registered, not when the guide finishes, so leaving
        // mid-tutorial still stops it from showing again.
        globals.setShowcaseTutorial(AppConstants.TUTORIAL_REGISTER, false);
    }


    /**
     * Sets up helpers, the presenter, Places and the geocoder, and pre-fills the form when the
     * screen is opened after a social login.
     */
    private void InitView() {
        globals = (Globals) getApplicationContext();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.create_an_account), true);
        bundle = new Bundle();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The cast picks the CommonView constructor, so responses from this presenter arrive in
        // onSuccess and onFailure.
        commonPresenter = new CommonPresenter(activity, globals, (CommonView) this);
        ApplyStyleOnViews();
        setFirebaseToken();
        Glide.with(context)
                .load(R.drawable.ic_dummy_user_profile)
                .error(R.drawable.ic_dummy_user_profile)
                .placeholder(R.drawable.ic_dummy_user_profile)
                .centerCrop()
                .into(iv_profile);
        if (getIntent() != null) {
            fromSignIn = getIntent().getBooleanExtra("fromSignIn", false);
            // A userToken extra marks a social sign-up. Email, name, photo and login type are then
            // taken from the same intent.
            if (getIntent().hasExtra("userToken")) {
                userToken = getIntent().getStringExtra("userToken");
                loginType = getIntent().getIntExtra("login_type", AppConstants.LOGIN_TYPE_NORMAL);
                edt_email.setText(getIntent().getStringExtra("email"));
                String name = getIntent().getStringExtra("fullname");
                // Splits the full name on single spaces and uses only the first two words. For
                // "First Middle Last" the form gets first name "First" and last name "Middle"; a
                // one-word name fills neither field.
                String[] arr = name.split(" ");
                socialImageUrl = getIntent().getStringExtra("profile_logo");
                Glide.with(this)
                        .load(socialImageUrl)
                        .placeholder(R.drawable.ic_dummy_user_profile)
                        .error(R.drawable.ic_dummy_user_profile)
                        .centerCrop()
                        .into(iv_profile);
                if (arr.length > 1) {
                    edt_first_name.setText(arr[0]);
                    edt_last_name.setText(arr[1]);
                }

            }

        }
        // All three role circles start unselected, matching USER_TYPE -1.
        Globals.ApplyCircleStyleOnView(this, false, R.id.div_panditji, R.id.txt_panditji);
        Globals.ApplyCircleStyleOnView(this, false, R.id.div_shopkeeper, R.id.txt_shopkeeper);
        Globals.ApplyCircleStyleOnView(this, false, R.id.div_yajaman, R.id.txt_yajman);
        InitAutocompletePlaces();
        geocodingLocation = new GeocodingLocation(this, globals);
    }
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
    }
    /**
     * Fetches the push token asynchronously and stores it in globals. doRequestForOtp reads
     * globals.getFirebaseToken() at submit time, so a submit before this completes sends whatever
     * globals held before.
     */
    private void setFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.e("Signin", String.valueOf(task.getException()));
            } else {
                String firebaseToken = task.getResult().getToken();
                globals.setFirebaseToken(firebaseToken);
            }
        });
    }
    /**
     * Places must be initialised before GetSearchAutocomplete builds its intent; the API key comes
     * from globals.
     */
    private void InitAutocompletePlaces() {
        Places.initialize(getApplicationContext(), globals.GetPlacesAPI(), Locale.US);
        Places.createClient(this);
    }
    private void GetSearchAutocomplete() {
        // Only ID, NAME and ADDRESS are requested. onActivityResult uses just the name and
        // geocodes it itself.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this);
        startActivityForResult(intent, AppConstants.AUTOCOMPLETE_REQUEST_CODE);
    }
    /**
     * Links each field to its container through CommonEditText. The mobile number uses the
     * right-hand variant with ll_mobile_no, and the address uses the TextView variant because it
     * is not editable.
     */
    private void ApplyStyleOnViews() {
        commonEditText = new CommonEditText(this);
        commonEditText.InitEditTextWithView(R.id.div_first_name, R.id.edt_first_name);
        commonEditText.InitEditTextWithView(R.id.div_last_name, R.id.edt_last_name);
        commonEditText.InitTextViewWithView(R.id.div_address, R.id.edt_address);
        commonEditText.InitEditTextWithViewRight(R.id.ll_mobile_no, R.id.edt_mobile_no);
        commonEditText.InitEditTextWithView(R.id.div_email, R.id.edt_email);
        commonEditText.InitEditTextWithView(R.id.div_password, R.id.edt_password);
        commonEditText.InitEditTextWithView(R.id.div_confirm_password, R.id.edt_confirm_password);
    }


    /**
     * Runs the checks in a fixed order and stops at the first failure, showing its toast and
     * returning false. The order decides which message the user sees first.
     */
    private boolean CheckSignUpCredentials() {
        if (USER_TYPE == -1) {
            Globals.showToast(context, getString(R.string.please_select_user_type));
            return false;
        } else if (UtilsValidation.validateEmptyEditText(edt_first_name)) {
            Globals.showToast(context, getString(R.string.please_enter_first_name));
            return false;
        } else if (UtilsValidation.validateEmptyEditText(edt_last_name)) {
            Globals.showToast(context, getString(R.string.please_enter_last_name));
            return false;
        }  else if (edt_address.getText().toString().isEmpty()) {
            Globals.showToast(context, getString(R.string.please_enter_address));
            return false;
        }  else if (UtilsValidation.validateEmptyTextView(tv_country_code)) {
            Globals.showToast(context, getString(R.string.please_enter_country_code));
            return false;
        } else if (UtilsValidation.validateEmptyEditText(edt_mobile_no)) {
            Globals.showToast(context, getString(R.string.please_enter_mobile_no));
            return false;
        } else if (!Globals.getEditTextValue(edt_email).isEmpty() && UtilsValidation.validateEmail(edt_email)) {
            Globals.showToast(context, getString(R.string.err_msg_valid_email));
            return false;
        } else if (UtilsValidation.validateEmptyEditText(edt_password)) {
            Globals.showToast(context, getString(R.string.please_enter_password));
            return false;
        }  else if (edt_password.getText().toString().length()<6) {
            Globals.showToast(activity, getString(R.string.password_must_contains));
            return false;
        }else if(tv_country_code.getText().toString().trim().equals("+91") && edt_mobile_no.getText().toString().trim().length()!=10){
            Globals.showToast(activity, activity.getString(R.string.please_enter_valid_mobile_number));
            return false;
        } else if (UtilsValidation.validateEmptyEditText(edt_confirm_password)) {
            Globals.showToast(context, getString(R.string.please_enter_confirm_password));
            return false;
        } else if (!edt_confirm_password.getText().toString().trim().equals(edt_password.getText().toString().trim())) {
            Globals.showToast(context, getString(R.string.password_not_matched));
            return false;
        } else if (!chk_terms_conditions.isChecked()) {
            Globals.showToast(context, getString(R.string.please_agree_terms_and_conditions));
            return false;
        }
        return true;
    }
    @OnClick({R.id.btn_yajman_submit, R.id.div_add_image, R.id.div_panditji,
            R.id.div_shopkeeper,R.id.div_address,R.id.div_yajaman,R.id.txt_terms_conditions,R.id.div_terms_conditions,R.id.ll_country_code,
            R.id.iv_hide_show_password,R.id.iv_hide_show_confirm_password,R.id.edt_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_yajman_submit:
                // Globals.IsDobuleClick guards against a quick second tap firing the same action
                // twice, here a second OTP request.
                if (!Globals.IsDobuleClick()) {
                    if (CheckSignUpCredentials()) {
                        doRequestForOtp();
                    }
                }
                break;

            case R.id.div_add_image:
                if (!Globals.IsDobuleClick()) {
                    // The chooser opens only when all three permissions are granted; a denial does
                    // nothing.
                    PermissionListener permissionListener = new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // The picked image comes back through onActivityResult, where
                            // EasyImage hands it to the cropper.
                            EasyImage.openChooserWithGallery(SignUp.this, getResources().getString(R.string.text_select_image), 0);
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {

                        }
                    };
                    TedPermission.with(activity)
                            .setPermissionListener(permissionListener)
                            .setPermissions(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE).check();
                }
                break;

            case R.id.div_panditji:
                USER_TYPE = 1;
                // Only the panditji role sets a salutation: the pt string plus a space.
                // doRequestForOtp puts it in front of the first name. The other roles clear it, so
                // switching away removes the prefix.
                tv_salutation.setText(MessageFormat.format("{0} ", getText(R.string.pt)));
                Globals.ApplyCircleStyleOnView(this, true, R.id.div_panditji, R.id.txt_panditji);
                Globals.ApplyCircleStyleOnView(this, false, R.id.div_shopkeeper, R.id.txt_shopkeeper);
                Globals.ApplyCircleStyleOnView(this, false, R.id.div_yajaman, R.id.txt_yajman);
                break;
            case R.id.div_shopkeeper:
                USER_TYPE = 2;
                tv_salutation.setText("");
                Globals.ApplyCircleStyleOnView(this, false, R.id.div_panditji, R.id.txt_panditji);
                Globals.ApplyCircleStyleOnView(this, true, R.id.div_shopkeeper, R.id.txt_shopkeeper);
                Globals.ApplyCircleStyleOnView(this, false, R.id.div_yajaman, R.id.txt_yajman);
                break;
            case R.id.div_yajaman:
                USER_TYPE = 3;
                tv_salutation.setText("");
                Globals.ApplyCircleStyleOnView(this, false, R.id.div_panditji, R.id.txt_panditji);
                Globals.ApplyCircleStyleOnView(this, false, R.id.div_shopkeeper, R.id.txt_shopkeeper);
                Globals.ApplyCircleStyleOnView(this, true, R.id.div_yajaman, R.id.txt_yajman);
                break;

            case R.id.txt_terms_conditions:
                if(!Globals.IsDobuleClick())
                    Globals.GetStartIntent(activity, TermsConditions.class, false);
                break;
            case R.id.edt_address:
                GetSearchAutocomplete();
                break;
            case R.id.div_terms_conditions:
                // Tapping anywhere on the terms row flips the checkbox.
                chk_terms_conditions.setChecked(!chk_terms_conditions.isChecked());
                break;
            case R.id.iv_hide_show_password:
                // HideShowPassword returns which state to show: true gives plain text, false gives
                // masked text.
                edt_password.setTransformationMethod(Globals.HideShowPassword(this,iv_hide_show_password) ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Puts the caret back at the end of the text after the display mode changes.
                edt_password.setSelection(edt_password.getText().length());
                break;
            case R.id.iv_hide_show_confirm_password:
                edt_confirm_password.setTransformationMethod(Globals.HideShowPassword(this,iv_hide_show_confirm_password) ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                edt_confirm_password.setSelection(edt_confirm_password.getText().length());
                break;
            case R.id.ll_country_code:
                // Toggles the country dialog; hide() keeps the same instance so
                // setupCountryDialog's listeners stay in place.
                if(!countyDialog.isShowing()) {
                    countyDialog.show();
                }else {
                    countyDialog.hide();
                }
                break;
        }
    }


    /**
     * Freezes the current form into the signUpModel field so onForgotPasswordSuccess can pass it
     * on. The first name carries the salutation prefix. The OTP is requested by SMS as the
     * registration type.
     */
    private void doRequestForOtp() {
        signUpModel = new SignUpModel(Globals.getTextViewValue(tv_salutation) + Globals.getEditTextValue(edt_first_name),
                Globals.getEditTextValue(edt_last_name),
                Globals.getTextViewValue(tv_country_code), Globals.getEditTextValue(edt_mobile_no),
                Globals.getEditTextValue(edt_email), Globals.getEditTextValue(edt_password),
                selectedImageUrl, socialImageUrl, USER_TYPE,lat,lng,area,address,city,stateName,country,
                globals.getFirebaseToken(), loginType, userToken);
        // A separate presenter bound as ForgotPasswordView, so this OTP response goes to
        // onForgotPasswordSuccess and onForgotPasswordFailure, not onSuccess.
        CommonPresenter otpPresenter = new CommonPresenter(this, globals, (ForgotPasswordView) this);
        otpPresenter.getOtp(Globals.getTextViewValue(tv_country_code), Globals.getEditTextValue(edt_mobile_no), "sms",
                ConstantEnum.OtpType.REGISTRATION.getType());
    }



    /**
     * Every result passes through three steps in turn: place autocomplete, the EasyImage hand-off,
     * then crop results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // The place name is geocoded, and the field shows the geocoder's address rather
                // than the name. All parts are read back from geocodingLocation right after the
                // call.
                geocodingLocation.GetLatLonFromAddress(this, place.getName());
                address = geocodingLocation.GetSearchLocation();
                edt_address.setText(address);
                lat = String.valueOf(geocodingLocation.getLatitude());
                lng = String.valueOf(geocodingLocation.getLongitude());
                city = geocodingLocation.getcityName();
                stateName = geocodingLocation.getstateName();
                country = geocodingLocation.getcountryName();
                area = geocodingLocation.getareaName();
            } else if (resultCode == 2) {
                // autocomplete activity returned an error
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.e("PlacesError", status.getStatusMessage());
            }}
        // A cancelled result of any request ends handling here, so neither EasyImage nor the crop
        // step sees it.
        if (resultCode == RESULT_CANCELED) return;
        // EasyImage checks whether the result belongs to its own picker. The first picked file
        // goes to the cropper with a square 1:1 frame, no rotation and JPEG output at quality 60.
        // That crop result comes back into this method again.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagesPicked(@NonNull List<File> imageFiles, @NonNull EasyImage.ImageSource source, int type) {
                if (!imageFiles.isEmpty()) {
                    CropImage.activity(Uri.fromFile(imageFiles.get(0)))
                            .setAllowRotation(false)
                            .setAspectRatio(1, 1)
                            .setOutputCompressQuality(60)
                            .setActivityMenuIconColor(ContextCompat.getColor(SignUp.this, R.color.colorPrimaryDark))
                            .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                            .start(SignUp.this);
                }
            }

            @Override
            public void onImagePickerError(@NonNull Exception e, @NonNull EasyImage.ImageSource source, int type) {

            }

            @Override
            public void onCanceled(@NonNull EasyImage.ImageSource source, int type) {

            }
        });

        // Results with request code 203 are read as crop results. On success the path goes into
        // selectedImageUrl for the model and the file is shown in the profile view; on error the
        // cause is logged and shown.
        if (requestCode == 203) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                selectedImageUrl = result.getUri().getPath();
                selectedImage = new File(Objects.requireNonNull(result.getUri().getPath()));
                Glide.with(this)
                        .load(selectedImage)
                        .placeholder(R.drawable.ic_dummy_user_profile)
                        .error(R.drawable.ic_dummy_user_profile)
                        .centerCrop()
                        .into(iv_profile);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Log.e(TAG, "Image crop error", result.getError());
                Globals.showToast(context, String.valueOf(result.getError()));
            }
        }
    }

    @Override
    public void onShowProgress() {
        Globals.ShowHideProgressDialog(context, true);
    }

    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(context, false);
    }



    /**
     * Called when the OTP request returns. A "res" of "1" means the OTP was sent: OTPVerification
     * opens with FROM set to REGISTER and the frozen model. Any other value shows the server's
     * "msg" in the message dialog. This screen is not finished, so it stays in the back stack.
     */
    @Override
    public void onForgotPasswordSuccess(JSONObject jsonObject) {
        try {
            if (jsonObject.getString("res").equals("1")) {
                Globals.showToast(this, getString(R.string.after_register));
                Intent intent = new Intent(this, OTPVerification.class);
                intent.putExtra(AppConstants.FROM, "REGISTER");
                intent.putExtra(AppConstants.INTENT_DATA, signUpModel);
                startActivity(intent);
                bundle.putString(AppConstants.User_mobile_no, edt_mobile_no.getText().toString());
                bundle.putString("email", edt_email.getText().toString());
                bundle.putString("screen_name", SignUp.this.getClass().getSimpleName());
                firebaseAnalytics.logEvent("Register_OTP", bundle);
            }
            else{
                // flag is normally false here, so the dialog shows only its confirm button, and
                // confirming just closes it.
                showMessageDialog(jsonObject.getString("msg"));
                bundle.putString(AppConstants.User_mobile_no, edt_mobile_no.getText().toString());
                bundle.putString("email", edt_email.getText().toString());
                bundle.putString("Fail_Response", jsonObject.getString("msg"));
                bundle.putString("screen_name", "SignUp");
                firebaseAnalytics.logEvent("Register_OTP_fail", bundle);
            }

            } catch(
            JSONException e)

            {
                e.printStackTrace();
            }
        }

        @Override
        public void onForgotPasswordFailure (ANError anError){
            Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
            if (anError.getErrorCode() == AppConstants.InvalidToken) {
                if (!globals.getGuestUser()) {
                    globals.SessionExpiredDialog(this, SignIn.class);
                } else
                    Globals.ApiErrorMessage(activity);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        }


        @Override
        public void onSuccess (JSONObject jsonObject){
            try {
                Logger.e(jsonObject.toString());
                if (jsonObject.getString("res").equals("1")) {
                    startActivity(new Intent(this, SignIn.class));
                    finish();
                } else {
                    Globals.showToast(activity, jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure (ANError anError){
            Log.e(TAG, "onFailure: " + anError.getErrorBody());
            if (anError.getErrorCode() == AppConstants.InvalidToken) {
                if (!globals.getGuestUser()) {
                    globals.SessionExpiredDialog(this, SignIn.class);
                } else
                    Globals.ApiErrorMessage(context);
            } else {
                Globals.ApiErrorMessage(context);
            }
        }

        @Override
        public void onBackPressed () {
            flag = true;
            if (UtilsValidation.validateEmptyEditText(edt_first_name) &&
                    edt_address.getText().toString().isEmpty() &&
                    UtilsValidation.validateEmptyEditText(edt_last_name) && UtilsValidation.validateEmptyEditText(edt_password) &&
                    UtilsValidation.validateEmptyEditText(edt_confirm_password) &&
                    UtilsValidation.validateEmptyEditText(edt_mobile_no) &&
                    UtilsValidation.validateEmptyEditText(edt_email)) {
                // Opened from sign-in, the screen goes to SignIn explicitly; otherwise
                // Globals.GetBackIntent takes over.
                if (fromSignIn) {
                    Globals.GetStartIntent(this, SignIn.class, true);
                }
                else {
                    Globals.GetBackIntent(this);
                }
            }
            else{
                showMessageDialog(getString(R.string.back_dialog_message));
            }

            // The social sign-out runs whether or not the screen is left, so it also happens when
            // the confirmation dialog is then cancelled.
            if(loginType == AppConstants.LOGIN_TYPE_FB){
                LoginManager.getInstance().logOut();
            }else if(loginType == AppConstants.LOGIN_TYPE_GOOGLE){
                FirebaseAuth.getInstance().signOut();
                // Google sign-out builds a client with the same ID-token and email options and
                // signs out of it, after Firebase sign-out.
                GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(SignUp.this,
                        new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestIdToken(getString(R.string.default_web_client_id))
                                .requestEmail().build());
                googleSignInClient.signOut();
            }
        }

        @Override
        public boolean onSupportNavigateUp () {
            flag = true;
            onBackPressed();
            return false;
        }

    /**
     * Shows one dialog at a time: if one is already showing, the new message is dropped. The
     * buttons depend on flag at the moment the dialog is built.
     */
    private void showMessageDialog(String msg) {
        if (messageDialog != null && messageDialog.isShowing())
            return;
        messageDialog = new Dialog(activity);
        messageDialog.setContentView(R.layout.message_dialog);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the content.
        messageDialog.getWindow().setLayout(-1, -2);
        AppCompatTextView messageTxt = (AppCompatTextView) messageDialog.findViewById(R.id.tv_messsage);
        AppCompatButton yesBtn = (AppCompatButton) messageDialog.findViewById(R.id.btn_confirm_request);
        AppCompatButton btn_cancel = (AppCompatButton) messageDialog.findViewById(R.id.btn_cancel);
        if(flag) {
            yesBtn.setText(getString(R.string.ok));
            btn_cancel.setVisibility(View.VISIBLE);
        }else{
            btn_cancel.setVisibility(View.GONE);
        }
        messageTxt.setText(msg);
        yesBtn.setOnClickListener(view -> {
            if (messageDialog != null && messageDialog.isShowing()) {
                // Confirm in back mode closes the dialog and leaves via GetBackIntent; in message
                // mode it only closes the dialog.
                if(flag){
                    messageDialog.dismiss();
                    Globals.GetBackIntent(this);
                }else {
                    messageDialog.dismiss();
                }
            }
        });
        btn_cancel.setOnClickListener(view -> {
            // Cancel clears flag, so a later message dialog opens with only its confirm button.
            flag = false;
            messageDialog.dismiss();
        });
        messageDialog.show();
    }
    /**
     * Tapping the flag, the code text or its row always shows the country dialog rather than
     * toggling it.
     */
    @OnClick({R.id.ll_country_code,R.id.iv_flag,R.id.tv_country_code})
    public void OnCountryCodeClick(View view) {

        switch(view.getId()){
            case R.id.ll_country_code:
            case R.id.iv_flag:
            case R.id.tv_country_code:
                countyDialog.show();
                break;
        }
    }
    /**
     * Builds the country dialog once, at onCreate, and reuses it. It is pinned to the top, has no
     * title and can only be closed with its close icon or by picking a country.
     */
    public void setupCountryDialog() {
        countyDialog = new Dialog(this);
        countyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        countyDialog.setCancelable(false);
        countyDialog.setContentView(R.layout.dialog_country);
        countyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Objects.requireNonNull(countyDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countyDialog.getWindow().setGravity(Gravity.TOP);

        AppCompatImageView closeDialog = countyDialog.findViewById(R.id.iv_close);
        closeDialog.setOnClickListener(v -> countyDialog.dismiss());

        RecyclerView rv_country = countyDialog.findViewById(R.id.rv_country);
        LinearLayoutCompat div_no_data = countyDialog.findViewById(R.id.div_no_data);
        AppCompatEditText edt_search = countyDialog.findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Re-reads every country from the DAO on each keystroke and keeps those whose name
            // contains the query, ignoring case. For example, "ind" keeps India and Indonesia, and
            // an empty query keeps all. An empty result swaps the list for the no-data view.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<Country> countryList = Globals.getDaoSession().getCountryDao().queryBuilder().list();
                List<Country> countryList1 = new ArrayList<>();
                for (Country country : countryList) {
                    if (country.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                        countryList1.add(country);
                    }
                }
                if(countryList1.size() > 0) {
                    div_no_data.setVisibility(View.GONE);
                    rv_country.setVisibility(View.VISIBLE);
                }else{
                    rv_country.setVisibility(View.GONE);
                    div_no_data.setVisibility(View.VISIBLE);
                }
                countryListAdapter.setCountryCodes(countryList1);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The adapter is created after the search watcher is registered but before any text can be
        // typed, so the watcher never sees a null adapter.
        countryListAdapter = new CountryListAdapter(this);
        List<Country> countryList = Globals.getDaoSession().getCountryDao().queryBuilder().list();
        countryListAdapter.setCountryCodes(countryList);
        countryListAdapter.setListener((index, item) -> {
            tv_country_code.setText(item.getDial_code());
            // +91 limits new mobile input to 10 characters and other codes to 15. The filter only
            // limits further edits and does not shorten text already typed, which is why
            // CheckSignUpCredentials re-checks the +91 length.
            if(item.getDial_code().equals("+91")){
                edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            }else{
                edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }
            try {

                Glide.with(this).load(item.getImage())
                        .placeholder(R.drawable.icon_flagplaceholder)
                        .error(R.drawable.icon_flagplaceholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A pick closes the dialog only after the code, input limit and flag image are
            // updated.
            countyDialog.dismiss();
        });

        // The adapter starts with +91 selected; tv_country_code itself is only changed by a pick.
        countryListAdapter.setSelectedCountryCode("+91");
        rv_country.setLayoutManager(new LinearLayoutManager(this));
        rv_country.setAdapter(countryListAdapter);
    }
}
