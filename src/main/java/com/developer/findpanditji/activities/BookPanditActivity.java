/*
 * Runs the screen where a user books a pandit. It collects the name, the mobile number with a
 * country dial code, the location, the puja type, the mode, the samagri choice and a date and
 * time, then hands them to CommonPresenter.BookPandit. The presenter reports back through the
 * BookPanditView progress and result callbacks. The location is first filled from a
 * permission-gated fused-location lookup that is reverse-geocoded, and a Places autocomplete pick
 * can replace it. Shared fields carry the chosen day (current, newDate), the coordinates,
 * pujaStatus, withSamagri and the selected puja ids, and checkValidation requires the mode and ids
 * to be set. Logged-in users get prefilled rows that unlock through pencil icons, guests get blank
 * rows, and one country dialog serves both mobile rows.
 */
package com.developer.findpanditji.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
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
import com.developer.findpanditji.db.model.Puja;
import com.developer.findpanditji.db.model.PujaDao;
import com.developer.findpanditji.db.model.PujaType;
import com.developer.findpanditji.db.model.PujaTypeDao;
import com.developer.findpanditji.mvp.BookPanditView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.selectpujatype.SelectPujaTypeActivity;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.GeocodingLocation;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.UtilsValidation;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class BookPanditActivity extends BaseAppCompatActivity implements BookPanditView {

    /**
     * Application object cast in initView; it must be assigned before onCreate reaches
     * InitAutocompletePlaces or the preference clearing, both of which dereference it.
     */
    private Globals globals;

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.edt_location)
    AppCompatEditText edt_location;
    @BindView(R.id.edt_date)
    AppCompatEditText edt_date;

    @BindView(R.id.ll_country_code)
    LinearLayout ll_country_code;
    @BindView(R.id.ll_country_code_guest)
    LinearLayout ll_country_code_guest;
    @BindView(R.id.ll_mobile_no)
    LinearLayout ll_mobile_no;


    @BindView(R.id.edt_time)
    AppCompatEditText edt_time;
    /**
     * Null until a date is picked or the date picker opens over existing date text; the time field
     * refuses to open a picker while this is null.
     */
    Date current;
    /**
     * Progress HUD shown and dismissed by the presenter-facing callbacks and on booking failure.
     */
    KProgressHUD progressFlower;
    private BookPanditActivity activity;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Both stay 0.0 until a location fix arrives, and are sent as-is on submit even when no fix
     * was obtained.
     */
    private double latitude, longitude;
    /**
     * Created only once location permission is granted; when it stays null, submit sends empty
     * area, city and state strings.
     */
    private GeocodingLocation geocodingLocation;
    private final static String TAG = "AppointmentActivity";
    @BindView(R.id.ll_submit)
    LinearLayoutCompat ll_submit;

    private final boolean isLoaded = false;
    /**
     * Calendar of the picked day, assigned together with current, so it is non-null whenever the
     * time picker can open and isSameDay reads it.
     */
    Calendar newDate;

    @BindView(R.id.rdg_status)
    RadioGroup rdg_status;
    /**
     * Booking mode from the radio group: 0 means none chosen (rejected by checkValidation), 1
     * online, 2 offline.
     */
    int pujaStatus = 0;

    /**
     * Set from the picked day by Globals.convertDateToUTCDate; the submit path builds its own
     * local utcDate from the date and time text instead of reading this field.
     */
    String utcDate = "";

    @BindView(R.id.chk_puja)
    AppCompatCheckBox chk_puja;
    /**
     * 1 while the samagri checkbox is ticked, 0 otherwise; sent to BookPandit unvalidated.
     */
    int withSamagri = 0;

    @BindView(R.id.div_username)
    LinearLayoutCompat div_username;
    @BindView(R.id.edt_username)
    AppCompatEditText edt_username;

    @BindView(R.id.div_login_username)
    LinearLayout div_login_username;
    @BindView(R.id.edt_login_username)
    AppCompatEditText edt_login_username;
    @BindView(R.id.img_pencil)
    AppCompatImageView img_pencil;

    @BindView(R.id.div_date)
    LinearLayoutCompat div_date;
    @BindView(R.id.div_time)
    LinearLayoutCompat div_time;

    @BindView(R.id.div_mobile_no)
    LinearLayout div_mobile_no;
    @BindView(R.id.edt_mobile_no)
    AppCompatEditText edt_mobile_no;
    @BindView(R.id.div_login_mobile_no)
    LinearLayout div_login_mobile_no;
    @BindView(R.id.edt_login_mobile_no)
    AppCompatEditText edt_login_mobile_no;
    @BindView(R.id.img_pencil_mobile)
    AppCompatImageView img_pencil_mobile;


    @BindView(R.id.tv_change)
    AppCompatTextView tv_change;

    @BindView(R.id.iv_flag)
    AppCompatImageView iv_flag;
    @BindView(R.id.iv_flag_guest)
    AppCompatImageView iv_flag_guest;
    @BindView(R.id.tv_country_code)
    AppCompatTextView tv_country_code;
    @BindView(R.id.tv_country_code_guest)
    AppCompatTextView tv_country_code_guest;
    /**
     * Single country-picker dialog shared by the logged-in and guest mobile rows; built once in
     * setupCountryDialog.
     */
    private Dialog countyDialog;
    /**
     * Adapter of the country dialog; whichever handler opened the dialog last decides, through
     * setListener, which row receives the pick.
     */
    private CountryListAdapter countryListAdapter;

    @BindView(R.id.txt_puja_type)
    AppCompatTextView txt_puja_type;


    /**
     * Returns the text of resourceId as it reads under requestedLocale without changing the
     * caller's visible locale.
     */
    public static String getLocaleStringResource(Locale requestedLocale, int resourceId, Context context) {
        String result;
        // On API 17+ a copied Configuration feeds a throwaway configuration context, so the shared
        // Resources are never touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { // use latest api
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(requestedLocale);
            result = context.createConfigurationContext(config).getText(resourceId).toString();
        } else { // support older android versions
            // Older releases lack createConfigurationContext, so the shared Resources
            // configuration is switched to the requested locale and switched back right after the
            // lookup.
            Resources resources = context.getResources();
            Configuration conf = resources.getConfiguration();
            Locale savedLocale = conf.locale;
            conf.locale = requestedLocale;
            resources.updateConfiguration(conf, null);

            // retrieve resources from desired locale
            result = resources.getString(resourceId);

            // restore original locale
            conf.locale = savedLocale;
            resources.updateConfiguration(conf, null);
        }

        return result;
    }

    /**
     * True when both calendars fall on the same calendar day; hours and minutes are ignored, and
     * each field is read in its calendar's own time zone.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // ERA, YEAR and DAY_OF_YEAR together pin a day uniquely, so no month or day-of-month check
        // is needed.
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_pandit);
        // Views must be bound before initView, which dereferences the bound fields straight away.
        ButterKnife.bind(this);
        activity = this;
        // initView assigns globals, so it has to run before InitAutocompletePlaces and the editor
        // calls below.
        initView();
        InitAutocompletePlaces();
        // Builds the country dialog and adapter that the flag and country-code click handlers
        // later show and rewire.
        setupCountryDialog();

        // Clears these two stored preference values to empty strings each time the screen is
        // created.
        globals.getEditor().putString("data", "").apply();
        globals.getEditor().putString(AppConstants.SELECT_PUJA_TYPE, "").apply();
    }

    /**
     * Initialise View
     */
    private void initView() {

        // Every later use of globals depends on this cast from the application context.
        globals = (Globals) getApplicationContext();

        Globals.SetCenterTitleToolbar(activity, mCenterTitleToolbar, getString(R.string.tv_book_pandit), true);

        // The HUD is created and hidden at once so the presenter can later show it on demand.
        progressFlower = ProgressUtil.initProgressBar(this);
         progressFlower.dismiss();

        // Permission and location lookup start here and finish asynchronously, possibly filling
        // the location field after the view is already on screen.
        checkLocationPermission();

        // Maps the checked radio id to pujaStatus; any other id leaves the previous value, and
        // before any check it stays 0.
        rdg_status.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rd_online:
                    pujaStatus = 1;
                    break;

                case R.id.rd_offline:
                    pujaStatus = 2;
                    break;

            }
        });

        // Stored user details choose the layout: logged-in users get prefilled, initially locked
        // name and mobile rows, while guests get the empty editable rows.
        if (globals.getUserDetails() != null) {
            div_login_username.setVisibility(View.VISIBLE);
            div_login_mobile_no.setVisibility(View.VISIBLE);


            div_mobile_no.setVisibility(View.GONE);
            div_username.setVisibility(View.GONE);

            edt_login_username.setText(globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
            edt_login_mobile_no.setText(globals.getUserDetails().getmMobileNo());

            // Tapping the pencil enables the name field once, hides the pencil and restyles the
            // row; nothing here locks it again.
            img_pencil.setOnClickListener(v -> {
                edt_login_username.setEnabled(true);
                img_pencil.setVisibility(View.GONE);
                div_login_username.setBackground(getResources().getDrawable(R.drawable.round_edit_text_gray));
                Globals.showToast(BookPanditActivity.this, getString(R.string.edit_full_name));
            });

            // Enabling the login mobile field also unlocks its country-code picker, because
            // OnCountryCodeClick only opens the dialog while this field is enabled.
            img_pencil_mobile.setOnClickListener(v -> {
                edt_login_mobile_no.setEnabled(true);
                img_pencil_mobile.setVisibility(View.GONE);
                ll_country_code.setBackground(getResources().getDrawable(R.drawable.round_edit_text_gray_left));
                ll_mobile_no.setBackground(getResources().getDrawable(R.drawable.round_edit_text_gray_right));
                Globals.showToast(BookPanditActivity.this, getString(R.string.edit_mobile));
            });

        } else {
            div_login_username.setVisibility(View.GONE);
            div_login_mobile_no.setVisibility(View.GONE);
            div_mobile_no.setVisibility(View.VISIBLE);
            div_username.setVisibility(View.VISIBLE);
        }

        chk_puja.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    withSamagri = 1;
                } else {
                    withSamagri = 0;
                }
            }
        });


    }

    /**
     * Listener for internet connectivity
     *
     * @param isConnected boolean
     */
    @Override
    public void onNetworkConnectionChanged(final boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
    }

    /**
     * Check for location permission
     */
    private void checkLocationPermission() {
        // On grant the client and geocoder are created only on the first grant, so repeated grants
        // reuse them; denial does nothing, leaving coordinates at 0.0 and geocodingLocation null.
        PermissionListener permissionlistener = new PermissionListener() {
            public void onPermissionGranted() {
                if (fusedLocationProviderClient == null) {
                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
                    geocodingLocation = new GeocodingLocation(activity, globals);
                }
                getCurrentLocation();
            }

            public void onPermissionDenied(List<String> deniedPermissions) {
            }
        };

        // Asks for both fine and coarse location; the listener above runs when the result is
        // known.
        TedPermission.with(activity)
                .setPermissionListener(permissionlistener)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    /**
     * If GPS is offline then enable location for get current location
     */
    private void getCurrentLocation() {
        // When GPS or network location is on, the cached last location is tried first; a null
        // result falls back to a single fresh fix.
        if (isLocationEnabled()) {
            fusedLocationProviderClient.getLastLocation().addOnCompleteListener(
                    task -> {
                        Location location = task.getResult();
                        if (location == null) {
                            requestLocation();
                        } else {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            getAddress(latitude, longitude);
                        }
                    }
            );
        } else {
            /** If GPS is offline then open intent for enable location */
            Globals.showToast(activity, getString(R.string.please_turn_on_location));
            // With both providers off, the user is only sent to system settings; this method does
            // not retry the lookup afterwards.
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    /**
     * Request location for get current location
     */
    private void requestLocation() {
        // One high-accuracy update with zero intervals: setNumUpdates(1) makes the callback fire
        // once and the request end.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(0);
        locationRequest.setFastestInterval(0);
        locationRequest.setNumUpdates(1);

        // Reassigns the client before requesting; callbacks arrive on the looper of the calling
        // thread.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
        // onDestroy removes this callback so a pending request cannot deliver after the screen is
        // gone.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    /**
     * Call for getting address from lat lng
     */
    private void getAddress(double latitude, double longitude) {

        try {
            // When the intent carries the PANDIT_CONFIRMATION extra, the location text is left
            // untouched and only the coordinates are kept.
            if (!getIntent().hasExtra(AppConstants.PANDIT_CONFIRMATION)) {
                // Reverse geocoding can throw IOException; then the field keeps its previous text
                // and only the stack trace is printed.
                String address = geocodingLocation.getCityNameByCoordinates(latitude, longitude);
                edt_location.setText(address);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Location call back for get address from lat lng
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        // Receives the one-shot fix requested in requestLocation and fills coordinates and address
        // just like the cached path.
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location location1 = locationResult.getLastLocation();
            latitude = location1.getLatitude();
            longitude = location1.getLongitude();

            getAddress(latitude, longitude);
        }
    };

    /**
     * If GPS or network location is on then return true
     *
     * @return boolean
     */
    private boolean isLocationEnabled() {
        // True if either the GPS or the network provider is enabled; passive providers are not
        // considered.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Initialise Google PlaceAutoComplate
     */
    private void InitAutocompletePlaces() {
        // Places must be initialised with the key from globals before openPlaceAutoComplete builds
        // its autocomplete intent; results are requested in Locale.US.
        Places.initialize(getApplicationContext(), globals.GetPlacesAPI(), Locale.US);
        Places.createClient(activity);
    }

    /**
     * Single ButterKnife handler for the location, submit, date, time and puja-type views,
     * dispatched by view id.
     */
    @OnClick({R.id.edt_location, R.id.ll_submit, R.id.edt_date, R.id.edt_time, R.id.txt_puja_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_date:
                openDatePicker();
                break;

            case R.id.edt_location:
                openPlaceAutoComplete();
                break;

            case R.id.edt_time:

                // A time can only be picked after a day, because the time picker compares against
                // newDate to reject past times today.
                if (current != null) {
                    openTimePicker();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.please_select_date), Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.ll_submit:
                // Nothing is sent unless every check in checkValidation passes; each failing check
                // shows its own toast.
                if (checkValidation()) {

                    // Joins the two texts into the parse pattern, e.g. a day in dd-MM-yyyy form
                    // followed by a space and a time such as 06:30 PM.
                    String mydatetime = Globals.getEditTextValue(edt_date) + " " + Globals.getEditTextValue(edt_time);
                    // This parser uses the device's default time zone and locale, so the entered
                    // wall-clock time is read as local time.
                    SimpleDateFormat inputdDate = new SimpleDateFormat("dd-MM-yyyy hh:mm a");

                    try {
                        Date date = inputdDate.parse(mydatetime);
                        // Re-formats the instant in UTC with a fixed .000 millisecond part; e.g.
                        // 06:30 PM in a zone at UTC+5:30 is sent as 13:00:00.000Z of the same day.
                        SimpleDateFormat outputDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'", Locale.US);
                        outputDate.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String utcDate = outputDate.format(date);

                        Log.e("DATE-->", utcDate);

                        String userId = "";
                        String userType = "";
                        String username = "";
                        String mobile_no = "";
                        String country_code = "";

                        // The guest flag selects which set of fields and which country-code label
                        // are read; only logged-in users send a user id and type.
                        if (globals.getGuestUser()) {
                            username = edt_username.getText().toString();
                            mobile_no = edt_mobile_no.getText().toString();
                            country_code = tv_country_code_guest.getText().toString();

                        } else {

                            userId = String.valueOf(globals.getUserDetails().getmUserId());
                            userType = String.valueOf(globals.getUserDetails().getmUserType());
                            username = edt_login_username.getText().toString();
                            mobile_no = edt_login_mobile_no.getText().toString();
                            country_code = tv_country_code.getText().toString();
                        }

                        // The presenter receives this activity as its BookPanditView, so progress
                        // and result arrive through onShowBookProgress, onHideBookProgress,
                        // onBookSuccess and onBookFailure.
                        new CommonPresenter(BookPanditActivity.this, globals, this).
                                BookPandit(userType,
                                        userId,
                                        country_code,
                                        mobile_no,
                                        username,
                                        edt_location.getText().toString(),
                                        selectedPujaId,
                                        latitude,
                                        longitude,
                                        geocodingLocation == null || geocodingLocation.getareaName() == null ? "" : geocodingLocation.getareaName(),
                                        geocodingLocation == null ? "" : geocodingLocation.getcityName(),
                                        geocodingLocation == null ? "" : geocodingLocation.getstateName(),
                                        utcDate,
                                        null,
                                        pujaStatus,
                                        selectedPujaValueId,
                                        withSamagri
                                );
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.txt_puja_type:
                // Opens the puja-type picker, passing the current value id (-1 when none) under
                // SELECTED_ID; the result comes back to activityPujaTypeResultLauncher.
                activityPujaTypeResultLauncher.launch(new Intent(activity, SelectPujaTypeActivity.class).putExtra("SELECTED_ID", selectedPujaValueId));
                activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;


        }
    }

    /**
     * -1 means no puja value chosen; checkValidation rejects submission while either id is -1.
     */
    private int selectedPujaValueId = -1;

    /**
     * Type id of the chosen puja, -1 until the picker returns a match.
     */
    private int selectedPujaId = -1;

    /**
     * Registered as a field initializer, so it is in place before the activity starts, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> activityPujaTypeResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled picker leaves the label and both ids as they were.
                if (result.getResultCode() == RESULT_OK) {
                    int selectedId = result.getData().getIntExtra("SELECTED_ID", -1);
                    // Looks up the Puja by the returned value id and uses the first match; no
                    // match keeps the previous selection.
                    List<Puja> pujas = Globals.getDaoSession().getPujaDao().queryBuilder().where(PujaDao.Properties.Para_value_id.eq(selectedId)).list();
                    if (pujas != null && pujas.size() > 0) {
                        Puja puja = pujas.get(0);

                        // The label and both ids change only when the puja's type row also exists;
                        // the label reads "type name - value name".
                        List<PujaType> pujaTypes = Globals.getDaoSession().getPujaTypeDao().queryBuilder().where(PujaTypeDao.Properties.Para_type_id.eq(puja.getPara_type_id())).list();
                        if (pujaTypes != null && pujaTypes.size() > 0) {
                            PujaType pujaType = pujaTypes.get(0);
                            pujaType.getPara_type_name();
                            txt_puja_type.setText(String.format("%s - %s", pujaType.getPara_type_name(), puja.getPara_value_name()));
                            selectedPujaId = puja.getPara_type_id();
                            selectedPujaValueId = puja.getPara_value_id();
                        }
                    }
                }
            });

    /**
     * Checks run in a fixed order (name, location, puja type, mode, country code, mobile, date,
     * time) and stop at the first failure, so the user sees one toast at a time.
     */
    private boolean checkValidation() {

        if (globals.getGuestUser()) {
            if (edt_username.getText().toString().isEmpty()) {

                Globals.showToast(activity, getString(R.string.please_enter_name));
                return false;
            }

        } else {
            if (edt_login_username.getText().toString().isEmpty()) {

                Globals.showToast(activity, getString(R.string.please_enter_name));
                return false;
            }
        }

        if (edt_location.getText().toString().isEmpty()) {
            Globals.showToast(activity, getString(R.string.please_enter_your_location));
            return false;
        }

        // Both puja ids must be set, and mode 0 means neither radio button was checked.
        if (selectedPujaValueId == -1 || selectedPujaId == -1) {
            Globals.showToast(activity, getString(R.string.please_select_puja_type));
            return false;

        } else if (pujaStatus == 0) {
            Globals.showToast(activity, getString(R.string.msg_mode_puja));
            return false;

        } else if (globals.getGuestUser()) {

            if (UtilsValidation.validateEmptyTextView(tv_country_code_guest)) {
                Globals.showToast(activity, getString(R.string.please_enter_country_code));
                return false;

            } else if (edt_mobile_no.getText().toString().trim().isEmpty() || tv_country_code_guest.getText().toString().trim().equals("+91") &&
                    (edt_mobile_no.getText().toString().trim().length() != 10)) {
                Globals.showToast(activity, activity.getString(R.string.please_enter_valid_mobile_number));
                return false;

            }

        } else if (UtilsValidation.validateEmptyTextView(tv_country_code)) {
            Globals.showToast(activity, getString(R.string.please_enter_country_code));
            return false;

        } else if (edt_login_mobile_no.getText().toString().trim().isEmpty() || tv_country_code.getText().toString().trim().equals("+91") &&
                (edt_login_mobile_no.getText().toString().trim().length() != 10)) {
            Globals.showToast(activity, activity.getString(R.string.please_enter_valid_mobile_number));
            return false;

        }

        // Only emptiness is checked here; the format is verified later when submit parses the
        // text.
        if (edt_date.getText().toString().isEmpty()) {
            Globals.showToast(activity, getString(R.string.please_select_date));
            return false;

        }

        if (edt_time.getText().toString().isEmpty()) {
            Globals.showToast(activity, getString(R.string.please_select_time));
            return false;

        }
        return true;
    }

    /**
     * Opens the picker on the already-entered day if any, otherwise on today, and blocks days
     * before today.
     */
    private void openDatePicker() {
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        int year, month, day;
        Calendar calendar = Calendar.getInstance();
        if (edt_date.getText().toString().isEmpty()) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            String date = edt_date.getText().toString();
            // The stored text is dd-MM-yyyy, so the parts are day, month and year; the month is
            // decreased by one because Calendar months start at 0, e.g. 03 becomes index 2.
            String[] dates = date.split("-");
            year = Integer.valueOf(dates[2]);
            month = Integer.valueOf(dates[1]) - 1;
            day = Integer.valueOf(dates[0]);
            // Reopening over existing text also restores current and newDate, so the time picker
            // stays usable with the same day.
            newDate = Calendar.getInstance();
            newDate.set(year, month, day);
            current = newDate.getTime();
        }

        DatePickerDialog dateDialog = new DatePickerDialog(activity, R.style.DateTheme, (datePicker, year1, month1, day1) -> {
            newDate = Calendar.getInstance();
            newDate.set(year1, month1, day1);
            current = newDate.getTime();
            // Re-formats the chosen day with the same dd-MM-yyyy pattern that the splitting above
            // and the submit parser expect.
            edt_date.setText(sdf.format(newDate.getTime()));
            utcDate = Globals.convertDateToUTCDate(newDate.getTime());
            // Clearing the time forces a fresh pick, which is then checked against the new day.
            edt_time.setText("");

        }, year, month, day);
        // Days before today cannot be chosen; today stays available and past times on it are
        // filtered in openTimePicker.
        dateDialog.getDatePicker().setMinDate(System.currentTimeMillis());

        dateDialog.show();
    }

    /**
     * Presets the dialog to the entered time when present, otherwise to the current time, and on
     * selection accepts the time unless it lies in the past on today.
     */
    private void openTimePicker() {

        try {
            Calendar currentTime = Calendar.getInstance();
            String time = edt_time.getText().toString();
            int hour, minutes;

            if (!time.isEmpty()) {
                String pattern = "HH:mm";
                String patterns = "hh:mm a";

                DateFormat df = new SimpleDateFormat(pattern);
                DateFormat dfs = new SimpleDateFormat(patterns);
                // The 12-hour text is parsed and then re-read through HH:mm to get a 24-hour hour,
                // e.g. 06:45 PM gives 18:45, so hour 18 and minute 45.
                Date date = dfs.parse(time);

                currentTime.setTime(Objects.requireNonNull(df.parse(df.format(date))));
            }
            hour = currentTime.get(Calendar.HOUR_OF_DAY);
            minutes = currentTime.get(Calendar.MINUTE);
            Log.e("TIME", "" + hour + minutes);

            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(activity, R.style.DateTheme, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                    // Today's date with the picked hour and minute, while seconds and milliseconds
                    // are still taken from now.
                    Calendar cal = Calendar.getInstance();
                    Calendar current = Calendar.getInstance();
                    cal.set(Calendar.HOUR_OF_DAY, selectedHour);
                    cal.set(Calendar.MINUTE, selectedMinute);

                    // On today's date, times earlier than now are rejected
                    if (isSameDay(newDate, current)) {
                        // A pick equal to the current minute still passes when its carried-over
                        // seconds are not earlier than now.
                        if (cal.getTimeInMillis() >= current.getTimeInMillis()) {
                            // The picker's numbers are joined without padding, e.g. 9 and 5 give
                            // "9:5", before conversion to 12-hour text.
                            String timeText = Globals.convert24To12(selectedHour + ":" + selectedMinute);
                            edt_time.setText(timeText);
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.valid_time_), Toast.LENGTH_LONG).show();

                        }
                    } else {
                        // Any later day accepts every time without comparison.
                        String timeText = Globals.convert24To12(selectedHour + ":" + selectedMinute);
                        edt_time.setText(timeText);
                    }

                }
            }, hour, minutes, false);
            mTimePicker.show();

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests only the id, name and address fields, so the result carries no coordinates.
     */
    private void openPlaceAutoComplete() {

        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(activity);
        // The result is handled in onActivityResult under AUTOCOMPLETE_REQUEST.
        startActivityForResult(intent, AppConstants.AUTOCOMPLETE_REQUEST);
    }

    /**
     * Call when tap on place auto complete intent
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.AUTOCOMPLETE_REQUEST) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // Only the text changes; latitude and longitude keep the values from the device
                // location lookup.
                edt_location.setText(place.getAddress());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling has already started finishing the activity.
        Globals.GetBackIntent(activity);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow goes through the same back path as the hardware button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }


    @Override
    protected void onDestroy() {
        // The client exists only after permission was granted or a fresh fix was requested, so the
        // null check skips removal otherwise.
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onShowBookProgress() {
        progressFlower.show();
    }

    @Override
    public void onHideBookProgress() {
        progressFlower.dismiss();
    }

    @Override
    public void onBookSuccess(JSONObject jsonObject) {
        try {
            // Only a "res" value of "1" shows the confirmation; any other value leaves the screen
            // unchanged, and a missing key is caught as JSONException.
            if (jsonObject.getString("res").equals("1")) {

                String message = jsonObject.getString("msg");
                showMessageDialog(message, getString(R.string.appointment));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBookFailure(ANError anError) {
        // The HUD is dismissed here so it never stays up after a failed call.
        progressFlower.dismiss();
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // An invalid-token error sends logged-in users to the session-expired flow toward SignIn;
        // guests, and every other error, get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(activity, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    Dialog messageDialog;

    /**
     * Shows at most one confirmation at a time; the dialog cannot be dismissed by tapping outside
     * or by back, so its button is the only way out.
     */
    private void showMessageDialog(String message, String title) {
        if (messageDialog != null && messageDialog.isShowing()) {
            return;
        }

        messageDialog = new Dialog(activity);
        messageDialog.setContentView(R.layout.message_dialog);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        messageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tv_message, txt_title;
        AppCompatButton btn_submit;

        tv_message = messageDialog.findViewById(R.id.tv_messsage);
        txt_title = messageDialog.findViewById(R.id.txt_title);
        btn_submit = messageDialog.findViewById(R.id.btn_confirm_request);

        txt_title.setText(title);
        tv_message.setText(message);
        // Confirming closes the dialog and finishes the activity, ending the booking flow.
        btn_submit.setOnClickListener(v -> {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
            finish();
        });
        messageDialog.show();
    }

    @OnClick({R.id.iv_flag, R.id.ll_country_code, R.id.tv_country_code})
    public void OnCountryCodeClick(View view) {
        switch (view.getId()) {
            case R.id.iv_flag:
            case R.id.ll_country_code:
            case R.id.tv_country_code:
                // The login row's country code changes only after the mobile pencil unlocked the
                // field.
                if (edt_login_mobile_no.isEnabled()) {
                    countyDialog.show();
                    // The listener is replaced on each open so the pick updates the login row: its
                    // label, its flag and its length limit.
                    countryListAdapter.setListener((position, country) -> {
                        tv_country_code.setText(country.getDial_code());
                        if (country.getDial_code().equals("+91")) {
                            // setFilters replaces all existing filters, leaving only the length
                            // cap: 10 characters for +91, 15 otherwise, matching checkValidation's
                            // 10-digit rule.
                            edt_login_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        } else {
                            edt_login_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                        }
                        Glide.with(this)
                                .load(country.getImage())
                                .placeholder(R.drawable.icon_flagplaceholder)
                                .error(R.drawable.icon_flagplaceholder)
                                .into(iv_flag);
                        countyDialog.dismiss();
                    });
                }
                break;

        }

    }

    @OnClick({R.id.iv_flag_guest, R.id.ll_country_code_guest, R.id.tv_country_code_guest})
    public void OnCountryCodeGuestClick(View view) {
        switch (view.getId()) {
            case R.id.iv_flag_guest:
            case R.id.ll_country_code_guest:
            case R.id.tv_country_code_guest:
                // Guest rows have no lock, so the dialog opens straight away and the listener is
                // redirected to the guest label, flag and field.
                countyDialog.show();
                countryListAdapter.setListener((position, country) -> {
                    tv_country_code_guest.setText(country.getDial_code());
                    if (country.getDial_code().equals("+91")) {
                        edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    } else {
                        edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    }
                    Glide.with(this)
                            .load(country.getImage())
                            .placeholder(R.drawable.icon_flagplaceholder)
                            .error(R.drawable.icon_flagplaceholder)
                            .into(iv_flag_guest);
                    countyDialog.dismiss();
                });
                break;

        }
    }

    /**
     * Builds the shared country dialog once: a top-aligned, full-width window with a search box, a
     * close icon and a list of stored countries.
     */
    public void setupCountryDialog() {
        countyDialog = new Dialog(this);
        countyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back does not close this dialog; only the close icon or a pick dismisses it.
        countyDialog.setCancelable(false);
        countyDialog.setContentView(R.layout.dialog_country);
        countyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(countyDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        countyDialog.getWindow().setGravity(Gravity.TOP);

        AppCompatImageView iv_close = countyDialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> countyDialog.dismiss());

        RecyclerView rv_country = countyDialog.findViewById(R.id.rv_country);
        LinearLayoutCompat div_no_data = countyDialog.findViewById(R.id.div_no_data);

        AppCompatEditText edt_search = countyDialog.findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each keystroke reloads every stored country and keeps names containing the query,
            // ignoring case; an empty query therefore restores the full list.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<Country> countryList = new ArrayList<>();

                for (Country country : Globals.getDaoSession().getCountryDao().queryBuilder().list()) {
                    if (country.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                        countryList.add(country);
                    }
                }

                // An empty match list swaps the recycler view for the no-data view.
                if (countryList.size() > 0) {
                    div_no_data.setVisibility(View.GONE);
                    rv_country.setVisibility(View.VISIBLE);
                } else {
                    rv_country.setVisibility(View.GONE);
                    div_no_data.setVisibility(View.VISIBLE);
                }

                countryListAdapter.setCountryCodes(countryList);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        countryListAdapter = new CountryListAdapter(activity);
        // The initial list holds every stored country, unfiltered.
        List<Country> countries = Globals.getDaoSession().getCountryDao().queryBuilder().list();

        countryListAdapter.setCountryCodes(countries);
        // Default pick handler for the login row; the click handlers register their own handler
        // every time the dialog opens.
        countryListAdapter.setListener((position, country) -> {
            tv_country_code.setText(country.getDial_code());
            if (country.getDial_code().equals("+91")) {
                edt_login_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            } else {
                edt_login_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }
            try {
                Glide.with(this)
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
        // Marks +91 as the preselected code in the adapter.
        countryListAdapter.setSelectedCountryCode("+91");

        // Registered right after the login-row handler, this one targets the guest row's label,
        // flag and mobile field.
        countryListAdapter.setListener((position, country) -> {
            tv_country_code_guest.setText(country.getDial_code());
            if (country.getDial_code().equals("+91")) {
                edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            } else {
                edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }
            try {
                Glide.with(this)
                        .load(country.getImage())
                        .placeholder(R.drawable.icon_flagplaceholder)
                        .error(R.drawable.icon_flagplaceholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(iv_flag_guest);
            } catch (Exception e) {
                e.printStackTrace();
            }
            countyDialog.dismiss();

        });
        countryListAdapter.setSelectedCountryCode("+91");
        rv_country.setLayoutManager(new LinearLayoutManager(this));
        rv_country.setAdapter(countryListAdapter);
    }
}
