/*
 * Lets a signed-in yajman user load and edit their profile. On a connected network state the
 * activity asks CommonPresenter for the stored profile and fills the form; the submit button then
 * validates the fields and sends an update request. When a new photo has been picked and cropped,
 * the update waits until the photo is uploaded to an S3 bucket and sends its public URL; otherwise
 * it resends the logo URL loaded earlier. The location comes from Places autocomplete resolved
 * through GeocodingLocation, and the dial code comes from a searchable dialog backed by the local
 * country table.
 */
package com.developer.findpanditji.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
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
import com.developer.findpanditji.models.sign_in.SignInResponse;
import com.developer.findpanditji.models.yajman.YajmanModel;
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
import com.developer.findpanditji.utility.PermisisonUtils;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Implements both presenter callback interfaces: the profile load reports to the onUserProfile*
 * methods, and the profile update reports to onSuccess, onFailure and onHideProgress.
 */
public class UpdateYajmanProfile extends BaseAppCompatActivity implements CommonView, UserProfileView {

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.iv_profile)
    RoundedImageView iv_profile;
    @BindView(R.id.div_add_image)
    AppCompatImageView div_add_image;

    @BindView(R.id.iv_flag)
    AppCompatImageView iv_flag;
    @BindView(R.id.tv_country_code)
    AppCompatTextView tv_country_code;
    @BindView(R.id.ll_country_code)
    LinearLayout ll_country_code;

    @BindView(R.id.ll_mobile_no)
    LinearLayout ll_mobile_no;
    @BindView(R.id.txt_location)
    AppCompatTextView txt_location;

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
    @BindView(R.id.div_location)
    LinearLayout div_location;

    @BindView(R.id.btn_yajman_submit)
    AppCompatButton btn_yajman_submit;
    @BindView(R.id.iv_hide_show_password)
    AppCompatImageView iv_hide_show_password;
    @BindView(R.id.iv_hide_show_confirm_password)
    AppCompatImageView iv_hide_show_confirm_password;
    Context context;
    Globals globals;
    Bundle bundle;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * selectedImageUrl holds the local path of the last successful crop and stays empty until
     * then; submit uploads only when it is non-empty. profileImage holds the logo URL from the
     * loaded profile and is resent unchanged when no new image is chosen.
     */
    private String selectedImageUrl = "", profileImage = "";

    /**
     * File for the cropped image, used to preview it in iv_profile before any upload happens.
     */
    File selectedImage;
    PermisisonUtils permisisonUtils;
    GeocodingLocation geocodingLocation;
    /**
     * Read only in onUserProfileSuccess, as the fallback analytics location when area, city or
     * state is blank; nothing is logged from it while it is null.
     */
    LatLng latLng;
    CommonEditText commonEditText;
    private CountryListAdapter countryListAdapter;
    /**
     * countyDialog is built once in onCreate and reused by every country-code click.
     */
    private Dialog countyDialog, warningDialog;
    Dialog messageDialog;

    /**
     * Set as soon as a profile response arrives, so later reconnects do not fetch again and
     * overwrite what the user has typed.
     */
    private boolean isLoaded;

    /**
     * Order matters: ButterKnife must bind the views before InitView styles them, and
     * setupCountryDialog creates countryListAdapter, which onUserProfileSuccess later uses to
     * preselect the dial code. The profile itself is requested from onNetworkConnectionChanged,
     * not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_yajman_profile);
        ButterKnife.bind(this);
        context = this;
        InitView();
        setupCountryDialog();

    }

    private void InitView() {
        // globals is the Application object cast to Globals, and it must be set first because
        // GeocodingLocation and the Places setup below both read it.
        globals = (Globals) getApplicationContext();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.profile), true);
        ApplyStyleOnViews();
        Globals.AvoidSpaceInPasswordField(context, edt_password);
        Globals.AvoidSpaceInPasswordField(context, edt_confirm_password);
        geocodingLocation = new GeocodingLocation(this, globals);
        InitAutocompletePlaces();
        permisisonUtils = new PermisisonUtils(UpdateYajmanProfile.this);
    }

    /**
     * Shows or hides the shared network dialog. On a connected state it requests the profile only
     * while isLoaded is false; a failed load leaves the flag false, so the next reconnect tries
     * again.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        if (isConnected) {
            if (!isLoaded) {
                // The cast selects the constructor taking a UserProfileView, which matches the
                // onUserProfile* callbacks that handle this request.
                CommonPresenter presenter = new CommonPresenter(this, globals, (UserProfileView) this);
                presenter.ApiGetUserProfileDetails(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
            }
        }
    }

    private void InitAutocompletePlaces() {
        // Places has to be initialized with the key from Globals before GetSearchAutocomplete
        // builds its intent.
        Places.initialize(getApplicationContext(), globals.GetPlacesAPI(), Locale.US);
        Places.createClient(this);
    }

    private void GetSearchAutocomplete() {
        // Only the place ID and name are requested; onActivityResult geocodes the name, so
        // coordinates come from GeocodingLocation rather than from Places.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN,
                fields).build(this);
        startActivityForResult(intent, AppConstants.AUTOCOMPLETE_REQUEST_CODE);
    }

    private void ApplyStyleOnViews() {
        commonEditText = new CommonEditText(this);
        commonEditText.InitEditTextWithView(R.id.div_first_name, R.id.edt_first_name);
        commonEditText.InitEditTextWithView(R.id.div_last_name, R.id.edt_last_name);
        commonEditText.InitEditTextWithView(R.id.div_mobile_no, R.id.edt_mobile_no);
        // The mobile number is shown but cannot be edited, and both halves of the country-code and
        // number row get gray non-editable backgrounds. The number still takes part in validation
        // and in the update call.
        edt_mobile_no.setEnabled(false);
        ll_country_code.setBackground(getResources().getDrawable(R.drawable.round_edit_text_non_editable_gray_left));
        ll_mobile_no.setBackground(getResources().getDrawable(R.drawable.round_edit_text_non_editable_gray_right));
        commonEditText.InitEditTextWithView(R.id.div_email, R.id.edt_email);
        commonEditText.InitEditTextWithView(R.id.div_password, R.id.edt_password);
        commonEditText.InitEditTextWithView(R.id.div_confirm_password, R.id.edt_confirm_password);
        commonEditText.InitEditTextWithView(R.id.div_full_address, R.id.edt_full_address);
    }

    @OnClick({R.id.btn_yajman_submit, R.id.div_add_image, R.id.div_location, R.id.iv_hide_show_confirm_password, R.id.iv_hide_show_password, R.id.txt_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_yajman_submit:
                // Each action is skipped when Globals.IsDobuleClick reports a repeated tap.
                if (!Globals.IsDobuleClick()) {
                    // Fields are checked in screen order, and only the first failing rule shows a
                    // toast; break leaves the switch without calling the API.
                    if (TextUtils.isEmpty(edt_first_name.getText().toString().trim())) {
                        Globals.showToast(context, getString(R.string.enter_first_name));
                        break;
                    } else if (TextUtils.isEmpty(edt_last_name.getText().toString().trim())) {
                        Globals.showToast(context, getString(R.string.enter_last_name));
                        break;
                    } else if (TextUtils.isEmpty(edt_mobile_no.getText().toString().trim())) {
                        Globals.showToast(context, getString(R.string.enter_mobile_no));
                        break;
                    } else if (tv_country_code.getText().toString().trim().equals("+91") && edt_mobile_no.getText().toString().trim().length() != 10) {
                        Globals.showToast(context, context.getString(R.string.please_enter_valid_mobile_number));
                        break;
                    } else if (!Globals.getEditTextValue(edt_email).isEmpty() && UtilsValidation.validateEmail(edt_email)) {
                        Globals.showToast(context, getString(R.string.err_msg_valid_email));
                        break;
                    } else if (TextUtils.isEmpty(edt_full_address.getText().toString().trim())) {
                        Globals.showToast(context, getString(R.string.enter_full_address));
                        break;
                    } else if (TextUtils.isEmpty(txt_location.getText().toString().trim())) {
                        Globals.showToast(context, getString(R.string.enter_location));
                        break;
                    } else {
                        // The progress dialog stays up across any upload. It is closed by
                        // onHideProgress for the update request, or by the upload's onError.
                        Globals.ShowHideProgressDialog(context, true);
                        // With a new cropped image, the API call happens inside the upload's
                        // COMPLETED callback. Otherwise the update is sent now with the previously
                        // loaded profileImage URL.
                        if (!selectedImageUrl.isEmpty()) {
                            uploadImageToAws(selectedImageUrl);
                        } else {
                            CommonPresenter presenter = new CommonPresenter(this, globals, (CommonView) this);
                            // Location arguments come from whatever GeocodingLocation last
                            // resolved, either the autocomplete pick or the area geocoded when the
                            // profile loaded.
                            presenter.ApiGetUpdateYajmanProfile(ConstantEnum.UserType.YAJMAN.getUserType(), globals.getUserDetails().getmUserId(),
                                    globals.getUserDetails().getmToken(), globals.getFirebaseToken(), "", edt_mobile_no.getText().toString().trim(),
                                    edt_email.getText().toString().trim(), edt_first_name.getText().toString().trim(), edt_last_name.getText().toString().trim(), edt_full_address.getText().toString().trim(), geocodingLocation.getLatitude(),
                                    geocodingLocation.getLongitude(), geocodingLocation.getareaName(), geocodingLocation.getcityName(), geocodingLocation.getstateName(), geocodingLocation.getcountryName(), profileImage);
                        }
                    }
                }
                break;
            case R.id.div_add_image:
                if (!Globals.IsDobuleClick()) {
                    // The chooser opens only from onPermissionGranted, after camera and storage
                    // access are granted; a denial does nothing.
                    PermissionListener listener = new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // The picked image returns through onActivityResult, where
                            // EasyImage.handleActivityResult passes it on to cropping.
                            EasyImage.openChooserWithGallery(UpdateYajmanProfile.this, getResources().getString(R.string.text_select_image), 0);
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                        }

                    };
                    TedPermission.with(this)
                            .setPermissionListener(listener)
                            .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .check();
                }
                break;
            case R.id.div_location:
            case R.id.txt_location:
                if (!Globals.IsDobuleClick()) {
                    GetSearchAutocomplete();
                }
                break;

            case R.id.iv_hide_show_confirm_password:
                // The boolean returned by Globals.HideShowPassword selects plain or masked text.
                // The selection is then moved to the end so the cursor stays after the last
                // character.
                edt_confirm_password.setTransformationMethod(Globals.HideShowPassword(this, iv_hide_show_confirm_password) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                edt_confirm_password.setSelection(edt_confirm_password.getText().length());
                break;
            case R.id.iv_hide_show_password:
                edt_password.setTransformationMethod(Globals.HideShowPassword(this, iv_hide_show_password) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                edt_password.setSelection(edt_password.getText().length());
                break;
        }
    }

    /**
     * Builds an S3 TransferUtility from the bucket name and keys in the config held by Globals. It
     * uploads the file with public-read access under the find_panditji/ prefix, and a completed
     * transfer triggers the profile update with the object's URL.
     */
    private void uploadImageToAws(String selectedImageUrl) {
        if (!selectedImageUrl.isEmpty()) {
            ConfigModel.Data configData = globals.getConfigDetails();

            BasicAWSCredentials credentials = new BasicAWSCredentials(configData.s3_access_key, configData.s3_secret_key);
            AmazonS3Client s3Client = new AmazonS3Client(credentials);
            TransferUtility transferUtility =
                    TransferUtility.builder()
                            .context(UpdateYajmanProfile.this)
                            .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                            .s3Client(s3Client)
                            .defaultBucket(configData.s3_bucket_name)
                            .build();
            File imgFile = new File(selectedImageUrl);
            // The extension is taken with its dot, so cropped.jpg gives .jpg and the key becomes
            // find_panditji/a_<timestamp>.jpg.
            String fileExtension = imgFile.getName().substring(imgFile.getName().lastIndexOf("."));
            String fileName = "a_" + DateTimeUtil.getCurrentTimeStamp() + fileExtension;
            // The PublicRead access setting lets the plain URL built on completion be loaded
            // without signing.
            TransferObserver uploadObserver =
                    transferUtility.upload("find_panditji/" + fileName, imgFile, CannedAccessControlList.PublicRead);
            uploadObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    // Only the COMPLETED state triggers the update call.
                    if (TransferState.COMPLETED == state) {
                        Log.e("percentDone", "COMPLETED" + state);
                        Log.e("upload", String.valueOf(uploadObserver.getId()));
                        Log.e("upload", uploadObserver.getAbsoluteFilePath());
                        String imageUrl = "https://" + configData.s3_bucket_name + ".s3.amazonaws.com/" + uploadObserver.getKey();
                        // Same update as the no-image branch, but the form is read at completion
                        // time, so edits made during the upload are sent, and imageUrl takes the
                        // place of profileImage.
                        CommonPresenter presenter = new CommonPresenter(UpdateYajmanProfile.this, globals, (CommonView) UpdateYajmanProfile.this);
                        presenter.ApiGetUpdateYajmanProfile(ConstantEnum.UserType.YAJMAN.getUserType(), globals.getUserDetails().getmUserId(),
                                globals.getUserDetails().getmToken(), globals.getFirebaseToken(), "", edt_mobile_no.getText().toString().trim(),
                                edt_email.getText().toString().trim(), edt_first_name.getText().toString().trim(), edt_last_name.getText().toString().trim(), edt_full_address.getText().toString().trim(), geocodingLocation.getLatitude(),
                                geocodingLocation.getLongitude(), geocodingLocation.getareaName(), geocodingLocation.getcityName(), geocodingLocation.getstateName(), geocodingLocation.getcountryName(), imageUrl);
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                    // For example, 512 of 2048 bytes gives 25. If bytesTotal is 0, the float
                    // division gives NaN or infinity, which the int cast turns into 0 or
                    // Integer.MAX_VALUE; the value is only logged.
                    int percentage = (int) (bytesCurrent / (float) bytesTotal * 100);

                    Log.e("percentDone", percentage + "");

                }

                @Override
                public void onError(int id, Exception ex) {
                    // On failure no update is sent and selectedImageUrl is kept, so pressing
                    // submit again repeats the upload.
                    Globals.ShowHideProgressDialog(UpdateYajmanProfile.this, false);
                    Globals.ApiErrorMessage(context);
                }
            });
        }
    }

    /**
     * Handles three result sources in turn: Places autocomplete, the EasyImage picker and the crop
     * screen. A cancelled autocomplete returns early; every other result reaches both the
     * EasyImage handler and the crop check, and the crop check acts only on its own request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // The picked place name is geocoded, and the coordinates and area, city, state and
                // country names that submit later reads come from GeocodingLocation's getters.
                geocodingLocation.GetLatLonFromAddress(this, place.getName());
                txt_location.setText(geocodingLocation.GetSearchLocation());
                Log.e("PlacesData", geocodingLocation.getLatitude() + "\n" + geocodingLocation.getLongitude());
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.e("PlacesError", status.getStatusMessage());
            } else if (resultCode == RESULT_CANCELED) {
                // The user canceled the operation.
                return;
            }
        }
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(@NonNull Exception e, @NonNull EasyImage.ImageSource source, int type) {

            }

            @Override
            public void onImagesPicked(@NonNull List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Only the first picked file is cropped. The crop is square, JPEG at quality 60,
                // with rotation disabled, and its result comes back under
                // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                if (!imageFiles.isEmpty()) {
                    CropImage.activity(Uri.fromFile(imageFiles.get(0))).setAllowRotation(false).setAspectRatio(1, 1).setOutputCompressQuality(60)
                            .setActivityMenuIconColor(ContextCompat.getColor(UpdateYajmanProfile.this, R.color.colorPrimaryDark)).setOutputCompressFormat(Bitmap.CompressFormat.JPEG).start(UpdateYajmanProfile.this);
                }
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {

            }


        });
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The cropped path is stored for upload at submit time; for now the image is only
                // previewed.
                selectedImageUrl = result.getUri().getPath();
                selectedImage = new File(Objects.requireNonNull(result.getUri().getPath()));
                Glide.with(this).load(selectedImage).placeholder(R.drawable.icon_yajman).error(R.drawable.icon_yajman).centerCrop().into(iv_profile);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                // Shows the crop error's message, or an empty toast when the error is null.
                Globals.showToast(context, String.valueOf(error != null ? error.getMessage() : ""));
            }

        }

    }

    /**
     * The result is a new bitmap of the whole source, turned by degree about the origin; with
     * filtering on, the pixels are smoothed, and at 90 or 270 degrees width and height swap.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {
        // create a matrix object
        Matrix matrix = new Matrix();
        // set the degree of rotation
        matrix.postRotate(degree);
        // create a new bitmap from the original using the matrix to transform the result
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Builds the shared dynamic_dialog layout as a prompt that cannot be dismissed by touch or
     * back. Cancel only closes it, while confirm closes it and finishes the activity; a second
     * call while it is showing returns early.
     */
    private void showWarningDialog() {
        if (warningDialog != null && warningDialog.isShowing()) {
            return;
        }
        warningDialog = new Dialog(this);
        warningDialog.setContentView(R.layout.dynamic_dialog);
        warningDialog.setCanceledOnTouchOutside(false);
        warningDialog.setCancelable(false);
        warningDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        warningDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        LinearLayout div_sign_out = warningDialog.findViewById(R.id.div_sign_out);
        AppCompatTextView txt_title = warningDialog.findViewById(R.id.txt_title);
        AppCompatTextView txt_username = warningDialog.findViewById(R.id.txt_username);
        AppCompatTextView txt_message = warningDialog.findViewById(R.id.txt_message);
        AppCompatButton btn_cancel, btn_confirm;

        btn_cancel = warningDialog.findViewById(R.id.btn_cancel_request);
        btn_confirm = warningDialog.findViewById(R.id.btn_confirm_request);

        div_sign_out.setVisibility(View.VISIBLE);
        txt_title.setText(getString(R.string.update_profile));
        txt_username.setText(getString(R.string.alert));
        txt_message.setText(getString(R.string.please_update_profile));

        btn_cancel.setOnClickListener(v -> warningDialog.dismiss());
        btn_confirm.setOnClickListener(v -> {
            warningDialog.dismiss();
            finish();
        });
        warningDialog.show();
    }


    @Override
    public void onBackPressed() {
        // super finishes the activity first, and Globals.GetBackIntent then handles the navigation
        // back.
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like back.
        onBackPressed();
        return false;
    }

    @Override
    public void onHideProgress() {
        // Closes the progress dialog opened at submit, for the update request.
        Globals.ShowHideProgressDialog(context, false);
    }

    @Override
    public void onShowProgress() {

    }


    @Override
    public void onSuccess(JSONObject mJsonObject) {
        try {
            if (mJsonObject.getString("res").equals("1")) {
                globals.setUpdate(3, true);
                SignInResponse signInResponse = new Gson().fromJson(mJsonObject.toString(), SignInResponse.class);
                globals.setUserDetails(signInResponse.getData());
                showMessageDialog(getString(R.string.update_profile));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ANError error) {
        // An InvalidToken error code opens the session-expired dialog leading to SignIn; any other
        // error shows the generic API message.
        if (error.getErrorCode() == AppConstants.InvalidToken) {
            globals.SessionExpiredDialog(this, SignIn.class);
        } else {
            Globals.ApiErrorMessage(context);
        }
    }

    @Override
    public void onUserProfileShowProgress() {
        // Opens the progress dialog for the profile load; onUserProfileSuccess and
        // onUserProfileFailure close it.
        Globals.ShowHideProgressDialog(context, true);
    }

    @Override
    public void onUserProfileHideProgress() {
        Globals.ShowHideProgressDialog(context, false);
    }

    @Override
    public void onUserProfileSuccess(JSONObject mJsonObject) {
        isLoaded = true;
        Logger.e(String.valueOf(mJsonObject));
        YajmanModel yajmanModel = new Gson().fromJson(mJsonObject.toString(), YajmanModel.class);
        if (yajmanModel.getRes().equals("1")) {
            edt_first_name.setText(yajmanModel.getYajmanDetails().getFirstName());
            edt_last_name.setText(yajmanModel.getYajmanDetails().getLastName());
            // Only the adapter's selected dial code is set here; tv_country_code is not written
            // directly.
            countryListAdapter.setSelectedCountryCode(yajmanModel.getYajmanDetails().getYajamanData().get(0).getDial_code());
            edt_mobile_no.setText(yajmanModel.getYajmanDetails().getYajamanData().get(0).getMobileNo());
            edt_email.setText(yajmanModel.getYajmanDetails().getYajamanData().get(0).getEmailId());
            edt_full_address.setText(yajmanModel.getYajmanDetails().getAddress());
            // A non-blank stored area is geocoded again, so submitting without choosing a new
            // place still sends coordinates and place names. The return value of GetSearchLocation
            // is discarded, and txt_location is filled below from area, city and state.
            if (!Globals.CheckEmptyString(yajmanModel.getYajmanDetails().getArea()).isEmpty()) {
                geocodingLocation.GetLatLonFromAddress(this, yajmanModel.getYajmanDetails().getArea());
                geocodingLocation.GetSearchLocation();
            }
            // Kept so that an update without a new image resends the stored logo URL.
            profileImage = yajmanModel.getYajmanDetails().getProfileLogo();

            Glide.with(this).load(yajmanModel.getYajmanDetails().getProfileLogo()).placeholder(R.drawable.icon_yajman).error(R.drawable.icon_yajman).centerCrop().into(iv_profile);

            // All three parts must be non-blank: "Ashok Nagar", "Delhi", "Delhi" gives "Ashok
            // Nagar,Delhi,Delhi". Otherwise txt_location is left as it is, and submit asks for a
            // location while it is empty.
            if (!Globals.CheckEmptyString(yajmanModel.getYajmanDetails().getArea()).isEmpty() && !Globals.CheckEmptyString(yajmanModel.getYajmanDetails().getCity()).isEmpty() && !Globals.CheckEmptyString(yajmanModel.getYajmanDetails().getState()).isEmpty()) {
                txt_location.setText(String.format("%s,%s,%s", yajmanModel.getYajmanDetails().getArea(), yajmanModel.getYajmanDetails().getCity(), yajmanModel.getYajmanDetails().getState()));
            }

            // Collects the loaded user's id, type, name, contact details, address, and when
            // present the image and location, for the Update_Yajman_profile analytics event.
            bundle = new Bundle();
            bundle.putInt(AppConstants.User_id, yajmanModel.getYajmanDetails().getYajamanId());
            bundle.putInt("User_type", yajmanModel.getYajmanDetails().getYajamanData().get(0).getUserType());
            bundle.putString("Username", yajmanModel.getYajmanDetails().getFirstName() + " " + yajmanModel.getYajmanDetails().getLastName());
            bundle.putString("Mobile_no", yajmanModel.getYajmanDetails().getYajamanData().get(0).getMobileNo());
            bundle.putString("Email_id", yajmanModel.getYajmanDetails().getYajamanData().get(0).getEmailId());
            bundle.putString("Address", yajmanModel.getYajmanDetails().getAddress());

            // getProfileLogo is called directly here, so it must not be null, unlike area, city
            // and state, which pass through CheckEmptyString.
            if (!yajmanModel.getYajmanDetails().getProfileLogo().isEmpty()) {
                bundle.putString("Profile_image", yajmanModel.getYajmanDetails().getProfileLogo());
            }
            if (!Globals.CheckEmptyString(yajmanModel.getYajmanDetails().getArea()).isEmpty() && !Globals.CheckEmptyString(yajmanModel.getYajmanDetails().getCity()).isEmpty() && !Globals.CheckEmptyString(yajmanModel.getYajmanDetails().getState()).isEmpty()) {
                bundle.putString("Location", String.format("%s,%s,%s", yajmanModel.getYajmanDetails().getArea(), yajmanModel.getYajmanDetails().getCity(), yajmanModel.getYajmanDetails().getState()));
            } else if (latLng != null) {
                bundle.putString("Location", geocodingLocation.getAddressFromLatLng(latLng));
            }
            firebaseAnalytics.logEvent("Update_Yajman_profile", bundle);

        } else {
            Globals.showToast(context, yajmanModel.getMsg());
        }
        // The progress dialog closes in both branches.
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onUserProfileFailure(ANError error) {
        // The progress dialog is closed first. isLoaded stays false, so a later reconnect retries
        // the load.
        Globals.ShowHideProgressDialog(context, false);
        if (error.getErrorCode() == AppConstants.InvalidToken) {
            // With InvalidToken, guest users get the generic error message instead of the
            // session-expired dialog.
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
     * Success dialog that cannot be dismissed by touch or back. Confirm sets RESULT_OK, so the
     * calling screen can react, and finishes the activity; a second call while the dialog is
     * showing returns early.
     */
    private void showMessageDialog(String title) {
        if (messageDialog != null && messageDialog.isShowing()) {
            return;
        }
        messageDialog = new Dialog(this);
        messageDialog.setContentView(R.layout.message_dialog);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        messageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tv_messsage = messageDialog.findViewById(R.id.tv_messsage);
        AppCompatTextView txt_title = messageDialog.findViewById(R.id.txt_title);
        txt_title.setText(title);
        AppCompatButton btn_confirm_request = messageDialog.findViewById(R.id.btn_confirm_request);
        tv_messsage.setText(R.string.profile_update_msg);
        btn_confirm_request.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }

    @OnClick({R.id.ll_country_code, R.id.iv_flag, R.id.tv_country_code})
    public void OnCountryCodeClick(View view) {
        switch (view.getId()) {
            case R.id.iv_flag:
            case R.id.ll_country_code:
            case R.id.tv_country_code:
                countyDialog.show();
                break;
        }
    }

    /**
     * Builds the top-aligned, non-cancelable country picker once. It fills the adapter with every
     * row of the local country table from Globals.getDaoSession(), and wires up the search box,
     * the close icon and the selection listener.
     */
    public void setupCountryDialog() {
        countyDialog = new Dialog(this);
        countyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        countyDialog.setCancelable(false);
        countyDialog.setContentView(R.layout.dialog_country);
        Objects.requireNonNull(countyDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(countyDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        countyDialog.getWindow().setGravity(Gravity.TOP);
        AppCompatImageView iv_close = countyDialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> countyDialog.dismiss());
        RecyclerView rv_country = countyDialog.findViewById(R.id.rv_country);
        LinearLayoutCompat div_no_data = countyDialog.findViewById(R.id.div_no_data);
        AppCompatEditText edt_search = countyDialog.findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence searchResult, int start, int before, int count) {
                List<Country> filList = new ArrayList<>();
                List<Country> countries = Globals.getDaoSession().getCountryDao().queryBuilder().list();
                for (Country filterQuery : countries) {
                    if (filterQuery.getName().toLowerCase().contains(searchResult.toString().toLowerCase())) {
                        filList.add(filterQuery);
                    }
                }
                if (filList.size() > 0) {
                    div_no_data.setVisibility(View.GONE);
                    rv_country.setVisibility(View.VISIBLE);
                } else {
                    rv_country.setVisibility(View.GONE);
                    div_no_data.setVisibility(View.VISIBLE);
                }
                countryListAdapter.setCountryCodes(filList);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        countryListAdapter = new CountryListAdapter(this);
        List<Country> countries = Globals.getDaoSession().getCountryDao().queryBuilder().list();
        countryListAdapter.setCountryCodes(countries);
        // Selecting a country sets the dial code, limits the mobile field to 10 characters for +91
        // and 15 for any other code, loads the flag, and closes the dialog. The new filter array
        // replaces any earlier filters on the field.
        countryListAdapter.setListener((pos, model) -> {
            tv_country_code.setText(model.getDial_code());
            if (model.getDial_code().equals("+91")) {
                edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            } else {
                edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }
            try {
                // A failure while starting the flag load is only printed, so the dialog still
                // closes after a selection.
                Glide.with(this).load(model.getImage()).placeholder(R.drawable.icon_flagplaceholder).error(R.drawable.icon_flagplaceholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            countyDialog.dismiss();
        });
        rv_country.setLayoutManager(new LinearLayoutManager(this));
        rv_country.setAdapter(countryListAdapter);
    }

    /**
     * Returns the text after the last dot, without the dot: "a/b.photo.jpg" gives "jpg". With no
     * dot, lastIndexOf returns -1, so the whole string comes back.
     */
    public static String getFileExt(String url) {
        return url.substring(url.lastIndexOf(".") + 1);
    }

}
