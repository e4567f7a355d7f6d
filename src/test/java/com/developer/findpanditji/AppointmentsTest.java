package com.developer.findpanditji;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.developer.findpanditji.activities.BookPanditActivity;
import com.developer.findpanditji.activities.Dashboard;
import com.developer.findpanditji.run.Host;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Appointments: requests and bookings, the pandit's and the yajman's lists, availability, notifications. */
public class AppointmentsTest extends AppTestBase {

    /** A signed-in user on the Dashboard, with the puja types loaded. */
    private static Host dashboard(int userId, int userType, String token, String name, String mobile) {
        storeUser(userId, userType, token, name, mobile);
        Host host = Host.launch();
        host.waitMs(1500);
        assertTrue(host.activity() instanceof Dashboard);
        return host;
    }

    /** Picks the date in the date picker the tap on idName opens. */
    private static void pickDate(Host host, String idName, Calendar date) {
        host.tap(idName);
        DatePickerDialog dialog = (DatePickerDialog) host.dialog();
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    /** Picks the time in the time picker the tap on idName opens. */
    private static void pickTime(Host host, String idName, int hour, int minute) {
        host.tap(idName);
        TimePickerDialog dialog = (TimePickerDialog) host.dialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    private static Calendar inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    @Test
    public void bookAPanditFromTheDashboard() {
        Host host = dashboard(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        host.tap("li_book_pandit");
        assertTrue(host.activity() instanceof BookPanditActivity);
        System.out.println(host.describe());
        host.tap("ll_submit");
        System.out.println(host.newToasts());
        host.type("edt_location", "Kothrud, Pune");
        host.tap("txt_puja_type");
        System.out.println(host.describe());
        host.item("rv_puja_type", 0);
        System.out.println(host.describe());
        host.tap("rd_offline");
        pickDate(host, "edt_date", inDays(2));
        pickTime(host, "edt_time", 10, 30);
        host.tap("ll_submit");
        host.waitMs(1000);
        System.out.println(host.describe());
    }
}
