/*
 * Shows one provider's profile, passed in as a FindPanditDataModel intent extra, and offers a call
 * request, an appointment, a chat and an in-app audio call from it. Each network action builds a
 * fresh CommonPresenter that reports back through the progress, success and failure callbacks this
 * activity implements for each view interface. Puja types are fetched once the network is up and
 * feed the spinner of the call-request dialog. That dialog's location defaults to a
 * reverse-geocoded fix from the fused location client, or to a place picked through Places
 * autocomplete. The appointment flow round-trips through AppointmentActivity, whose result opens a
 * confirmation dialog that either submits the appointment or reopens the form for editing.
 */
package com.developer.findpanditji.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.adapters.CommonSpinnerAdapter;
import com.developer.findpanditji.call.AudioCallActivity;
import com.developer.findpanditji.chat.ChatActivity;
import com.developer.findpanditji.models.AudioCallModel;
import com.developer.findpanditji.models.appoitment.AddAppoitmentRequestModel;
import com.developer.findpanditji.models.find_pandiji_list_details.FindPanditDataModel;
import com.developer.findpanditji.models.puja_type.PujaTypeDataModel;
import com.developer.findpanditji.models.puja_type.PujaTypeResponse;
import com.developer.findpanditji.mvp.AppoitmentView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.PujaTypeView;
import com.developer.findpanditji.mvp.RequestCallView;
import com.developer.findpanditji.mvp.audio.AudioCallStartView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.GeocodingLocation;
import com.developer.findpanditji.utility.Globals;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class PanditDetails extends BaseAppCompatActivity implements RequestCallView, PujaTypeView, AppoitmentView, AudioCallStartView {
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.iv_pandit)
    RoundedImageView iv_pandit;
    @BindView(R.id.txt_address)
    AppCompatTextView txt_address;
    @BindView(R.id.txt_pandit_name)
    AppCompatTextView txt_pandit_name;
    @BindView(R.id.txt_education)
    AppCompatTextView txt_education;
    @BindView(R.id.txt_mobile)
    AppCompatTextView txt_mobile;
    @BindView(R.id.txt_experience)
    AppCompatTextView txt_experience;
    @BindView(R.id.txt_pathshala)
    AppCompatTextView txt_pathshala;
    @BindView(R.id.chk_rigveda)
    AppCompatCheckBox chk_rigveda;
    @BindView(R.id.chk_yajurveda)
    AppCompatCheckBox chk_yajurveda;
    @BindView(R.id.chk_samveda)
    AppCompatCheckBox chk_samveda;
    @BindView(R.id.chk_atharvaveda)
    AppCompatCheckBox chk_atharvaveda;
    @BindView(R.id.chk_pujavidhi)
    AppCompatCheckBox chk_pujavidhi;
    @BindView(R.id.chk_uttarkriya)
    AppCompatCheckBox chk_uttarkriya;
    @BindView(R.id.chk_Kathakar)
    AppCompatCheckBox chk_Kathakar;
    @BindView(R.id.chk_jyotish)
    AppCompatCheckBox chk_jyotish;
    @BindView(R.id.chk_out_of_city)
    AppCompatCheckBox chk_out_of_city;
    @BindView(R.id.chk_out_of_state)
    AppCompatCheckBox chk_out_of_state;
    @BindView(R.id.chk_out_of_country)
    AppCompatCheckBox chk_out_of_country;
    @BindView(R.id.div_request_a_call)
    LinearLayoutCompat div_request_a_call;
    @BindView(R.id.img_pandit)
    CircleImageView img_pandit;
    @BindView(R.id.iv_verified)
    AppCompatImageView iv_verified;
    /**
     * Full text of the last autocomplete pick, the place name joined with the address
     * GeocodingLocation returns; it is only logged.
     */
    String address;
    /**
     * Picked date from the date picker; it stays null until a date is chosen, and the time picker
     * refuses to open while it is null.
     */
    Date current;
    /**
     * Calendar for the picked date, compared with today in the time picker so a time earlier than
     * now is rejected only when the date is today.
     */
    Calendar newDate;
    Context context;
    PanditDetails activity;
    Bundle bundle;
    Globals globals;
    CommonSpinnerAdapter commonSpinnerAdapter;
    GeocodingLocation geocodingLocation;
    /**
     * Point at the views of the most recently built call-request dialog, so onActivityResult
     * writes the autocomplete result into the dialog currently shown.
     */
    AppCompatTextView edt_enter_location, txt_select_date, txt_select_time;
    FindPanditDataModel findPanditDataModel = null;
    Dialog RequestCallDialog;
    /**
     * Kept as text because they come from either Double.toString or String.valueOf;
     * doRequestForCall parses them back with Double.parseDouble, so they must hold numeric text by
     * the time a call is requested.
     */
    String lat;
    String lng;
    String country;
    String city;
    String state;
    String area;
    /**
     * Set only in onPujaTypeSuccess; while false, every reconnection reported to
     * onNetworkConnectionChanged triggers another puja-type fetch.
     */
    private boolean isLoaded;
    /**
     * User type of the first panditji entry, or 0 when there is none; it picks the toolbar title
     * in setDataPanditData.
     */
    int GET_USER_TYPE = 0;
    NotificationManager notificationManager;
    /**
     * Backing list of the puja-type spinner; index 0 is a placeholder with ParaTypeID 0, which the
     * confirm button treats as no selection.
     */
    ArrayList<PujaTypeDataModel> PujaTypeDataList = new ArrayList<>();
    Dialog appointmentDialog, messageDialog;
    /**
     * Request code shared by both launches of AppointmentActivity, so its returned model always
     * lands in the same onActivityResult branch.
     */
    private final int ACTIVITY_REQUEST_CODE = 100;
    /**
     * Set by a call request whose response has res equal to "1"; onBackPressed then returns
     * RESULT_OK to the caller instead of using the default back intent.
     */
    boolean backRefresh = false;

    FirebaseAnalytics firebaseAnalytics;

    /**
     * Compares era, year and day of year and ignores the time of day, so 00:01 and 23:59 on the
     * same date count as the same day.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandit_details);
        ButterKnife.bind(this);
        context = this;
        activity = this;
        InitView();
    }

    /**
     * Order matters: globals must be set before GeocodingLocation and the Places client use it,
     * and Places is initialised before any autocomplete intent can be built. The location
     * permission check starts the fused location lookup that later fills latitude and longitude.
     */
    private void InitView() {
        globals = ((Globals) getApplicationContext());
        bundle = new Bundle();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        geocodingLocation = new GeocodingLocation(this, globals);
        InitAutocompletePlaces();
        checkPermissionForLocation();
        // Without the model extra no profile is bound and findPanditDataModel stays null, while
        // the click handlers still read it.
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra(AppConstants.INTENT_DATA_MODEL) != null) {
                findPanditDataModel = (FindPanditDataModel) getIntent().getSerializableExtra(AppConstants.INTENT_DATA_MODEL);
                setDataPanditData(findPanditDataModel);
            }
        }

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        // Fetches the puja types when the connection is up and no successful load has happened
        // yet; a failed fetch leaves isLoaded false so the next reconnection retries.
        if (isConnected && !isLoaded) {
            new CommonPresenter(activity, globals, (PujaTypeView) this)
                    .ApiGetPujaTypeList(globals.getAppLanguage());
        }
    }

    /**
     * Fills every profile view from the model, picks the toolbar title from the user type, then
     * logs a Pandit_Detail analytics event. The same image is loaded into both the circular and
     * the rounded image view, with the placeholder used while loading and on error.
     */
    public void setDataPanditData(FindPanditDataModel findpanditDataModel) {
        Glide.with(this)
                .load(findpanditDataModel.getProfileLogo())
                .placeholder(R.drawable.ic_pandit_place_holder)
                .error(R.drawable.ic_pandit_place_holder)
                .centerCrop()
                .into(img_pandit);

        Glide.with(this)
                .load(findpanditDataModel.getProfileLogo())
                .placeholder(R.drawable.ic_pandit_place_holder)
                .error(R.drawable.ic_pandit_place_holder)
                .centerCrop()
                .into(iv_pandit);
        // The user type and mobile number come only from the first panditji entry; with an empty
        // list the mobile text is left unset and GET_USER_TYPE stays 0.
        if (!findpanditDataModel.getPanditjiData().isEmpty()) {
            GET_USER_TYPE = findpanditDataModel.getPanditjiData().get(0).getUserType();
            txt_mobile.setText(Globals.CheckEmptyString(findpanditDataModel.getPanditjiData().get(0).getMobileNo()));
        }
        txt_pandit_name.setText(Globals.GetConcatenateStrings(Globals.CheckEmptyString(findpanditDataModel.getFirstName()),
                Globals.CheckEmptyString(findpanditDataModel.getLastName())));

        // The mobile number is shown unblurred only for these accounts
        if (globals.getUserDetails() != null) {
            if (globals.getUserDetails().getmMobileNo().equals("5550100001") || globals.getUserDetails().getmMobileNo().equals("5550100002")) {
                Globals.ClearBlurFillterOnTextView(PanditDetails.this, txt_mobile);
            } else {
                Globals.ApplyBlurFillterOnTextView(PanditDetails.this, txt_mobile);
            }
        } else {
            Globals.ApplyBlurFillterOnTextView(PanditDetails.this, txt_mobile);
        }
        txt_experience.setText(Globals.CheckEmptyString(findpanditDataModel.getExpInYear()));
        txt_education.setText(Globals.CheckEmptyString(findpanditDataModel.getEducation()));
        txt_pathshala.setText(Globals.CheckEmptyString(findpanditDataModel.getPathsalaName()));
        if (findpanditDataModel.isIs_verified()) {
            iv_verified.setVisibility(View.VISIBLE);
        } else {
            iv_verified.setVisibility(View.GONE);
        }
        // Address text falls back in steps: "area, city" when area is present, just the city when
        // only the city is present, otherwise an empty string.
        if (findpanditDataModel.getArea() == null || findpanditDataModel.getArea().isEmpty()) {
            if (findpanditDataModel.getCity() == null || findpanditDataModel.getCity().isEmpty()) {
                txt_address.setText("");
            } else {
                txt_address.setText(Globals.CheckEmptyString(findpanditDataModel.getCity()));
            }
        } else {
            txt_address.setText(findpanditDataModel.getArea() + ", " + findpanditDataModel.getCity());
        }

        // getVed holds a single value, so at most one of the four boxes is checked; a value
        // outside 1 to 4 leaves all four unchecked.
        chk_rigveda.setChecked(findpanditDataModel.getVed() == 1);
        chk_yajurveda.setChecked(findpanditDataModel.getVed() == 2);
        chk_samveda.setChecked(findpanditDataModel.getVed() == 3);

        chk_atharvaveda.setChecked(findpanditDataModel.getVed() == 4);

        chk_pujavidhi.setChecked(findpanditDataModel.getPoojaVidhi());
        chk_uttarkriya.setChecked(findpanditDataModel.getmUttarkriya());
        chk_Kathakar.setChecked(findpanditDataModel.getKathakar());
        chk_jyotish.setChecked(findpanditDataModel.getJyotish());

        chk_out_of_city.setChecked(findpanditDataModel.getOutOfCity());
        chk_out_of_state.setChecked(findpanditDataModel.getOutOfState());
        chk_out_of_country.setChecked(findpanditDataModel.getOutOfCountry());

        // User type 1, 2 and 3 select the pandit, shopkeeper and yajman titles; any other value,
        // including 0 from an empty panditji list, falls back to the generic details title.
        switch (GET_USER_TYPE) {
            case 1:
                Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.pandit_profile), true);
                break;
            case 2:
                Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.shopkeeper_profile), true);
                break;
            case 3:
                Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.yajman_profile), true);
                break;
            default:
                Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.details), true);
                break;
        }
        // User fields go into the analytics bundle only for a signed-in user; the pandit id is
        // added in every case.
        if (globals.getUserDetails() != null) {
            bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
            bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
            bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
            bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
        }
        bundle.putInt("Pandit_Id", findpanditDataModel.getPanditjiId());
        firebaseAnalytics.logEvent("Pandit_Detail", bundle);
    }

    /**
     * Uses the API key from globals with the US locale; createClient is called for its side effect
     * only, since the returned client is not kept.
     */
    private void InitAutocompletePlaces() {
        Places.initialize(getApplicationContext(), globals.GetPlacesAPI(), Locale.US);
        Places.createClient(this);
    }

    /**
     * Requests only the ID and NAME fields, so onActivityResult has just the place name and
     * geocodes it itself to get coordinates and address parts.
     */
    private void GetSearchAutocomplete() {
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .build(this);
        // Passes theme colours as extras only below API 21.
        if (Build.VERSION.SDK_INT < 21) {
            intent.putExtra("primary_color", getResources().getColor(R.color.colorPrimary));
            intent.putExtra("primary_color_dark", getResources().getColor(R.color.colorPrimaryDark));
        }
        startActivityForResult(intent, AppConstants.AUTOCOMPLETE_REQUEST_CODE);
    }

    public void RequestCallDialog() {
        // A new dialog is built only when none is showing, so a second tap while it is open does
        // nothing; each rebuild replaces the shared view fields.
        if (RequestCallDialog == null || !RequestCallDialog.isShowing()) {
            RequestCallDialog = new Dialog(this, R.style.DialogStyle);
            RequestCallDialog.setContentView(R.layout.dynamic_dialog);
            RequestCallDialog.setCanceledOnTouchOutside(false);
            RequestCallDialog.setCancelable(false);
            RequestCallDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RequestCallDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            LinearLayout div_request_call = RequestCallDialog.findViewById(R.id.div_request_call);
            div_request_call.setVisibility(View.VISIBLE);
            AppCompatTextView txt_title = RequestCallDialog.findViewById(R.id.txt_title);
            txt_title.setText(getString(R.string.request_a_call));
            edt_enter_location = RequestCallDialog.findViewById(R.id.edt_enter_location);
            // Prefills the location from the coordinates gathered at start-up; if that lookup
            // throws, the field stays empty and the user must pick a place.
            setCurrentLocation(edt_enter_location);
            AppCompatEditText edt_shubh_muharat = RequestCallDialog.findViewById(R.id.edt_shubh_muharat);
            AppCompatSpinner sp_puja_type = RequestCallDialog.findViewById(R.id.sp_puja_type);
            txt_select_date = RequestCallDialog.findViewById(R.id.txt_select_date);
            txt_select_time = RequestCallDialog.findViewById(R.id.txt_select_time);
            AppCompatButton btn_cancel_request = RequestCallDialog.findViewById(R.id.btn_cancel_request);
            AppCompatButton btn_confirm_request = RequestCallDialog.findViewById(R.id.btn_confirm_request);

            // One-element array so the spinner listener lambda can update the chosen id that the
            // confirm button reads later.
            final int[] selected_pujaType_id = {0};
            edt_enter_location.setOnClickListener(v1 -> GetSearchAutocomplete());

            txt_select_date.setOnClickListener(v -> {
                final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                Calendar cal = Calendar.getInstance();
                int year, month, day;
                // The picker opens on today when no date is shown yet, otherwise on the shown
                // date.
                if (txt_select_date.getText().toString().isEmpty()) {
                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                    day = cal.get(Calendar.DAY_OF_MONTH);
                } else {
                    // The shown text is dd-MM-yyyy, so the split yields day, month, year; the
                    // month is reduced by one because Calendar months start at 0, so a month field
                    // of "03" becomes 2.
                    String[] strArr = txt_select_date.getText().toString().split("-");
                    year = Integer.valueOf(strArr[2]);
                    month = Integer.valueOf(strArr[1]) - 1;
                    day = Integer.valueOf(strArr[0]);
                }
                DatePickerDialog dpd = new DatePickerDialog(PanditDetails.this, R.style.DateTheme, (view1, year1, monthOfYear, dayOfMonth) -> {
                    newDate = Calendar.getInstance();
                    newDate.set(year1, monthOfYear, dayOfMonth);
                    current = newDate.getTime();
                    txt_select_date.setText(dateFormatter.format(newDate.getTime()));
                    // Clears the time whenever a new date is picked, so a time checked against one
                    // day is never kept for another.
                    txt_select_time.setText("");
                }, year, month, day);
                // Blocks days before today in the picker.
                dpd.getDatePicker().setMinDate(System.currentTimeMillis());
                dpd.show();
            });

            txt_select_time.setOnClickListener(v -> {
                // A date must be picked first, because the same-day check below reads newDate.
                if (current != null) {
                    SimpleDateFormat sdf = null;
                    Date date1 = null;
                    try {
                        Calendar now = Calendar.getInstance();
                        String strTime = txt_select_time.getText().toString();
                        // Turns the shown 12-hour text back into hour and minute for the picker's
                        // starting value: "07:30 PM" parses to a Date, formats to "19:30" and
                        // reparses, so the calendar gives hour 19 and minute 30. With no time
                        // shown the picker opens on the current time.
                        if (!strTime.isEmpty()) {
                            sdf = new SimpleDateFormat("hh:mm a");
                            Date dateObj = sdf.parse(strTime);
                            sdf = new SimpleDateFormat("HH:mm");
                            date1 = sdf.parse(sdf.format(dateObj));
                            now.setTime(Objects.requireNonNull(date1));
                        }
                        final int hour = now.get(Calendar.HOUR_OF_DAY);
                        final int minute = now.get(Calendar.MINUTE);
                        Log.e("TIME", "" + hour + minute);
                        TimePickerDialog timePickerDialog = new TimePickerDialog(context, R.style.DateTheme, (view12, selHour, selMinute) -> {
                            Calendar datetime = Calendar.getInstance();
                            Calendar c = Calendar.getInstance();
                            datetime.set(Calendar.HOUR_OF_DAY, selHour);
                            datetime.set(Calendar.MINUTE, selMinute);
                            // On today's date the picked time must not be earlier than now; on any
                            // later day every time is accepted.
                            if (isSameDay(newDate, c)) {
                                // datetime is now with only hour and minute replaced, so seconds
                                // and milliseconds come from the current moment.
                                if (datetime.getTimeInMillis() >= c.getTimeInMillis()) {
                                    //it's after current
                                    String convert24To12 = Globals.convert24To12(selHour + ":" + selMinute);
                                    // doRequestForCall later parses this text with the pattern
                                    // hh:mm a, so the converted form has to match that pattern.
                                    txt_select_time.setText(convert24To12);
                                } else {
                                    //it's before current
                                    Toast.makeText(getApplicationContext(), getString(R.string.valid_time_), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                String convert24To12 = Globals.convert24To12(selHour + ":" + selMinute);
                                txt_select_time.setText(convert24To12);
                            }
                        }, hour, minute, false);
                        timePickerDialog.show();
                    } catch (final ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.please_select_date), Toast.LENGTH_LONG).show();
                }
            });
            btn_cancel_request.setOnClickListener(v -> RequestCallDialog.dismiss());
            // Reuses the adapter if BindDataWithSpinner already built it from the puja-type
            // response.
            if (commonSpinnerAdapter == null) {
                commonSpinnerAdapter = new CommonSpinnerAdapter(this, globals, R.layout.list_item_spinner, PujaTypeDataList);
            }
            sp_puja_type.setAdapter(commonSpinnerAdapter);
            sp_puja_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Also fires for the initial selection at position 0, giving the placeholder's
                    // id 0.
                    selected_pujaType_id[0] = PujaTypeDataList.get(position).getParaTypeID();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            btn_confirm_request.setOnClickListener(v -> {
                // Checks run in a fixed order and stop at the first gap: location, puja type (id 0
                // means the placeholder), date, then time.
                if (edt_enter_location.getText().toString().isEmpty()) {
                    Globals.showToast(PanditDetails.this, getString(R.string.please_select_your_location));
                } else if (selected_pujaType_id[0] == 0) {
                    Globals.showToast(PanditDetails.this, getString(R.string.please_select_puja_type));
                } else if (txt_select_date.getText().toString().isEmpty()) {
                    Globals.showToast(PanditDetails.this, getString(R.string.please_select_date));
                } else if (txt_select_time.getText().toString().isEmpty()) {
                    Globals.showToast(PanditDetails.this, getString(R.string.please_select_time));
                } else {
                    // The date text is passed as the third argument and the time text as the
                    // fourth; doRequestForCall parses them in that order.
                    doRequestForCall(edt_enter_location.getText().toString(), selected_pujaType_id[0], txt_select_date.getText().toString(), txt_select_time.getText().toString(), edt_shubh_muharat.getText().toString(), findPanditDataModel);
                    if (RequestCallDialog != null && RequestCallDialog.isShowing())
                        RequestCallDialog.dismiss();
                }
            });
            RequestCallDialog.show();
        }
    }

    /**
     * Reverse-geocodes the stored latitude and longitude and takes the first address. Any
     * exception, including an empty result list, is caught, leaving the field and the area, city,
     * state, lat and lng fields unchanged.
     */
    private void setCurrentLocation(AppCompatTextView edt_enter_location) {
        Geocoder gcd = new Geocoder(activity, Locale.getDefault());
        List<Address> addresses = null;
        try {
            // latitude and longitude are still 0.0 when neither the last known location nor the
            // single update has arrived yet, or when permission was denied.
            addresses = gcd.getFromLocation(latitude,
                    longitude, 1);
            Address list = addresses.get(0);
            edt_enter_location.setText(geocodingLocation.getCityNameByCoordinates(list.getLatitude(), list.getLongitude()));
            // A null area is stored as an empty string; city and state are copied as returned.
            if (geocodingLocation.getareaName() == null) {
                area = "";
            } else {
                area = geocodingLocation.getareaName();
            }
            city = geocodingLocation.getcityName();
            state = geocodingLocation.getstateName();
            // The device coordinates, not the geocoded address's, are kept for the request.
            lat = Double.toString(latitude);
            lng = Double.toString(longitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Combines the dd-MM-uuuu date text with the hh:mm a time text, formats the result as a UTC
     * timestamp and sends the call request with the stored coordinates and address parts.
     */
    private void doRequestForCall(String location, int selected_pujaType_id, String selected_pujaType, String date_time, String shubhMuharat, FindPanditDataModel model) {
        DateTimeFormatter DateFormatter = DateTimeFormatter.ofPattern("dd-MM-uuuu");
        DateTimeFormatter TimeFormatter = DateTimeFormatter.ofPattern("hh:mm a");

        // For example, a picked time of 07:30 PM parses to 19:30 on the picked date.
        LocalDateTime dateTime = LocalDateTime.of(LocalDate.parse(selected_pujaType, DateFormatter), LocalTime.parse(date_time, TimeFormatter));

        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'", Locale.US);
        parser.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The picked wall-clock values are treated as UTC and the formatter is also set to UTC, so
        // they pass through unshifted: 19:30 on date D becomes D followed by T19:30:00.000Z.
        Date UTCDate = Date.from(dateTime.atZone(ZoneOffset.UTC).toInstant());
        String date = parser.format(UTCDate);

        // Reads the signed-in user's details without a null check; the guest check in onClick runs
        // before this dialog can open.
        new CommonPresenter(this, globals, (RequestCallView) this)
                .requestCall(globals.getUserDetails().getmUserType(),
                        globals.getUserDetails().getmUserId(),
                        1,
                        model.getPanditjiId(),
                        location,
                        selected_pujaType_id,
                        Double.parseDouble(lat),
                        Double.parseDouble(lng),
                        area,
                        city,
                        state,
                        date,
                        shubhMuharat);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles two results: a place picked through autocomplete, and the appointment model
        // returned by AppointmentActivity.
        if (requestCode == AppConstants.AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // The address, coordinates and address parts are all read from geocodingLocation
                // after this lookup on the place name, replacing any values set from the device
                // location.
                geocodingLocation.GetLatLonFromAddress(this, place.getName());
                address = place.getName() + ", " + geocodingLocation.GetAddressFromLatLan(this);
                // Writes into the location field of the most recently built call-request dialog.
                edt_enter_location.setText(geocodingLocation.GetSearchLocation());
                lat = String.valueOf(geocodingLocation.getLatitude());
                lng = String.valueOf(geocodingLocation.getLongitude());
                city = geocodingLocation.getcityName();
                state = geocodingLocation.getstateName();
                country = geocodingLocation.getcountryName();
                area = geocodingLocation.getareaName();
                Log.e("PlacesData", address + "\n" + lat + "\n" + lng + "\n" + city + "\n" + state + "\n" + country + "\n" + area);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                // On an autocomplete error only the status message is logged; the form keeps its
                // previous location.
                Log.e("PlacesError", status.getStatusMessage());
            }
        } else if (requestCode == ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // AppointmentActivity returns its filled model under PANDIT_CONFIRMATION; a
                // cancelled result shows nothing.
                AddAppoitmentRequestModel model = (AddAppoitmentRequestModel) data.getSerializableExtra(AppConstants.PANDIT_CONFIRMATION);
                showConfirmationDialog(model);
            }
        }
    }

    private void showConfirmationDialog(AddAppoitmentRequestModel model) {
        // Builds the confirmation dialog only when none is showing, so a repeated result while it
        // is open is dropped.
        if (appointmentDialog == null || !appointmentDialog.isShowing()) {
            appointmentDialog = new Dialog(activity);
            appointmentDialog.setContentView(R.layout.dynamic_dialog);
            appointmentDialog.setCanceledOnTouchOutside(false);
            appointmentDialog.setCancelable(false);
            appointmentDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            appointmentDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            LinearLayout div_appointment = appointmentDialog.findViewById(R.id.div_appointment_confirm);
            div_appointment.setVisibility(View.VISIBLE);
            AppCompatTextView txt_title = appointmentDialog.findViewById(R.id.txt_title);
            txt_title.setText(getString(R.string.awaiting_panditji_response));
            AppCompatTextView txt_name = appointmentDialog.findViewById(R.id.txt_name);
            txt_name.setText(model.getUserName());
            AppCompatTextView txt_address = appointmentDialog.findViewById(R.id.txt_address);
            txt_address.setText(model.getUserLocation());
            // Read from the activity's view before the local variable of the same name shadows it
            // for the dialog's view.
            String strPanditName = txt_pandit_name.getText().toString();
            AppCompatTextView txt_pandit_name = appointmentDialog.findViewById(R.id.txt_pandit_name);
            txt_pandit_name.setText(strPanditName);
            AppCompatTextView txt_mobile = appointmentDialog.findViewById(R.id.txt_pandit_mobile_no);
            // Shown as the dial code in parentheses, a space, then the mobile number.
            txt_mobile.setText(String.format("%s%s", "(" + model.getDial_code() + ") ", model.getMobileNo()));

            AppCompatTextView txt_puja_type = appointmentDialog.findViewById(R.id.txt_puja_type);
            txt_puja_type.setText(model.getSelectedPujaName());
            AppCompatTextView txt_date = appointmentDialog.findViewById(R.id.txt_date);
            txt_date.setText(model.getDate());
            AppCompatTextView txt_time = appointmentDialog.findViewById(R.id.txt_time);
            txt_time.setText(model.getTime());

            AppCompatImageView iv_close = appointmentDialog.findViewById(R.id.iv_close);
            iv_close.setVisibility(View.VISIBLE);
            iv_close.setOnClickListener(v -> {
                appointmentDialog.dismiss();
            });
            AppCompatButton btn_cancel_request = appointmentDialog.findViewById(R.id.btn_cancel_request);
            AppCompatButton btn_confirm_request = appointmentDialog.findViewById(R.id.btn_confirm_request);
            btn_cancel_request.setText(getString(R.string.edit));
            btn_confirm_request.setText(getString(R.string.ok));
            // OK submits every field of the returned model, including its UTC date and time, as a
            // new appointment; the dialog stays open until onAppoitmentSuccess gets res "1".
            btn_confirm_request.setOnClickListener(v -> {
                new CommonPresenter(activity, globals, (AppoitmentView) this)
                        .addAppointment(model.getUsertType(),
                                model.getUserId(),
                                model.getDial_code(),
                                model.getMobileNo(),
                                model.getUserName(),
                                model.getUserLocation(),
                                model.getSelectedPujaId(),
                                model.getLatitude(),
                                model.getLongitude(),
                                model.getAreaName(),
                                model.getCityName(),
                                model.getStateName(),
                                model.getUtcDateTime(),
                                model.getPanditji_id(),
                                model.getModePuja(),
                                model.getPara_value_id(),
                                0);
            });
            // Edit closes the dialog and reopens AppointmentActivity with the same model, so its
            // result comes back here and shows this dialog again.
            btn_cancel_request.setOnClickListener(v -> {
                appointmentDialog.dismiss();
                openAppointmentActivity(model);
            });
            appointmentDialog.show();
        }
    }

    /**
     * Shows one message with a single button that only closes it; a new message is ignored while
     * one is still showing.
     */
    private void showMessageDialog(String strMsg, String strTitle) {
        if (messageDialog == null || !messageDialog.isShowing()) {
            messageDialog = new Dialog(activity);
            messageDialog.setContentView(R.layout.message_dialog);
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.setCancelable(false);
            messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            messageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            AppCompatTextView txt_msg = messageDialog.findViewById(R.id.tv_messsage);
            AppCompatTextView txt_title = messageDialog.findViewById(R.id.txt_title);
            txt_title.setText(strTitle);
            AppCompatButton btn_confirm_request = messageDialog.findViewById(R.id.btn_confirm_request);

            txt_msg.setText(strMsg);
            btn_confirm_request.setOnClickListener(v -> {
                if (messageDialog != null && messageDialog.isShowing())
                    messageDialog.dismiss();
            });
            messageDialog.show();
        }
    }

    private void openAppointmentActivity(AddAppoitmentRequestModel model) {
        Intent intent = new Intent(activity, AppointmentActivity.class);
        intent.putExtra(AppConstants.PANDIT_CONFIRMATION, model);
        startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
    }

    /**
     * Every action here shows the guest dialog to guest users; the call and chat actions are also
     * guarded against double taps.
     */
    @OnClick({R.id.div_request_a_call, R.id.btn_request_an_appointment, R.id.btn_chat})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.div_request_a_call:
                if (!Globals.IsDobuleClick()) {
                    if (globals.getGuestUser()) {
                        globals.GuestUserDialog(activity);
                    } else {
                        // Asks for confirmation first; the audio call starts only from that
                        // dialog's start button.
                        showConfirmDialog(findPanditDataModel.getPanditjiId());
                    }
                }
                break;

            case R.id.btn_request_an_appointment:
                if (globals.getGuestUser()) {
                    globals.GuestUserDialog(activity);
                } else {
                    // Passes the user's and the pandit's names, the user's mobile and the pandit
                    // id; the dial code is added only when a panditji entry exists.
                    Intent intent = new Intent(PanditDetails.this, AppointmentActivity.class);
                    intent.putExtra("UserName", globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
                    intent.putExtra("Name", txt_pandit_name.getText().toString());
                    intent.putExtra("Mobile", globals.getUserDetails().getmMobileNo());
                    intent.putExtra("Id", findPanditDataModel.getPanditjiId());
                    // Reads the dial code from the first panditji entry, when there is one.
                    if (!findPanditDataModel.getPanditjiData().isEmpty()) {
                        intent.putExtra("dialCode", findPanditDataModel.getPanditjiData().get(0).getDial_code());
                    }
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
                break;
            case R.id.btn_chat:
                if (!Globals.IsDobuleClick()) {
                    if (globals.getGuestUser()) {
                        globals.GuestUserDialog(activity);
                    } else {
                        Intent intent = new Intent(PanditDetails.this, ChatActivity.class);
                        // The chat screen receives the pandit id and receiver type as strings and
                        // an empty channel.
                        intent.putExtra("UserId", String.valueOf(findPanditDataModel.getPanditjiId()));
                        intent.putExtra("Chat_Channel", "");
                        intent.putExtra("first_name", findPanditDataModel.getFirstName());
                        intent.putExtra("last_name", findPanditDataModel.getLastName());
                        intent.putExtra("url", findPanditDataModel.getProfileLogo());
                        intent.putExtra("Receiver_Type", String.valueOf(1));
                        startActivity(intent);
                        // A separate local bundle, so the Message_pandit event carries only the
                        // pandit id and name and not the fields already in the activity's bundle.
                        Bundle bundle = new Bundle();
                        bundle.putInt("Panditji_id", findPanditDataModel.getPanditjiId());
                        bundle.putString("Panditji_name", findPanditDataModel.getFirstName() + " " + findPanditDataModel.getLastName());
                        firebaseAnalytics.logEvent("Message_pandit", bundle);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reuses the reject layout as a start-call prompt: the reason field is hidden and the reject
     * button is relabelled to start the call.
     */
    public void showConfirmDialog(int pandit_id) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reject);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        CircleImageView img_dialog = dialog.findViewById(R.id.img_dialog);


        Glide.with(this)
                .load(R.drawable.icon_info)
                .into(img_dialog);

        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setText(getString(R.string.NO));
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        AppCompatTextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.msg_start_call));

        AppCompatEditText editTextReason = dialog.findViewById(R.id.editTextReason);
        editTextReason.setVisibility(View.GONE);
        AppCompatButton btn_reject = dialog.findViewById(R.id.btn_reject);
        btn_reject.setText(R.string.start_it);

        btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A true result from getCallState lets the call start; otherwise a toast reports a
                // running call.
                if (globals.getCallState(PanditDetails.this)) {
                    doRequestStartAudioCall(pandit_id);
                } else {
                    Globals.showToast(PanditDetails.this, getString(R.string.msg_call_running));
                }
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.hide();
        }
    }

    /**
     * Reads the signed-in user's details; the result arrives in onAudioCallStartSuccess or
     * onAudioCallStartFailure.
     */
    private void doRequestStartAudioCall(int pandit_id) {
        new CommonPresenter(activity, globals, (AudioCallStartView) this)
                .StartAudioCall(
                        globals.getUserDetails().getmUserType(),
                        globals.getUserDetails().getmUserId(),
                        1,
                        pandit_id);
    }

    /**
     * After a successful call request the caller gets RESULT_OK with a slide animation; otherwise
     * the Globals back intent is used. super.onBackPressed runs in both cases.
     */
    @Override
    public void onBackPressed() {
        if (backRefresh) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            setResult(RESULT_OK);
            finish();
        } else {
            Globals.GetBackIntent(PanditDetails.this);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through the same back handling, including the RESULT_OK
        // case.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /*Request A Call*/
    @Override
    public void onShowRequestCallProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onHideRequestCallProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    /**
     * Unblurs the mobile number and shows the server message for any response; only res "1" marks
     * the caller for refresh.
     */
    @Override
    public void onRequestCallSuccess(JSONObject response) {
        try {
            Globals.ClearBlurFillterOnTextView(PanditDetails.this, txt_mobile);
            showMessageDialog(response.getString("msg"), getString(R.string.request_a_call));
            if (response.getString("res").equals("1")) {
                backRefresh = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestCallFailure(ANError anError) {
        // A failed request clears the refresh flag even if an earlier request succeeded.
        backRefresh = false;
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // An invalid token sends a signed-in user to the session-expired dialog and SignIn; guests
        // and all other errors get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(PanditDetails.this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }
    /*Request A Call*/

    /*Get Current Location*/

    private FusedLocationProviderClient fusedLocationProviderClient;

    /**
     * Asks for fine and coarse location through TedPermission; on grant it creates the fused
     * client if needed and looks up the location. Denial does nothing, so latitude and longitude
     * stay at 0.0.
     */
    private void checkPermissionForLocation() {
        //Tedpermission
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (fusedLocationProviderClient == null) {
                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
                }
                getCurrentLocation();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
            }
        };
        TedPermission.with(activity)
                .setPermissionListener(permissionlistener)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    /**
     * Uses the last known location when there is one, otherwise asks for a single fresh update;
     * either way the result only updates latitude and longitude.
     */
    private void getCurrentLocation() {
        if (isLocationEnabled()) {
            // Returns when neither location permission is granted.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            fusedLocationProviderClient.getLastLocation().addOnCompleteListener((Task<Location> task) -> {
                Location location = task.getResult();
                // A null last location, for example after the device was restarted, triggers a
                // one-off high-accuracy request.
                if (location == null) {
                    requestLocation();
                } else {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                }
            });
        } else {
            // With both GPS and network providers off, the user is sent to the system location
            // settings and no location is read.
            Globals.showToast(activity, getString(R.string.please_turn_on_location));
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    /**
     * Either the GPS or the network provider being on counts as enabled.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void requestLocation() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Zero intervals with a limit of one update ask for a single fix as soon as possible; the
        // callback then runs on the calling thread's looper.
        locationRequest.setInterval(0);
        locationRequest.setFastestInterval(0);
        locationRequest.setNumUpdates(1);
        // Replaces the client field, so onDestroy removes the callback from this client.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    /**
     * Start at 0.0 and are filled asynchronously from the last known location or the single
     * update; setCurrentLocation reads whatever values they hold when the dialog opens.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Stores the newest fix from the single requested update.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location location = locationResult.getLastLocation();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    };

    /**
     * Removes the location callback so a pending update cannot reach this activity after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
    /*Get Current Location*/

    /*Get Puja Type List*/
    @Override
    public void onPujaTypeShowProgress() {
        Globals.ShowHideProgressDialog(context, false);
    }

    @Override
    public void onPujaTypeHideProgress() {
        Globals.ShowHideProgressDialog(context, false);
    }

    /**
     * Marks the load as done for any parsed response, including res other than "1", so no further
     * reconnect fetches happen. On res "1", when Globals.CheckArrayListIsEmpty returns true for
     * the list, the placeholder goes to index 0 and the response items follow it.
     */
    @Override
    public void onPujaTypeSuccess(JSONObject response) {
        isLoaded = true;
        Gson gson = new Gson();
        PujaTypeResponse pujaTypeResponse = gson.fromJson(response.toString(), PujaTypeResponse.class);
        if (pujaTypeResponse.getRes().equals("1")) {
            if (Globals.CheckArrayListIsEmpty(pujaTypeResponse.getmPujaDataList())) {
                PujaTypeDataModel pujaTypeModel = new PujaTypeDataModel();
                pujaTypeModel.setParaTypeID(0);
                pujaTypeModel.setParaValueID(0);
                pujaTypeModel.setParaValueName(getString(R.string.select_puja_type));
                PujaTypeDataList.add(0, pujaTypeModel);
                PujaTypeDataList.addAll(pujaTypeResponse.getmPujaDataList());
                BindDataWithSpinner(true);
            } else {
                BindDataWithSpinner(false);
            }
        } else {
            BindDataWithSpinner(false);
        }
    }

    @Override
    public void onPujaTypeFailure(ANError anError) {
        // Same token handling as the call request, after which the spinner still gets its
        // placeholder entry.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(context);
            }
        } else {
            Globals.ApiErrorMessage(context);
        }
        BindDataWithSpinner(false);
    }

    /**
     * On failure with an empty list it adds only the placeholder, so the spinner always has at
     * least that entry. The adapter is created once over PujaTypeDataList and later reused by the
     * call-request dialog.
     */
    private void BindDataWithSpinner(boolean isSuccess) {
        if (!isSuccess && PujaTypeDataList.isEmpty()) {
            PujaTypeDataModel pujaTypeModel = new PujaTypeDataModel();
            pujaTypeModel.setParaTypeID(0);
            pujaTypeModel.setParaValueID(0);
            pujaTypeModel.setParaValueName(getString(R.string.select_puja_type));
            PujaTypeDataList.add(0, pujaTypeModel);
        }
        if (commonSpinnerAdapter == null) {
            commonSpinnerAdapter = new CommonSpinnerAdapter(this, globals, R.layout.list_item_spinner, PujaTypeDataList);
        }
    }

    /*Get Puja Type List*/

    /*Add Appointment*/
    @Override
    public void onShowAppointmentProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    /**
     * The message dialog shows the server text for every response; the confirmation dialog is
     * closed only for res "1".
     */
    @Override
    public void onAppoitmentSuccess(JSONObject jsonObject) {
        try {
            showMessageDialog(jsonObject.getString("msg"), getString(R.string.appointment));
            if (jsonObject.getString("res").equals("1")) {
                appointmentDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAppoitmentFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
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

    @Override
    public void onShowStartProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onHideStartProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    /**
     * Proceeds only on res "1": posts the ongoing-call notification, opens AudioCallActivity with
     * the channel and both parties' ids and types, and logs a Call_panditji analytics event.
     */
    @Override
    public void onAudioCallStartSuccess(JSONObject response) {
        Gson gson = new Gson();
        AudioCallModel audioCallModel = gson.fromJson(response.toString(), AudioCallModel.class);
        if (audioCallModel.res.equals("1")) {

            createCallNotification(audioCallModel.data.first_name + " " + audioCallModel.data.last_name);
            Intent intent = new Intent(this, AudioCallActivity.class);
            intent.putExtra("ChannelId", audioCallModel.data.channel_id);
            intent.putExtra("ProfileImage", audioCallModel.data.profile_logo);
            intent.putExtra("Name", audioCallModel.data.first_name + " " + audioCallModel.data.last_name);
            intent.putExtra("NotificationsId", audioCallModel.data.notification_type);
            intent.putExtra("Sender_ID", audioCallModel.data.sender_id);
            intent.putExtra("Sender_Type", audioCallModel.data.sender_type);
            intent.putExtra("Receiver_ID", audioCallModel.data.receiver_id);
            intent.putExtra("Receiver_Type", audioCallModel.data.receiver_type);
            // onActivityResult has no branch for request code 311, so nothing here reacts to that
            // result.
            startActivityForResult(intent, 311);

            Bundle bundle = new Bundle();
            bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
            bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
            bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
            bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
            bundle.putInt("Pandit_id", audioCallModel.data.receiver_id);
            bundle.putString("Pandit_name", audioCallModel.data.first_name + " " + audioCallModel.data.last_name);

            firebaseAnalytics.logEvent("Call_panditji", bundle);
        }
    }

    /**
     * Posts an ongoing call notification that opens AudioCallActivity when tapped.
     */
    private void createCallNotification(String name) {

        Random notGen = new Random();
        // A random id from 0 to 2999 per call, so a new notification is usually posted instead of
        // replacing the previous one.
        int random = notGen.nextInt(3000);

        // Notification channels exist only from Android O, so the channel is created there before
        // the notification uses its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("MISSED_CALL_CHANNEL", "MISSED_CALL_CHANNEL_NAME", importance);
            channel.setDescription("MISSED_CALL_CHANNEL_DESC");
            channel.enableLights(true);
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Configure the notification channel.
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        Intent fullScreenIntent;
        fullScreenIntent = new Intent(this, AudioCallActivity.class);
        fullScreenIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT means every call notification shares one
        // PendingIntent, and each post updates it.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(this, 0, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(this, "MISSED_CALL_CHANNEL")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_CALL)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(fullScreenPendingIntent)
                .setContentTitle(name)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContentText(getString(R.string.msg_on_going_voice_call))
                .setOngoing(true);
        // Ongoing keeps it from being swiped away, while auto-cancel removes it once it is tapped.
        notificationCompat.setAutoCancel(true);
        notificationManager.notify(random, notificationCompat.build());

    }

    /**
     * An invalid token sends a signed-in user to the session-expired dialog and SignIn; guests and
     * all other errors get the generic API error message.
     */
    @Override
    public void onAudioCallStartFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }
}
