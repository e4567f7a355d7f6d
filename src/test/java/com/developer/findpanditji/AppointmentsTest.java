/*
 * Drives the app end to end through Host: a seeded user is signed in by storing their details and
 * launching to the Dashboard, views are tapped by id name, and the test asserts what the screens,
 * lists, toasts and StandInServer tables show. Several tests pass between the yajman (user 31,
 * type 3) and a pandit (user 1 or 2, type 1) by launching a fresh Host for each, so only the
 * server carries state from one side to the other. The app and server answer asynchronously, so
 * the assertion helpers poll through waitFor for up to five seconds before their final check. The
 * zone field and restoreZone put back the default time zone that one test changes.
 */
package com.developer.findpanditji;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.findpanditji.activities.AppointmentActivity;
import com.developer.findpanditji.activities.BookPanditActivity;
import com.developer.findpanditji.activities.Dashboard;
import com.developer.findpanditji.activities.EventCalendarActivity;
import com.developer.findpanditji.activities.NotificationActivity;
import com.developer.findpanditji.activities.PanditDetails;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.appointment.pandit.MyOrderActivity;
import com.developer.findpanditji.appointment.pandit.OrderHistoryActivity;
import com.developer.findpanditji.appointment.yajman.YajmanOrderActivity;
import com.developer.findpanditji.appointment.yajman.YajmanOrderHistoryActivity;
import com.developer.findpanditji.availability.AvailabilityActivity;
import com.developer.findpanditji.availability.AvailabilityHistoryActivity;
import com.developer.findpanditji.run.Host;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Requesting and booking a puja, the pandit's and the yajman's appointment lists
 * with their status changes and ratings, availability, the event calendar and notifications.
 */
public class AppointmentsTest extends AppTestBase {

    /**
     * Session tokens given to storeUser through dashboard, each with the user id it is paired with
     * in the tests: 31 for the yajman and 1 for the pandit.
     */
    private static final String YAJMAN_TOKEN = "seed-token-yajman-31";
    private static final String PANDIT_TOKEN = "seed-token-pandit-1";

    /** The device's time zone as the test found it. */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Runs after every test, so the zone set in panditAcceptsStartsAndFinishesAnAppointment does
     * not carry into later tests, which build their dates with Calendar.getInstance().
     */
    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void appointmentRequestedFromPanditDetailsIsStoredAndListedOnBothSides() {
        Host host = dashboard(31, 3, YAJMAN_TOKEN);
        assertCount(host, "rv_panditlist", 3);
        host.item("rv_panditlist", 0);
        assertTrue(host.activity() instanceof PanditDetails);
        assertText(host, "txt_pandit_name", "Ramesh Sharma");
        host.tap("btn_request_an_appointment");
        assertTrue(host.activity() instanceof AppointmentActivity);
        assertEquals("Ramesh Sharma", text(host, "edt_pandit_name"));

        // Each submit with a field still empty checks one validation step, in order: location,
        // puja type, mode of puja, date, then time, each with its own toast.
        host.tap("ll_submit");
        assertEquals(string(R.string.please_enter_your_location), lastToast(host));
        host.type("edt_location", "Kothrud, Pune");
        host.tap("ll_submit");
        assertEquals(string(R.string.please_select_puja_type), lastToast(host));
        pickPuja(host);
        assertEquals("Griha Puja - Griha Pravesh", text(host, "txt_puja_type"));
        host.tap("ll_submit");
        assertEquals(string(R.string.msg_mode_puja), lastToast(host));
        host.tap("rd_online");
        host.tap("ll_submit");
        assertEquals(string(R.string.please_select_date), lastToast(host));
        // Two days ahead keeps the picked date in the future at any hour the test runs.
        Calendar at = inDays(2);
        pickDate(host, "edt_date", at);
        host.tap("ll_submit");
        assertEquals(string(R.string.please_select_time), lastToast(host));
        pickTime(host, "edt_time", 10, 30);
        host.tap("ll_submit");

        // PanditDetails asks to confirm, then sends the request.
        assertTrue(host.activity() instanceof PanditDetails);
        assertEquals("Ramesh Sharma", text(host, "txt_pandit_name"));
        // The same button id answers the confirmation dialog and then the result message that
        // follows it.
        host.tap("btn_confirm_request");
        assertText(host, "tv_messsage", "Your request has been sent to panditji Ramesh Sharma");
        host.tap("btn_confirm_request");
        // The last row of the appointments table is the request just sent.
        JsonArray stored = StandInServer.table("appointments");
        JsonObject row = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals(1, row.get("panditji_id").getAsInt());
        assertEquals(101, row.get("para_value_id").getAsInt());
        assertEquals(1, row.get("pooja_conduct_type").getAsInt());
        // The expected value is the picked local date in yyyy-MM-dd form, then the picked 10:30
        // with a Z suffix, so the test expects the wall-clock time to be stored without zone
        // conversion.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(at.getTime()) + "T10:30:00.000Z", row.get("date_time").getAsString());

        host.back();
        openDrawerEntry(host, R.string.my_puja_appointment);
        assertTrue(host.activity() instanceof YajmanOrderActivity);
        // Two rows: the new request and the yajman's seeded appointment.
        assertCount(host, "rv_list", 2);
        assertEquals("Griha Pravesh", text(host, "txt_puja"));

        // A second Host signed in as pandit 1, the pandit the request went to, finds it as his
        // only appointment.
        Host pandit = dashboard(1, 1, PANDIT_TOKEN);
        openDrawerEntry(pandit, R.string.my_puja_appointment);
        assertTrue(pandit.activity() instanceof MyOrderActivity);
        assertCount(pandit, "rv_list", 1);
        assertEquals("Griha Pravesh", text(pandit, "txt_puja"));
    }

    @Test
    public void bookAPanditFromTheDashboard() {
        Host host = dashboard(31, 3, YAJMAN_TOKEN);
        host.tap("li_book_pandit");
        assertTrue(host.activity() instanceof BookPanditActivity);
        // The field is pre-filled with the signed-in user's number, which dashboard builds from
        // the id: "98765000" plus 31 gives "9876500031".
        assertEquals("9876500031", text(host, "edt_login_mobile_no"));
        host.tap("ll_submit");
        assertEquals(string(R.string.please_enter_your_location), lastToast(host));
        host.type("edt_location", "Kothrud, Pune");
        pickPuja(host);
        host.tap("ll_submit");
        assertEquals(string(R.string.msg_mode_puja), lastToast(host));
        host.tap("rd_offline");
        pickDate(host, "edt_date", inDays(3));
        pickTime(host, "edt_time", 9, 0);
        host.tap("ll_submit");
        // No pandit was picked on this screen, yet the test expects the request to go to Ramesh
        // Sharma.
        assertText(host, "tv_messsage", "Your request has been sent to panditji Ramesh Sharma");
        host.tap("btn_confirm_request");
        assertTrue(host.activity() instanceof Dashboard);

        // Listed with the yajman's pujas, after the seeded Namkaran of 10/01/2027.
        openDrawerEntry(host, R.string.my_puja_appointment);
        assertTrue(host.activity() instanceof YajmanOrderActivity);
        assertCount(host, "rv_list", 2);
        assertEquals("Griha Pravesh", text(host, "txt_puja"));
        assertEquals("Ramesh Sharma", text(host, "txt_pandit_name"));
    }

    @Test
    public void panditAcceptsStartsAndFinishesAnAppointment() {
        // The device's zone has it near midday, so the puja and its half hour fall on one day at any hour.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - OffsetDateTime.now(ZoneOffset.UTC).getHour())));
        // With the offset at 12 minus the UTC hour, local time falls between 12:00 and 12:59; at
        // 20:15 UTC the offset is -8 and local time 12:15. The start two minutes on and the end
        // half an hour later therefore stay on one day.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MINUTE, 2);
        book(start);

        Host pandit = dashboard(1, 1, PANDIT_TOKEN);
        openDrawerEntry(pandit, R.string.my_puja_appointment);
        assertTrue(pandit.activity() instanceof MyOrderActivity);
        assertCount(pandit, "rv_list", 1);
        // Accepting opens a dialog that needs an end time; confirming it without one raises the
        // time toast.
        pandit.tap("btn_accept");
        pandit.tap("btn_confirm_request");
        assertEquals(string(R.string.please_select_time), lastToast(pandit));
        // The end is the start plus 30 minutes, entered in the time picker as hour of day and
        // minute.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MINUTE, 30);
        pickTime(pandit, "editTextEndTime", end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE));
        pandit.tap("btn_confirm_request");
        // Once accepted, the appointment leaves the pending list, which then shows its empty view.
        assertShown(pandit, "div_no_data");

        // The yajman sees it accepted, with the code to start an offline puja.
        Host yajman = dashboard(31, 3, YAJMAN_TOKEN);
        openDrawerEntry(yajman, R.string.my_puja_appointment);
        // The code may arrive after the list, so the wait lasts until tv_otp holds four
        // characters.
        assertTrue(waitFor(yajman, () -> text(yajman, "tv_otp").length() == 4));
        String otp = text(yajman, "tv_otp");

        pandit = dashboard(1, 1, PANDIT_TOKEN);
        openDrawerEntry(pandit, R.string.my_puja_appointment);
        pandit.tapText(string(R.string.accepted));
        assertShown(pandit, "btn_start");
        pandit.tap("btn_start");
        // The wrong code is built to differ from the real one: "1111" when the code is "0000",
        // otherwise "0000".
        pandit.type("otp_view", otp.equals("0000") ? "1111" : "0000");
        pandit.tap("btn_confirm_request");
        assertEquals(string(R.string.valid_otp), lastToast(pandit));
        pandit.type("otp_view", otp);
        pandit.tap("btn_confirm_request");
        // Waits for the start's toast instead of reading at once, since the server answer comes
        // later.
        awaitToast(pandit);
        // The accepted list reloads behind a progress dialog.
        Host reloading = pandit;
        waitFor(reloading, () -> reloading.dialog() == null);

        pandit.tapText(string(R.string.in_process));
        assertText(pandit, "txt_puja", "Griha Pravesh");
        pandit.tap("btn_finish");
        // Host.set takes the rating as text.
        pandit.set("ratingBar", "5");
        pandit.type("editFeedback", "Kind hosts");
        pandit.tap("btn_finish");
        assertShown(pandit, "div_no_data");
        pandit.tap("menu_history");
        assertTrue(pandit.activity() instanceof OrderHistoryActivity);
        // After the finish, the pandit's history holds two entries.
        assertCount(pandit, "rv_list", 2);

        // The yajman sees it finished, with the pandit's review.
        Host yajmanLater = dashboard(31, 3, YAJMAN_TOKEN);
        openDrawerEntry(yajmanLater, R.string.my_puja_appointment);
        yajmanLater.tap("menu_history");
        assertTrue(yajmanLater.activity() instanceof YajmanOrderHistoryActivity);
        assertText(yajmanLater, "textViewReview", "Kind hosts");
    }

    @Test
    public void panditRejectsARequestFromTheNotificationList() {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MINUTE, 2);
        book(start);

        Host pandit = dashboard(1, 1, PANDIT_TOKEN);
        pandit.tap("img_notification");
        assertTrue(pandit.activity() instanceof NotificationActivity);
        assertText(pandit, "txt_title", "New puja request");
        // The first tap opens the reason dialog; the second submits it empty and must raise the
        // reason toast.
        pandit.tap("btn_reject");
        pandit.tap("btn_reject");
        assertEquals(string(R.string.reject_reason_msg), lastToast(pandit));
        pandit.type("editTextReason", "Away that day");
        pandit.tap("btn_reject");
        // The row of accept and reject buttons hides once the rejection has gone through.
        assertTrue(waitFor(pandit, () -> pandit.view("li_btn").getVisibility() == View.GONE));

        Host yajman = dashboard(31, 3, YAJMAN_TOKEN);
        yajman.tap("img_notification");
        assertText(yajman, "txt_title", "Appointment rejected");
        yajman.back();
        openDrawerEntry(yajman, R.string.my_puja_appointment);
        yajman.tap("menu_history");
        assertText(yajman, "txt_reason", "Away that day");
    }

    @Test
    public void yajmanFinishesAndRatesAPoojaAndThePanditSeesTheRating() {
        Host host = dashboard(31, 3, YAJMAN_TOKEN);
        openDrawerEntry(host, R.string.my_puja_appointment);
        // The yajman's pending tab starts with the seeded Namkaran; the in-process tab holds a
        // seeded Vivah.
        assertText(host, "txt_puja", "Namkaran");
        host.tapText(string(R.string.In_process_puja));
        assertText(host, "txt_puja", "Vivah");
        host.tap("btn_finish");
        host.set("ratingBar", "4");
        host.type("editFeedback", "A wonderful ceremony");
        host.tap("btn_finish");
        assertShown(host, "div_no_data");
        host.tap("menu_history");
        assertCount(host, "rv_list", 2);

        // Pandit 2, signed in with his own token, is the pandit of the Vivah, so the review and
        // the 4-star rating appear in his history.
        Host pandit = dashboard(2, 1, "seed-token-pandit-2");
        openDrawerEntry(pandit, R.string.my_puja_appointment);
        pandit.tap("menu_history");
        assertText(pandit, "textViewReview", "A wonderful ceremony");
        assertEquals(4f, ((RatingBar) pandit.view("ratingBar")).getRating(), 0f);
    }

    @Test
    public void aRatingRefusedForAnExpiredSessionLeadsToSignIn() {
        Host host = dashboard(31, 3, YAJMAN_TOKEN);
        openDrawerEntry(host, R.string.my_puja_appointment);
        host.tapText(string(R.string.In_process_puja));
        assertText(host, "txt_puja", "Vivah");
        host.tap("btn_finish");
        host.set("ratingBar", "4");
        // Sessions end between setting the rating and submitting it, so the submit itself meets
        // the refusal.
        StandInServer.expireSessions();
        host.tap("btn_finish");
        assertShown(host, "div_session_timeout");
    }

    @Test
    public void panditSetsEditsAndDeletesHisAvailability() {
        Host host = dashboard(1, 1, PANDIT_TOKEN);
        host.tap("btn_set_availabilty");
        assertTrue(host.activity() instanceof AvailabilityActivity);
        assertShown(host, "div_no_data");

        host.tap("ll_set_schedule");
        // Two taps on the range calendar give the start and end days, today and tomorrow.
        tapDay(host, inDays(0));
        tapDay(host, inDays(1));
        host.tap("btn_submit");
        // Submitting without a reason raises the reason toast.
        assertEquals(string(R.string.msg_enter_reson), lastToast(host));
        host.type("editTextReason", "Family function");
        host.tap("btn_submit");
        assertCount(host, "rv_availability", 1);
        assertEquals("Family function", text(host, "txt_reason"));

        // ll_edit reopens the dialog for the listed period; only its reason is changed.
        host.tap("ll_edit");
        host.type("editTextReason", "Travelling");
        host.tap("btn_submit");
        assertText(host, "txt_reason", "Travelling");

        // The server refuses a period overlapping one already set.
        host.tap("ll_set_schedule");
        // Tapping one day twice gives a one-day period, today, which lies inside the period
        // already set.
        tapDay(host, inDays(0));
        tapDay(host, inDays(0));
        host.type("editTextReason", "Again");
        host.tap("btn_submit");
        assertText(host, "tv_messsage", "You have already set your availability for these dates");
        host.tap("btn_confirm_request");

        // The history screen lists the one period set above.
        host.tap("iv_history");
        assertTrue(host.activity() instanceof AvailabilityHistoryActivity);
        assertCount(host, "rv_availability", 1);
        host.back();

        // Deleting asks for confirmation with btn_ok, after which the month shows its empty view.
        host.tap("ll_delete");
        host.tap("btn_ok");
        assertShown(host, "div_no_data");
    }

    @Test
    public void availabilityOfAnotherYearIsListedInItsOwnMonthOnly() {
        Host host = dashboard(1, 1, PANDIT_TOKEN);
        host.tap("btn_set_availabilty");
        assertShown(host, "div_no_data");

        // A period on the 15th of this month next year.
        host.tap("ll_set_schedule");
        // Twelve taps on the calendar's forward arrow move the range calendar one year ahead, to
        // this month next year.
        for (int i = 0; i < 12; i++) {
            host.tapText("\u203a");
        }
        host.tapText("15");
        host.type("editTextReason", "Pilgrimage");
        host.tap("btn_submit");
        // Waits until the server holds the period, then gives the screen another second before
        // checking that the current month still lists nothing.
        assertTrue(waitFor(host, () -> StandInServer.table("panditji_availability").size() == 1));
        host.waitMs(1000);
        assertShown(host, "div_no_data");

        // img_next steps the listed month forward; twelve steps reach the period's month.
        for (int i = 0; i < 12; i++) {
            host.tap("img_next");
        }
        assertCount(host, "rv_availability", 1);
        assertEquals("Pilgrimage", text(host, "txt_reason"));
    }

    @Test
    public void availabilitySetInTheNextMonthShownWithNoneYetIsListedThere() {
        Host host = dashboard(1, 1, PANDIT_TOKEN);
        host.tap("btn_set_availabilty");
        assertShown(host, "div_no_data");
        // The list is moved to next month before the period is set there, so the test covers a
        // month that showed no periods.
        host.tap("img_next");

        // The 15th of next month; tapDay sees a month other than the current one and pages the
        // range calendar forward once.
        Calendar day = inDays(0);
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.DAY_OF_MONTH, 15);
        host.tap("ll_set_schedule");
        tapDay(host, day);
        host.type("editTextReason", "Pilgrimage");
        host.tap("btn_submit");
        assertCount(host, "rv_availability", 1);
        assertEquals("Pilgrimage", text(host, "txt_reason"));
    }

    @Test
    public void availabilityAcrossAMonthEndMarksEachOfItsDaysOnce() {
        Host host = dashboard(1, 1, PANDIT_TOKEN);
        host.tap("btn_set_availabilty");
        assertShown(host, "div_no_data");

        // From the last day of this month to the 2nd of the next.
        Calendar first = inDays(0);
        // first is the last day of this month; two days on, last is always the 2nd of the next
        // month, e.g. the 30th of a 30-day month to the 2nd.
        first.set(Calendar.DAY_OF_MONTH, first.getActualMaximum(Calendar.DAY_OF_MONTH));
        Calendar last = (Calendar) first.clone();
        last.add(Calendar.DAY_OF_MONTH, 2);
        host.tap("ll_set_schedule");
        tapDay(host, first);
        tapDay(host, last);
        host.type("editTextReason", "Pilgrimage");
        host.tap("btn_submit");
        assertCount(host, "rv_availability", 1);

        // Each day of the range has one marker, and no other day of the two months has any.
        CompactCalendarView calendar = (CompactCalendarView) host.view("compactcalendar_view");
        // yyyyMMdd strings sort in date order, so the range check below is a plain string
        // comparison.
        SimpleDateFormat ymd = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String from = ymd.format(first.getTime());
        String to = ymd.format(last.getTime());
        Calendar day = inDays(0);
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Sixty days from the 1st of this month; a day between from and to inclusive must carry
        // exactly one event, any other day none, and a failure names the date.
        for (int i = 0; i < 60; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            String shown = ymd.format(day.getTime());
            int marks = shown.compareTo(from) >= 0 && shown.compareTo(to) <= 0 ? 1 : 0;
            assertEquals(shown, marks, calendar.getEvents(day.getTime()).size());
        }
    }

    @Test
    public void eventCalendarShowsTodaysAppointmentsAndSetsTheAvailabilityRange() {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MINUTE, 2);
        // The booking is made for two minutes ahead; the event calendar's list is then expected to
        // hold it.
        book(start);

        Host host = dashboard(1, 1, PANDIT_TOKEN);
        openDrawerEntry(host, R.string.event_calendar);
        assertTrue(host.activity() instanceof EventCalendarActivity);
        assertCount(host, "bookings_listview", 1);
        assertEquals("Griha Pravesh", text(host, "txt_puja"));
        assertText(host, "tv_msg", string(R.string.select_availability));

        // li_date opens the range picker; today and tomorrow are tapped as start and end.
        host.tap("li_date");
        tapDay(host, inDays(0));
        tapDay(host, inDays(1));
        host.tap("btn_submit");
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        // The range is shown as two dd/MM/yyyy dates joined by " To ".
        assertText(host, "tv_DateRange", day.format(inDays(0).getTime()) + " To " + day.format(inDays(1).getTime()));

        host.tap("li_date");
        // Clearing the range brings back the prompt to select availability.
        host.tap("btn_clear");
        assertText(host, "tv_msg", string(R.string.select_availability));
    }

    @Test
    public void notificationsRefreshDeleteOneSelectedAndAll() {
        Host host = dashboard(31, 3, YAJMAN_TOKEN);
        host.tap("img_notification");
        assertCount(host, "rv_list", 3);
        // A pull-to-refresh; after 300 ms the list must still hold all three notifications.
        host.refresh("mSmartRefreshLayout");
        host.waitMs(300);
        assertCount(host, "rv_list", 3);

        // The row's delete icon asks for confirmation, and btn_delete removes the row with a
        // toast.
        host.tap("iv_delete");
        host.tap("btn_delete");
        assertCount(host, "rv_list", 2);
        assertEquals(string(R.string.msg_notification_deleted), lastToast(host));

        // The first row is checked; the second row's own delete, cancelled, leaves that check.
        host.tap("cb_remove_notification");
        assertTrue(host.view("ll_delete").isShown());
        // The title of the second row is kept; after the checked first row is deleted, it must be
        // the one left.
        String unchecked = ((TextView) host.view("txt_title", 1)).getText().toString();
        host.tap("iv_delete", 1);
        host.tap("btn_cancel");
        // tv_delete removes the checked rows, here the first one only.
        host.tap("tv_delete");
        host.tap("btn_delete");
        assertCount(host, "rv_list", 1);
        assertText(host, "txt_title", unchecked);

        // Clearing all empties the list and hides the clear-all action itself.
        host.tap("tv_clear_all");
        host.tap("btn_delete");
        assertShown(host, "div_no_data");
        assertEquals(View.GONE, host.view("tv_clear_all").getVisibility());

        // A session that ends while the app runs leads back to sign-in.
        host.back();
        // Kept before the session ends, so the same Globals can be checked for cleared user
        // details afterwards.
        Globals globals = globals();
        // Replaces the stored token with one the server does not accept, without relaunching the
        // app.
        storeUser(31, 3, "ended-session", "Anil", "9876500031");
        host.tap("img_notification");
        assertShown(host, "div_session_timeout");
        // Confirming the timeout message leads to SignIn with the stored user details gone.
        host.tap("btn_confirm_request");
        assertTrue(host.activity() instanceof SignIn);
        assertEquals(null, globals.getUserDetails());
    }

    // --- helpers

    /** A seeded user signed in on the Dashboard, with the puja types loaded. */
    private static Host dashboard(int userId, int userType, String token) {
        // The name follows the id: 31 gives Anil Patel, 1 Ramesh Sharma, any other Suresh Joshi;
        // the mobile is "98765000" plus the two-digit id, so id 2 gives "9876500002".
        storeUser(userId, userType, token, userId == 31 ? "Anil Patel" : userId == 1 ? "Ramesh Sharma" : "Suresh Joshi",
                String.format(Locale.US, "98765000%02d", userId));
        Host host = Host.launch();
        // Waits until the Dashboard is up and the local puja table has rows, since pickPuja needs
        // the puja types; the assertion fails the test after five seconds otherwise.
        assertTrue(waitFor(host, () -> host.activity() instanceof Dashboard && Globals.getDaoSession().getPujaDao().count() > 0));
        return host;
    }

    /** The yajman books Griha Pravesh (it goes to pandit 1), offline, at that time. */
    private static void book(Calendar at) {
        // A fresh Host signed in as the yajman; the time picker gets the hour and minute of the
        // same Calendar as the date.
        Host host = dashboard(31, 3, YAJMAN_TOKEN);
        host.tap("li_book_pandit");
        host.type("edt_location", "Kothrud, Pune");
        pickPuja(host);
        host.tap("rd_offline");
        pickDate(host, "edt_date", at);
        pickTime(host, "edt_time", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        host.tap("ll_submit");
        // Waits for the confirmation message before answering it.
        assertShown(host, "tv_messsage");
        host.tap("btn_confirm_request");
    }

    private static void openDrawerEntry(Host host, int name) {
        // The half-second waits give the drawer time to open and the chosen screen time to start.
        tapToolbarNavigation(host, "mCenterTitleToolbar");
        host.waitMs(500);
        host.tapText(string(name));
        host.waitMs(500);
    }

    /** Taps the day on the open range calendar, moving on a month first when it lies there. */
    private static void tapDay(Host host, Calendar day) {
        // Only the month is compared and at most one forward tap is made, so callers pass days in
        // this month or the next.
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            host.tapText("\u203a");
        }
        host.tapText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
    }

    /** Lets the app and the server run until the condition holds (at most 5 s); whether it does. */
    private static boolean waitFor(Host host, BooleanSupplier condition) {
        // Fifty tries 100 ms apart give the five seconds; a RuntimeException from the condition,
        // such as a view not yet found, counts as not yet. Returns false when time runs out, and
        // callers that need the condition assert the result.
        for (int i = 0; i < 50; i++) {
            try {
                if (condition.getAsBoolean()) {
                    return true;
                }
            } catch (RuntimeException e) {
                // not on the screen yet
            }
            host.waitMs(100);
        }
        return false;
    }

    private static void assertText(Host host, String idName, String expected) {
        // Waits first, then asserts, so a failure shows the expected and the actual text.
        waitFor(host, () -> text(host, idName).equals(expected));
        assertEquals(expected, text(host, idName));
    }

    private static void assertCount(Host host, String idName, int expected) {
        // Waits for the count, then asserts, so a failure reports the count actually shown.
        waitFor(host, () -> itemCount(host, idName) == expected);
        assertEquals(expected, itemCount(host, idName));
    }

    private static void assertShown(Host host, String idName) {
        // The message names the view id when it never becomes shown.
        assertTrue(idName + " shown", waitFor(host, () -> host.view(idName).isShown()));
    }

    private static Calendar inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    private static String string(int id) {
        return globals().getString(id);
    }

    private static String text(Host host, String idName) {
        return ((TextView) host.view(idName)).getText().toString();
    }

    /** Waits for the next toast and returns its text. */
    private static String awaitToast(Host host) {
        List<String> toasts = new ArrayList<>();
        // addAll returns true once any new toast is added, which ends the wait; the last toast
        // gathered is returned, or null after five seconds with none.
        waitFor(host, () -> toasts.addAll(host.newToasts()));
        return toasts.isEmpty() ? null : toasts.get(toasts.size() - 1);
    }

    private static String lastToast(Host host) {
        // Reads the toasts without waiting and returns the latest, or null when there are none.
        List<String> toasts = host.newToasts();
        return toasts.isEmpty() ? null : toasts.get(toasts.size() - 1);
    }

    private static int itemCount(Host host, String idName) {
        RecyclerView list = (RecyclerView) host.view(idName);
        // A list with no adapter yet counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
