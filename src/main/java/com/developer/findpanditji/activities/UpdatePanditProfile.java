/*
 * Lets a signed-in pandit view and edit their own profile. When the network connects, it fetches
 * the education choices and the current profile and fills the form from the reply. On submit it
 * validates the form and sends every field back through CommonPresenter. If a new photo was picked
 * and cropped, the photo is uploaded to an S3 bucket first, and the resulting public URL goes into
 * the update instead of the stored image. Shared fields carry state between steps:
 * geocodingLocation holds the place data sent with the update, SELECTED_VED holds the chosen ved,
 * education holds the chosen education, and selectedImageUrl decides whether an upload happens. A
 * country-code dialog is built once in onCreate and serves both the main and the alternative
 * mobile fields.
 */
package com.developer.findpanditji.activities;

import android.Manifest;
import android.app.DatePickerDialog;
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
import android.view.WindowManager;
import android.widget.DatePicker;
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
import com.developer.findpanditji.adapters.EducationAdapter;
import com.developer.findpanditji.db.model.Country;
import com.developer.findpanditji.models.ConfigModel;
import com.developer.findpanditji.models.education.EducationDataModel;
import com.developer.findpanditji.models.education.EducationResponse;
import com.developer.findpanditji.models.find_pandiji_list_details.FindPanditJiDetailsResponse;
import com.developer.findpanditji.models.sign_in.SignInResponse;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.mvp.EducationView;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Implements three presenter callback interfaces. CommonView receives the update-profile request,
 * UserProfileView receives the profile load, and EducationView receives the education list. Each
 * CommonPresenter is created with this activity cast to the interface whose callbacks it should
 * fire.
 */
public class UpdatePanditProfile extends BaseAppCompatActivity implements CommonView, UserProfileView, EducationView {
    Context context;
    @BindView(R.id.div_first_name)
    LinearLayout div_first_name;
    @BindView(R.id.edt_first_name)
    AppCompatEditText edt_first_name;
    @BindView(R.id.div_last_name)
    LinearLayout div_last_name;
    @BindView(R.id.edt_last_name)
    AppCompatEditText edt_last_name;
    @BindView(R.id.div_mobile_no)
    LinearLayout div_mobile_no;
    @BindView(R.id.edt_mobile_no)
    AppCompatEditText edt_mobile_no;
    @BindView(R.id.div_email)
    LinearLayout div_email;
    @BindView(R.id.edt_email)
    AppCompatEditText edt_email;
    @BindView(R.id.div_password)
    LinearLayout div_password;
    @BindView(R.id.edt_password)
    AppCompatEditText edt_password;
    @BindView(R.id.edt_full_address)
    AppCompatEditText edt_full_address;
    @BindView(R.id.btn_yajman_submit)
    AppCompatButton btn_yajman_submit;
    @BindView(R.id.iv_hide_show_password)
    AppCompatImageView iv_hide_show_password;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.txt_location)
    AppCompatTextView txt_location;
    @BindView(R.id.div_location)
    LinearLayout div_location;
    @BindView(R.id.iv_profile)
    RoundedImageView iv_profile;
    CommonEditText commonEditText;
    /**
     * Filled by GetLatLonFromAddress, either from an autocomplete pick or from the stored area or
     * city. Its latitude, longitude and area, city, state and country names are read when the
     * update request is built.
     */
    GeocodingLocation geocodingLocation;
    Globals globals;
    /**
     * Holds the cropped image file. It is used only to preview the new photo in iv_profile; the
     * upload itself works from selectedImageUrl.
     */
    File selectedImage;
    @BindView(R.id.div_education)
    LinearLayout div_education;
    @BindView(R.id.edt_education)
    AppCompatTextView edt_education;
    @BindView(R.id.div_experience)
    LinearLayout div_experience;
    @BindView(R.id.edt_experience)
    AppCompatEditText edt_experience;
    @BindView(R.id.div_reference)
    LinearLayout div_reference;
    @BindView(R.id.edt_reference)
    AppCompatEditText edt_reference;
    @BindView(R.id.div_reference_contact)
    LinearLayout div_reference_contact;
    @BindView(R.id.edt_reference_contact)
    AppCompatEditText edt_reference_contact;
    @BindView(R.id.div_pathshala_name)
    LinearLayout div_pathshala_name;
    @BindView(R.id.edt_pathshala_name)
    AppCompatEditText edt_pathshala_name;
    @BindView(R.id.div_full_address)
    LinearLayout div_full_address;
    @BindView(R.id.div_birthdate)
    LinearLayout div_birthdate;
    @BindView(R.id.edt_birthdate)
    AppCompatEditText edt_birthdate;
    @BindView(R.id.div_add_image)
    AppCompatImageView div_add_image;
    @BindView(R.id.chk_rigveda)
    AppCompatCheckBox chk_rigveda;
    @BindView(R.id.chk_yajurveda)
    AppCompatCheckBox chk_yajurveda;
    @BindView(R.id.chk_samveda)
    AppCompatCheckBox chk_samveda;
    @BindView(R.id.chk_atharvaveda)
    AppCompatCheckBox chk_atharvaveda;
    @BindView(R.id.ll_country_code)
    LinearLayout ll_country_code;
    @BindView(R.id.tv_country_code)
    AppCompatTextView tv_country_code;
    @BindView(R.id.ll_mobile_no)
    LinearLayout ll_mobile_no;
    @BindView(R.id.div_confirm_password)
    LinearLayout div_confirm_password;
    @BindView(R.id.edt_confirm_password)
    AppCompatEditText edt_confirm_password;
    @BindView(R.id.iv_hide_show_confirm_password)
    AppCompatImageView iv_hide_show_confirm_password;
    @BindView(R.id.iv_flag)
    AppCompatImageView iv_flag;
    @BindView(R.id.ll_mobile_no_alt)
    LinearLayout ll_mobile_no_alt;
    @BindView(R.id.ll_country_code_alt)
    LinearLayout ll_country_code_alt;
    @BindView(R.id.tv_country_code_alt)
    AppCompatTextView tv_country_code_alt;
    @BindView(R.id.iv_flag_alt)
    AppCompatImageView iv_flag_alt;
    /**
     * Rebuilt on every successful profile load and passed to Firebase Analytics as the parameters
     * of the Update_Pandit_profile event.
     */
    Bundle bundle;
    @BindView(R.id.edt_alternative_mobile_no)
    AppCompatEditText edt_alternative_mobile_no;
    @BindView(R.id.chk_pujavidhi)
    AppCompatCheckBox chk_pujavidhi;
    @BindView(R.id.chk_jyotish)
    AppCompatCheckBox chk_jyotish;
    @BindView(R.id.chk_Kathakar)
    AppCompatCheckBox chk_Kathakar;
    @BindView(R.id.chk_uttarkriya)
    AppCompatCheckBox chk_uttarkriya;
    @BindView(R.id.chk_out_of_city)
    AppCompatCheckBox chk_out_of_city;
    @BindView(R.id.chk_out_of_country)
    AppCompatCheckBox chk_out_of_country;
    @BindView(R.id.chk_out_of_state)
    AppCompatCheckBox chk_out_of_state;
    /**
     * Created on demand by showWarningDialog and kept so that a second call while it is showing
     * returns early instead of stacking another dialog.
     */
    private Dialog warningDialog;
    /**
     * Success dialog shown after the update reply. It is kept in a field so that repeated replies
     * do not open a second copy, and so that the OK button can dismiss it.
     */
    Dialog messageDialog;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * SELECTED_VED is 0 until a ved box is checked or the profile loads. It is 1 for rigveda, 2
     * for yajurveda, 3 for samveda and 4 for atharvaveda. onUserProfileSuccess reads the same
     * numbering back from getVed(), and the value is sent unchanged in the update.
     */
    int SELECTED_VED = 0, SELECTED_AVAIL = 0, SELECTED_KARMKAND = 0;
    /**
     * Education picker dialog. A new instance is built on each showEducationDialog call, and the
     * adapter's click listener reads this field, so it always dismisses the dialog currently open.
     */
    Dialog RequestCallDialog;
    /**
     * Created on the first showEducationDialog call and reused afterwards. Its click listener and
     * its selection therefore survive across dialog instances.
     */
    EducationAdapter educationAdapter;
    /**
     * Filled by onEducationSuccess and read by position in the education adapter's click listener.
     * Positions in the adapter must match positions in this list.
     */
    ArrayList<EducationDataModel> educationList = new ArrayList<>();
    /**
     * Education value last picked in the education dialog. It is sent as-is in the update request,
     * separately from the text shown in edt_education.
     */
    String education;
    /**
     * Birthdate string from the profile, split on spaces. Only element 0 is used, both for the
     * form and later for the analytics bundle in the same method.
     */
    String[] dateVal;
    /**
     * Local path of the cropped photo. An empty string means no new photo was chosen, so submit
     * skips the S3 upload and resends profileImage.
     */
    private String selectedImageUrl = "";
    /**
     * Profile image URL loaded from the server. It is sent back unchanged when the user submits
     * without picking a new photo.
     */
    private String profileImage = "";
    /**
     * Set to true by either the education success or the profile success. Once true, later network
     * reconnects no longer trigger the two fetches.
     */
    private boolean isLoaded;
    /**
     * Built once in setupCountryDialog and then shown or hidden as needed, rather than recreated
     * for each country-code tap.
     */
    private Dialog countyDialog;
    private CountryListAdapter countryListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pandit_profile);
        // Butter Knife must bind the annotated views before InitView runs, because InitView sets
        // listeners and styles on those fields right away.
        ButterKnife.bind(this);
        context = this;
        InitView();
        // Creates countryListAdapter along with the dialog. onUserProfileSuccess and the
        // alternative-code click both call into that adapter, so this must run before either of
        // them.
        setupCountryDialog();
    }

    private void InitView() {
        // The application object is the app's Globals subclass. It supplies user details,
        // configuration, the Places key and the Firebase token used throughout this activity.
        globals = (Globals) getApplicationContext();
        ApplyStyleOnViews();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Applied to both password fields so that typed spaces are filtered out in the same way.
        Globals.AvoidSpaceInPasswordField(context, edt_password);
        Globals.AvoidSpaceInPasswordField(context, edt_confirm_password);

        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.profile), true);
        // One GeocodingLocation instance is shared by the autocomplete result, the profile load
        // and the update request. Whichever of those wrote last decides the coordinates that are
        // sent.
        geocodingLocation = new GeocodingLocation(this, globals);
        InitAutocompletePlaces();
        // The four ved checkboxes behave like radio buttons. Checking one records its number and
        // unchecks the other three. Those unchecks fire their own listeners with isChecked false,
        // which do nothing, so there is no feedback loop. Clearing a box does not reset
        // SELECTED_VED, which is why submit also tests the boxes directly.
        chk_rigveda.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SELECTED_VED = 1;
                chk_yajurveda.setChecked(false);
                chk_samveda.setChecked(false);
                chk_atharvaveda.setChecked(false);
            }
        });

        chk_yajurveda.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SELECTED_VED = 2;
                chk_rigveda.setChecked(false);
                chk_samveda.setChecked(false);
                chk_atharvaveda.setChecked(false);
            }
        });

        chk_samveda.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SELECTED_VED = 3;
                chk_rigveda.setChecked(false);
                chk_yajurveda.setChecked(false);
                chk_atharvaveda.setChecked(false);
            }
        });

        chk_atharvaveda.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SELECTED_VED = 4;
                chk_rigveda.setChecked(false);
                chk_yajurveda.setChecked(false);
                chk_samveda.setChecked(false);
            }
        });
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        // Shows or clears the shared no-network dialog on every change, whether or not data still
        // needs to be loaded.
        Globals.NetworkDialogCommon(this, isConnected);
        if (isConnected) {
            // Both requests start together, each with its own presenter bound to a different
            // callback interface. The profile request uses the stored user id and user type from
            // globals.
            if (!isLoaded) {
                new CommonPresenter(this, globals, (EducationView) this).ApiGetEducationList();
                new CommonPresenter(this, globals, (UserProfileView) this).ApiGetUserProfileDetails(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
            }
        }
    }

    /**
     * Places.initialize must run before the Autocomplete intent in GetSearchAutocomplete is built.
     * The API key comes from globals and results are requested in Locale.US.
     */
    private void InitAutocompletePlaces() {
        /* Initialize the SDK*/
        Places.initialize(getApplicationContext(), globals.GetPlacesAPI(), Locale.US);
        /* Create a new PlacesClient instance */
        Places.createClient(this);
    }

    /**
     * Asks only for ID, NAME and ADDRESS. The result comes back in onActivityResult under
     * AUTOCOMPLETE_REQUEST_CODE, where only the place name is used.
     */
    private void GetSearchAutocomplete() {
        /* Set the fields to specify which types of place data to return after the user has made a selection. */
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS);
        /* Start the autocomplete intent. */
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this);
        startActivityForResult(intent, AppConstants.AUTOCOMPLETE_REQUEST_CODE);
    }

    private void ApplyStyleOnViews() {

        // CommonEditText pairs each container id with its input id so they are styled together.
        // Education is a text view opened as a picker, so it uses InitTextViewWithView instead.
        commonEditText = new CommonEditText(this);
        commonEditText.InitEditTextWithView(R.id.div_first_name, R.id.edt_first_name);
        commonEditText.InitEditTextWithView(R.id.div_last_name, R.id.edt_last_name);
        commonEditText.InitEditTextWithView(R.id.div_mobile_no, R.id.edt_mobile_no);
        // The main mobile number cannot be edited on this screen. It is filled only from the
        // profile reply, and both halves of its row get the gray non-editable backgrounds.
        edt_mobile_no.setEnabled(false);

        ll_country_code.setBackground(getResources().getDrawable(R.drawable.round_edit_text_non_editable_gray_left));
        ll_mobile_no.setBackground(getResources().getDrawable(R.drawable.round_edit_text_non_editable_gray_right));
        commonEditText.InitEditTextWithView(R.id.div_email, R.id.edt_email);
        commonEditText.InitEditTextWithView(R.id.div_password, R.id.edt_password);
        commonEditText.InitEditTextWithView(R.id.div_confirm_password, R.id.edt_confirm_password);
        commonEditText.InitEditTextWithView(R.id.div_full_address, R.id.edt_full_address);
        commonEditText.InitEditTextWithView(R.id.div_birthdate, R.id.edt_birthdate);
        commonEditText.InitTextViewWithView(R.id.div_education, R.id.edt_education);
        commonEditText.InitEditTextWithView(R.id.div_pathshala_name, R.id.edt_pathshala_name);
        commonEditText.InitEditTextWithView(R.id.div_experience, R.id.edt_experience);
        commonEditText.InitEditTextWithView(R.id.div_reference, R.id.edt_reference);
        commonEditText.InitEditTextWithView(R.id.div_reference_contact, R.id.edt_reference_contact);
    }


    public void showEducationDialog() {
        // Returns early while a picker is already on screen, so a second tap cannot open a second
        // dialog.
        if (RequestCallDialog != null && RequestCallDialog.isShowing()) {
            return;
        }
        RequestCallDialog = new Dialog(this);
        RequestCallDialog.setContentView(R.layout.dialog_education);
        RequestCallDialog.setCanceledOnTouchOutside(true);
        RequestCallDialog.setCancelable(true);
        RequestCallDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RequestCallDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rv_education = RequestCallDialog.findViewById(R.id.rv_education);

        // The adapter is created once. Its listener sets both the education field that gets
        // submitted and the visible text, then closes whichever dialog RequestCallDialog points to
        // at tap time.
        if (educationAdapter == null) {
            educationAdapter = new EducationAdapter();
            educationAdapter.setOnItemClickListener((parent, view, position, id) -> {
                education = educationList.get(position).getPara_value_name();
                edt_education.setText(educationList.get(position).getPara_value_name());
                RequestCallDialog.dismiss();
            });

        }


        // Pushes the list as it currently stands. If the education fetch has not succeeded yet,
        // the picker shows no entries.
        educationAdapter.doRefresh(educationList);
        // Each call inflates a new dialog, so its RecyclerView starts without an adapter. This
        // branch therefore attaches the shared adapter every time.
        if (rv_education.getAdapter() == null) {
            rv_education.setHasFixedSize(true);
            rv_education.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rv_education.setAdapter(educationAdapter);
        }
        // Passes the current text so the adapter can mark the entry already chosen, including one
        // filled from the profile reply.
        educationAdapter.setSelectedEduction(edt_education.getText().toString());

        RequestCallDialog.show();

    }


    /**
     * One handler serves every clickable view on the form and branches on the view id.
     */
    @OnClick({R.id.btn_yajman_submit, R.id.iv_hide_show_password, R.id.txt_location, R.id.div_location, R.id.div_add_image, R.id.div_birthdate, R.id.edt_birthdate, R.id.edt_education
            , R.id.iv_hide_show_confirm_password, R.id.ll_country_code, R.id.ll_country_code_alt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_yajman_submit:
                // Globals.IsDobuleClick returns true for a repeated tap, and the method then
                // returns without acting. The same guard protects location, image and birthdate.
                if (Globals.IsDobuleClick()) return;
                // Checks run in order: field validation, then at least one ved, one karmkand
                // option and one availability option. The first failure shows its toast and stops
                // the submit.
                if (checkValidation()) {
                    if (chk_rigveda.isChecked() || chk_yajurveda.isChecked() || chk_samveda.isChecked() || chk_atharvaveda.isChecked()) {
                        if (chk_pujavidhi.isChecked() || chk_uttarkriya.isChecked() || chk_Kathakar.isChecked() || chk_jyotish.isChecked()) {
                            if (chk_out_of_city.isChecked() || chk_out_of_country.isChecked() || chk_out_of_state.isChecked()) {
                                // The progress dialog is shown here, before any network work. This
                                // is why onShowProgress does nothing; it is hidden later in
                                // onHideProgress or on upload error.
                                Globals.ShowHideProgressDialog(context, true);
                                // A non-empty selectedImageUrl means a freshly cropped photo. It
                                // is uploaded first, and the update is sent from the upload
                                // listener with the new URL. Otherwise the stored profileImage is
                                // resent.
                                if (!selectedImageUrl.isEmpty()) {
                                    uploadImageToAws(selectedImageUrl);
                                } else {
                                    doRequestForUpdateProfile(this, profileImage);
                                }
                            } else {
                                Globals.showToast(context, getString(R.string.please_select_your_availablity));
                            }
                        } else {
                            Globals.showToast(context, getString(R.string.please_select_karmakand));
                        }
                    } else {
                        Globals.showToast(context, getString(R.string.please_select_ved));
                    }
                }
                break;

            case R.id.iv_hide_show_password:
                // Globals.HideShowPassword toggles the eye icon and returns whether the text
                // should now be visible. The cursor is then moved to the end, because swapping the
                // transformation method resets it.
                edt_password.setTransformationMethod(Globals.HideShowPassword(this, iv_hide_show_password) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                edt_password.setSelection(edt_password.getText().length());
                break;

            case R.id.txt_location:
            case R.id.div_location:
                if (Globals.IsDobuleClick()) return;
                GetSearchAutocomplete();
                break;

            // Camera and storage permissions are requested through TedPermission. Only when they
            // are granted does the EasyImage chooser open, and its result returns through
            // onActivityResult. A denial is ignored.
            case R.id.div_add_image:
                if (Globals.IsDobuleClick()) return;
                PermissionListener permissionlistener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        EasyImage.openChooserWithGallery(UpdatePanditProfile.this, getResources().getString(R.string.text_select_image), 0);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {

                    }
                };
                TedPermission.with(this)
                        .setPermissionListener(permissionlistener)
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .check();
                break;

            case R.id.div_birthdate:
            case R.id.edt_birthdate:
                if (Globals.IsDobuleClick()) return;
                // Dates are shown and parsed as dd/MM/yyyy, the same pattern that
                // doRequestForUpdateProfile converts from before sending.
                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                Calendar mCalendar = Calendar.getInstance();
                int day;
                int month;
                int year;
                // With no date entered, the picker opens on today's day and month, eight years
                // back.
                if (edt_birthdate.getText().toString().isEmpty()) {
                    day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    month = mCalendar.get(Calendar.MONTH);
                    year = mCalendar.get(Calendar.YEAR) - 8;
                    mCalendar.add(Calendar.YEAR, -8);
                } else {
                    // Existing text is split on "/" in dd/MM/yyyy order. Month 11 becomes index 10
                    // because DatePickerDialog months are zero-based. Text not in this form would
                    // break the Integer.valueOf calls.
                    String[] datestrings = edt_birthdate.getText().toString().split("/");
                    month = (Integer.valueOf(datestrings[1]) - 1);
                    day = (Integer.valueOf(datestrings[0]));
                    year = (Integer.valueOf(datestrings[2]));
                    // Both branches move mCalendar eight years back. It is used only for
                    // setMaxDate below, so no birthdate within the last eight years can be picked.
                    mCalendar.add(Calendar.YEAR, -8);
                }
                DatePickerDialog mDatePicker = new DatePickerDialog(this, R.style.DateTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedyear, int selectedmonth, int selectedday) {
                        // Builds a fresh Calendar from the picked year, month and day. Only the
                        // formatted dd/MM/yyyy text is stored in edt_birthdate.
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.set(Calendar.YEAR, selectedyear);
                        mCalendar.set(Calendar.MONTH, selectedmonth);
                        mCalendar.set(Calendar.DAY_OF_MONTH, selectedday);
                        Date mSelectedDate = mCalendar.getTime();
                        Date birth = new Date();
                        birth.compareTo(mSelectedDate);
                        edt_birthdate.setText(dateFormatter.format(mCalendar.getTime()));
                    }

                }, year, month, day);
                mDatePicker.getDatePicker().setMaxDate(mCalendar.getTimeInMillis());
                mDatePicker.show();
                break;

            case R.id.edt_education:
                showEducationDialog();
                break;

            case R.id.iv_hide_show_confirm_password:
                edt_confirm_password.setTransformationMethod(Globals.HideShowPassword(this, iv_hide_show_confirm_password) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                edt_confirm_password.setSelection(edt_confirm_password.getText().length());
                break;

            case R.id.ll_country_code_alt:
                // Tapping the alternative-code row toggles the shared country dialog. When opening
                // it, a listener is installed that writes the pick into the alternative-number
                // views.
                if (!countyDialog.isShowing()) {
                    countyDialog.show();

                    countryListAdapter.setListener((position, model) -> {
                        tv_country_code_alt.setText(model.getDial_code());
                        // For "+91" the alternative number is limited to 10 characters, and for
                        // any other code to 15. This mirrors the 10-digit check in
                        // checkValidation.
                        if (model.getDial_code().equals("+91")) {
                            edt_alternative_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        } else {
                            edt_alternative_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                        }

                        Glide.with(this)
                                .load(model.getImage())
                                .placeholder(R.drawable.icon_flagplaceholder)
                                .error(R.drawable.icon_flagplaceholder)
                                .into(iv_flag_alt);
                        countyDialog.dismiss();
                    });
                } else {
                    // hide() keeps the dialog instance alive, because countyDialog is built only
                    // once and reused.
                    countyDialog.hide();
                }
                break;

        }
    }

    /**
     * The update is sent with either the stored image URL or the newly uploaded one. commonView
     * receives the reply. From the upload listener it is the activity context cast to CommonView,
     * which is this same activity.
     */
    private void doRequestForUpdateProfile(CommonView commonView, String profileImage) {
        new CommonPresenter(UpdatePanditProfile.this
                , globals
                , commonView).ApiGetUpdatePanditProfile(ConstantEnum.UserType.PANDIT.getUserType()
                , globals.getUserDetails().getmUserId()
                , globals.getUserDetails().getmToken()
                , globals.getFirebaseToken()
                , Globals.getTextViewValue(tv_country_code_alt)
                , Globals.getTextViewValue(tv_country_code)
                , edt_alternative_mobile_no.getText().toString()
                , edt_mobile_no.getText().toString().trim()
                , edt_email.getText().toString().trim()
                , edt_first_name.getText().toString()
                , edt_last_name.getText().toString()
                , edt_full_address.getText().toString().trim()
                , geocodingLocation.getLatitude()
                , geocodingLocation.getLongitude()
                , geocodingLocation.getareaName(), geocodingLocation.getcityName()
                , geocodingLocation.getstateName(), geocodingLocation.getcountryName()
                , profileImage, Globals.ChangeDateFromatToFromDate("dd/MM/yyyy"
                        , "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                        , edt_birthdate.getText().toString())
                , edt_pathshala_name.getText().toString().trim()
                , edt_experience.getText().toString().trim()
                , edt_reference.getText().toString().trim()
                , edt_reference_contact.getText().toString().trim()
                , SELECTED_VED
                , education
                , chk_pujavidhi.isChecked()
                , chk_jyotish.isChecked()
                , chk_Kathakar.isChecked()
                , chk_uttarkriya.isChecked()
                , chk_out_of_city.isChecked()
                , chk_out_of_country.isChecked()
                , chk_out_of_state.isChecked());
    }

    //Check validation
    private boolean checkValidation() {
        // Returns false at the first failing rule, with a toast naming that field. True means
        // every text rule passed and a ved number has been recorded.
        if (TextUtils.isEmpty(edt_first_name.getText().toString().trim())) {
            Globals.showToast(context, getString(R.string.enter_first_name));
            return false;
        } else if (TextUtils.isEmpty(edt_last_name.getText().toString().trim())) {
            Globals.showToast(context, getString(R.string.enter_last_name));
            return false;
        } else if (TextUtils.isEmpty(edt_mobile_no.getText().toString().trim())) {
            Globals.showToast(context, getString(R.string.enter_mobile_no));
            return false;
        } else if (((tv_country_code.getText().toString().trim().equals("+91")) && (edt_mobile_no.getText().toString().trim().length() != 10) || (tv_country_code.getText().toString().trim().equals("+91")) && (edt_mobile_no.getText().toString().trim().isEmpty()))) {
            Globals.showToast(context, context.getString(R.string.please_enter_valid_mobile_number));
            return false;
        } else if (!edt_alternative_mobile_no.getText().toString().isEmpty() && (tv_country_code_alt.getText().toString().trim().equals("+91")) && (edt_alternative_mobile_no.getText().toString().trim().length() != 10)) {
            Globals.showToast(context, context.getString(R.string.err_msg_alternative_mobile_no));
            return false;
        } else if (!Globals.getEditTextValue(edt_email).isEmpty() && UtilsValidation.validateEmail(edt_email)) {
            Globals.showToast(context, getString(R.string.err_msg_valid_email));
            return false;
        } else if (TextUtils.isEmpty(edt_birthdate.getText().toString().trim())) {
            Globals.showToast(context, getString(R.string.enter_birth_date));
            return false;
        } else if (TextUtils.isEmpty(edt_pathshala_name.getText().toString().trim())) {
            Globals.showToast(context, getString(R.string.enter_pathshala_name));
            return false;
        } else if (TextUtils.isEmpty(edt_experience.getText().toString().trim())) {
            Globals.showToast(context, getString(R.string.enter_experience));
            return false;
        } else if (TextUtils.isEmpty(edt_full_address.getText().toString().trim())) {
            Globals.showToast(context, getString(R.string.enter_full_address));
            return false;
        } else if (TextUtils.isEmpty(txt_location.getText().toString().trim())) {
            Globals.showToast(context, getString(R.string.enter_location));
            return false;
        } else if (SELECTED_VED == 0) {
            Globals.showToast(context, getString(R.string.please_select_ved));
            return false;
        }
        return true;
    }

    /**
     * Uploads the cropped image with credentials and the bucket name from the server config in
     * globals. Completion triggers the profile update with the image's public URL, and an error
     * hides the progress dialog and shows a generic error.
     */
    private void uploadImageToAws(String path) {
        if (!path.isEmpty()) {
            ConfigModel.Data configData = globals.getConfigDetails();
            BasicAWSCredentials awsCredentials = new BasicAWSCredentials(configData.s3_access_key, configData.s3_secret_key);
            AmazonS3Client s3Client = new AmazonS3Client(awsCredentials);

            // TransferUtility takes the SDK configuration from AWSMobileClient but the S3 client
            // built from the config keys, with the config bucket set as the default target.
            TransferUtility transferUtility = TransferUtility.builder()
                    .context(this)
                    .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                    .s3Client(s3Client)
                    .defaultBucket(configData.s3_bucket_name)
                    .build();
            File imageFile = new File(path);
            // The extension is taken from the last dot, for example "IMG_01.jpg" gives ".jpg". The
            // file name must contain a dot, otherwise substring(-1) throws.
            String fileExtention = imageFile.getName().substring(imageFile.getName().lastIndexOf("."));
            String S3_FOLDER = "find_panditji/";
            String S3_RENAMED_FILE_PREFIX = "a_";
            // The key is "find_panditji/" plus "a_", the current timestamp and the extension, so
            // each upload gets its own name instead of overwriting one object.
            String fileName = S3_RENAMED_FILE_PREFIX + DateTimeUtil.getCurrentTimeStamp() + fileExtention;

            TransferObserver uploadObserver =
                    transferUtility.upload(S3_FOLDER + fileName, imageFile, CannedAccessControlList.PublicRead);

            uploadObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    if (TransferState.COMPLETED == state) {
                        Log.e("percentDone", "COMPLETED" + state);
                        Log.e("upload", String.valueOf(uploadObserver.getId()));
                        Log.e("upload", uploadObserver.getAbsoluteFilePath());
                        String profileLogo = "https://" + configData.s3_bucket_name + ".s3.amazonaws.com/"
                                + uploadObserver.getKey();

                        /*
                         * call update profile api with the uploaded image url
                         * */
                        doRequestForUpdateProfile(((CommonView) context), profileLogo);

                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // Float division gives the percentage, for example 512 of 2048 bytes is 25.
                    // With 0 of 0 the result is NaN, which casts to 0. The value is only logged.
                    int percentDone = (int) ((float) bytesCurrent / (float) bytesTotal * 100.0F);
                    Log.e("percentDone", "" + percentDone);
                }

                @Override
                public void onError(int id, Exception ex) {
                    // Clears the progress dialog that onClick showed, because no update request
                    // will follow to hide it.
                    Globals.ShowHideProgressDialog(UpdatePanditProfile.this, false);
                    Globals.ApiErrorMessage(context);
                }

            });
        }
    }

    //Activity Result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The autocomplete result is handled first and does not return, so the checks for image
        // results below still run for this request code.
        if (requestCode == AppConstants.AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // Only the place name is geocoded. GetLatLonFromAddress fills geocodingLocation,
                // and GetSearchLocation then supplies the text for txt_location.
                geocodingLocation.GetLatLonFromAddress(this, place.getName());
                txt_location.setText(geocodingLocation.GetSearchLocation());
                Log.e("PlacesData", geocodingLocation.getLatitude() + "\n" + geocodingLocation.getLongitude());
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.e("PlacesError", status.getStatusMessage());
            }
        }
        // Any cancelled result stops here, before image handling. A cancelled pick or crop
        // therefore leaves selectedImageUrl and the preview unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // EasyImage checks whether the result belongs to its chooser, and calls onImagesPicked
        // only for its own results.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }


            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                //Handle the images
                if (!imageFiles.isEmpty()) { //Only the first picked image is used.
                    Uri imageUri = Uri.fromFile(imageFiles.get(0));

                    // The picked image goes to the cropper as a square, with rotation off, saved
                    // as JPEG at quality 60. Its result returns under
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity(imageUri)
                            .setAllowRotation(false)
                            .setAspectRatio(1, 1)
                            .setOutputCompressQuality(60)
                            .setActivityMenuIconColor(ContextCompat.getColor(UpdatePanditProfile.this, R.color.colorPrimaryDark))
                            .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                            .start(UpdatePanditProfile.this);
                }
            }
        });


        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Storing the cropped file's path is what makes the next submit upload a new image
                // instead of resending profileImage.
                selectedImageUrl = result.getUri().getPath();


                String path = result.getUri().getPath();
                Objects.requireNonNull(path);
                selectedImage = new File(path);

                // Previews the cropped file at once. The server copy changes only after a
                // successful upload and update.
                Glide.with(this)
                        .load(selectedImage)
                        .placeholder(R.drawable.ic_dummy_user_profile)
                        .error(R.drawable.ic_dummy_user_profile)
                        .centerCrop()
                        .into(iv_profile);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop failure shows the shared generic error message; selectedImageUrl keeps
                // its previous value.
                Exception error = result.getError();
                Globals.ApiErrorMessage(context);
            }
        }


    }


    //    Hide Progress
    @Override
    public void onHideProgress() {
        // Hides the dialog shown in onClick once the update request finishes.
        Globals.ShowHideProgressDialog(context, false);
    }

    //    Show Progress
    @Override
    public void onShowProgress() {
    }

    //    Success callback
    @Override
    public void onSuccess(JSONObject response) {
        try {

            // Only a "res" of "1" stores the returned user, marks globals as updated and shows the
            // success dialog. Other values show nothing here. A reply without "res" is only
            // printed.
            if (response.getString("res").equals("1")) {
                SignInResponse signInResponse = new Gson().fromJson(response.toString(), SignInResponse.class);
                // Replaces the cached user details with the server's copy, so later screens read
                // the updated profile from globals.
                globals.setUserDetails(signInResponse.getData());
                globals.setUpdate(1, true);

                showMessageDialog(getString(R.string.update_profile));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //    Failure callback
    @Override
    public void onFailure(ANError anError) {
        // An invalid-token error opens the session-expired dialog leading to SignIn. Any other
        // failure shows the generic API error.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            /*
             * Session Expired Dialog
             * */
            globals.SessionExpiredDialog(this, SignIn.class);
        } else {
            //This error indicates Api fail
            Globals.ApiErrorMessage(context);
        }
    }


    /*
     * Get User Profile Api Callback
     * */

    @Override
    public void onUserProfileShowProgress() {
        // The profile load shows its own progress dialog. It is hidden in
        // onUserProfileHideProgress, and again at the end of onUserProfileSuccess.
        Globals.ShowHideProgressDialog(context, true);
    }

    @Override
    public void onUserProfileHideProgress() {
        Globals.ShowHideProgressDialog(context, false);
    }

    @Override
    public void onUserProfileSuccess(JSONObject response) {
        // Set before parsing, so even a reply with a non-"1" status stops later reconnects from
        // fetching again.
        isLoaded = true;
        Logger.e(response.toString());
        FindPanditJiDetailsResponse signInResponse = new Gson().fromJson(response.toString(), FindPanditJiDetailsResponse.class);
        if (signInResponse.getmRes().equals("1")) {
            if (signInResponse.getmData() != null) {
                edt_first_name.setText(Globals.CheckEmptyString(signInResponse.getmData().getFirstName()));
                edt_last_name.setText(Globals.CheckEmptyString(signInResponse.getmData().getLastName()));
                // Before the stored dial code is applied, the adapter's listener is pointed at the
                // main-number views. A pick through this listener updates tv_country_code, the
                // 10-or-15 length limit and the flag.
                countryListAdapter.setListener((position, model) -> {
                    tv_country_code.setText(model.getDial_code());
                    if (model.getDial_code().equals("+91")) {
                        edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    } else {
                        edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    }

                    Glide.with(this)
                            .load(model.getImage())
                            .placeholder(R.drawable.icon_flagplaceholder)
                            .error(R.drawable.icon_flagplaceholder)
                            .into(iv_flag);
                    countyDialog.dismiss();
                });
                // Mobile number, email, dial code and user type all come from element 0 of
                // getPanditjiData(). The reply must contain at least one entry there, or get(0)
                // throws.
                countryListAdapter.setSelectedCountryCode(signInResponse.getmData().getPanditjiData().get(0).getDial_code());
                edt_mobile_no.setText(Globals.CheckEmptyString(signInResponse.getmData().getPanditjiData().get(0).getMobileNo()));

                // The alternative number and its dial code are applied only when the reply has a
                // non-empty alternative number. Otherwise the field is cleared.
                if (signInResponse.getmData().getAlternativeMobileNo() != null && !signInResponse.getmData().getAlternativeMobileNo().isEmpty()) {
                    edt_alternative_mobile_no.setText(signInResponse.getmData().getAlternativeMobileNo());
                    countryListAdapter.setListener((position, model) -> {
                        tv_country_code_alt.setText(model.getDial_code());
                        if (model.getDial_code().equals("+91")) {
                            edt_alternative_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        } else {
                            edt_alternative_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                        }
                        Glide.with(this)
                                .load(model.getImage())
                                .placeholder(R.drawable.icon_flagplaceholder)
                                .error(R.drawable.icon_flagplaceholder)
                                .into(iv_flag_alt);
                        countyDialog.dismiss();
                    });
                    countryListAdapter.setSelectedCountryCode(signInResponse.getmData().getAlternative_dial_code());

                } else {
                    edt_alternative_mobile_no.setText("");
                }
                // Each optional text field below follows the same rule: a null or empty server
                // value clears the form field rather than keeping old text.
                if (signInResponse.getmData().getPanditjiData().get(0).getEmailId() != null && !signInResponse.getmData().getPanditjiData().get(0).getEmailId().isEmpty()) {
                    edt_email.setText(signInResponse.getmData().getPanditjiData().get(0).getEmailId());
                } else {
                    edt_email.setText("");
                }
                if (signInResponse.getmData().getEducation() != null && !signInResponse.getmData().getEducation().isEmpty()) {
                    edt_education.setText(signInResponse.getmData().getEducation());

                } else {
                    edt_education.setText("");
                }
                if (signInResponse.getmData().getPathsalaName() != null && !signInResponse.getmData().getPathsalaName().isEmpty()) {
                    edt_pathshala_name.setText(signInResponse.getmData().getPathsalaName());
                } else {
                    edt_pathshala_name.setText("");
                }
                if (signInResponse.getmData().getReferenceName() != null && !signInResponse.getmData().getReferenceName().isEmpty()) {
                    edt_reference.setText(signInResponse.getmData().getReferenceName());
                } else {
                    edt_reference.setText("");
                }
                if (signInResponse.getmData().getReferenceContactNumber() != null && !signInResponse.getmData().getReferenceContactNumber().isEmpty()) {
                    edt_reference_contact.setText(signInResponse.getmData().getReferenceContactNumber());
                } else {
                    edt_reference_contact.setText("");
                }
                if (signInResponse.getmData().getAddress() != null && !signInResponse.getmData().getAddress().isEmpty()) {
                    edt_full_address.setText(signInResponse.getmData().getAddress());
                } else {
                    edt_full_address.setText("");
                }
                if (signInResponse.getmData().getExpInYear() != null && !signInResponse.getmData().getExpInYear().isEmpty()) {
                    // An experience of "0" is shown as an empty field, just like a missing value.
                    // Because experience is required, the user must enter a value before
                    // submitting.
                    if (signInResponse.getmData().getExpInYear().equals("0")) {
                        edt_experience.setText("");
                    } else {
                        edt_experience.setText(signInResponse.getmData().getExpInYear());
                    }
                } else {
                    edt_experience.setText("");
                }
                // Kept so that a submit without a new photo sends this same URL back.
                this.profileImage = signInResponse.getmData().getProfileLogo();
                Glide.with(this)
                        .load(signInResponse.getmData().getProfileLogo())
                        .placeholder(R.drawable.ic_pandit_place_holder)
                        .error(R.drawable.ic_pandit_place_holder)
                        .centerCrop()
                        .into(iv_profile);

                if (signInResponse.getmData().getBirthdate() != null && !signInResponse.getmData().getBirthdate().isEmpty()) {
                    // Only the part before the first space is passed to
                    // DateTimeUtil.getLocalFormattedDate, which produces the dd/MM/yyyy text that
                    // the picker and the update expect.
                    dateVal = signInResponse.getmData().getBirthdate().split(" ");
                    edt_birthdate.setText(DateTimeUtil.getLocalFormattedDate(dateVal[0], "dd/MM/yyyy"));
                } else {
                    edt_birthdate.setText("");
                }


                // Geocoding uses the area when the server sends one, and the city otherwise. This
                // seeds geocodingLocation so a submit without a new location pick still sends
                // coordinates.
                if (signInResponse.getmData().getArea() != null) {
                    geocodingLocation.GetLatLonFromAddress(this, signInResponse.getmData().getArea());
                    geocodingLocation.GetSearchLocation();
                } else {
                    geocodingLocation.GetLatLonFromAddress(this, signInResponse.getmData().getCity());
                    geocodingLocation.GetSearchLocation();
                }

                // txt_location is set as "area,city,state" with no spaces, and only when all three
                // are non-empty. Otherwise it keeps its current text.
                if (!Globals.CheckEmptyString(signInResponse.getmData().getArea()).isEmpty() && !Globals.CheckEmptyString(signInResponse.getmData().getCity()).isEmpty() && !Globals.CheckEmptyString(signInResponse.getmData().getState()).isEmpty()) {
                    txt_location.setText(String.format("%s,%s,%s", signInResponse.getmData().getArea(), signInResponse.getmData().getCity(), signInResponse.getmData().getState()));
                }

                // At most one box ends up checked, matching the numbering in SELECTED_VED. The
                // value is then copied directly, because checking a box through the listeners
                // would not reset it for a 0.
                chk_rigveda.setChecked(signInResponse.getmData().getVed() == 1);
                chk_yajurveda.setChecked(signInResponse.getmData().getVed() == 2);
                chk_samveda.setChecked(signInResponse.getmData().getVed() == 3);
                chk_atharvaveda.setChecked(signInResponse.getmData().getVed() == 4);
                SELECTED_VED = signInResponse.getmData().getVed();

                chk_pujavidhi.setChecked(signInResponse.getmData().getPoojaVidhi());
                chk_uttarkriya.setChecked(signInResponse.getmData().getmUttarkriya());
                chk_Kathakar.setChecked(signInResponse.getmData().getKathakar());
                chk_jyotish.setChecked(signInResponse.getmData().getJyotish());
                chk_out_of_city.setChecked(signInResponse.getmData().getOutOfCity());
                chk_out_of_country.setChecked(signInResponse.getmData().getOutOfCountry());
                chk_out_of_state.setChecked(signInResponse.getmData().getOutOfState());

                // Collects the loaded profile for Firebase Analytics. Optional values are added
                // only when non-empty, so their keys are missing rather than empty.
                bundle = new Bundle();
                bundle.putInt(AppConstants.User_id, signInResponse.getmData().getPanditjiId());
                bundle.putInt("User_type", signInResponse.getmData().getPanditjiData().get(0).getUserType());
                bundle.putString("Mobile_no", signInResponse.getmData().getPanditjiData().get(0).getMobileNo());
                bundle.putString("Username", (String.format("%s %s", signInResponse.getmData().getFirstName(), signInResponse.getmData().getLastName())));

                if (signInResponse.getmData().getAlternativeMobileNo() != null && !signInResponse.getmData().getAlternativeMobileNo().isEmpty()) {
                    bundle.putString("Alternative_no", signInResponse.getmData().getAlternativeMobileNo());
                }
                if (signInResponse.getmData().getPanditjiData().get(0).getEmailId() != null && !signInResponse.getmData().getPanditjiData().get(0).getEmailId().isEmpty()) {
                    bundle.putString("Email_id", signInResponse.getmData().getPanditjiData().get(0).getEmailId());
                }
                if (signInResponse.getmData().getProfileLogo() != null && !signInResponse.getmData().getProfileLogo().isEmpty()) {
                    bundle.putString("Profile_image", signInResponse.getmData().getProfileLogo());
                }

                if (signInResponse.getmData().getBirthdate() != null && !signInResponse.getmData().getBirthdate().isEmpty()) {
                    // dateVal was set above under the same condition, so element 0 is available
                    // here whenever this branch runs.
                    bundle.putString("BirthDate", DateTimeUtil.getLocalFormattedDate(dateVal[0], "dd/MM/yyyy"));
                }
                if (signInResponse.getmData().getEducation() != null && !signInResponse.getmData().getEducation().isEmpty()) {
                    bundle.putString("Pandit_eduction", signInResponse.getmData().getEducation());
                }
                if (signInResponse.getmData().getPathsalaName() != null && !signInResponse.getmData().getPathsalaName().isEmpty()) {
                    bundle.putString("Pathsala_name", signInResponse.getmData().getPathsalaName());
                }
                if (signInResponse.getmData().getExpInYear() != null && !signInResponse.getmData().getExpInYear().isEmpty()) {
                    bundle.putString("Experience", signInResponse.getmData().getExpInYear());
                }
                if (signInResponse.getmData().getReferenceName() != null && !signInResponse.getmData().getReferenceName().isEmpty()) {
                    bundle.putString("Reference_name", signInResponse.getmData().getReferenceName());
                }
                if (signInResponse.getmData().getReferenceContactNumber() != null && !signInResponse.getmData().getReferenceContactNumber().isEmpty()) {
                    bundle.putString("Reference_contact_no", signInResponse.getmData().getReferenceContactNumber());
                }
                if (signInResponse.getmData().getAddress() != null && !signInResponse.getmData().getAddress().isEmpty()) {
                    bundle.putString("Address", signInResponse.getmData().getAddress());
                }
                if (!Globals.CheckEmptyString(signInResponse.getmData().getArea()).isEmpty() && !Globals.CheckEmptyString(signInResponse.getmData().getCity()).isEmpty() && !Globals.CheckEmptyString(signInResponse.getmData().getState()).isEmpty()) {
                    bundle.putString("Location", String.format("%s,%s,%s", signInResponse.getmData().getArea(), signInResponse.getmData().getCity(), signInResponse.getmData().getState()));
                }
                // Only the key for the one stored ved is added, with the text "true". A ved of 0
                // adds none of the four keys.
                if (signInResponse.getmData().getVed() == 1) {
                    bundle.putString("Rigveda", "true");
                } else if (signInResponse.getmData().getVed() == 2) {
                    bundle.putString("Yajurveda", "true");
                } else if (signInResponse.getmData().getVed() == 3) {
                    bundle.putString("Samveda", "true");
                } else if (signInResponse.getmData().getVed() == 4) {
                    bundle.putString("Atharvaveda", "true");
                }

                // Boolean flags are stored as the strings "true" or "false", unlike the ved keys,
                // which are present only when true.
                bundle.putString("Pooja_vidhi", String.valueOf(signInResponse.getmData().getPoojaVidhi()));
                bundle.putString("Uttarkriya", String.valueOf(signInResponse.getmData().getmUttarkriya()));
                bundle.putString("Kathakar", String.valueOf(signInResponse.getmData().getKathakar()));
                bundle.putString("Jyotish", String.valueOf(signInResponse.getmData().getJyotish()));
                bundle.putString("Out_of_city", String.valueOf(signInResponse.getmData().getOutOfCity()));
                bundle.putString("Out_of_country", String.valueOf(signInResponse.getmData().getOutOfCountry()));
                bundle.putString("Out_of_state", String.valueOf(signInResponse.getmData().getOutOfState()));

                /*Firebase Analytics Event*/
                firebaseAnalytics.logEvent("Update_Pandit_profile", bundle);
            }

        } else {
            /*
             * If Status if failure then show error message
             * */
            Globals.showToast(context, signInResponse.getmMsg());
        }
        // Hides the progress dialog after either branch, so a non-"1" status also dismisses it.
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onUserProfileFailure(ANError anError) {
        // Same handling as onFailure: an invalid token leads to SignIn through the session dialog,
        // and anything else shows the generic error.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            /*
             * Session Expired Dialog
             * */
            globals.SessionExpiredDialog(this, SignIn.class);
        } else {
            //This error indicates Api fail
            Globals.ApiErrorMessage(context);
        }
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling, Globals.GetBackIntent applies the app's shared back
        // navigation for this activity.
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }


    /**
     * Asks for confirmation before leaving the screen. Cancel only closes the dialog, while
     * confirm closes it and finishes the activity.
     */
    private void showWarningDialog() {
        if (warningDialog != null && warningDialog.isShowing()) {
            return;
        }
        warningDialog = new Dialog(this);
        warningDialog.setContentView(R.layout.dynamic_dialog);
        // Outside taps and back are both disabled, so the two buttons are the only way to close
        // the dialog.
        warningDialog.setCanceledOnTouchOutside(false);
        warningDialog.setCancelable(false);
        warningDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        warningDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // View elements
        LinearLayout div_sign_out = warningDialog.findViewById(R.id.div_sign_out);
        AppCompatTextView txt_title = warningDialog.findViewById(R.id.txt_title);
        AppCompatTextView txt_username = warningDialog.findViewById(R.id.txt_username);
        AppCompatTextView txt_message = warningDialog.findViewById(R.id.txt_message);
        AppCompatButton btn_cancel_request = warningDialog.findViewById(R.id.btn_cancel_request);
        AppCompatButton btn_confirm_request = warningDialog.findViewById(R.id.btn_confirm_request);


        // Apply Operations
        div_sign_out.setVisibility(View.VISIBLE);
        txt_title.setText(getString(R.string.update_profile));
        txt_username.setText(getString(R.string.alert));
        txt_message.setText(getString(R.string.please_update_profile));

        btn_cancel_request.setOnClickListener(v -> warningDialog.dismiss());

        btn_confirm_request.setOnClickListener(v -> {
            warningDialog.dismiss();
            finish();
        });

        warningDialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow runs the same path as the back key. Returning false means the
        // default up navigation does not also run.
        onBackPressed();
        return false;
    }

    @Override
    public void onEducationShowProgress() {
        Globals.ShowHideProgressDialog(context, false);
    }

    @Override
    public void onEducationHideProgress() {
        Globals.ShowHideProgressDialog(context, false);

    }


    @Override
    public void onEducationSuccess(JSONObject response) {
        // This success alone also stops later reconnects from fetching, even if the profile has
        // not loaded.
        isLoaded = true;
        EducationResponse educationResponse = new Gson().fromJson(response.toString(), EducationResponse.class);
        if (educationResponse.getRes().equals("1")) {
            // Entries are appended only when Globals.CheckArrayListIsEmpty returns true. Each
            // success adds to what educationList already holds.
            if (Globals.CheckArrayListIsEmpty(educationResponse.getmEducationDataList())) {
                educationList.addAll(educationResponse.getmEducationDataList());
            }
        }
    }

    @Override
    public void onEducationFailure(ANError anError) {
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            /*
             * Session Expired Dialog
             * but if user is guest then no need to show message dialog
             * */
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(context);
            }
        } else {
            //This error indicates Api fail
            Globals.ApiErrorMessage(context);
        }
    }


    /**
     * Shown after a successful update and titled with the given message. It cannot be cancelled,
     * so the OK button is the only way out.
     */
    private void showMessageDialog(String message) {
        if (messageDialog != null && messageDialog.isShowing()) {
            return;
        }
        messageDialog = new Dialog(this);
        messageDialog.setContentView(R.layout.message_dialog);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        messageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // View elements
        AppCompatTextView tv_message = messageDialog.findViewById(R.id.tv_messsage);
        AppCompatTextView txt_title = messageDialog.findViewById(R.id.txt_title);
        AppCompatButton btn_confirm_request = messageDialog.findViewById(R.id.btn_confirm_request);


        // Apply Operations
        txt_title.setText(message);
        tv_message.setText(R.string.profile_update_msg);


        btn_confirm_request.setOnClickListener(v -> {
            // RESULT_OK is set before finish so the activity that opened this screen can tell the
            // profile was updated.
            setResult(RESULT_OK);
            finish();
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
        });

        messageDialog.show();
    }

    /**
     * Builds the reusable country-code dialog. It has a live name search over the countries stored
     * in the local DAO, and an adapter that starts with the full list and "+91" selected.
     */
    public void setupCountryDialog() {
        countyDialog = new Dialog(this);
        // requestWindowFeature must be called before setContentView, or the framework throws. That
        // is why the title is removed first.
        countyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back cannot dismiss the dialog. It closes through iv_close, a country pick or the toggle
        // on the alternative-code row.
        countyDialog.setCancelable(false);
        countyDialog.setContentView(R.layout.dialog_country);
        countyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(countyDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        countyDialog.getWindow().setGravity(Gravity.TOP);

        AppCompatImageView iv_close;

        iv_close = countyDialog.findViewById(R.id.iv_close);
        RecyclerView rv_country = countyDialog.findViewById(R.id.rv_country);

        LinearLayoutCompat div_no_data = countyDialog.findViewById(R.id.div_no_data);
        AppCompatEditText edt_search = countyDialog.findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On each keystroke the full country list is reloaded from the DAO and filtered by
                // a case-insensitive substring of the name. For example, "an" keeps every name
                // containing "an" or "AN".
                List<Country> modelArrayList = new ArrayList<>();
                for (Country model : Globals.getDaoSession().getCountryDao().queryBuilder().list()) {
                    if (model.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                        modelArrayList.add(model);
                    }
                }
                // An empty match list swaps the RecyclerView for the no-data view. Any match swaps
                // them back.
                if (modelArrayList.size() > 0) {
                    div_no_data.setVisibility(View.GONE);
                    rv_country.setVisibility(View.VISIBLE);
                } else {
                    rv_country.setVisibility(View.GONE);
                    div_no_data.setVisibility(View.VISIBLE);
                }
                countryListAdapter.setCountryCodes(modelArrayList);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iv_close.setOnClickListener(v -> countyDialog.dismiss());
        countryListAdapter = new CountryListAdapter(this);
        // The adapter starts with every stored country, the same source the search filter reads
        // from.
        List<Country> countryList = Globals.getDaoSession().getCountryDao().queryBuilder().list();
        countryListAdapter.setCountryCodes(countryList);


        countryListAdapter.setListener((position, model) -> {

            tv_country_code.setText(model.getDial_code());
            // The same length rule applies as for the alternative number: 10 characters for "+91"
            // and 15 for any other code.
            if (model.getDial_code().equals("+91")) {
                edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            } else {
                edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }
            try {
                // Flag loading is wrapped in try/catch so that an exception from Glide is only
                // printed and the dialog still closes below.
                Glide.with(this)
                        .load(model.getImage())
                        .placeholder(R.drawable.icon_flagplaceholder)
                        .error(R.drawable.icon_flagplaceholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(iv_flag);

            } catch (Exception e) {
                e.printStackTrace();
            }

            countyDialog.dismiss();

        });
        // "+91" is marked as the default selection before any profile data arrives.
        // onUserProfileSuccess later marks the stored code instead.
        countryListAdapter.setSelectedCountryCode("+91");


        // The same body as the listener above, but writing to tv_country_code_alt, the alternative
        // number's length filter and iv_flag_alt.
        countryListAdapter.setListener((position, model) -> {

            tv_country_code_alt.setText(model.getDial_code());
            if (model.getDial_code().equals("+91")) {
                edt_alternative_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            } else {
                edt_alternative_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }
            try {
                Glide.with(this)
                        .load(model.getImage())
                        .placeholder(R.drawable.icon_flagplaceholder)
                        .error(R.drawable.icon_flagplaceholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(iv_flag_alt);

            } catch (Exception e) {
                e.printStackTrace();
            }

            countyDialog.dismiss();

        });

        countryListAdapter.setSelectedCountryCode("+91");


        // The layout manager and adapter are attached once, because the dialog and its
        // RecyclerView are reused for its whole lifetime.
        rv_country.setLayoutManager(new LinearLayoutManager(this));
        rv_country.setAdapter(countryListAdapter);
    }
}
