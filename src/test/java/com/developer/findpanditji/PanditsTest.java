/*
 * Checks pandit search with its location and puja filters and the map, a pandit's details as a
 * guest, favourites and an appointment sent from them, and an expired session. standAt sets two
 * system properties that supply the device's place and coordinates, and clearLocation removes them
 * after each test, so a test that sets no place has no location. Because the app's double-tap
 * guard is static, forgetLastTap resets it before each test. list() measures and lays out a
 * RecyclerView at phone size so row view holders exist, and the row helpers and drawerEntry read
 * rows through it.
 */
package com.developer.findpanditji;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.findpanditji.activities.Dashboard;
import com.developer.findpanditji.activities.FindPanditJi;
import com.developer.findpanditji.activities.MapActivity;
import com.developer.findpanditji.activities.PanditDetails;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.favouritepandit.FavouritePanditDetails;
import com.developer.findpanditji.favouritepandit.FavouritePanditListActivity;
import com.developer.findpanditji.run.Host;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Collections;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finding a pandit (list, filters, map), a pandit's details, favourites.
 * The device stands at the place of the setting standin.place (its fix: standin.location).
 */
public class PanditsTest extends AppTestBase {

    @Before
    public void forgetLastTap() {
        // The app's double-tap guard is static, while the clock starts again with each test.
        Globals.mLastClickTime = 0;
    }

    @After
    public void clearLocation() {
        // Clearing both properties matters because the favourites test expects the device to have
        // no location.
        System.clearProperty("standin.location");
        System.clearProperty("standin.place");
    }

    /** The device's fix is that place (the host's geocoder knows its address). */
    private static void standAt(String place) {
        // The place string has four parts separated by "|": name, address, latitude, longitude;
        // "Pune|Pune, Maharashtra, India|18.52|73.85" gives standin.location "18.52,73.85". Fewer
        // than four parts throws ArrayIndexOutOfBoundsException.
        String[] parts = place.split("\\|");
        System.setProperty("standin.place", place);
        System.setProperty("standin.location", parts[2] + "," + parts[3]);
    }

    private static Host dashboard() {
        Host host = Host.launch();
        // The skip button appears only on a first launch, so it is tapped only when Globals still
        // reports one.
        if (globals().getFirstTimeLaunch()) {
            host.tap("txt_skip");
        }
        host.waitMs(2500);
        // The 2500 ms wait must end on the Dashboard, or the test fails here rather than on a
        // later tap.
        assertTrue(host.activity() instanceof Dashboard);
        return host;
    }

    private static RecyclerView list(Host host, String id) {
        RecyclerView list = (RecyclerView) host.view(id);
        // The width is exactly 1080 and the height at most 1920, and the layout call then binds
        // the rows that fit; a row beyond that height has no view holder, and row() throws
        // NullPointerException for it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    private static String text(RecyclerView list, int row, String id) {
        return ((TextView) row(list, row).findViewById(idOf(id))).getText().toString();
    }

    private static View row(RecyclerView list, int row) {
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /** Taps a control inside a row (the host's item() taps the row itself). */
    private static void tapInRow(Host host, String listId, int row, String id) {
        // performClick is sent to the control found inside the row, so the row's own click handler
        // does not fire.
        row(list(host, listId), row).findViewById(idOf(id)).performClick();
        host.waitMs(1000);
    }

    /** Taps the Dashboard's drawer entry showing that text. */
    private static void drawerEntry(Host host, int text) {
        // Each drawer row is searched for a view whose text equals the resource string; the first
        // match is tapped, and no match fails the test with AssertionError.
        RecyclerView drawer = list(host, "rcNavigationList");
        for (int i = 0; i < drawer.getAdapter().getItemCount(); i++) {
            if (shows(row(drawer, i), RuntimeEnvironment.getApplication().getString(text))) {
                host.item("rcNavigationList", i);
                host.waitMs(1000);
                return;
            }
        }
        throw new AssertionError("no drawer entry " + RuntimeEnvironment.getApplication().getString(text));
    }

    private static boolean shows(View view, String text) {
        // The search is depth-first and compares the TextView's characters with the given text, so
        // it returns on the first view that matches at any depth.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int idOf(String name) {
        // getIdentifier returns 0 for a name that has no id, and findViewById(0) then gives null.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private static String shown(Host host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    @Test
    public void findPanditFiltersByLocationAndPujaAndShowsThemOnTheMap() {
        standAt("Pune|Pune, Maharashtra, India|18.52|73.85");
        Host host = dashboard();
        host.tap("div_find_pandit_ji");
        host.waitMs(1500);
        assertTrue(host.activity() instanceof FindPanditJi);
        // The location line shows the first two parts of the geocoded address, "Pune,
        // Maharashtra".
        assertEquals("Pune, Maharashtra", shown(host, "txt_search_location"));
        RecyclerView pandits = list(host, "rcFindPanditList");
        // Near Pune, with no puja chosen, the list has two pandits.
        assertEquals(2, pandits.getAdapter().getItemCount());
        assertEquals("Ramesh Sharma", text(pandits, 0, "txt_pandit_name"));

        // Only Suresh Joshi performs a Namkaran.
        host.tap("txt_puja_type");
        host.type("edt_search", "Namkaran");
        host.waitMs(500);
        // After typing "Namkaran", row 0 of the puja list is the matching puja, and choosing it
        // reloads the list on the same screen.
        host.item("rv_puja_type", 0);
        host.waitMs(1500);
        assertTrue(host.activity() instanceof FindPanditJi);
        assertEquals("Sanskar - Namkaran", shown(host, "txt_puja_type"));
        pandits = list(host, "rcFindPanditList");
        assertEquals(1, pandits.getAdapter().getItemCount());
        assertEquals("Suresh Joshi", text(pandits, 0, "txt_pandit_name"));

        // The map shows the same pandit; its info window opens his details.
        host.activity().openOptionsMenu();
        // menu_location is clicked through the shadow after opening the options menu, which
        // switches to MapActivity.
        shadowOf(host.activity()).clickMenuItem(idOf("menu_location"));
        host.waitMs(1000);
        assertTrue(host.activity() instanceof MapActivity);
        ViewGroup map = (ViewGroup) host.view("map");
        // One child in the map view means one marker, labelled with the pandit's first name.
        assertEquals(1, map.getChildCount());
        assertEquals("Suresh", ((TextView) map.getChildAt(0)).getText().toString());
        host.back();

        host.item("rcFindPanditList", 0);
        assertTrue(host.activity() instanceof PanditDetails);
        assertEquals("Suresh Joshi", shown(host, "txt_pandit_name"));
    }

    @Test
    public void panditDetailsShowTheProfileAndAskAGuestToSignIn() {
        Host host = dashboard();
        // As a guest, row 1 of the Dashboard's pandit list opens Suresh Joshi's details.
        host.item("rv_panditlist", 1);
        assertTrue(host.activity() instanceof PanditDetails);
        assertEquals("Suresh Joshi", shown(host, "txt_pandit_name"));
        assertEquals("Acharya (Jyotish), Kashi Vidyapeeth", shown(host, "txt_education"));
        assertEquals("Kashi Vidyapeeth", shown(host, "txt_pathshala"));
        assertEquals("30", shown(host, "txt_experience"));
        assertEquals("Shivajinagar, Pune", shown(host, "txt_address"));
        assertTrue(((AppCompatCheckBox) host.view("chk_yajurveda")).isChecked());
        assertEquals(View.VISIBLE, host.view("iv_verified").getVisibility());

        // Each of the three actions shows the guest prompt; the 1100 ms wait after cancelling gets
        // past the one-second double-tap guard before the next tap.
        for (String action : new String[]{"div_request_a_call", "btn_request_an_appointment", "btn_chat"}) {
            host.tap(action);
            assertTrue(action, host.view("div_guest_user").isShown());
            host.tap("btn_cancel_request");
            host.waitMs(1100);
        }
        host.tap("btn_chat");
        host.tap("btn_confirm_request");
        // Confirming the guest prompt goes to SignIn.
        assertTrue(host.activity() instanceof SignIn);
    }

    @Test
    public void favouritesAreMarkedListedShownAndUnmarked() {
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        Host host = dashboard();
        host.tap("div_find_pandit_ji");
        host.waitMs(1500);
        // With no place set and a signed-in user, the list has three pandits.
        assertEquals(3, list(host, "rcFindPanditList").getAdapter().getItemCount());
        tapInRow(host, "rcFindPanditList", 1, "cb_fav");
        // singletonList makes the assertion require exactly one new toast.
        assertEquals(Collections.singletonList("Added to favourites"), host.newToasts());
        host.back();

        drawerEntry(host, R.string.favourite_pandit);
        assertTrue(host.activity() instanceof FavouritePanditListActivity);
        RecyclerView favourites = list(host, "rcFindPanditList");
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals("Suresh Joshi", text(favourites, 0, "txt_pandit_name"));

        host.item("rcFindPanditList", 0);
        assertTrue(host.activity() instanceof FavouritePanditDetails);
        assertEquals("Suresh Joshi", shown(host, "txt_pandit_name"));
        assertEquals("Kashi Vidyapeeth", shown(host, "txt_pathshala"));

        // An appointment asked from the favourite's details goes to him.
        host.waitMs(1100);
        host.tap("btn_request_an_appointment");
        // The device has no fix here, and the form says so.
        assertEquals(Collections.singletonList(RuntimeEnvironment.getApplication().getString(R.string.location_not_retrieved)), host.newToasts());
        host.type("edt_location", "Kothrud, Pune");
        pickPuja(host);
        host.tap("rd_offline");
        // Tomorrow is taken from the test clock, so the date is always in the future.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(host, "edt_date", tomorrow);
        pickTime(host, "edt_time", 9, 0);
        host.tap("ll_submit");
        // After submit the screen stays on the details with a confirm dialog; confirming it shows
        // the sent message, and the next confirm closes it.
        assertTrue(host.activity() instanceof FavouritePanditDetails);
        host.waitMs(1100);
        host.tap("btn_confirm_request");
        host.waitMs(500);
        assertEquals("Your request has been sent to panditji Suresh Joshi", shown(host, "tv_messsage"));
        host.tap("btn_confirm_request");
        // The newest appointments row must name pandit 2 and user 31, which the server stores as
        // the string "31".
        JsonArray appointments = StandInServer.table("appointments");
        JsonObject appointment = appointments.get(appointments.size() - 1).getAsJsonObject();
        assertEquals(2, appointment.get("panditji_id").getAsInt());
        assertEquals("31", appointment.get("user_id").getAsString());
        host.back();

        host.waitMs(1100);
        // Unmarking the only favourite empties the list, so div_no_data shows.
        tapInRow(host, "rcFindPanditList", 0, "cb_fav");
        assertEquals(Collections.singletonList("Removed from favourites"), host.newToasts());
        assertTrue(host.view("div_no_data").isShown());
    }

    @Test
    public void noPanditNearbyOffersTheContactNumber() {
        standAt("Nagpur|Nagpur, Maharashtra, India|21.14|79.08");
        Host host = dashboard();
        host.tap("div_find_pandit_ji");
        host.waitMs(1500);
        // Near Nagpur no pandit is found, so the list is hidden and the contact number is offered.
        assertEquals(View.GONE, host.view("ll_list").getVisibility());
        assertTrue(host.view("div_no_data").isShown());
        assertEquals("+91 9876500000", shown(host, "tv_contact_two"));
        host.tap("tv_contact_two");
        Intent dial = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Tapping the number sends an ACTION_DIAL intent whose data is "tel:" followed by the
        // number exactly as shown, space included.
        assertEquals("tel:+91 9876500000", dial.getDataString());
    }

    @Test
    public void anExpiredSessionOnTheFavouritesLeadsToSignIn() {
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        Host host = dashboard();
        // The token is replaced only after the Dashboard has loaded, so the first rejected call is
        // the favourites request.
        storeUser(31, 3, "no-longer-valid", "Anil", "9876500031");
        drawerEntry(host, R.string.favourite_pandit);
        assertTrue(host.view("div_session_timeout").isShown());
        host.tap("btn_confirm_request");
        assertTrue(host.activity() instanceof SignIn);
    }
}
