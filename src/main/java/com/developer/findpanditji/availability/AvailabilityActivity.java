/*
 * Shows a user's availability records on a month calendar and in a list, and lets the user add,
 * edit and delete them through a date-range dialog. Every request goes through a new
 * CommonPresenter, and the results come back through the view callbacks this activity implements.
 * A successful add, edit or delete asks for the full list again, and onPanditAvailabilitySuccess
 * rebuilds the list and the markers from it. The full server list lives in listAvailability; only
 * records with at least one day in the shown month are copied to listMyOrderFinal, which feeds
 * both the adapter and the calendar markers, and a month scroll repeats that filter. The dialog,
 * the time pickers and the edit path all share sdate, edate and flagEdit, so the schedule button
 * or onEditClick must set them before the dialog opens.
 */
package com.developer.findpanditji.availability;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TimePicker;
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
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.availability.model.PanditAvailabilityModel;
import com.developer.findpanditji.libs.awesomecalendar.customview.CalendarListener;
import com.developer.findpanditji.libs.awesomecalendar.customview.CalendarRangeUtilsKt;
import com.developer.findpanditji.libs.awesomecalendar.customview.DateRangeCalendarView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.DeletePanditAvailabilityView;
import com.developer.findpanditji.mvp.PanditAvailabilityView;
import com.developer.findpanditji.mvp.UpdatePanditAvailabilityView;
import com.developer.findpanditji.mvp.UserUpdateAvailabilityView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.Globals;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for four presenter roles and as the row click listener of its list adapter.
 * Each request casts this activity to the role whose callbacks should receive the result.
 */
public class AvailabilityActivity extends BaseAppCompatActivity implements PanditAvailabilityView,
        UserUpdateAvailabilityView, AvailabilityListAdapter.OnRecyclerClickEvent, UpdatePanditAvailabilityView, DeletePanditAvailabilityView {
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactcalendar_view;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.textViewMessage)
    AppCompatTextView textViewMessage;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.rv_availability)
    RecyclerView rv_availability;
    @BindView(R.id.ll_set_schedule)
    LinearLayoutCompat ll_set_schedule;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    Globals globals;
    /**
     * Last parsed availability response; its data list becomes listAvailability.
     */
    PanditAvailabilityModel userAvailabilityModel;
    /**
     * Scratch calendar reused by addEvents for every marker; it is reset to the current moment
     * before each use, so no day's values carry into the next.
     */
    private final Calendar currentCalender = Calendar.getInstance(Locale.getDefault());
    private final SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());
    private final SimpleDateFormat dateFormatForYear = new SimpleDateFormat("yyyy", Locale.getDefault());
    /**
     * One-based month, 1 to 12, compared with the MM text of each record day; set in onCreate from
     * the system clock and changed on each month scroll.
     */
    int currentMonth;
    /**
     * Four-digit year of the shown month, kept as text because it is compared with the yyyy part
     * of each formatted day.
     */
    String currentYear;
    String datevalue;
    private AvailabilityListAdapter availabilityListAdapter;
    /**
     * Scratch list holding the days of the record being processed; loadEvents fills it and
     * addEvents reads it by index, so both must work on the same record in turn.
     */
    List<Date> dates = null;
    Dialog messageDialog, infoDialog;
    int userid;
    int usertype, availabilityId;
    Bundle bundle;
    FirebaseAnalytics firebaseAnalytics;
    DateRangeCalendarView calendar;
    /**
     * Shared split result of a dd/MM/yyyy day: index 0 is day, 1 month, 2 year.
     */
    String[] strdate;
    Calendar newDate;
    /* Edit code */
    AppCompatEditText edt_from_time, edt_to_time;
    /**
     * Chooses between updating the record loaded by onEditClick and adding a new one when the
     * dialog is submitted.
     */
    boolean flagEdit = false;
    /**
     * Start of the selection, date and time together: the range calendar sets its day, the time
     * picker its hour and minute, and onEditClick loads it from a record. edate below works the
     * same for the end.
     */
    Calendar sdate = Calendar.getInstance();
    Calendar edate = Calendar.getInstance();
    /**
     * Id of the record being edited; updateAvailability sends it, so onEditClick must set it
     * first.
     */
    int panditjiAvailabilityId;
    /**
     * fromTime, toTime and reason prefill the dialog's fields in edit mode.
     */
    String fromTime = "", toTime = "", reason, startDate, endDate;
    /**
     * Records with at least one day in the shown month; the adapter shows it and every calendar
     * event holds it.
     */
    ArrayList<PanditAvailabilityModel.Data> listMyOrderFinal = new ArrayList<>();
    /**
     * Every record from the last successful load, before month filtering.
     */
    ArrayList<PanditAvailabilityModel.Data> listAvailability = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_availability);
        // Must run before anything else here, since it binds the views and sets globals, which the
        // presenter calls below read.
        InitView();
        Calendar now = Calendar.getInstance();
        newDate = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        newDate.set(year, month, day);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setAdapter();
        // call availability api
        new CommonPresenter(AvailabilityActivity.this, globals, (PanditAvailabilityView) AvailabilityActivity.this)
                .panditjiAvailability(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
        // Initialize calendar with date
        compactcalendar_view.setUseThreeLetterAbbreviation(false);
        // Set first day of week to Monday
        compactcalendar_view.setFirstDayOfWeek(Calendar.MONDAY);
        compactcalendar_view.setIsRtl(false);
        compactcalendar_view.displayOtherMonthDays(false);
        compactcalendar_view.invalidate();
        // The title and currentYear follow the calendar's shown month, while currentMonth below
        // comes from the system clock.
        tv_title.setText(dateFormatForMonth.format(compactcalendar_view.getFirstDayOfCurrentMonth()));
        currentYear = String.valueOf(dateFormatForYear.format(compactcalendar_view.getFirstDayOfCurrentMonth()));
        textViewMessage.setText(getString(R.string.tv_no_data_found));
        // Adding 1 turns Calendar's zero-based month into the value a parsed MM string gives;
        // month index 3 becomes 4 and matches the text "04".
        currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        compactcalendar_view.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                tv_title.setText(dateFormatForMonth.format(firstDayOfNewMonth));
                // Filtering and redrawing happen only when the calendar returns an event list for
                // the new month.
                if (compactcalendar_view.getEvents(firstDayOfNewMonth) != null) {
                    // Emptied first so the filter replaces the previous month's records instead of
                    // adding to them.
                    listMyOrderFinal.clear();
                    // Date.getMonth is zero-based, hence the +1 to match the MM text.
                    currentMonth = firstDayOfNewMonth.getMonth() + 1;
                    currentYear = String.valueOf(dateFormatForYear.format(firstDayOfNewMonth));
                    // Each record is expanded into its days and kept when any day falls in the
                    // shown month and year; the break stops a record from being added twice when
                    // several of its days match. A record that starts in the last days of one
                    // month and ends in the next shows up in both months.
                    for (int i = 0; i < listAvailability.size(); i++) {
                        String sDate = DateTimeUtil.getFormattedDate2(listAvailability.get(i).start_date, "yyyy-MM-dd");
                        String eDate = DateTimeUtil.getFormattedDate2(listAvailability.get(i).end_date, "yyyy-MM-dd");
                        try {
                            dates = getDates(sDate, eDate);
                            List<String> monthList = new ArrayList<>();
                            List<String> yearList = new ArrayList<>();
                            List<String> dayList = new ArrayList<>();
                            for (int j = 0; j < dates.size(); j++) {
                                // Each day is turned back into local dd/MM/yyyy text and split
                                // into day, month and year strings.
                                strdate = DateTimeUtil.getLocalFormattedDateFromGMT(dates.get(j).toString(), "dd/MM/yyyy").split("/");
                                yearList.add(strdate[2]);
                                monthList.add(strdate[1]);
                                dayList.add(strdate[0]);
                            }
                            for (int k = 0; k < yearList.size(); k++) {
                                if (currentMonth == Integer.parseInt(monthList.get(k)) && currentYear.equals(yearList.get(k))) {
                                    listMyOrderFinal.add(listAvailability.get(i));
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The adapter is refreshed before loadEvents, which adds the markers for the
                    // same filtered records.
                    availabilityListAdapter.doRefresh(listMyOrderFinal);
                    loadEvents();
                    // The list is shown only when some record falls in this month; otherwise the
                    // no-data panel replaces it.
                    if (listMyOrderFinal.size() > 0) {
                        rv_availability.setVisibility(View.VISIBLE);
                        div_no_data.setVisibility(View.GONE);

                    } else {
                        rv_availability.setVisibility(View.GONE);
                        div_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        ll_set_schedule.setOnClickListener(v -> {
            // Clearing flagEdit makes submit add a record rather than update the one last opened
            // for editing.
            flagEdit = false;
            showRangePickerDialog();

        });
    }

    /**
     * Returns every day from the first date to the second, both included, each at local midnight;
     * a start three days before the end gives four dates, and a start after the end gives an empty
     * list. When either text fails to parse, the error is printed and the null date makes
     * Calendar.setTime throw, which is why every caller wraps this call in a try.
     */
    private static List<Date> getDates(String dateString1, String dateString2) {
        ArrayList<Date> dates = new ArrayList<>();
        // Uses the default locale and time zone, so each returned day is local midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(dateString1);
            date2 = sdf.parse(dateString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        // Testing "not after" rather than "before" includes the end day itself.
        while (!cal1.after(cal2)) {
            dates.add(cal1.getTime());
            cal1.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /*---------------------------Initiate View-----------------------------*/
    private void InitView() {
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.set_availability), true);
        // shared global var .
        userid = globals.getUserDetails().getmUserId();
        usertype = globals.getUserDetails().getmUserType();
        // create object bundle
        bundle = new Bundle();
    }

    /*-----------------------Calendar next and previous month-----------------------
     * @param view-----------To get click position----------*/
    @OnClick({R.id.img_prev, R.id.img_next})
    public void OnNextPreviousListener(View view) {
        // The arrow buttons move the calendar back or forward by one month.
        switch (view.getId()) {
            case R.id.img_prev:
                compactcalendar_view.scrollLeft();
                break;
            case R.id.img_next:
                compactcalendar_view.scrollRight();
                break;
        }

    }

    /*------------------------History and info click listener-------------------------
     * @param view------To get click position----------*/
    @OnClick({R.id.iv_history, R.id.iv_info})
    public void OnClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_history:
                // The history icon opens the availability history screen.
                Globals.GetStartIntent(this, AvailabilityHistoryActivity.class, false);
                break;

            case R.id.iv_info:
                showInfoDialog();
                break;
        }
    }


    /*------------------Show Info Dialog-------------------*/
    private void showInfoDialog() {
        // Returns while an info dialog is already up, so repeated taps open only one.
        if (infoDialog != null && infoDialog.isShowing()) {
            return;
        }
        infoDialog = new Dialog(this);
        infoDialog.setContentView(R.layout.dialog_info);
        // With outside touches and back both disabled, only the close icon dismisses this dialog.
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.setCancelable(false);
        infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        infoDialog.getWindow().setLayout(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        AppCompatImageView iv_close = infoDialog.findViewById(R.id.iv_close);
        LinearLayoutCompat ll_yajman = infoDialog.findViewById(R.id.ll_yajman);
        LinearLayoutCompat ll_jap = infoDialog.findViewById(R.id.ll_jap);
        LinearLayoutCompat ll_pandit = infoDialog.findViewById(R.id.ll_pandit);
        LinearLayoutCompat ll_avilability = infoDialog.findViewById(R.id.ll_avilability);
        //Show
        ll_avilability.setVisibility(View.VISIBLE);
        //Hide
        ll_jap.setVisibility(View.GONE);
        ll_pandit.setVisibility(View.GONE);
        ll_yajman.setVisibility(View.GONE);
        iv_close.setOnClickListener(v -> {
            if (infoDialog != null && infoDialog.isShowing()) {
                infoDialog.dismiss();
            }
        });
        infoDialog.show();
    }


    /*------------Back navigation-------------*/
    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the app's own back transition from Globals.
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    /*------------On supporting action bar on back pressed-------------*/
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same path as the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }


    /**
     * Sends a new record for the current user's id and type; the cast chooses the
     * UserUpdateAvailabilityView callbacks to receive the answer.
     */
    public void add(String startDate, String endDate, String reason) {
        new CommonPresenter(AvailabilityActivity.this, globals, (UserUpdateAvailabilityView) AvailabilityActivity.this)
                .AddAvailability(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), reason, startDate, endDate);
    }

    /**
     * Sends the edited range for panditjiAvailabilityId, which onEditClick set; the answer goes to
     * the UpdatePanditAvailabilityView callbacks.
     */
    public void updateAvailability(String startDate, String endDate, String reson) {
        new CommonPresenter(AvailabilityActivity.this, globals, (UpdatePanditAvailabilityView) AvailabilityActivity.this)
                .updatePanditAvailability(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), panditjiAvailabilityId, reson, startDate, endDate);
    }

    /**
     * Remembers the deleted record's id in availabilityId before sending the delete.
     */
    public void deleteAvailability(PanditAvailabilityModel.Data data) {
        availabilityId = data.panditji_availability_id;
        new CommonPresenter(AvailabilityActivity.this, globals, (DeletePanditAvailabilityView) AvailabilityActivity.this)
                .deletePanditAvailability(availabilityId);
    }

    @Override
    public void onUpdateAvailabilityShowProgress() {
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onUpdateAvailabilityHideProgress() {
        Globals.ShowHideProgressDialog(this, false);

    }

    @Override
    public void onUpdateAvailabilitySuccess(JSONObject jsonObject) {
        // A res of "1" counts as success: the markers are cleared, sdate and edate are reset to
        // now so the next dialog starts fresh, and the list is requested again. Any other res
        // shows the server's message text, and a missing key is only printed.
        try {
            if (jsonObject.getString("res").equals("1")) {
                compactcalendar_view.removeAllEvents();
                sdate = Calendar.getInstance();
                edate = Calendar.getInstance();
                new CommonPresenter(AvailabilityActivity.this, globals, (PanditAvailabilityView) AvailabilityActivity.this)
                        .panditjiAvailability(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
            } else {
                showMessageDialog(jsonObject.getString("message"));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Adds a marker for every day of every record in listMyOrderFinal, record by record. It
     * removes no existing markers; onPanditAvailabilitySuccess clears them before calling it.
     */
    private void loadEvents() {

        for (int i = 0; i < listMyOrderFinal.size(); i++) {
            String sDate = DateTimeUtil.getFormattedDate2(listMyOrderFinal.get(i).start_date, "yyyy-MM-dd");
            String eDate = DateTimeUtil.getFormattedDate2(listMyOrderFinal.get(i).end_date, "yyyy-MM-dd");
            try {
                // Assigns the shared dates field that addEvents reads by index j for this same
                // record.
                dates = getDates(sDate, eDate);
                List<String> dates1 = new ArrayList<>();
                List<String> dates2 = new ArrayList<>();
                List<String> dates3 = new ArrayList<>();
                for (int j = 0; j < dates.size(); j++) {
                    strdate = DateTimeUtil.getLocalFormattedDateFromGMT(dates.get(j).toString(), "dd/MM/yyyy").split("/");
                    dates2.add(strdate[2]);
                    dates1.add(strdate[1]);
                    dates3.add(strdate[0]);
                    // The month goes in zero-based (MM minus 1) and the year as a number; a day
                    // whose month text is "04" becomes month 3. Passing j lets addEvents read that
                    // same day again for its day of month.
                    addEvents(Integer.parseInt(dates1.get(j)) - 1, Integer.parseInt(dates2.get(j)), j);
                }
            } catch (Exception e) {
                // A failing record stops adding only its own remaining days; the loop goes on with
                // the next record.
                e.printStackTrace();
            }
        }

    }

    /**
     * The month is zero-based, which is why loadEvents subtracts 1. A value of -1 leaves the month
     * or year unchanged. The day is set after the month and year, so a day past the end of the
     * current month is not carried into the next, and the time of day stays at the current time.
     */
    private void addEvents(int month, int year, int j) {
        currentCalender.setTime(new Date());
        // The day of month is read again from the dates field at index j, in the same local
        // dd/MM/yyyy form loadEvents used, so it agrees with the month and year passed in.
        datevalue = DateTimeUtil.getLocalFormattedDateFromGMT(dates.get(j).toString(), "dd/MM/yyyy");
        strdate = datevalue.split("/");
        Date date = currentCalender.getTime();
        currentCalender.setTime(date);
        if (month > -1) {
            currentCalender.set(Calendar.MONTH, month);
        }
        if (year > -1) {
            // The era is set to AD together with the year, so the parsed year number is read as an
            // AD year.
            currentCalender.set(Calendar.ERA, GregorianCalendar.AD);
            currentCalender.set(Calendar.YEAR, year);
        }
        currentCalender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(strdate[0]));
        // One event per day, stamped with that day's milliseconds.
        List<Event> events = getEvents(currentCalender.getTimeInMillis());
        compactcalendar_view.addEvents(events);
    }

    /**
     * Wraps one event in a fixed opaque colour. Every event holds a reference to the whole
     * listMyOrderFinal list as its data, not only its own record.
     */
    private List<Event> getEvents(long timeInMillis) {
        return Arrays.asList(new Event(Color.argb(255, 169, 68, 65), timeInMillis, listMyOrderFinal));
    }


    private void showMessageDialog(String msg) {
        // While a message dialog is showing, further messages are dropped rather than queued.
        if (messageDialog != null && messageDialog.isShowing()) {
            return;
        }
        messageDialog = new Dialog(this);
        messageDialog.setContentView(R.layout.message_dialog);
        // The dialog closes only through its button, since outside touches and back are disabled.
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        messageDialog.getWindow().setLayout(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tv_messsage = messageDialog.findViewById(R.id.tv_messsage);
        // This local tv_title is the dialog's title view and hides the activity's month title
        // field inside this method.
        AppCompatTextView tv_title = messageDialog.findViewById(R.id.txt_title);
        tv_title.setText(getString(R.string.alert));
        AppCompatButton btn_confirm_request = messageDialog.findViewById(R.id.btn_confirm_request);
        tv_messsage.setText(msg);
        btn_confirm_request.setOnClickListener(v -> {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();

            }
        });
        messageDialog.show();
    }

    @Override
    public void onUpdateAvailabilityFailure(ANError anError) {
        // An invalid-token error sends a signed-in user to the session-expired dialog leading to
        // SignIn; guests and every other error get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(this);
            }
        } else {
            Globals.ApiErrorMessage(this);
        }

    }

    @Override
    public void onPanditAvailabilityShowProgress() {
        Globals.ShowHideProgressDialog(this, true);

    }

    @Override
    public void onPanditAvailabilityHideProgress() {
        Globals.ShowHideProgressDialog(this, false);

    }

    @Override
    public void onPanditAvailabilitySuccess(JSONObject objData) {
        Gson gson = new Gson();
        // The whole response is mapped by Gson before res is checked.
        userAvailabilityModel = gson.fromJson(objData.toString(), PanditAvailabilityModel.class);
        try {
            if (objData.getString("res").equals("1")) {
                div_no_data.setVisibility(View.GONE);
                rv_availability.setVisibility(View.VISIBLE);
                // Clears the previous list; the assignment below then replaces the reference with
                // the model's own list.
                listAvailability.clear();
                // Resets the selection to now so a later new schedule does not start from an
                // edited record's dates.
                sdate = Calendar.getInstance();
                edate = Calendar.getInstance();
                // The data list is used only when the helper accepts it; otherwise the no-data
                // panel is shown.
                if (Globals.CheckArrayListIsEmpty(userAvailabilityModel.data)) {
                    listAvailability = userAvailabilityModel.data;
                    // Markers are removed before loadEvents so deleted or changed records leave no
                    // stale days behind.
                    compactcalendar_view.removeAllEvents();
                    listMyOrderFinal.clear();
                    for (int i = 0; i < listAvailability.size(); i++) {
                        String sDate = DateTimeUtil.getFormattedDate2(listAvailability.get(i).start_date, "yyyy-MM-dd");
                        String eDate = DateTimeUtil.getFormattedDate2(listAvailability.get(i).end_date, "yyyy-MM-dd");
                        try {
                            dates = getDates(sDate, eDate);
                            List<String> monthList = new ArrayList<>();
                            List<String> yearList = new ArrayList<>();
                            List<String> dayList = new ArrayList<>();
                            for (int j = 0; j < dates.size(); j++) {
                                strdate = DateTimeUtil.getLocalFormattedDateFromGMT(dates.get(j).toString(), "dd/MM/yyyy").split("/");
                                yearList.add(strdate[2]);
                                monthList.add(strdate[1]);
                                dayList.add(strdate[0]);
                            }
                            for (int k = 0; k < yearList.size(); k++) {
                                Log.e("current-->", String.valueOf(currentMonth));
                                // On load, records are matched by the shown month and year, as on a
                                // month scroll. currentMonth and currentYear were set in onCreate or
                                // by the last month scroll.
                                if (currentMonth == Integer.parseInt(monthList.get(k)) && currentYear.equals(yearList.get(k))) {
                                    listMyOrderFinal.add(listAvailability.get(i));
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The month-filtered records feed the adapter and then the markers, as on a
                    // month scroll.
                    availabilityListAdapter.doRefresh(listMyOrderFinal);
                    loadEvents();
                    // Even with data, the list is hidden when no record touches the shown month.
                    if (listMyOrderFinal.size() > 0) {
                        rv_availability.setVisibility(View.VISIBLE);
                        div_no_data.setVisibility(View.GONE);

                    } else {
                        rv_availability.setVisibility(View.GONE);
                        div_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    div_no_data.setVisibility(View.VISIBLE);
                    rv_availability.setVisibility(View.GONE);
                }

            } else {
                // Any res other than "1" shows the no-data panel.
                div_no_data.setVisibility(View.VISIBLE);
                rv_availability.setVisibility(View.GONE);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onPanditAvailabilityFailure(ANError anError) {
        // Same invalid-token and guest handling as onUpdateAvailabilityFailure.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(this);
            }
        } else {
            Globals.ApiErrorMessage(this);
        }
    }

    /*-----------------------------------Set Adapter-----------------------------------*/
    private void setAdapter() {
        if (availabilityListAdapter == null) {
            availabilityListAdapter = new AvailabilityListAdapter(this);
            availabilityListAdapter.registerListener(this);
        }
        if (rv_availability.getAdapter() == null) {
            rv_availability.setHasFixedSize(false);
            rv_availability.setLayoutManager(new LinearLayoutManager(this));
            rv_availability.setAdapter(availabilityListAdapter);
        }

    }

    /**
     * Builds a new dialog on each call and points the calendar, edt_from_time and edt_to_time
     * fields at its views, which the time picker and submit code read. Outside edit mode the
     * inputs start empty, while sdate and edate keep whatever they last held.
     */
    public void showRangePickerDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_date_range_picker);


        AppCompatButton btn_submit = dialog.findViewById(R.id.btn_submit);
        AppCompatButton btn_clear = dialog.findViewById(R.id.btn_clear);
        AppCompatEditText editTextReason = dialog.findViewById(R.id.editTextReason);
        edt_from_time = dialog.findViewById(R.id.edt_from_time);
        edt_to_time = dialog.findViewById(R.id.edt_to_time);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        calendar = dialog.findViewById(R.id.cdrvCalendar);
        // In edit mode the reason, both times and the range come from what onEditClick stored, and
        // the calendar opens on the start month.
        if (flagEdit) {
            editTextReason.setText(reason);
            edt_from_time.setText(fromTime);
            edt_to_time.setText(toTime);
            calendar.setCurrentMonth(sdate);
            calendar.setSelectedDateRange(sdate, edate);
        }

        calendar.setCalendarListener(new CalendarListener() {
            @Override
            public void onFirstDateSelected(Calendar calendar) {
                Log.e("startdateee", "---------->" + calendar.getTime());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                String datefor = simpleDateFormat.format(calendar.getTime());
                Log.e("startdateee", "---------->" + datefor);
                sdate.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                sdate.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                sdate.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                edate.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                edate.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                edate.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
            }

            @Override
            public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
                sdate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH));
                sdate.set(Calendar.MONTH, startDate.get(Calendar.MONTH));
                sdate.set(Calendar.YEAR, startDate.get(Calendar.YEAR));
                edate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH));
                edate.set(Calendar.MONTH, endDate.get(Calendar.MONTH));
                edate.set(Calendar.YEAR, endDate.get(Calendar.YEAR));
            }
        });
        edt_from_time.setOnClickListener(view -> {
            // A start time needs a chosen day first, so sdate already holds the right day for the
            // same-day check in openTimePicker.
            if (calendar.getStartDate() != null) {
                Log.e("calendarselected", "-------->" + calendar.getStartDate().getTime() + "  5");
                openTimePicker(edt_from_time, true);
            } else {
                Globals.showToast(this, getString(R.string.msg_select_date));
            }
        });
        edt_to_time.setOnClickListener(view -> {
            if (calendar.getStartDate() != null) {
                openTimePicker(edt_to_time, false);
            } else {
                Globals.showToast(this, getString(R.string.msg_select_date));
            }
        });
        btn_submit.setOnClickListener(v -> {
            try {
                // Output text with the millisecond part fixed as 000 and a literal Z; its UTC zone
                // shifts local times, so 10:30 local in a zone five hours ahead of UTC is written
                // as 05:30.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'", Locale.getDefault());
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                String fromDate = "", toDate = "";
                if (calendar.getStartDate() != null) {

                    // With a start time set, the full sdate and edate moments, date and time, are
                    // sent.
                    if (!edt_from_time.getText().toString().isEmpty()) {

                        fromDate = format.format(sdate.getTime());
                        toDate = format.format(edate.getTime());
                    } else {
                        // Without times, each chosen day is printed, turned into text by
                        // getFormattedDate1 and parsed by format1, which expects dd/MM/yyyy.
                        // format2 has no UTC zone, so local midnight keeps 00:00:00.000 before the
                        // literal Z, the form onEditClick reads as a record without times.
                        String startDate = CalendarRangeUtilsKt.printDate(calendar.getStartDate());
                        String formattedDate1 = DateTimeUtil.getFormattedDate1(startDate);
                        SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy");
                        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'", Locale.US);
                        fromDate = format2.format(format1.parse(formattedDate1));

                        if (calendar.getEndDate() != null) {
                            String eDate = CalendarRangeUtilsKt.printDate(calendar.getEndDate());
                            String formattedDate2 = DateTimeUtil.getFormattedDate1(eDate);
                            toDate = format2.format(format1.parse(formattedDate2));

                        } else {
                            // When only one day is picked, the range ends on the same day it
                            // starts.
                            toDate = fromDate;
                        }
                    }

                    // The reason is required. A start time needs an end time later than the start,
                    // an end time alone is rejected, and with neither the request covers whole
                    // days.
                    if (!editTextReason.getText().toString().isEmpty()) {
                        if (!edt_from_time.getText().toString().isEmpty()) {
                            if (!edt_to_time.getText().toString().isEmpty()) {
                                // Compares the full moments; on the same day, 10:00 to 09:00 is
                                // rejected with a toast and the dialog stays open.
                                if (edate.after(sdate)) {
                                    implementOperation(fromDate, toDate, editTextReason.getText().toString());
                                    dialog.dismiss();
                                } else {
                                    Globals.showToast(this, getString(R.string.msg_valid_to_time));
                                }
                            } else {
                                Globals.showToast(this, getString(R.string.msg_select_to_time));
                            }
                        } else {
                            if (!edt_to_time.getText().toString().isEmpty()) {
                                Globals.showToast(this, getString(R.string.msg_select_from_time));
                            } else {
                                implementOperation(fromDate, toDate, editTextReason.getText().toString());
                                dialog.dismiss();
                            }
                        }
                    } else {
                        Globals.showToast(this, getString(R.string.msg_enter_reson));
                    }
                } else {
                    Globals.showToast(this, getString(R.string.msg_select_del));
                }
            } catch (Exception e) {
                // Any parse or other error is printed and the dialog stays open with no request
                // sent.
                e.printStackTrace();
            }

        });

        btn_clear.setOnClickListener(v -> {
            // Clear only closes the dialog; sdate, edate and flagEdit keep their values.
            dialog.dismiss();


        });

        // A dialog built above is not showing yet, so this shows it.
        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.hide();
        }
    }

    private void implementOperation(String fromDate, String toDate, String reason) {
        // flagEdit, set by onEditClick or cleared by the schedule button, picks update or add.
        if (flagEdit) {
            updateAvailability(fromDate, toDate, reason);
        } else {
            add(fromDate, toDate, reason);
        }
    }

    /**
     * Opens a time picker for one of the two fields: cmes true means the start field and sdate,
     * false the end field and edate, whichever field is passed in. The picker starts at the
     * field's current time if it has one, else at now.
     */
    private void openTimePicker(AppCompatEditText tv_from_time, boolean cmes) {
        try {
            Calendar now = Calendar.getInstance();
            String fromTime = tv_from_time.getText().toString();
            if (!fromTime.isEmpty()) {
                SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                SimpleDateFormat df1 = new SimpleDateFormat("hh:mm a");
                // Existing text such as 02:30 PM is read as hh:mm a and re-read as HH:mm, so the
                // picker opens at 14:30.
                Date date = df1.parse(fromTime);
                String formattedTime = df.format(date);
                Date dd = df.parse(formattedTime);
                Objects.requireNonNull(dd);
                now.setTime(dd);
            }
            int mHour = now.get(Calendar.HOUR_OF_DAY);
            int mMinute = now.get(Calendar.MINUTE);
            // The last argument false gives a 12-hour picker.
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, R.style.DateTheme,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // cal1 is today at the chosen hour and minute; cal2 is now.
                            Calendar cal1 = Calendar.getInstance();
                            Calendar cal2 = Calendar.getInstance();
                            cal1.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            cal1.set(Calendar.MINUTE, minute);
                            // Only when the start day is today must the chosen time not be earlier
                            // than now; this test looks at sdate even when the end field is set.
                            if (isSameDay(sdate, cal2)) {
                                if (cal1.getTimeInMillis() >= cal2.getTimeInMillis()) {
                                    // The unpadded H:m text, such as 9:5 for 09:05, is passed to
                                    // Globals.convert24To12, and its result is what the field
                                    // shows.
                                    String time = hourOfDay + ":" + minute;
                                    String crctTime = Globals.convert24To12(time);
                                    if (cmes) {
                                        // Hour and minute are written into sdate before comparing,
                                        // so edate.after(sdate) checks the new start against the
                                        // end already chosen; when it fails, the field is cleared
                                        // and a toast shown.
                                        sdate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                        sdate.set(Calendar.MINUTE, minute);
                                        if (!edt_to_time.getText().toString().isEmpty()) {
                                            if (edate.after(sdate)) {
                                                tv_from_time.setText(crctTime);
                                            } else {
                                                Globals.showToast(AvailabilityActivity.this, getString(R.string.msg_valid_from_time));
                                                tv_from_time.setText("");
                                            }
                                        } else {
                                            tv_from_time.setText(crctTime);
                                        }
                                    } else {
                                        // The same rule for the end: edate takes the new time and
                                        // must come after sdate when a start time is already set.
                                        edate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                        edate.set(Calendar.MINUTE, minute);
                                        if (!edt_from_time.getText().toString().isEmpty()) {
                                            if (edate.after(sdate)) {
                                                tv_from_time.setText(crctTime);

                                            } else {
                                                Globals.showToast(AvailabilityActivity.this, getString(R.string.msg_valid_to_time));
                                                tv_from_time.setText("");
                                            }
                                        } else {
                                            tv_from_time.setText(crctTime);
                                        }
                                    }

                                } else {
                                    // A time earlier than now on today's start day clears the
                                    // field and shows a long toast.
                                    tv_from_time.setText("");
                                    Toast.makeText(getApplicationContext(), getString(R.string.valid_time_), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                // Any other start day applies the same start and end rules without
                                // the check against now.
                                String time = hourOfDay + ":" + minute;
                                String crctTime = Globals.convert24To12(time);
                                if (cmes) {
                                    sdate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                    sdate.set(Calendar.MINUTE, minute);
                                    if (!edt_to_time.getText().toString().isEmpty()) {
                                        if (edate.after(sdate)) {
                                            tv_from_time.setText(crctTime);
                                        } else {
                                            Globals.showToast(AvailabilityActivity.this, getString(R.string.msg_valid_from_time));
                                            tv_from_time.setText("");
                                        }
                                    } else {
                                        tv_from_time.setText(crctTime);
                                    }
                                } else {
                                    edate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                    edate.set(Calendar.MINUTE, minute);
                                    if (!edt_from_time.getText().toString().isEmpty()) {
                                        if (edate.after(sdate)) {
                                            tv_from_time.setText(crctTime);
                                        } else {
                                            Globals.showToast(AvailabilityActivity.this, getString(R.string.msg_valid_to_time));
                                            tv_from_time.setText("");
                                        }
                                    } else {

                                        tv_from_time.setText(crctTime);
                                    }
                                }

                            }

                        }
                    }, mHour, mMinute, false);
            timePickerDialog.show();
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Compares era, year and day of year and ignores the time, so 08:00 and 23:59 on the same day
     * match.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public void onEditClick(PanditAvailabilityModel.Data data, int position) {
        flagEdit = true;
        startDate = data.start_date;
        reason = data.reason;
        endDate = data.end_date;
        newDate = Calendar.getInstance();
        // A record counts as timed only when neither stored text contains 00:00:00.000, the form
        // whole-day submits produce. Otherwise both fields get the 00:00 AM placeholder, which is
        // not empty, so a later submit sends sdate and edate as timed moments.
        if (!data.start_date.contains("00:00:00.000") && !data.end_date.contains("00:00:00.000")) {
            fromTime = DateTimeUtil.getFormattedDate2(data.start_date, "hh:mm a");
            toTime = DateTimeUtil.getFormattedDate2(data.end_date, "hh:mm a");
        } else {
            fromTime = "00:00 AM";
            toTime = "00:00 AM";
        }
        // The pattern has a literal .000, so stored text with other milliseconds fails to parse
        // and sdate and edate keep their previous values.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            sdate.setTime(format.parse(data.start_date));
            edate.setTime(format.parse(data.end_date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        panditjiAvailabilityId = data.panditji_availability_id;
        showRangePickerDialog();
    }

    /**
     * Parses ISO text with milliseconds as UTC; prints the error and returns null when the text
     * does not match.
     */
    private Date getGPSUTCDate(String dateSTR) {
        String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);

        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = null;
        try {
            date = format.parse(dateSTR);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void onDeleteClick(PanditAvailabilityModel.Data data, int position) {
        showConfirmDialog(data);

    }

    /**
     * No progress dialog is shown while an update runs.
     */
    @Override
    public void onUpdatePanditAvailabilityShowProgress() {

    }

    @Override
    public void onUpdatePanditAvailabilityHideProgress() {

    }

    @Override
    public void onUpdatePanditAvailabilitySuccess(JSONObject jsonObject) {
        try {
            // flagEdit is cleared before res is read, so edit mode ends whether or not the server
            // accepted the change. The reload's success callback clears and redraws the markers.
            flagEdit = false;
            if (jsonObject.getString("res").equals("1")) {
                new CommonPresenter(AvailabilityActivity.this, globals, (PanditAvailabilityView) AvailabilityActivity.this)
                        .panditjiAvailability(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
            } else {
                showMessageDialog(jsonObject.getString("message"));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onUpdatePanditAvailabilityFailure(ANError anError) {
        // Same invalid-token and guest handling as the other failure callbacks.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(this);
            }
        } else {
            Globals.ApiErrorMessage(this);
        }

    }

    /**
     * Asks before deleting; back cannot close it, and only Yes sends the delete, after the dialog
     * closes.
     */
    public void showConfirmDialog(PanditAvailabilityModel.Data data) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_block);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        CircleImageView img_dialog = dialog.findViewById(R.id.img_dialog);
        Glide.with(AvailabilityActivity.this).load(R.drawable.icon_info).into(img_dialog);
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setText(getString(R.string.No));
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        AppCompatTextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText(R.string.delete_msg);
        AppCompatButton btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_ok.setText(R.string.yes);
        btn_ok.setOnClickListener(v -> {
            dialog.dismiss();
            deleteAvailability(data);


        });

        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.hide();
        }
    }

    /**
     * No progress dialog is shown while a delete runs.
     */
    @Override
    public void onDeletePanditAvailabilityShowProgress() {

    }

    @Override
    public void onDeletePanditAvailabilityHideProgress() {

    }

    @Override
    public void onDeletePanditAvailabilitySuccess(JSONObject jsonObject) {
        try {
            // Success reloads the list; a failure shows the text under the "msg" key, where the
            // other callbacks read "message".
            if (jsonObject.getString("res").equals("1")) {
                new CommonPresenter(AvailabilityActivity.this, globals, (PanditAvailabilityView) AvailabilityActivity.this)
                        .panditjiAvailability(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
                // Markers are cleared here and rebuilt when the reloaded list is processed.
                compactcalendar_view.removeAllEvents();
            } else {
                showMessageDialog(jsonObject.getString("msg"));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onDeletePanditAvailabilityFailure(ANError anError) {
        // Same invalid-token and guest handling as the other failure callbacks.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(this);
            }
        } else {
            Globals.ApiErrorMessage(this);
        }
    }
}
