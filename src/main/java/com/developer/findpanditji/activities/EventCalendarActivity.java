/*
 * Shows a month calendar that marks the days with bookings, lists the bookings of a chosen day,
 * and lets a user of type 1 view and set an availability date range. Work starts in
 * onNetworkConnectionChanged: on a connect it asks CommonPresenter for the bookings and, for type
 * 1, for the availability, and the presenter answers through the MyOrder, GetAvailabilityView and
 * UserUpdateAvailabilityView callbacks. A bookings success fills listMyOrder, marks a calendar
 * event per booking and lists today's bookings, and a day tap refilters listMyOrderFinal. The
 * range dialog sends its picks through update, whose success fetches the availability again so the
 * label is refreshed.
 */
package com.developer.findpanditji.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.adapters.EventCalendarAdapter;
import com.developer.findpanditji.libs.awesomecalendar.customview.CalendarListener;
import com.developer.findpanditji.libs.awesomecalendar.customview.CalendarRangeUtilsKt;
import com.developer.findpanditji.libs.awesomecalendar.customview.DateRangeCalendarView;
import com.developer.findpanditji.models.MyOrdersModel;
import com.developer.findpanditji.models.UserAvailabilityModel;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.GetAvailabilityView;
import com.developer.findpanditji.mvp.MyOrder;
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
 * The activity is its own callback target for three presenters; each CommonPresenter built below
 * gets a cast that picks which of these interfaces it reports to.
 */
public class EventCalendarActivity extends BaseAppCompatActivity implements MyOrder, GetAvailabilityView, UserUpdateAvailabilityView {

    FirebaseAnalytics firebaseAnalytics;
    Bundle bundle;

    /**
     * The range picker inside the dialog; showRatingDialog replaces it each time it builds a
     * dialog, and the dialog's listeners read it.
     */
    DateRangeCalendarView calendar;
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactcalendar_view;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;

    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    /**
     * Scratch calendar shared by every addEvents call; each call resets it to now before setting
     * the booking's fields.
     */
    private final Calendar currentCalender = Calendar.getInstance(Locale.getDefault());
    private final SimpleDateFormat dateFormatForDisplaying =
            new SimpleDateFormat("dd-M-yyyy hh:mm:ss a", Locale.getDefault());
    /**
     * Full month name and year in the default locale, used for the title above the calendar.
     */
    private final SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());

    Globals globals;
    /**
     * Read once in InitView from the logged-in user and reused for the bookings request.
     */
    int userid;
    int usertype;

    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    RecyclerView bookingsListView;

    @BindView(R.id.textViewMessage)
    AppCompatTextView textViewMessage;

    EventCalendarAdapter adapter;
    /**
     * Every booking from the last successful bookings response; it is the source for the calendar
     * marks and for each day filter.
     */
    ArrayList<MyOrdersModel.Data> listMyOrder = new ArrayList<>();

    /**
     * The bookings the list shows; setAdapter hands this list to the adapter.
     */
    ArrayList<MyOrdersModel.Data> listMyOrderFinal = new ArrayList<>();

    /**
     * Scratch fields overwritten by each loop pass that splits a booking date into day, month and
     * year.
     */
    String datevalue;
    String[] strdate;
    String day;
    String month;
    String year;
    /**
     * The availability range, both starting at now; availability success and the dialog's range
     * pick set them, and clear resets them to now.
     */
    Calendar sdate = Calendar.getInstance();
    Calendar edate = Calendar.getInstance();

    @BindView(R.id.li_date)
    LinearLayoutCompat li_date;

    @BindView(R.id.tv_DateRange)
    AppCompatTextView textViewDateRange;

    @BindView(R.id.tv_msg)
    AppCompatTextView tv_msg;
    /**
     * Kept so a second server message is not shown over one that is still open.
     */
    Dialog messageDialog;

    /**
     * Null until the first availability success; its data decides whether the dialog's second
     * button reads Cancel or Clear.
     */
    UserAvailabilityModel availabilityModel;

    /**
     * Only the bookings success callback sets this. Once it is set, later reconnects skip the
     * bookings request. After a failure it stays false, so the next reconnect tries again.
     */
    private boolean isLoaded;

    /**
     * Set by the availability success callback. Once it is set, later reconnects skip the
     * availability request.
     */
    private boolean isAvailabilityLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_calendar);
        // Binding must come before InitView, which calls methods on the bound views and would fail
        // on null fields.
        ButterKnife.bind(this);
        InitView();
    }

    private void InitView() {

        // The application object has to be a Globals, or this cast throws ClassCastException.
        globals = (Globals) getApplicationContext();
        userid = globals.getUserDetails().getmUserId();
        usertype = globals.getUserDetails().getmUserType();

        bundle = new Bundle();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The bookings list has no @BindView, so it is looked up here by hand.
        bookingsListView = findViewById(R.id.bookings_listview);
        FrameLayout imgPrev = findViewById(R.id.img_prev);
        FrameLayout imgNext = findViewById(R.id.img_next);

        Globals.SetCenterTitleToolbar(EventCalendarActivity.this, mCenterTitleToolbar, getString(R.string.event_calendar), true);
        // Full day names, weeks from Monday, left to right, and no days from the months on either
        // side; invalidate redraws with these settings.
        compactcalendar_view.setUseThreeLetterAbbreviation(false);
        compactcalendar_view.setFirstDayOfWeek(Calendar.MONDAY);
        compactcalendar_view.setIsRtl(false);
        compactcalendar_view.displayOtherMonthDays(false);
        compactcalendar_view.invalidate();
        // The title starts on the month the calendar opens to.
        tv_title.setText(dateFormatForMonth.format(compactcalendar_view.getFirstDayOfCurrentMonth()));
        textViewMessage.setText(getString(R.string.no_appointment_found));

        compactcalendar_view.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {

                // The list is rebuilt on each tap so it shows only the clicked day. A booking
                // matches when its local year, month and day of month equal the clicked date's.
                listMyOrderFinal.clear();
                tv_title.setText(dateFormatForMonth.format(dateClicked));

                if (compactcalendar_view.getEvents(dateClicked) != null) {
                    for (int i = 0; i < listMyOrder.size(); i++) {
                        datevalue = DateTimeUtil.getFormattedDate2(listMyOrder.get(i).date_time, "yyyy-MM-dd");
                        // The split pieces are read as day, month, year by position, so index 0 is
                        // the day and index 2 the year.
                        strdate = DateTimeUtil.getLocalFormattedDate(datevalue, "dd/MM/yyyy").split("/");
                        year = strdate[2];
                        month = strdate[1];
                        day = strdate[0];
                        // Date.getYear counts from 1900 and getMonth from 0, so the parsed year
                        // gets 1900 subtracted on the other side and a month string of "03"
                        // becomes 2 before the compare.
                        if (dateClicked.getYear() + 1900 == Integer.parseInt(year) && dateClicked.getMonth() == (Integer.parseInt(month) - 1) && dateClicked.getDate() == (Integer.parseInt(day))) {
                            listMyOrderFinal.add(listMyOrder.get(i));
                        }
                    }
                    setAdapter();
                }
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // Scrolling to another month updates only the title; the list keeps the last
                // tapped day's bookings.
                tv_title.setText(dateFormatForMonth.format(firstDayOfNewMonth));

            }
        });

        imgPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compactcalendar_view.scrollLeft();
            }
        });

        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compactcalendar_view.scrollRight();
            }
        });

        li_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the availability range dialog; the row holding it is hidden for users who
                // are not type 1.
                showRatingDialog();
            }
        });
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // The base class is told first, then the shared network dialog is shown or hidden for the
        // new state.
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(EventCalendarActivity.this, isConnected);

        // Requests go out only on a connect, and each is skipped once its own success callback has
        // set its flag.
        if (isConnected) {
            if (!isLoaded) {
                GetMyOrder(userid, usertype);
            }
            if (!isAvailabilityLoaded) {
                // Only type 1 users get an availability request; for others the row is hidden and
                // the flag stays false, so each reconnect hides it again.
                if (globals.getUserDetails().getmUserType() == 1) {
                    CommonPresenter commonPresenter = new CommonPresenter(EventCalendarActivity.this, globals, (GetAvailabilityView) this);
                    commonPresenter.getUserAvailability(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
                } else {
                    li_date.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public void onGetAvailabilityShowProgress() {

    }

    @Override
    public void onGetAvailabilityHideProgress() {

    }

    /**
     * Builds a new untitled dialog with the range picker on each call, fills it with the saved
     * range, and wires submit to send the chosen range and the second button to cancel or clear.
     */
    public void showRatingDialog() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_date_range_picker);

        final AppCompatButton btn_submit = dialog.findViewById(R.id.btn_submit);
        final AppCompatButton btn_clear = dialog.findViewById(R.id.btn_clear);

        ColorDrawable d = new ColorDrawable(Color.TRANSPARENT);
        // requireNonNull throws a NullPointerException here if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(d);
        // The dialog spans the screen width and is as tall as its content.
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        calendar = dialog.findViewById(R.id.cdrvCalendar);

        // The label is non-empty only after an availability success found both dates, so only then
        // does the picker open on sdate and edate.
        if (!textViewDateRange.getText().toString().isEmpty()) {
            calendar.setSelectedDateRange(sdate, edate);
        }

        calendar.setCalendarListener(new CalendarListener() {
            @Override
            public void onFirstDateSelected(Calendar startDate) {
                // Picking a first date is only logged; sdate and edate change only once a full
                // range is picked.
                Log.e("ContentValues", "Selected dates: Start: " + CalendarRangeUtilsKt.printDate(calendar.getStartDate()) + " End:" + CalendarRangeUtilsKt.printDate(calendar.getEndDate()));
            }

            @Override
            public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
                Log.e("ContentValues", "Selected dates: Start: " + CalendarRangeUtilsKt.printDate(calendar.getStartDate()) + " End:" + CalendarRangeUtilsKt.printDate(calendar.getEndDate()));
                // Kept for prefilling the next dialog; submit reads the picker's own start and end
                // dates, not these fields.
                sdate = startDate;
                edate = endDate;

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // The quoted 'Z' is written as a plain letter and the time is not converted to
                    // UTC, so a parsed day gives T00:00:00.000Z in the local day.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'", Locale.US);
                    String startdate = "";
                    String enddate = "";

                    // The text from getFormattedDate1 is parsed as dd/MM/yyyy, so any other shape
                    // throws a ParseException.
                    String s = DateTimeUtil.getFormattedDate1(CalendarRangeUtilsKt.printDate(calendar.getStartDate()));

                    SimpleDateFormat input = new SimpleDateFormat("dd/MM/yyyy");
                    startdate = sdf.format(input.parse(s));
                    // a single selected day is sent as a one-day range
                    if (calendar.getEndDate() != null) {
                        String s1 = DateTimeUtil.getFormattedDate1(CalendarRangeUtilsKt.printDate(calendar.getEndDate()));
                        enddate = sdf.format(input.parse(s1));
                    } else {
                        enddate = sdf.format(input.parse(s));
                    }

                    // Type 0 sets a range; the clear button passes type 1 with empty dates.
                    update(startdate, enddate, 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });

        // With no stored availability there is nothing to clear, so the button just reads Cancel.
        if (availabilityModel == null || availabilityModel.data == null) {
            btn_clear.setText(getString(R.string.cancel));
        } else {
            btn_clear.setText(getString(R.string.clear));
        }

        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A clear request is sent only when an availability exists; the fields go back to
                // now so the next dialog starts fresh.
                if (availabilityModel != null && availabilityModel.data != null) {
                    sdate = Calendar.getInstance();
                    edate = Calendar.getInstance();
                    update("", "", 1);
                }

                dialog.dismiss();
            }
        });

        // The dialog was just built, so it is not showing yet and show runs.
        if (!dialog.isShowing())
            dialog.show();
        else
            dialog.hide();
    }

    /**
     * The cast makes the presenter report to the update callbacks; a success there fetches the
     * availability again.
     */
    public void update(String startdate, String enddate, int type) {
        CommonPresenter commonPresenter = new CommonPresenter(EventCalendarActivity.this, globals, (UserUpdateAvailabilityView) this);
        commonPresenter.UpdateUserAvailability(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), startdate, enddate, type);
    }

    /**
     * Adds one calendar event per booking, passing the 0-based month, the year and the booking's
     * index so addEvents can read the day itself.
     */
    private void loadEvents() {
        for (int i = 0; i < listMyOrder.size(); i++) {
            datevalue = DateTimeUtil.getFormattedDate2(listMyOrder.get(i).date_time, "yyyy-MM-dd");
            strdate = DateTimeUtil.getLocalFormattedDate(datevalue, "dd/MM/yyyy").split("/");
            year = strdate[2];
            month = strdate[1];
            day = strdate[0];
            addEvents(Integer.parseInt(month) - 1, Integer.parseInt(year), i);
        }

    }

    private void addEvents(int month, int year, int index) {
        // Resetting to now clears fields left from the previous booking before month, year and day
        // are set.
        currentCalender.setTime(new Date());
        // The day of month comes from a second formatting of the booking's date_time, split on "/"
        // with the day first.
        datevalue = DateTimeUtil.getFormattedDate2(listMyOrder.get(index).date_time, "dd/MM/yyyy");
        strdate = datevalue.split("/");
        Date firstDayOfMonth = currentCalender.getTime();
        currentCalender.setTime(firstDayOfMonth);
        // The -1 checks let a caller leave month or year unchanged; loadEvents always passes
        // parsed values, so both are set.
        if (month > -1) {
            currentCalender.set(Calendar.MONTH, month);
        }
        if (year > -1) {
            // Setting the era to AD makes the year count as a plain AD year.
            currentCalender.set(Calendar.ERA, GregorianCalendar.AD);
            currentCalender.set(Calendar.YEAR, year);
        }
        currentCalender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(strdate[0]));
        // The event is placed at midnight local time on the booking's day.
        setToMidnight(currentCalender);
        long timeInMillis = currentCalender.getTimeInMillis();

        List<Event> events = getEvents(timeInMillis);

        compactcalendar_view.addEvents(events);
    }

    private List<Event> getEvents(long timeInMillis) {
        // A single event with a fixed opaque color; its data is the whole booking list, not just
        // the one booking.
        return Arrays.asList(new Event(Color.argb(255, 169, 68, 65), timeInMillis, listMyOrder));
    }

    private void setToMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private void GetMyOrder(int userid, int usertype) {
        // The cast makes the presenter report to the MyOrder callbacks.
        CommonPresenter commonPresenter = new CommonPresenter(EventCalendarActivity.this, globals, (MyOrder) this);
        commonPresenter.GetYajmanOrder(userid, usertype);
    }

    @Override
    public void onMyOrderShowProgress() {
        // A blocking progress dialog covers the bookings request from start to end.
        Globals.ShowHideProgressDialog(EventCalendarActivity.this, true);
    }

    @Override
    public void onMyOrderHideProgress() {
        Globals.ShowHideProgressDialog(EventCalendarActivity.this, false);

    }

    @Override
    public void onMyOrderSuccess(JSONObject response) {
        // The flag is set before the response is checked, so a res other than "1" or a
        // JSONException also counts as loaded and is not fetched again on reconnect.
        isLoaded = true;
        Gson gson = new Gson();
        MyOrdersModel ordersModel = null;
        // The whole response is parsed first, but ordersModel.data is used only when res is "1".
        ordersModel = gson.fromJson(response.toString(), MyOrdersModel.class);
        try {
            // getString throws a JSONException if "res" is missing, which the catch below only
            // prints.
            if (response.getString("res").equals("1")) {

                // Clearing first keeps a repeated success from adding the bookings twice.
                listMyOrder.clear();

                listMyOrder.addAll(ordersModel.data);

                // getTime returns an instant, so the GMT+1 zone does not affect the string; the
                // formatter prints it in the default zone.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+1:00"));
                Date currentDate = calendar.getTime();

                // "yyy" prints a four-digit year in full, so this string has the same
                // day/month/year shape as the booking strings built below.
                SimpleDateFormat month_date = new SimpleDateFormat("dd/MM/yyy");
                String input_current_date = month_date.format(currentDate);

                for (int i = 0; i < listMyOrder.size(); i++) {
                    datevalue = DateTimeUtil.getFormattedDate2(listMyOrder.get(i).date_time, "yyyy-MM-dd");
                    strdate = DateTimeUtil.getLocalFormattedDate(datevalue, "dd/MM/yyyy").split("/");
                    year = strdate[2];
                    month = strdate[1];
                    day = strdate[0];

                    // Rebuilt as day/month/year so it can be matched as text against today's date;
                    // the match needs both to pad the day and month the same way.
                    String s1 = day + "/" + month + "/" + year;

                    if (input_current_date.equals(s1)) {
                        listMyOrderFinal.add(listMyOrder.get(i));
                    }
                }

                // The calendar marks every booking, while the list starts with today's bookings
                // only.
                loadEvents();

                setAdapter();
            } else {
                // A res other than "1" shows the empty state instead of the list.
                div_no_data.setVisibility(View.VISIBLE);
                bookingsListView.setVisibility(View.GONE);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMyOrderFailure(ANError anError) {
        // An invalid token for a signed-in user opens the session expired dialog that leads to
        // SignIn; guests and other errors get the generic API message. isLoaded stays false, so
        // the next reconnect tries again.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(EventCalendarActivity.this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(EventCalendarActivity.this);
            }
        } else {
            Globals.ApiErrorMessage(EventCalendarActivity.this);
        }
    }

    /**
     * Shows listMyOrderFinal or the empty state; the adapter is made once and refreshed with the
     * list each time, and the layout manager and adapter are attached only on the first call.
     */
    private void setAdapter() {
        if (listMyOrderFinal.size() > 0) {
            div_no_data.setVisibility(View.GONE);
            bookingsListView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new EventCalendarAdapter(EventCalendarActivity.this, globals);
            }
            adapter.doRefresh(listMyOrderFinal);
            if (bookingsListView.getAdapter() == null) {
                bookingsListView.setHasFixedSize(false);
                bookingsListView.setLayoutManager(new LinearLayoutManager(EventCalendarActivity.this));
                bookingsListView.setAdapter(adapter);
            }
        } else {
            div_no_data.setVisibility(View.VISIBLE);
            bookingsListView.setVisibility(View.GONE);
        }


    }

    @Override
    public void onGetAvailabilitySuccess(JSONObject response) {
        // Set even when res is not "1", so a failed lookup is not retried on reconnect.
        isAvailabilityLoaded = true;
        Gson gson = new Gson();
        availabilityModel = gson.fromJson(response.toString(), UserAvailabilityModel.class);
        try {
            if (response.getString("res").equals("1")) {
                // A range is shown only when both dates are present; otherwise the prompt to pick
                // one is shown.
                if (availabilityModel.data.start_date != null && availabilityModel.data.end_date != null) {
                    // Only the text before the first space is kept, so a time part after the date
                    // is dropped.
                    String startdate = DateTimeUtil.getLocalFormattedDateValue(availabilityModel.data.start_date.split(" ")[0], "dd/MM/yyyy");
                    String enddate = DateTimeUtil.getLocalFormattedDateValue(availabilityModel.data.end_date.split(" ")[0], "dd/MM/yyyy");

                    String s1[] = startdate.split("/");
                    String s2[] = enddate.split("/");

                    // Months are 0-based in Calendar, so a month string of "03" becomes 2.
                    int sY = Integer.valueOf(s1[2]);
                    int sM = Integer.valueOf(s1[1]) - 1;
                    int sD = Integer.valueOf(s1[0]);

                    int eY = Integer.valueOf(s2[2]);
                    int eM = Integer.valueOf(s2[1]) - 1;
                    int eD = Integer.valueOf(s2[0]);

                    // set changes only the date, so sdate and edate keep the time of day they
                    // already had.
                    sdate.set(sY, sM, sD);
                    edate.set(eY, eM, eD);

                    textViewDateRange.setVisibility(View.VISIBLE);

                    // A one-day range reads as available on one date; otherwise the label shows
                    // the start and end dates joined by " To ".
                    if (startdate.equals(enddate)) {
                        tv_msg.setText(getString(R.string.you_are_availabile_on) + " ");
                        textViewDateRange.setText(startdate);
                    } else {
                        tv_msg.setText(getString(R.string.you_are_availabile_from) + " ");
                        textViewDateRange.setText(startdate + " To " + enddate);
                    }

                } else {
                    // Emptying the label keeps the next dialog from prefilling the old sdate and
                    // edate.
                    tv_msg.setText(getString(R.string.select_availability));
                    textViewDateRange.setText("");
                    textViewDateRange.setVisibility(View.GONE);
                }


            } else {
                tv_msg.setText(getString(R.string.select_availability));
                textViewDateRange.setText("");
                textViewDateRange.setVisibility(View.GONE);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetAvailabilityFailure(ANError anError) {
        // Same handling as a bookings failure; the availability flag stays false, so a reconnect
        // fetches it again.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(EventCalendarActivity.this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(EventCalendarActivity.this);
            }
        } else {
            Globals.ApiErrorMessage(EventCalendarActivity.this);
        }
    }

    @Override
    public void onUpdateAvailabilityShowProgress() {
        // A blocking progress dialog covers the update request from start to end.
        Globals.ShowHideProgressDialog(EventCalendarActivity.this, true);
    }

    @Override
    public void onUpdateAvailabilityHideProgress() {
        Globals.ShowHideProgressDialog(EventCalendarActivity.this, false);
    }

    @Override
    public void onUpdateAvailabilitySuccess(JSONObject response) {
        try {
            // On success the server's message is shown as a toast and the availability is fetched
            // again, so the label and the Clear/Cancel choice match the server; otherwise the
            // message opens in a dialog.
            if (response.getString("res").equals("1")) {
                Globals.showToast(EventCalendarActivity.this, response.getString("message"));
                CommonPresenter commonPresenter = new CommonPresenter(EventCalendarActivity.this, globals, (GetAvailabilityView) this);
                commonPresenter.getUserAvailability(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
            } else {
                showMessageDialog(response.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early while a message dialog is open, so a second message is dropped rather than
     * stacked.
     */
    private void showMessageDialog(String message) {
        if (messageDialog != null && messageDialog.isShowing()) {
            return;
        }
        messageDialog = new Dialog(EventCalendarActivity.this);

        /*set custom layout*/
        messageDialog.setContentView(R.layout.message_dialog);
        // Neither an outside tap nor back closes it; only the confirm button does.
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);

        /*set transparent background*/
        messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        /*set dialog width and height*/
        messageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tv_messsage = messageDialog.findViewById(R.id.tv_messsage);
        AppCompatTextView txt_title = messageDialog.findViewById(R.id.txt_title);
        txt_title.setText(getString(R.string.alert));
        AppCompatButton btn_confirm_request = messageDialog.findViewById(R.id.btn_confirm_request);

        tv_messsage.setText(message);

        // The dialog is closed only if it is still showing.
        btn_confirm_request.setOnClickListener(v -> {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
        });

        messageDialog.show();
    }


    @Override
    public void onUpdateAvailabilityFailure(ANError anError) {
        // Same token and guest handling as the other failures; the saved range and label are left
        // as they were.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(EventCalendarActivity.this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(EventCalendarActivity.this);
            }
        } else {
            Globals.ApiErrorMessage(EventCalendarActivity.this);
        }
    }
}
