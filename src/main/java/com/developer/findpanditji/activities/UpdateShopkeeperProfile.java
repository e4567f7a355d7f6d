/*
 * Lets a signed-in shopkeeper view and edit their profile. When the network is available it
 * fetches the profile through CommonPresenter and fills the form, the location, the business
 * checkboxes, the dial code and the logo. The user can pick and crop a new image, search a place
 * that GeocodingLocation geocodes, and pick a dial code from a country dialog backed by the local
 * database. Submit checks the fields in a fixed order. If a new image was cropped, it is uploaded
 * to S3 first and the update request carries its URL; otherwise the existing logo URL is sent.
 * countryListAdapter is built in setupCountryDialog, and the profile callback and search watcher
 * use it.
 */
package com.developer.findpanditji.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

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

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.findpanditji.R;
import com.developer.findpanditji.adapters.CountryListAdapter;
import com.developer.findpanditji.db.model.Country;
import com.developer.findpanditji.models.ConfigModel;
import com.developer.findpanditji.models.shopkeeper.ShopKeeperModel;
import com.developer.findpanditji.models.sign_in.SignInResponse;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.mvp.UserProfileView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.CommonEditText;
import com.developer.findpanditji.utility.ConstantEnum;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.GeocodingLocation;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.UtilsValidation;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.theartofdev.edmodo.cropper.CropImage;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Implements CommonView for the profile-update request and UserProfileView for the profile fetch,
 * so both presenter calls report back to this activity.
 */
public class UpdateShopkeeperProfile extends BaseAppCompatActivity implements CommonView, UserProfileView {

    /**
     * Set to this activity in onCreate and used for toasts, dialogs and progress calls.
     */
    Context context;
    /**
     * The application object cast to Globals in InitView; it supplies user details, tokens,
     * configuration and the Places API key.
     */
    Globals globals;
    /**
     * Styles each form field by pairing its container layout with its edit text.
     */
    CommonEditText commonEditText;
    @BindView(R.id.div_add_image)
    AppCompatImageView div_add_image;
    @BindView(R.id.iv_profile)
    RoundedImageView iv_profile;
    @BindView(R.id.btn_shopkeeper_submit)
    AppCompatButton btn_shopkeeper_submit;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.div_first_name)
    LinearLayout div_first_name;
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
    @BindView(R.id.div_full_address)
    LinearLayout div_full_address;
    @BindView(R.id.div_shop_name)
    LinearLayout div_shop_name;
    @BindView(R.id.div_owner_name)
    LinearLayout div_owner_name;
    @BindView(R.id.edt_first_name)
    AppCompatEditText edt_first_name;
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
    @BindView(R.id.edt_full_address)
    AppCompatEditText edt_full_address;
    @BindView(R.id.edt_shop_name)
    AppCompatEditText edt_shop_name;
    @BindView(R.id.edt_owner_name)
    AppCompatEditText edt_owner_name;
    @BindView(R.id.txt_location)
    AppCompatTextView txt_location;
    @BindView(R.id.iv_hide_show_password)
    AppCompatImageView iv_hide_show_password;
    @BindView(R.id.iv_hide_show_confirm_password)
    AppCompatImageView iv_hide_show_confirm_password;


    /**
     * Each business checkbox listener sets this to its own value (1 to 5) when checked; unchecking
     * leaves it unchanged, so it holds the most recently checked box.
     */
    int SELECTED_VED = 0;
    @BindView(R.id.chk_puja_vidhi_samgri)
    AppCompatCheckBox chk_puja_vidhi_samgri;
    @BindView(R.id.chk_maran_vidhi_samgri)
    AppCompatCheckBox chk_maran_vidhi_samgri;
    @BindView(R.id.chk_wholesaler_store)
    AppCompatCheckBox chk_wholesaler_store;
    @BindView(R.id.chk_retailer_store)
    AppCompatCheckBox chk_retailer_store;
    @BindView(R.id.chk_home_delivery)
    AppCompatCheckBox chk_home_delivery;
    @BindView(R.id.div_establish_year)
    LinearLayout div_establish_year;
    @BindView(R.id.edt_establish_year)
    AppCompatEditText edt_establish_year;
    /**
     * Starting year for the year picker, taken from the field or the current year, then updated
     * with each picked year.
     */
    int mYear;
    /**
     * Kept so showWarningDialog can tell whether a warning is already on screen and avoid opening
     * a second one.
     */
    private Dialog warningDialog;


    /**
     * Local path of the cropped image; non-empty only after a successful crop, and that makes
     * submit take the upload branch.
     */
    private String selectedImageUrl = "";
    Bundle bundle;
    /**
     * Same cropped file as a File, loaded by Glide into the profile preview.
     */
    File selectedImage;
    FirebaseAnalytics firebaseAnalytics;
    Dialog messageDialog;
    /**
     * Read only when the analytics bundle needs a fallback location; null means an empty string is
     * logged.
     */
    LatLng latLng;
    /**
     * Holds the last geocoded place; submit reads latitude, longitude, area, city, state and
     * country from it.
     */
    GeocodingLocation geocodingLocation;
    @BindView(R.id.ll_mobile_no)
    LinearLayout ll_mobile_no;
    /**
     * Logo URL returned by the server, sent back unchanged on submit when no new image was
     * cropped.
     */
    private String profileImage = "";
    @BindView(R.id.ll_country_code)
    LinearLayout ll_country_code;
    @BindView(R.id.tv_country_code)
    AppCompatTextView tv_country_code;
    @BindView(R.id.iv_flag)
    AppCompatImageView iv_flag;
    @BindView(R.id.div_location)
    LinearLayout div_location;
    /**
     * Country picker dialog, built once in setupCountryDialog and reshown on each dial-code tap.
     */
    private Dialog countyDialog;
    /**
     * Adapter behind the country list; onUserProfileSuccess and the search watcher both depend on
     * it existing.
     */
    private CountryListAdapter countryListAdapter;

    /**
     * Binds views before InitView, because InitView and everything after it use the bound fields.
     * The country dialog is set up last so its adapter exists before any profile data arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_shopkeeper_profile);
        ButterKnife.bind(this);
        context = this;
        InitView();
        setupCountryDialog();
    }

    private void InitView() {
        // The cast assumes the application class is Globals; any other class would throw
        // ClassCastException here.
        globals = (Globals) getApplicationContext();
        ApplyStyleOnViews();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Applied to both password fields so neither accepts spaces.
        Globals.AvoidSpaceInPasswordField(context,edt_password);
        Globals.AvoidSpaceInPasswordField(context,edt_confirm_password);
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.profile), true);
        // Created before any location lookup, since both the autocomplete result and the profile
        // callback call into it.
        geocodingLocation = new GeocodingLocation(this, globals);
        // Initializes Places here so the Autocomplete intent in GetSearchAutocomplete can be built
        // later.
        InitAutocompletePlaces();
        // These five listeners only react to checking, so SELECTED_VED reflects the last box
        // ticked, not how many are ticked.
        chk_puja_vidhi_samgri.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SELECTED_VED = 1;
            }
        });
        chk_maran_vidhi_samgri.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SELECTED_VED = 2;
            }
        });
        chk_wholesaler_store.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SELECTED_VED = 3;
            }
        });
        chk_retailer_store.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SELECTED_VED = 4;
            }
        });
        chk_home_delivery.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SELECTED_VED = 5;
            }
        });
    }

    /**
     * Fetches the profile on each reconnect until one fetch succeeds. isLoaded becomes true only
     * in onUserProfileSuccess, so a failed fetch is retried the next time the connection comes
     * back.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        // Shows or hides the shared no-network dialog for the new state before any request is
        // made.
        Globals.NetworkDialogCommon(this, isConnected);
        if (isConnected && !isLoaded) {
            // Passes this as UserProfileView so the result arrives in the onUserProfile*
            // callbacks, not in onSuccess/onFailure.
            new CommonPresenter(this, globals,
                    (UserProfileView) this).ApiGetUserProfileDetails(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());

        }
    }

    /**
     * Starts the Places SDK with the key from Globals and the US locale, which sets the language
     * of the suggestions shown.
     */
    private void InitAutocompletePlaces() {
        Places.initialize(getApplicationContext(), globals.GetPlacesAPI(), Locale.US);
        Places.createClient(this);
    }

    /**
     * Requests only the place ID and name. The coordinates are worked out later by geocoding the
     * name in onActivityResult.
     */
    private void GetSearchAutocomplete() {
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields).build(this);
        // The result comes back in onActivityResult under AUTOCOMPLETE_REQUEST_CODE.
        startActivityForResult(intent, AppConstants.AUTOCOMPLETE_REQUEST_CODE);
    }

    /**
     * Styles every form field the same way and locks the mobile number, which can only be shown
     * here, not edited.
     */
    private void ApplyStyleOnViews() {
        commonEditText = new CommonEditText(this);
        commonEditText.InitEditTextWithView(R.id.div_first_name, R.id.edt_first_name);
        commonEditText.InitEditTextWithView(R.id.div_last_name, R.id.edt_last_name);
        commonEditText.InitEditTextWithView(R.id.div_mobile_no, R.id.edt_mobile_no);
        // Disabled so the number loaded from the server cannot be edited. The gray non-editable
        // backgrounds on the two halves make that visible.
        edt_mobile_no.setEnabled(false);
        ll_country_code.setBackground(getResources().getDrawable(R.drawable.round_edit_text_non_editable_gray_left));
        ll_mobile_no.setBackground(getResources().getDrawable(R.drawable.round_edit_text_non_editable_gray_right));
        commonEditText.InitEditTextWithView(R.id.div_email, R.id.edt_email);
        commonEditText.InitEditTextWithView(R.id.div_password, R.id.edt_password);
        commonEditText.InitEditTextWithView(R.id.div_confirm_password, R.id.edt_confirm_password);
        commonEditText.InitEditTextWithView(R.id.div_full_address, R.id.edt_full_address);
        commonEditText.InitEditTextWithView(R.id.div_shop_name, R.id.edt_shop_name);
        commonEditText.InitEditTextWithView(R.id.div_owner_name, R.id.edt_owner_name);
        commonEditText.InitEditTextWithView(R.id.div_establish_year, R.id.edt_establish_year);
    }

    /**
     * One handler for submit, image pick, location, password toggles and the year picker; the ids
     * map to cases in the switch.
     */
    @OnClick({R.id.btn_shopkeeper_submit, R.id.div_add_image, R.id.txt_location, R.id.iv_hide_show_password,
            R.id.iv_hide_show_confirm_password, R.id.edt_establish_year, R.id.div_establish_year, R.id.div_location})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_shopkeeper_submit:
                // Skips the whole submit when Globals.IsDobuleClick() reports a repeated tap, so
                // fast taps do not send duplicate requests.
                if (!Globals.IsDobuleClick()) {
                    // Checks run top to bottom and stop at the first failure with one toast, so
                    // the user fixes one field at a time.
                    if (TextUtils.isEmpty(edt_first_name.getText().toString().trim())) {
                        Globals.showToast(context, getString(R.string.enter_first_name));
                    } else if (TextUtils.isEmpty(edt_last_name.getText().toString().trim())) {
                        Globals.showToast(context, getString(R.string.enter_last_name));
                    } else if (TextUtils.isEmpty(edt_mobile_no.getText().toString().trim())) {
                        Globals.showToast(context, getString(R.string.enter_mobile_no));
                    } else if (tv_country_code.getText().toString().trim().equals("+91") && edt_mobile_no.getText().toString().trim().length() != 10) {
                        Globals.showToast(context, context.getString(R.string.please_enter_valid_mobile_number));
                    } else if (!(Globals.getEditTextValue(edt_email).isEmpty())&& UtilsValidation.validateEmail(edt_email)) {
                        Globals.showToast(context, getString(R.string.err_msg_valid_email));
                    } else if (TextUtils.isEmpty(edt_shop_name.getText().toString().trim())) {
                        Globals.showToast(context, getString(R.string.enter_shop_name));
                    } else if (TextUtils.isEmpty(edt_establish_year.getText().toString().trim())) {
                        Globals.showToast(context, getString(R.string.enter_establish_year));
                    } else if (TextUtils.isEmpty(edt_full_address.getText().toString().trim())) {
                        Globals.showToast(context, getString(R.string.enter_full_address));
                    } else if (TextUtils.isEmpty(txt_location.getText().toString().trim())) {
                        Globals.showToast(context, getString(R.string.enter_location));

                    } else if (!chk_home_delivery.isChecked() && !chk_maran_vidhi_samgri.isChecked() && !chk_puja_vidhi_samgri.isChecked() &&
                            !chk_retailer_store.isChecked() && !chk_wholesaler_store.isChecked()) {
                        // Shown only when none of the five business checkboxes is ticked; any one
                        // ticked is enough.
                        Globals.showToast(context, getString(R.string.please_select_business));

                    } else {
                        // Shown before either branch. The direct request ends in the presenter
                        // callbacks, and the upload path hides it in onError.
                        Globals.ShowHideProgressDialog(context, true);
                        // A cropped image must be uploaded first, so the request is sent from the
                        // upload's completion callback with the new URL.
                        if (!selectedImageUrl.isEmpty()) {
                            uploadImageToAws(selectedImageUrl);
                        } else {
                            // No new image: sends the stored profileImage URL and the current
                            // geocoded location, so the location is whatever was last geocoded,
                            // from the autocomplete or the loaded profile.
                            new CommonPresenter(this, globals,
                                    (CommonView) this).ApiGetUpdateShopkeeperProfile(ConstantEnum.UserType.SHOPKEEPER.getUserType(),
                                    globals.getUserDetails().getmUserId(), globals.getUserDetails().getmToken(), globals.getFirebaseToken(),
                                    "", edt_mobile_no.getText().toString().trim(), edt_email.getText().toString().trim(), edt_first_name.getText().toString().trim(), edt_last_name.getText().toString().trim(),
                                    edt_full_address.getText().toString().trim(), geocodingLocation.getLatitude(), geocodingLocation.getLongitude(),
                                    geocodingLocation.getareaName(), geocodingLocation.getcityName(),
                                    geocodingLocation.getstateName(), geocodingLocation.getcountryName(),
                                    profileImage, edt_shop_name.getText().toString().trim(), chk_puja_vidhi_samgri.isChecked(), chk_maran_vidhi_samgri.isChecked(), chk_wholesaler_store.isChecked(), chk_home_delivery.isChecked(), 0, edt_establish_year.getText().toString().trim(),
                                    chk_retailer_store.isChecked());
                        }
                    }
                }
                break;
            case R.id.iv_hide_show_password:
                // Globals.HideShowPassword returns true when the text should be shown in plain
                // form and false when it should be masked; the toggle icon is passed so it can
                // change with it.
                edt_password.setTransformationMethod(Globals.HideShowPassword(this, iv_hide_show_password) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                edt_password.setSelection(edt_password.getText().length());
                break;
            case R.id.iv_hide_show_confirm_password:
                edt_confirm_password.setTransformationMethod(Globals.HideShowPassword(this, iv_hide_show_confirm_password) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                edt_confirm_password.setSelection(edt_confirm_password.getText().length());
                break;
            // Asks for camera and storage permissions first; the image chooser opens only once
            // they are granted.
            case R.id.div_add_image:
                if (!Globals.IsDobuleClick()) {
                    PermissionListener permissionlistener = new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            EasyImage.openChooserWithGallery(UpdateShopkeeperProfile.this, getResources().getString(R.string.text_select_image), 0);
                        }

                        // Denial does nothing, so the current image stays and no chooser opens.
                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {

                        }

                    };
                    TedPermission.with(UpdateShopkeeperProfile.this)
                            .setPermissionListener(permissionlistener)
                            .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .check();
                }
                break;

            // Tapping the field or its container opens the same year picker.
            case R.id.edt_establish_year:
            case R.id.div_establish_year:
                if (!Globals.IsDobuleClick()) {
                    // Captured once so the starting year and the top of the range use the same
                    // current year.
                    final Calendar today = Calendar.getInstance();
                    // Opens at the year already in the field, for example "2005" opens at 2005; an
                    // empty field opens at the current year.
                    if (edt_establish_year.getText().toString().isEmpty()) {
                        mYear = today.get(Calendar.YEAR);
                    } else {
                        mYear = Integer.parseInt(edt_establish_year.getText().toString());
                    }
                    // The month argument 0 is a placeholder, since showYearOnly hides the month.
                    // Picking writes only the year to the field.
                    new MonthPickerDialog.Builder(UpdateShopkeeperProfile.this, (selectedMonth, selectedYear) -> {
                        edt_establish_year.setText(Integer.toString(selectedYear));
                        mYear = selectedYear;
                    }, mYear, 0)

                            .showYearOnly()
                            .setYearRange(1947, today.get(Calendar.YEAR))
                            .build()
                            .show();
                }
                break;
            case R.id.txt_location:
            case R.id.div_location:
                if (!Globals.IsDobuleClick()) {
                    GetSearchAutocomplete();
                }
                break;
        }
    }

    /**
     * Uploads the cropped image to S3 and, once it completes, sends the profile update with the
     * uploaded object's URL. Credentials and bucket name come from the configuration held by
     * Globals.
     */
    private void uploadImageToAws(String selectedImageUrl) {
        if (!selectedImageUrl.isEmpty()) {
            ConfigModel.Data configData = globals.getConfigDetails();
            BasicAWSCredentials awsCredentials = new BasicAWSCredentials(configData.s3_access_key, configData.s3_secret_key);
            AmazonS3Client s3Client = new AmazonS3Client(awsCredentials);
            // The default bucket set here lets the upload call below pass only the key and file.
            TransferUtility transferUtility = TransferUtility.builder().context(this).awsConfiguration(AWSMobileClient.getInstance().getConfiguration()).s3Client(s3Client).defaultBucket(configData.s3_bucket_name).build();
            File file = new File(selectedImageUrl);
            // Keeps the dot with the suffix, so "cropped.jpg" gives ".jpg".
            String extension = file.getName().substring(file.getName().lastIndexOf("."));
            // Builds a new object name from "a_", a current timestamp and the original suffix, for
            // example "a_" + timestamp + ".jpg".
            String newName = "a" + "_" + DateTimeUtil.getCurrentTimeStamp() + extension;
            // Uploaded under a fixed folder prefix with public-read access so the URL built later
            // can be loaded by anyone.
            TransferObserver uploadObserver = transferUtility.upload("find_panditji/" + newName, file, CannedAccessControlList.PublicRead);
            uploadObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    // Only COMPLETED triggers the update request; the other states only reach this
                    // check.
                    if (TransferState.COMPLETED == state) {
                        Log.e("percentDone", "COMPLETED" + state);
                        Log.e("upload", uploadObserver.getAbsoluteFilePath());
                        // Builds the object's public address from the bucket name and the
                        // observer's key; it replaces profileImage in this request.
                        String uploadPath = "https://" + configData.s3_bucket_name + ".s3.amazonaws.com" + "/" + uploadObserver.getKey();
                        // Same arguments as the direct submit branch except the image URL. Field
                        // values are read when the upload completes, not when submit was tapped.
                        new CommonPresenter(UpdateShopkeeperProfile.this, globals,
                                (CommonView) UpdateShopkeeperProfile.this).ApiGetUpdateShopkeeperProfile(ConstantEnum.UserType.SHOPKEEPER.getUserType(),
                                globals.getUserDetails().getmUserId(), globals.getUserDetails().getmToken(), globals.getFirebaseToken(),
                                "", edt_mobile_no.getText().toString().trim(), edt_email.getText().toString().trim(), edt_first_name.getText().toString().trim(), edt_last_name.getText().toString().trim(),
                                edt_full_address.getText().toString().trim(), geocodingLocation.getLatitude(), geocodingLocation.getLongitude(),
                                geocodingLocation.getareaName(), geocodingLocation.getcityName(),
                                geocodingLocation.getstateName(), geocodingLocation.getcountryName(), uploadPath, edt_shop_name.getText().toString().trim(), chk_puja_vidhi_samgri.isChecked(), chk_maran_vidhi_samgri.isChecked(), chk_wholesaler_store.isChecked(), chk_home_delivery.isChecked(), 0, edt_establish_year.getText().toString().trim(),
                                chk_retailer_store.isChecked());
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // Percent done from bytes sent over total, for example 512 of 2048 bytes gives
                    // 25.
                    int percentDone = (int) ((((float) bytesCurrent / (float) bytesTotal) * 100));
                    Log.e("percentDone", "" + percentDone);
                }

                @Override
                public void onError(int id, Exception ex) {
                    // Hides the progress dialog opened on submit, then shows the generic error
                    // message.
                    Globals.ShowHideProgressDialog(UpdateShopkeeperProfile.this, false);
                    Log.e("percentDone", "OnError" + ex);
                    Globals.ApiErrorMessage(context);
                }
            });
        }
    }

    /**
     * Handles three kinds of result in turn: the place search, the image chooser handed to
     * EasyImage, and the crop result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check that the result was from the autocomplete widget.
        if (requestCode == AppConstants.AUTOCOMPLETE_REQUEST_CODE) {
            // A chosen place is geocoded by name only, since only ID and name were requested.
            if (resultCode == RESULT_OK) {
                // Get the user's selected place from the Intent
                Place place = Autocomplete.getPlaceFromIntent(data);
                geocodingLocation.GetLatLonFromAddress(this, place.getName());
                // Shows the text that GeocodingLocation keeps for the place just looked up.
                txt_location.setText(geocodingLocation.GetSearchLocation());
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // Logs the status message from the intent; the location field is left unchanged.
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.e("PlacesError", status.getStatusMessage());
            } else if (resultCode == RESULT_CANCELED) {
                // The user canceled the operation.
                return;
            }
        }
        // Called for every result; the chosen image is passed to the crop step, and errors or
        // cancels are ignored.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onImagesPicked(List<File> imagesFile, EasyImage.ImageSource source, int type) {
                // Only the first picked file is cropped; an empty list does nothing.
                if (!imagesFile.isEmpty()) {
                    // Crops to a square JPEG at quality 60 with rotation turned off; the result
                    // arrives here again under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity(Uri.fromFile(imagesFile.get(0)))
                            .setAllowRotation(false)
                            .setAspectRatio(1, 1)
                            .setOutputCompressQuality(60)
                            .setActivityMenuIconColor(ContextCompat.getColor(UpdateShopkeeperProfile.this, R.color.colorPrimaryDark))
                            .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                            .start(UpdateShopkeeperProfile.this);
                }
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
            }
        });
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // Storing the path here is what makes the next submit upload the new image instead
                // of reusing profileImage.
                selectedImageUrl = result.getUri().getPath();
                selectedImage = new File(Objects.requireNonNull(result.getUri().getPath()));
                // Shows the cropped file at once, with the placeholder as the fallback.
                Glide.with(this)
                        .load(selectedImage)
                        .placeholder(R.drawable.ic_placeholder_shopkeeper)
                        .error(R.drawable.ic_placeholder_shopkeeper)
                        .centerCrop()
                        .into(iv_profile);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop failure logs the library's error and shows the generic message;
                // selectedImageUrl keeps its previous value.
                Log.e("CropImage", "Crop error", result.getError());
                Globals.ApiErrorMessage(context);
            }
        }
    }

    /**
     * Builds a two-button warning dialog that cannot be dismissed by back or an outside tap.
     * Confirm closes the activity and cancel only closes the dialog.
     */
    private void showWarningDialog() {
        // Returns early so repeated calls never stack a second dialog on one already showing.
        if (warningDialog != null && warningDialog.isShowing()) {
            return;
        }
        warningDialog = new Dialog(this);
        warningDialog.setContentView(R.layout.dynamic_dialog);
        warningDialog.setCanceledOnTouchOutside(false);
        warningDialog.setCancelable(false);
        Window window = warningDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout div_sign_out = (LinearLayout) warningDialog.findViewById(R.id.div_sign_out);
        AppCompatTextView txt_title = warningDialog.findViewById(R.id.txt_title);
        AppCompatTextView txt_username = warningDialog.findViewById(R.id.txt_username);
        AppCompatTextView txt_message = warningDialog.findViewById(R.id.txt_message);
        AppCompatButton btn_cancel_request = warningDialog.findViewById(R.id.btn_cancel_request);
        AppCompatButton btn_confirm_request = warningDialog.findViewById(R.id.btn_confirm_request);
        div_sign_out.setVisibility(View.VISIBLE);
        txt_title.setText(getString(R.string.update_profile));
        txt_username.setText(getString(R.string.warning));
        txt_message.setText(getString(R.string.please_update_profile));
        btn_cancel_request.setOnClickListener(view -> warningDialog.dismiss());
        // Dismisses before finish so the dialog is not left attached to a finishing activity.
        btn_confirm_request.setOnClickListener(view -> {
            warningDialog.dismiss();
            finish();
        });

        warningDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then Globals.GetBackIntent with this activity.
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    /**
     * Routes the toolbar's up arrow through onBackPressed so both take the same path; returning
     * false leaves no further up navigation to the framework.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(context, false);
    }

    /**
     * Empty: the dialog for the update request is already shown in onClick before the request
     * starts.
     */
    @Override
    public void onShowProgress() {
    }

    /**
     * Result of the profile update request. Only a "res" equal to the string "1" changes state;
     * any other value leads to no action in this method.
     */
    @Override
    public void onSuccess(JSONObject object) {
        try {
            Log.e("UpdateShopKeeper", object.toString());
            if (object.get("res").equals("1")) {
                // Sets an update flag in Globals before the new user details are stored.
                globals.setUpdate(2, true);
                // The update response is parsed as SignInResponse so its data can replace the
                // cached user details.
                SignInResponse response = new Gson().fromJson(object.toString(), SignInResponse.class);
                globals.setUserDetails(response.getData());
                // The success dialog's button returns RESULT_OK and closes this screen.
                showMessageDialog(getString(R.string.update_profile));
            }
        } catch (JSONException e) {
            // A missing "res" key throws JSONException here; it is only printed, so no dialog
            // appears.
            e.printStackTrace();
        }
    }

    /**
     * An invalid token opens the session-expired dialog leading to SignIn; any other error shows
     * the generic message.
     */
    @Override
    public void onFailure(ANError anError) {
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            globals.SessionExpiredDialog(this, SignIn.class);
        } else {
            Globals.ApiErrorMessage(context);
        }
    }

    /**
     * Shows the shared progress dialog while the profile loads; the success and failure callbacks
     * hide it.
     */
    @Override
    public void onUserProfileShowProgress() {
        Globals.ShowHideProgressDialog(context, true);
    }

    /**
     * Set only after a profile response is received, so onNetworkConnectionChanged stops
     * re-fetching from then on.
     */
    private boolean isLoaded;

    /**
     * Fills the form from the fetched profile and logs an analytics event with the same values.
     * The shopkeeper data list is read at index 0 throughout, so a response with an empty list
     * throws here.
     */
    @Override
    public void onUserProfileSuccess(JSONObject object) {
        isLoaded = true;
        Logger.e(String.valueOf(object));
        ShopKeeperModel shopKeeperModel = new Gson().fromJson(object.toString(), ShopKeeperModel.class);
        // A "res" other than "1" only shows the server's message and leaves the form as it is.
        if (shopKeeperModel.getRes().equals("1")) {
            edt_first_name.setText(shopKeeperModel.getShopKeeperDetails().getFirstName());
            edt_last_name.setText(shopKeeperModel.getShopKeeperDetails().getLastName());
            // Selects the stored dial code in the country adapter, which must already exist from
            // setupCountryDialog.
            countryListAdapter.setSelectedCountryCode(shopKeeperModel.getShopKeeperDetails().getShopkeeperData().get(0).getDial_code());
            edt_mobile_no.setText(shopKeeperModel.getShopKeeperDetails().getShopkeeperData().get(0).getMobileNo());
            edt_email.setText(shopKeeperModel.getShopKeeperDetails().getShopkeeperData().get(0).getEmailId());
            edt_full_address.setText(shopKeeperModel.getShopKeeperDetails().getAddress());
            edt_shop_name.setText(shopKeeperModel.getShopKeeperDetails().getStoreName());
            edt_establish_year.setText(shopKeeperModel.getShopKeeperDetails().getEstablished_year());
            // Geocodes the stored area so a submit without a new place search still sends
            // coordinates and address parts.
            if (!Globals.CheckEmptyString(shopKeeperModel.getShopKeeperDetails().getArea()).isEmpty()) {
                geocodingLocation.GetLatLonFromAddress(this, shopKeeperModel.getShopKeeperDetails().getArea());
                geocodingLocation.GetSearchLocation();

            }
            // The location text is set only when area, city and state are all non-empty. For
            // example area "A", city "B", state "C" gives "A,B,C"; otherwise the field keeps its
            // earlier text.
            if (!Globals.CheckEmptyString(shopKeeperModel.getShopKeeperDetails().getArea()).isEmpty()
                    && !Globals.CheckEmptyString(shopKeeperModel.getShopKeeperDetails().getCity()).isEmpty()
                    && !Globals.CheckEmptyString(shopKeeperModel.getShopKeeperDetails().getState()).isEmpty()) {
                txt_location.setText(String.format("%s,%s,%s", shopKeeperModel.getShopKeeperDetails().getArea(),
                        shopKeeperModel.getShopKeeperDetails().getCity(), shopKeeperModel.getShopKeeperDetails().getState()));
            }
            chk_puja_vidhi_samgri.setChecked(shopKeeperModel.getShopKeeperDetails().isPujavidhiItem());
            chk_maran_vidhi_samgri.setChecked(shopKeeperModel.getShopKeeperDetails().isMaranvidhiItem());
            chk_wholesaler_store.setChecked(shopKeeperModel.getShopKeeperDetails().isWholeseller());
            chk_retailer_store.setChecked(shopKeeperModel.getShopKeeperDetails().isRetailer());
            chk_home_delivery.setChecked(shopKeeperModel.getShopKeeperDetails().isHomeDelivery());
            // Kept so a submit without a new image sends this existing logo URL back.
            profileImage = shopKeeperModel.getShopKeeperDetails().getProfile_logo();
            Glide.with(this)
                    .load(shopKeeperModel.getShopKeeperDetails().getProfile_logo())
                    .placeholder(R.drawable.ic_placeholder_shopkeeper)
                    .error(R.drawable.ic_placeholder_shopkeeper)
                    .centerCrop()
                    .into(iv_profile);
            // Collects the loaded profile values into a new Bundle for the analytics event logged
            // at the end of this block.
            bundle = new Bundle();
            bundle.putInt(AppConstants.User_id, shopKeeperModel.getShopKeeperDetails().getShopkeeperId());
            bundle.putInt(AppConstants.User_type, shopKeeperModel.getShopKeeperDetails().getShopkeeperData().get(0).getUserType());
            bundle.putString(AppConstants.User_name, shopKeeperModel.getShopKeeperDetails().getFirstName() + " " + shopKeeperModel.getShopKeeperDetails().getLastName());
            bundle.putString(AppConstants.User_mobile_no, shopKeeperModel.getShopKeeperDetails().getShopkeeperData().get(0).getMobileNo());
            bundle.putString("Email_id", shopKeeperModel.getShopKeeperDetails().getShopkeeperData().get(0).getEmailId());
            bundle.putString("Address", shopKeeperModel.getShopKeeperDetails().getAddress());
            bundle.putString("Shop_name", shopKeeperModel.getShopKeeperDetails().getStoreName());
            bundle.putString("Establish_year", shopKeeperModel.getShopKeeperDetails().getEstablished_year());

            if (!Globals.CheckEmptyString(shopKeeperModel.getShopKeeperDetails().getArea()).isEmpty()
                    && !Globals.CheckEmptyString(shopKeeperModel.getShopKeeperDetails().getCity()).isEmpty()
                    && !Globals.CheckEmptyString(shopKeeperModel.getShopKeeperDetails().getState()).isEmpty()) {
                bundle.putString("Location", String.format("%s,%s,%s", shopKeeperModel.getShopKeeperDetails().getArea(),
                        shopKeeperModel.getShopKeeperDetails().getCity(), shopKeeperModel.getShopKeeperDetails().getState()));
            } else {
                // With no full area, city and state, the logged location comes from latLng when it
                // is set, or is an empty string.
                bundle.putString("Location", latLng != null ? geocodingLocation.getAddressFromLatLng(latLng) : "");
            }
            bundle.putString("Pooja_vidhi_samgri", String.valueOf(shopKeeperModel.getShopKeeperDetails().isPujavidhiItem()));
            bundle.putString("Maran_vidhi_samgri", String.valueOf(shopKeeperModel.getShopKeeperDetails().isMaranvidhiItem()));
            bundle.putString("Wholesaler_store", String.valueOf(shopKeeperModel.getShopKeeperDetails().isWholeseller()));
            bundle.putString("Retailer_store", String.valueOf(shopKeeperModel.getShopKeeperDetails().isRetailer()));
            bundle.putString("Home_delivery", String.valueOf(shopKeeperModel.getShopKeeperDetails().isHomeDelivery()));
            // Adds the image key only when a logo URL exists.
            if (shopKeeperModel.getShopKeeperDetails().getProfile_logo() != null) {
                bundle.putString("Profile_image", shopKeeperModel.getShopKeeperDetails().getProfile_logo());
            }
            firebaseAnalytics.logEvent("Shopkeeper_update_profiel", bundle);
        } else {
            Globals.showToast(context, shopKeeperModel.getMsg());
        }
        // Runs after both the success and the error-message branches, so the dialog shown in
        // onUserProfileShowProgress is always closed here.
        Globals.ShowHideProgressDialog(this, false);

    }

    /**
     * Hides progress first, then shows the session-expired dialog for an invalid token unless the
     * user is a guest; guests and other errors get the generic message.
     */
    @Override
    public void onUserProfileFailure(ANError error) {
        Globals.ShowHideProgressDialog(context, false);
        if (error.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser())
                globals.SessionExpiredDialog(this, SignIn.class);
            else Globals.ApiErrorMessage(context);
        } else Globals.ApiErrorMessage(context);
    }

    /**
     * Empty because onUserProfileSuccess and onUserProfileFailure each hide the progress dialog.
     */
    @Override
    public void onUserProfileHideProgress() {
    }

    /**
     * Shows the profile-updated dialog with the given title and a fixed message; it cannot be
     * dismissed by back or an outside tap.
     */
    private void showMessageDialog(String message) {
        // Returns early when the dialog is already visible, so a second success response does not
        // open another copy.
        if (messageDialog != null && messageDialog.isShowing()) {
            return;
        }
        messageDialog = new Dialog(this);
        messageDialog.setContentView(R.layout.message_dialog);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        Window window = messageDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView txt_message = messageDialog.findViewById(R.id.tv_messsage);
        AppCompatTextView txt_title = messageDialog.findViewById(R.id.txt_title);
        txt_title.setText(message);
        AppCompatButton btn_confirm_request = messageDialog.findViewById(R.id.btn_confirm_request);
        txt_message.setText(R.string.profile_update_msg);
        btn_confirm_request.setOnClickListener(view -> {
            // Sets RESULT_OK before finish so the calling screen receives it.
            setResult(Activity.RESULT_OK);
            finish();
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }

    /**
     * The container, flag and code text all open the same country dialog.
     */
    @OnClick({R.id.ll_country_code, R.id.tv_country_code, R.id.iv_flag})
    public void OnCountryCodeClick(View v) {
        switch (v.getId()) {
            case R.id.ll_country_code:
            case R.id.iv_flag:
            case R.id.tv_country_code:
                countyDialog.show();
                break;
        }
    }

    /**
     * Builds the country picker dialog and its adapter. Selecting a country sets the dial code,
     * the mobile length limit and the flag image; the search box filters the list.
     */
    public void setupCountryDialog() {
        countyDialog = new Dialog(this);
        // The title bar is removed and a transparent background set so the dialog's own layout
        // draws the frame.
        countyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        countyDialog.setCancelable(false);
        countyDialog.setContentView(R.layout.dialog_country);
        countyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Objects.requireNonNull(countyDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width and pinned to the top, which leaves room below it for the keyboard while
        // searching.
        countyDialog.getWindow().setGravity(Gravity.TOP);
        AppCompatImageView iv_close = countyDialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> countyDialog.dismiss());
        RecyclerView rv_country = countyDialog.findViewById(R.id.rv_country);
        LinearLayoutCompat div_no_data = countyDialog.findViewById(R.id.div_no_data);
        AppCompatEditText edt_search = countyDialog.findViewById(R.id.edt_search);
        // Each keystroke reloads all countries from the local database and keeps those whose name
        // contains the typed text. Case is ignored, so "ind" matches names containing "IND" or
        // "Ind".
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<Country> countryCodeLists_filter = new ArrayList<>();
                List<Country> countryCodeLists = Globals.getDaoSession().getCountryDao().queryBuilder().list();
                for (Country p : countryCodeLists) {
                    if (p.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                        countryCodeLists_filter.add(p);
                    }
                }
                // An empty match list hides the list and shows the no-data view instead of an
                // empty list.
                if (countryCodeLists_filter.size() > 0) {
                    div_no_data.setVisibility(View.GONE);
                    rv_country.setVisibility(View.VISIBLE);
                } else {
                    rv_country.setVisibility(View.GONE);
                    div_no_data.setVisibility(View.VISIBLE);
                }
                // The adapter's list is replaced with the filtered results each time; clearing the
                // search box restores all countries because every name contains "".
                countryListAdapter.setCountryCodes(countryCodeLists_filter);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Created before the first profile response so onUserProfileSuccess can set the selected
        // dial code on it.
        countryListAdapter = new CountryListAdapter(this);
        List<Country> countryCodeLists = Globals.getDaoSession().getCountryDao().queryBuilder().list();
        countryListAdapter.setCountryCodes(countryCodeLists);
        // Applies the chosen country: sets the code text and the mobile length limit, loads the
        // flag, then closes the dialog.
        countryListAdapter.setListener((pos, item) -> {
            tv_country_code.setText(item.getDial_code());
            // "+91" limits the mobile field to 10 characters, the same count submit requires; any
            // other code allows up to 15.
            if (item.getDial_code().equals("+91")) {
                edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            } else {
                edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }
            // A failed flag load only prints the exception, so the dialog still closes and the
            // code stays set.
            try {
                Glide.with(this)
                        .load(item.getImage())
                        .placeholder(R.drawable.icon_flagplaceholder)
                        .error(R.drawable.icon_flagplaceholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(iv_flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            countyDialog.dismiss();
        });
        // A vertical list layout is required before the RecyclerView can show the adapter's rows.
        rv_country.setLayoutManager(new LinearLayoutManager(this));
        rv_country.setAdapter(countryListAdapter);
    }
}
