/*
 * A booking form that gathers a user's appointment details (name, dial code and mobile number,
 * location, puja type, date, time, online or offline mode, and whether samagri is included) and
 * hands them back to the calling screen as an AddAppoitmentRequestModel via setResult. On
 * creation, fields are pre-filled from an earlier request model passed under PANDIT_CONFIRMATION,
 * or else from plain extras plus a reverse-geocoded address. Location data reaches the form from
 * three sources: the LocationListener callbacks write the static Globals coordinates, while
 * getAddress and the Places result write the lat, lng, area, city and state fields that submit
 * reads. Puja selection round-trips through SelectPujaTypeActivity and a local DAO lookup. A date
 * must be chosen before a time, because the date picker sets newDate and current, which the time
 * picker depends on.
 */
package com.developer.findpanditji.activities;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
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
import com.developer.findpanditji.models.appoitment.AddAppoitmentDataModel;
import com.developer.findpanditji.models.appoitment.AddAppoitmentRequestModel;
import com.developer.findpanditji.models.appoitment.AddAppoitmentResponseModel;
import com.developer.findpanditji.mvp.AppoitmentView;
import com.developer.findpanditji.selectpujatype.PujaTypeCategoryDataModel;
import com.developer.findpanditji.selectpujatype.SelectPujaTypeActivity;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.GeocodingLocation;
import com.developer.findpanditji.utility.Globals;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.IOException;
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

/**
 *
 * Appointment Screen
 *
 */
public class AppointmentActivity extends BaseAppCompatActivity implements AppoitmentView, LocationListener {

    /**
     * Log tag built from the simple class name, used by getAddress.
     */
    private static final String TAG = AppointmentActivity.class.getSimpleName();

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.edt_username)
    AppCompatEditText edt_username;

    /**
     * Background switches from the non-editable drawable to the editable gray one when the name
     * field is unlocked.
     */
    @BindView(R.id.div_username)
    LinearLayout div_username;

    @BindView(R.id.div_mobile_no)
    LinearLayout div_mobile_no;

    /**
     * Tapping this pencil unlocks edt_username and hides the pencil; setData shows it again and
     * relocks the field.
     */
    @BindView(R.id.img_pencil)
    AppCompatImageView img_pencil;

    @BindView(R.id.img_pencil_mobile)
    AppCompatImageView img_pencil_mobile;


    @BindView(R.id.edt_location)
    AppCompatEditText edt_location;

    @BindView(R.id.div_location)
    LinearLayout div_location;

    @BindView(R.id.txt_puja_type)
    AppCompatTextView txt_puja_type;

    @BindView(R.id.edt_pandit_name)
    AppCompatEditText edt_pandit_name;

    @BindView(R.id.edt_mobile_no)
    AppCompatEditText edt_mobile_no;
    @BindView(R.id.tv_change)
    AppCompatTextView tv_change;
    @BindView(R.id.edt_date)
    AppCompatEditText edt_date;
    @BindView(R.id.edt_time)
    AppCompatEditText edt_time;
    @BindView(R.id.div_time)
    LinearLayout div_time;
    @BindView(R.id.div_date)
    LinearLayout div_date;
    /**
     * The checked radio button maps to pujaStatus: rd_online gives 1 and rd_offline gives 2.
     */
    @BindView(R.id.rdg_status)
    RadioGroup rdg_status;
    @BindView(R.id.rd_online)
    RadioButton rd_online;
    @BindView(R.id.rd_offline)
    RadioButton rd_offline;

    @BindView(R.id.ll_country_code)
    LinearLayout ll_country_code;
    /**
     * Holds the chosen dial code; checkValidation enforces a 10-digit length only when this reads
     * "+91".
     */
    @BindView(R.id.tv_country_code)
    AppCompatTextView tv_country_code;
    @BindView(R.id.iv_flag)
    AppCompatImageView iv_flag;
    @BindView(R.id.ll_mobile_no)
    LinearLayout ll_mobile_no;
    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;
    /**
     * Drives withSamagri through its change listener: checked gives 1, unchecked gives 0.
     */
    @BindView(R.id.chk_puja)
    AppCompatCheckBox chk_puja;

    /**
     * Progress HUD created in initView and dismissed right away; the AppoitmentView callbacks show
     * and hide it.
     */
    private KProgressHUD progressFlower;
    private Globals globals;
    private boolean isLoaded;
    /**
     * Self reference assigned in onCreate and used as the Context for dialogs, toasts and pickers.
     */
    private AppointmentActivity activity;
    /**
     * Calendar for the picked date. The time picker compares it with today, so it must be set
     * before openTimePicker runs.
     */
    Calendar newDate;
    /**
     * Non-null once a date has been picked or restored; onViewClicked opens the time picker only
     * while this is set.
     */
    Date current;
    PlacesClient placesClient;
    FirebaseAnalytics firebaseAnalytics;
    Bundle bundle;
    String utcDate = "";
    GeocodingLocation geocodingLocation;
    /**
     * Submit parses lat and lng with Double.parseDouble, so both must contain numeric text by
     * then; getAddress, the Places result or the prefill branch fills them.
     */
    String lat = "", lng = "", area = "", address = "", city = "", state = "";
    String name;
    int panditjiId;
    /**
     * Obtained in initView; used to read the last known location and to register this activity for
     * updates, which onDestroy removes.
     */
    LocationManager locationManager;
    /**
     * Name of the best provider for an empty Criteria with enabledOnly false, so it may name a
     * disabled provider; it can also be null, which initView guards against.
     */
    String provider;
    private Dialog countyDialog;
    private CountryListAdapter countryListAdapter;

    /**
     * Put into the result intent under the "data" extra on submit.
     */
    PujaTypeCategoryDataModel.Puja_master mPuja_master;
    /**
     * pujaStatus is 0 until a mode is chosen, 1 for online and 2 for offline, and validation
     * rejects 0. withSamagri is 1 or 0.
     */
    int pujaStatus = 0, withSamagri = 0;



    /**
     * Registered at field initialization because the Activity Result API requires registration
     * before the activity reaches STARTED. On RESULT_OK it reads SELECTED_ID, defaulting to -1
     * when there is no data, and resolves it through selectPuja.
     */
    ActivityResultLauncher<Intent> activityPujaTypeResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                int selectedId = -1;
                // There are no request codes
                if (result.getData() != null)
                    selectedId = result.getData().getIntExtra("SELECTED_ID", -1);
                selectPuja(selectedId);
            }
        }
    });;

    /**
     * Returns a string resource's text in the requested locale. On API 17 and later it reads from
     * a derived configuration context, so the activity's own configuration is untouched. On older
     * versions it temporarily rewrites the shared Resources configuration, and the restore must
     * follow the read or the whole app would stay in the requested locale.
     */
    public static String getLocaleStringResource(Locale requestedLocale, int resourceId, Context context) {
        String result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { // use latest api
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(requestedLocale);
            result = context.createConfigurationContext(config).getText(resourceId).toString();
        } else { // support older android versions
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
     * True when both calendars fall on the same calendar day, whatever the time of day. For
     * example, 09:00 and 23:59 on one date match, while the last day of one year and the first day
     * of the next differ in YEAR and do not. The time picker uses this to apply the "not in the
     * past" rule only to today.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Display label in the form "type - value", shown in txt_puja_type and sent as the selected
     * puja name.
     */
    private String selectedPuja = "";
    /**
     * Puja type id, or -1 when nothing is chosen; validation rejects -1.
     */
    private int selectedPujaId = -1;
    /**
     * Puja value id, or -1 when nothing is chosen; validation requires it to be greater than 0. It
     * is also passed to SelectPujaTypeActivity to preselect an entry.
     */
    private int selectedPujaValueId = -1;

    /**
     * Finds the Puja row whose Para_value_id matches, takes the first hit, then takes the first
     * PujaType with that row's type id. For type name "A" and value name "B", the label becomes "A
     * - B". If either query returns no row, all three selection fields and the label keep their
     * previous values.
     */
    private void selectPuja(int selectedId) {
        List<Puja> Puja_Value = Globals.getDaoSession().getPujaDao().queryBuilder().where(PujaDao.Properties.Para_value_id.eq(selectedId)).list();
        if (Puja_Value != null && Puja_Value.size() > 0) {
            Puja puja = Puja_Value.get(0);
            List<PujaType> puja_types = Globals.getDaoSession().getPujaTypeDao().queryBuilder().where(PujaTypeDao.Properties.Para_type_id.eq(puja.getPara_type_id())).list();
            if (puja_types != null && puja_types.size() > 0) {
                PujaType pujaType = puja_types.get(0);
                String puja_type_name = pujaType.getPara_type_name();

                selectedPuja = String.format("%s - %s", pujaType.getPara_type_name(), puja.getPara_value_name());
                selectedPujaId = puja.getPara_type_id();
                selectedPujaValueId = puja.getPara_value_id();
                txt_puja_type.setText(selectedPuja);
            }

        }
    }

    /**
     * OnCreate Method
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before initView, or the bound views
        // would be null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        // Bind Views
        ButterKnife.bind(this);
        activity = this;

        initView();

    }

    /**
     * Init Views & Click
     */
    private void initView() {


        // Must be assigned before InitAutocompletePlaces and GeocodingLocation, which both read
        // from globals.
        globals = ((Globals) this.getApplicationContext());
        Globals.SetCenterTitleToolbar(activity, mCenterTitleToolbar, getString(R.string.yajman_details), true);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        geocodingLocation = new GeocodingLocation(AppointmentActivity.this, globals);

        InitAutocompletePlaces();
        checkLocationPermission();
        // Must run before the prefill branches below, because they call
        // countryListAdapter.setSelectedCountryCode and the adapter is created here.
        setupCountryDialog();
        // Progress loader
        progressFlower = ProgressUtil.initProgressBar(activity);
        progressFlower.dismiss();
        // A direct platform permission request, issued in addition to the TedPermission check
        // started above.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
        // Shows the "location disabled" dialog when the GPS provider is off.
        statusCheck();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        provider = locationManager.getBestProvider(criteria, false);

       // Clears the "data" and SELECT_PUJA_TYPE preference entries every time this screen is
       // built.
       globals.getEditor().putString("data","").apply();
        globals.getEditor().putString(AppConstants.SELECT_PUJA_TYPE,"").apply();

        // Prefill path: rebuilds the form from a request model produced by an earlier submit of
        // this screen.
        if (getIntent().hasExtra(AppConstants.PANDIT_CONFIRMATION)) {
            AddAppoitmentRequestModel addAppoitmentRequestModel = (AddAppoitmentRequestModel) getIntent().getSerializableExtra(AppConstants.PANDIT_CONFIRMATION);

            Log.e("userrnnaamee", "------->" + addAppoitmentRequestModel.getUserName());
            edt_username.setText(addAppoitmentRequestModel.getUserName());
            edt_location.setText(addAppoitmentRequestModel.getUserLocation());
            tv_country_code.setText(addAppoitmentRequestModel.getDial_code());
            countryListAdapter.setSelectedCountryCode(addAppoitmentRequestModel.getDial_code());
            edt_mobile_no.setText(addAppoitmentRequestModel.getMobileNo());
            edt_date.setText(addAppoitmentRequestModel.getDate());
            edt_time.setText(addAppoitmentRequestModel.getTime());


            // The assignment first stores the value id in selectedPujaId. If the lookup succeeds,
            // selectPuja overwrites it with the type id; if the lookup finds nothing,
            // selectedPujaId keeps the value id.
            selectPuja(selectedPujaId = addAppoitmentRequestModel.getPara_value_id());


            // Replaces the label built by selectPuja with the stored name, so the returned name
            // comes from the model while the on-screen text comes from the lookup.
            selectedPuja = addAppoitmentRequestModel.getSelectedPujaName();



            name = addAppoitmentRequestModel.getPanditName();
            panditjiId = addAppoitmentRequestModel.getPanditji_id();
            edt_pandit_name.setText(addAppoitmentRequestModel.getPanditName());

            if (!edt_date.getText().toString().isEmpty()) {

                // The text is in dd-MM-yyyy format, so split("-") yields day, month and year at
                // indexes 0, 1 and 2. For parts "07", "04" and a year, mDay becomes 7 and mMonth
                // becomes 3, because Calendar months are zero-based.
                String time[] = edt_date.getText().toString().split("-");
                String yyyy = time[2];
                String mm = time[1];
                String dd = time[0];

                final int mYear = Integer.valueOf(yyyy);
                final int mMonth = Integer.valueOf(mm) - 1;
                final int mDay = Integer.valueOf(dd);

                // Restores newDate and current so the time can be changed without picking the date
                // again.
                newDate = Calendar.getInstance();
                newDate.set(mYear, mMonth, mDay);
                current = newDate.getTime();

            }

            // Set directly because the radio group listener is attached later in initView. A mode
            // other than 1 or 2 leaves both buttons unchecked but still carries the value into
            // pujaStatus.
            pujaStatus  = addAppoitmentRequestModel.getModePuja();
            if(addAppoitmentRequestModel.getModePuja() == 1)
            {
                rd_online.setChecked(true);
                rd_offline.setChecked(false);
            }
            else if(addAppoitmentRequestModel.getModePuja() == 2)
            {
                rd_offline.setChecked(true);
                rd_online.setChecked(false);
            }


            chk_puja.setChecked(addAppoitmentRequestModel.getWith_puja_samagri() == 1);


            // Coordinates are kept as strings and parsed back to doubles on submit.
            lat = String.valueOf(addAppoitmentRequestModel.getLatitude());
            lng = String.valueOf(addAppoitmentRequestModel.getLongitude());
            area = addAppoitmentRequestModel.getAreaName();
            city = addAppoitmentRequestModel.getCityName();
            state = addAppoitmentRequestModel.getStateName();

            // Locks the name and mobile fields first; the two checks below unlock whichever one
            // differs from the logged-in profile.
            setData();


            // A restored name equal to the profile's first and last name joined by a space stays
            // locked behind the pencil; any other name stays editable.
            if (!edt_username.getText().toString().equals(globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName())) {

                edt_username.setEnabled(true);
                img_pencil.setVisibility(View.GONE);
                div_username.setBackground(getResources().getDrawable(R.drawable.round_edit_text_gray));
            }

            // Same rule for the mobile number, compared with the profile number. This branch
            // restyles div_mobile_no, while the pencil click restyles the country-code and number
            // containers.
            if (!edt_mobile_no.getText().toString().equals(globals.getUserDetails().getmMobileNo())) {

                edt_mobile_no.setEnabled(true);
                img_pencil_mobile.setVisibility(View.GONE);
                div_mobile_no.setBackground(getResources().getDrawable(R.drawable.round_edit_text_gray));
            }

        }
        else {
        // The presence of "Name" gates the whole block, but the user name, dial code and mobile
        // number come from the "UserName", "dialCode" and "Mobile" extras.
        if (getIntent().hasExtra("Name")) {
            edt_username.setText(getIntent().getStringExtra("UserName"));
            Log.e("country_code_2","----->"+getIntent().getStringExtra("dialCode"));
            countryListAdapter.setSelectedCountryCode(getIntent().getStringExtra("dialCode"));
            tv_country_code.setText(getIntent().getStringExtra("dialCode"));
            edt_mobile_no.setText(getIntent().getStringExtra("Mobile"));
            name = getIntent().getStringExtra("Name");
            panditjiId = getIntent().getIntExtra("Id", 0);
            edt_pandit_name.setText(name);
        }


            // Reverse-geocodes whatever coordinates Globals holds at this moment, which is before
            // this method's own location read further down.
            getAddress(Globals.latitude, Globals.longitude);
        }


        // Only the non-prefill path needs this, since the prefill path already called setData
        // ahead of its unlock checks.
        if (!getIntent().hasExtra(AppConstants.PANDIT_CONFIRMATION))
            setData();









        /**
         * Click Listener of Image Pencil
         */
        img_pencil.setOnClickListener(view -> {
            // Unlocks the name field permanently for this screen; nothing shown relocks it except
            // setData.
            edt_username.setEnabled(true);
            img_pencil.setVisibility(View.GONE);
            div_username.setBackground(getResources().getDrawable(R.drawable.round_edit_text_gray));
            Globals.showToast(AppointmentActivity.this, getString(R.string.edit_full_name));
        });

        /**
         * Click Listener of Image Pencil
         */
        img_pencil_mobile.setOnClickListener(view -> {
            // Unlocks the mobile number, which also enables the country-code dialog, since
            // OnCountryCodeClick checks edt_mobile_no.isEnabled().
            edt_mobile_no.setEnabled(true);
            img_pencil_mobile.setVisibility(View.GONE);
            ll_country_code.setBackground(getResources().getDrawable(R.drawable.round_edit_text_gray_left));
            ll_mobile_no.setBackground(getResources().getDrawable(R.drawable.round_edit_text_gray_right));
            Globals.showToast(AppointmentActivity.this, getString(R.string.edit_mobile));
        });


        /**
         * Check GPS is Enable or Not ? The location is read only when its permission is already granted.
         */
        if (provider != null && !provider.equals("")
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // If GPS is not the best provider, poke the settings widget to toggle it
            if (!provider.contains("gps")) {
                final Intent poke = new Intent();
                poke.setClassName("com.android.settings",
                        "com.android.settings.widget.SettingsAppWidgetProvider");
                poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
                poke.setData(Uri.parse("3"));
                sendBroadcast(poke);
            }

            // Prefers the network provider's last fix and registers for network updates every 500
            // ms with no minimum distance. If there is no network fix, it falls back to the best
            // provider's last fix. The toast appears only when both are null.
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 0, this);
            if (location != null) {
                onLocationChanged(location);
            } else {
                location = locationManager.getLastKnownLocation(provider);
            }

            if (location != null) {
                onLocationChanged(location);
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.location_not_retrieved), Toast.LENGTH_LONG).show();
            }

        }
        // Keeps pujaStatus in step with the radio buttons after setup; changes made before this
        // line are assigned directly instead.
        rdg_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rd_offline:
                        pujaStatus = 2;

                        break;
                    case R.id.rd_online:
                        pujaStatus = 1;
                        break;

                }
            }
        });
        // Keeps withSamagri in step with the checkbox for changes made after this line.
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
     * Locks the name and mobile fields and shows both pencils. Only the name container's
     * background is reset here.
     */
    private void setData() {


        edt_username.setEnabled(false);

        edt_mobile_no.setEnabled(false);

        img_pencil.setVisibility(View.VISIBLE);

        img_pencil_mobile.setVisibility(View.VISIBLE);

        div_username.setBackground(getResources().getDrawable(R.drawable.round_edit_text_non_editable_gray));
    }




    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Lets the base class react first, then shows or clears the shared no-internet dialog.
        super.onNetworkConnectionChanged(isConnected);
        // Show No Internet Dialog
        Globals.NetworkDialogCommon(this, isConnected);
    }


    /**
     * Checks only the GPS provider; network location being on does not suppress the dialog.
     */
    public void statusCheck() {
        final LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );

        if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
            buildAlertMessageNoGps();
        }

    }



    /**
     * A non-cancelable dialog: the positive button opens the system location settings, and the
     * negative button just closes it.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.location_disabled))
                .setCancelable(false)
                .setPositiveButton(R.string.yes, (dialog, id) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.No, (dialog, id) -> dialog.cancel());
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Runs a TedPermission check for fine and coarse location. Both callbacks are empty, so the
     * result does not change what this screen does.
     */
    private void checkLocationPermission() {


        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }


        };
        TedPermission.with(activity)
                .setPermissionListener(permissionListener)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }




    /**
     * The Geocoder lookup with up to 3 results only feeds a size log. The location text and the
     * area, city and state values come from GeocodingLocation. A null area becomes an empty
     * string, while city and state are stored exactly as returned. On IOException the fields keep
     * their previous values.
     */
    private void getAddress(double lati, double longi) {
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(lati, longi, 3);
            Log.e("SIZE", addresses.size() + "");

            String cityName = geocodingLocation.getCityNameByCoordinates(lati, longi);
            edt_location.setText(cityName);

            if(geocodingLocation.getareaName() == null)
            {
                area = "";
            }
            else
            {
                area = geocodingLocation.getareaName();
            }
            city = geocodingLocation.getcityName();
            state = geocodingLocation.getstateName();
            lat = Double.toString(lati);
            lng = Double.toString(longi);

            Log.e(TAG, "getAddress: area" + area);
            Log.e(TAG, "getAddress: city" + city);
            Log.e(TAG, "getAddress: state" + state);


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Init Google PlaceS API
     */
    private void InitAutocompletePlaces() {
        // Initializes the Places SDK with the key from globals and US locale. It must run before
        // openPlaceAutoComplete builds its intent.
        Places.initialize(getApplicationContext(), globals.GetPlacesAPI(), Locale.US);
        placesClient = Places.createClient(activity);
    }


    /**
     * Handle Click Listener
     */
    @OnClick({R.id.edt_date, R.id.edt_time, R.id.edt_location, R.id.ll_submit, R.id.txt_puja_type})
    public void onViewClicked(View view) {
        // A single handler for the ButterKnife-bound clicks, dispatched by view id.
        switch (view.getId()) {
            case R.id.edt_date:
                openDatePicker();
                break;
            case R.id.edt_time:
                if (current != null)
                    openTimePicker();
                else
                    Toast.makeText(getApplicationContext(), getString(R.string.please_select_date), Toast.LENGTH_LONG).show();
                break;
            case R.id.edt_location:
                openPlaceAutoComplete();
                break;
            case R.id.ll_submit:

                /**
                 * Check Validation
                 */
                if (checkValidation()) {
                    // Joins date and time, parses them with "dd-MM-yyyy hh:mm a" in the device
                    // zone, and formats the result as a UTC ISO string. For example, 03:30 PM on a
                    // device at UTC+5:30 becomes 10:00:00.000Z on the same day. The parser uses
                    // the default locale, so the AM/PM text must match that locale.
                    String date = Globals.getEditTextValue(edt_date);
                    String time = Globals.getEditTextValue(edt_time);
                    String DateTime = date + " " + time;
                    SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                    Date newStart = null;
                    try {
                        newStart = inputFormat.parse(DateTime);
                        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'", Locale.US);
                        outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String strDate = outputFormat.format(newStart);
                        Log.e("DATE-->", strDate);

                        // Guest users have no user id or type
                        String usertype = null, userid = null;
                        // Guest users send null user id and user type.
                        if (globals.getGuestUser()) {
                            userid = null;
                            usertype = null;
                        } else {
                            userid = String.valueOf(globals.getUserDetails().getmUserId());
                            usertype = String.valueOf(globals.getUserDetails().getmUserType());
                        }
                        AddAppoitmentRequestModel addAppoitmentRequestModel = new AddAppoitmentRequestModel();


                        //USER INFO
                        addAppoitmentRequestModel.setUsertType(usertype);
                        addAppoitmentRequestModel.setUserId(userid);
                        addAppoitmentRequestModel.setPanditName(name);
                        addAppoitmentRequestModel.setPanditji_id(panditjiId);
                        addAppoitmentRequestModel.setDial_code(Globals.getTextViewValue(tv_country_code));
                        addAppoitmentRequestModel.setMobileNo(Globals.getEditTextValue(edt_mobile_no));
                        addAppoitmentRequestModel.setUserName(Globals.getEditTextValue(edt_username));
                        addAppoitmentRequestModel.setUserLocation(Globals.getEditTextValue(edt_location));
                        addAppoitmentRequestModel.setSelectedPujaId(selectedPujaId);
                        addAppoitmentRequestModel.setSelectedPujaName(selectedPuja);


                        addAppoitmentRequestModel.setDate(date);
                        addAppoitmentRequestModel.setTime(time);
                        // Throws NumberFormatException if lat or lng is not numeric text.
                        addAppoitmentRequestModel.setLatitude(Double.parseDouble(lat));
                        addAppoitmentRequestModel.setLongitude(Double.parseDouble(lng));
                        addAppoitmentRequestModel.setAreaName(area != null ? area : "");
                        addAppoitmentRequestModel.setCityName(city);
                        addAppoitmentRequestModel.setStateName(state);
                        addAppoitmentRequestModel.setUtcDateTime(strDate);
                        addAppoitmentRequestModel.setModePuja(pujaStatus);
                        addAppoitmentRequestModel.setPara_value_id(selectedPujaValueId);
                        addAppoitmentRequestModel.setWith_puja_samagri(withSamagri);

                        // The request goes back to the caller under PANDIT_CONFIRMATION rather
                        // than being sent to a server here. finish() only schedules closing, so
                        // the analytics code below still runs.
                        Intent intent = new Intent();
                        intent.putExtra(AppConstants.PANDIT_CONFIRMATION, addAppoitmentRequestModel);
                        intent.putExtra("data",mPuja_master);
                        setResult(Activity.RESULT_OK, intent);
                        finish();

                        // Analytics event summarizing the booking; the address is area, city and
                        // state joined by spaces.
                        bundle = new Bundle();
                        bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                        bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
                        bundle.putString(AppConstants.User_mobile_no, Globals.getEditTextValue(edt_mobile_no));
                        bundle.putString(AppConstants.User_name, Globals.getEditTextValue(edt_username));
                        bundle.putString("Date", date);
                        bundle.putString("Time", time);
                        bundle.putInt("Puja_id", selectedPujaValueId);
                        bundle.putString("Puja_type", String.valueOf(selectedPujaId));
                        bundle.putString("Puja_name", addAppoitmentRequestModel.getSelectedPujaName());
                        bundle.putString("Address", area != null ? area + " " + city + " " + state : "");
                        firebaseAnalytics.logEvent("Appointment_puja", bundle);


                    } catch (ParseException e) {
                        // On a parse failure nothing is returned and the screen stays open.
                        e.printStackTrace();

                    }
                }
                break;

            case R.id.txt_puja_type:
                // Passes the current value id so the picker can preselect it; the result comes
                // back through activityPujaTypeResultLauncher.
                activityPujaTypeResultLauncher.launch(new Intent(activity, SelectPujaTypeActivity.class).putExtra("SELECTED_ID", selectedPujaValueId));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
        }
    }

    /**
     * Validation Check
     *
     * @return
     */
    private boolean checkValidation() {


        if (edt_username.getText().toString().isEmpty()) {
            Globals.showToast(activity, getString(R.string.please_enter_name));
            return false;
        } else if (edt_location.getText().toString().isEmpty()) {
            Globals.showToast(activity, getString(R.string.please_enter_your_location));
            return false;
        }
        else if (selectedPujaId == -1 || selectedPujaValueId <= 0) {
            Globals.showToast(activity, getString(R.string.please_select_puja_type));

            return false;
        } else if (pujaStatus == 0) {
            Globals.showToast(activity, getString(R.string.msg_mode_puja));
            return false;
        }

        else if (edt_mobile_no.getText().toString().isEmpty()) {
            Globals.showToast(activity, activity.getString(R.string.please_enter_mobile_no));
            return false;
        }
        else if (tv_country_code.getText().toString().trim().equals("+91") && edt_mobile_no.getText().toString().trim().length()!= 10
        ) {
            Globals.showToast(activity, activity.getString(R.string.please_enter_valid_mobile_number));
            return false;
        }
        else if (edt_date.getText().toString().isEmpty()) {
            Globals.showToast(activity, getString(R.string.please_select_date));
            return false;
        } else if (edt_time.getText().toString().isEmpty()) {
            Globals.showToast(activity, getString(R.string.please_select_time));
            return false;
        }
        return true;
    }


    /**
     * Open Select Date Dialog
     */
    private void openDatePicker() {
        // Opens at the date in the field, or today if the field is empty. setMinDate disables past
        // days.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        int mYear, mMonth, mDay;
        Calendar mcurrentDate = Calendar.getInstance();
        if (edt_date.getText().toString().isEmpty()) {
            mYear = mcurrentDate.get(Calendar.YEAR);
            mMonth = mcurrentDate.get(Calendar.MONTH);
            mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        } else {

            String time[] = edt_date.getText().toString().split("-");
            String yyyy = time[2];
            String mm = time[1];
            String dd = time[0];

            mYear = Integer.valueOf(yyyy);
            mMonth = Integer.valueOf(mm) - 1;
            mDay = Integer.valueOf(dd);

            // Also refreshes newDate and current from the field text before the dialog opens.
            newDate = Calendar.getInstance();
            newDate.set(mYear, mMonth, mDay);
            current = newDate.getTime();
        }


        DatePickerDialog mDatePicker = new DatePickerDialog(activity, R.style.DateTheme, (datepicker, selectedYear, selectedMonth, selectedDay) -> {

            // Stores the picked day in newDate and current and writes it as dd-MM-yyyy in US
            // locale, the format the prefill and submit parsing expect.
            newDate = Calendar.getInstance();
            String selectedDate = "";
            newDate.set(selectedYear, selectedMonth, selectedDay);
            current = newDate.getTime();

            selectedDate = format.format(newDate.getTime());
            edt_date.setText(selectedDate);

            utcDate = Globals.convertDateToUTCDate(newDate.getTime());

            // Clears the time because a time valid for the earlier day may be in the past for the
            // new one.
            edt_time.setText("");
        }, mYear, mMonth, mDay);
        mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());

        mDatePicker.show();
    }

    /**
     * Preselects the hour and minute from the existing "hh:mm a" text, or uses now. The round trip
     * through "HH:mm" moves the date to the epoch, but only HOUR_OF_DAY and MINUTE are read from
     * it.
     */
    private void openTimePicker() {

        Date enteredTime;
        try {
            int hour, minute;
            Calendar mcurrentTime = Calendar.getInstance();
            String time = edt_time.getText().toString();

            if (!time.isEmpty()) {
                SimpleDateFormat inFormat = new SimpleDateFormat("hh:mm a");
                SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
                enteredTime = parser.parse(parser.format(inFormat.parse(time)));
                mcurrentTime.setTime(Objects.requireNonNull(enteredTime));
            }
            hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            minute = mcurrentTime.get(Calendar.MINUTE);
            Log.e("TIME", "" + hour + minute);
            TimePickerDialog mTimeDialog;
            mTimeDialog = new TimePickerDialog(activity, R.style.DateTheme, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                    Calendar datetime = Calendar.getInstance();
                    Calendar c = Calendar.getInstance();
                    datetime.set(Calendar.HOUR_OF_DAY, selectedHour);
                    datetime.set(Calendar.MINUTE, selectedMinute);

                    // For today, the chosen time must not be earlier than now. For example,
                    // picking 14:10 at 14:20 is rejected with a toast. Any time is accepted on
                    // other days.
                    if (isSameDay(newDate, c)) {

                        if (datetime.getTimeInMillis() >= c.getTimeInMillis()) {//it's after current
                            // The hour and minute are joined without padding, so 9:05 reaches
                            // convert24To12 as "9:5".
                            String selectedTime = Globals.convert24To12(selectedHour + ":" + selectedMinute);
                            edt_time.setText(selectedTime);

                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.valid_time_), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        String selectedTime = Globals.convert24To12(selectedHour + ":" + selectedMinute);
                        edt_time.setText(selectedTime);
                    }
                }
            }, hour, minute, false);
            mTimeDialog.show();
        }
        catch (ParseException e) {
            // If the existing time text cannot be parsed, the dialog is not shown.
            e.printStackTrace();
        }
    }

    /**
     * Open Place Autocomplete View
     */
    private void openPlaceAutoComplete() {

        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,  Place.Field.ADDRESS);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields).build(activity);
        startActivityForResult(intent, AppConstants.AUTOCOMPLETE_REQUEST);
    }

    /**
     * Place Auto Complete Result
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the autocomplete request code; other codes still reach super first.
        if (requestCode == AppConstants.AUTOCOMPLETE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);

                // Geocodes the place's name, not its address. The location text, address and
                // coordinates are then read from GeocodingLocation, and null city, state or area
                // values become empty strings.
                geocodingLocation.GetLatLonFromAddress(this, place.getName());

                edt_location.setText(geocodingLocation.GetSearchLocation());
                address = geocodingLocation.GetSearchLocation();
                lat = String.valueOf(geocodingLocation.getLatitude());
                lng = String.valueOf(geocodingLocation.getLongitude());


                if(geocodingLocation.getcityName() == null)
                {
                    city = "";
                }
                else {
                    city = geocodingLocation.getcityName();
                }
                if(geocodingLocation.getstateName() == null)
                {
                    state = "";
                }
                else {
                    state = geocodingLocation.getstateName();
                }
                if(geocodingLocation.getareaName() == null)
                {
                    area = "";
                }
                else {
                    area = geocodingLocation.getareaName();
                }

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // An error status is only logged; a cancelled search changes nothing.
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.e("PlacesError", status.getStatusMessage());
            }
        }
    }

    /**
     * On Back Press
     */
    @Override
    public void onBackPressed() {
        // Finishes through the normal back handling, then applies the shared back transition from
        // Globals.
        super.onBackPressed();
        Globals.GetBackIntent(activity);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Routes toolbar Up through onBackPressed so both paths behave the same.
        onBackPressed();
        return super.onSupportNavigateUp();
    }


    /**
     * on Progress show
     */
    @Override
    public void onShowAppointmentProgress() {
        progressFlower.show();
    }

    /**
     * on Progress hide
     */
    @Override
    public void onHideProgress() {
        progressFlower.dismiss();
    }


    /**
     * Appoitment Sucess Response
     *
     * @param response
     */
    @Override
    public void onAppoitmentSuccess(JSONObject response) {

        // Toasts the server's "msg", maps the full JSON with Gson, attaches the pandit name, and
        // returns the data model under the same PANDIT_CONFIRMATION key the submit path uses. If
        // "msg" is missing, the JSONException is caught and nothing is returned.
        try {
            Globals.showToast(activity, response.getString("msg"));

            AddAppoitmentResponseModel AddAppoitmentResponseModel = new Gson().fromJson(response.toString(), AddAppoitmentResponseModel.class);
            AddAppoitmentResponseModel.getAddAppoitmentDataModel().setName(name);

            Intent intent = new Intent();
            AddAppoitmentDataModel AddAppoitmentDataModel = AddAppoitmentResponseModel.getAddAppoitmentDataModel();
            intent.putExtra(AppConstants.PANDIT_CONFIRMATION, AddAppoitmentDataModel);
            setResult(Activity.RESULT_OK, intent);
            finish();


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appoitment Failure Response
     *
     * @param anError
     */
    @Override
    public void onAppoitmentFailure(ANError anError) {
        // An invalid-token error sends registered users to the session-expired dialog for SignIn;
        // guests and every other error get the generic API message.
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        /**
         *  1. if user is registered, redirect to login
         *  2. if user is guest , toast message
         */
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(AppointmentActivity.this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {
        // When a provider is switched off, fine location is requested again only if it is not yet
        // granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }

    }


    @Override
    public void onLocationChanged(Location location) {
        // Writes only the static Globals coordinates; the location field and the lat and lng
        // fields are not refreshed here.
        Globals.latitude = location.getLatitude();
        Globals.longitude = location.getLongitude();
        Log.e("LOCATION", "===>" + Globals.latitude + "===>" + Globals.longitude);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    protected void onDestroy() {
        // Unregisters the updates requested in initView so the manager stops calling this activity
        // after it is destroyed.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_flag, R.id.ll_country_code, R.id.tv_country_code})
    public void OnCountryCodeClick(View view) {
        // The dialog opens only while the mobile field is enabled, which means after the pencil
        // tap or the prefill unlock.
        if (view.getId() == R.id.iv_flag || view.getId() == R.id.ll_country_code || view.getId() == R.id.tv_country_code) {
            if (edt_mobile_no.isEnabled()) {
                countyDialog.show();
            }
        }
    }

    /**
     * Builds a full-width, top-aligned dialog with no title and a transparent background. It can
     * be closed only with its close icon or by choosing a country.
     */
    public void setupCountryDialog() {
        countyDialog = new Dialog(AppointmentActivity.this);
        countyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        countyDialog.setCancelable(false);
        countyDialog.setContentView(R.layout.dialog_country);
        countyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(countyDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countyDialog.getWindow().setGravity(Gravity.TOP);
        AppCompatImageView iv_close = countyDialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countyDialog.dismiss();
            }
        });
        RecyclerView rv_country = countyDialog.findViewById(R.id.rv_country);
        LinearLayoutCompat div_no_data = countyDialog.findViewById(R.id.div_no_data);
        AppCompatEditText edt_search = countyDialog.findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // On each keystroke, reloads every country from the DAO and keeps names containing
                // the text, case-insensitively. Empty text matches all countries, and an empty
                // result shows the no-data view.
                List<Country> countryList = new ArrayList<>();
                List<Country> countries = Globals.getDaoSession().getCountryDao().queryBuilder().list();
                for (Country country : countries) {
                    if (country.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        countryList.add(country);
                    }
                }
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
            public void afterTextChanged(Editable editable) {

            }
        });
        // Created after the watcher is attached, which is fine because the watcher fires only on
        // typing, after this method has returned.
        countryListAdapter = new CountryListAdapter(this);
        List<Country> countries = Globals.getDaoSession().getCountryDao().queryBuilder().list();
        countryListAdapter.setCountryCodes(countries);
        // Selecting a country sets the dial code, limits the number to 10 characters for +91 and
        // 15 otherwise, loads the flag with a placeholder, and closes the dialog.
        countryListAdapter.setListener((pos, data) -> {
            tv_country_code.setText(data.getDial_code());
            if (data.getDial_code().equals("+91")) {
                edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            } else {
                edt_mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }
            try {
                Glide.with(this)
                        .load(data.getImage())
                        .placeholder(R.drawable.icon_flagplaceholder)
                        .error(R.drawable.icon_flagplaceholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(iv_flag);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            countyDialog.dismiss();
        });
        // Marks +91 as selected in the list only; the dial-code text and the input length filter
        // are not set here.
        countryListAdapter.setSelectedCountryCode("+91");
        rv_country.setLayoutManager(new LinearLayoutManager(this));
        rv_country.setAdapter(countryListAdapter);

    }
}
