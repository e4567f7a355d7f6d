/*
 * Covers settings and profile editing for the three user types (3 yajman, 1 pandit, 2 shopkeeper),
 * notification switches across a new sign-in, delivery addresses, the contact form, FAQ, terms and
 * the about screen reached from a push. The settings helper stores the user, launches, and opens
 * Settings from the profile photo; editProfile then opens the edit screen for the user's type.
 * press idles the main looper for 1100 ms before each tap because the screens ignore a second tap
 * within a second, and expect uses it to check that a button's validation raises a given toast.
 * Saved changes are checked twice: through the server's tables read with row, and by reopening the
 * screen. The standin.place property supplies the place used by autocomplete and the geocoder, and
 * it is cleared after each test.
 */
package com.developer.findpanditji;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.findpanditji.activities.AboutUs;
import com.developer.findpanditji.activities.ChangePassword;
import com.developer.findpanditji.activities.ContactUs;
import com.developer.findpanditji.activities.Dashboard;
import com.developer.findpanditji.activities.FAQActivity;
import com.developer.findpanditji.activities.FAQImageActivity;
import com.developer.findpanditji.activities.SettingsActivity;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.activities.TermsConditions;
import com.developer.findpanditji.activities.UpdatePanditProfile;
import com.developer.findpanditji.activities.UpdateShopkeeperProfile;
import com.developer.findpanditji.activities.UpdateYajmanProfile;
import com.developer.findpanditji.adapters.ExpandableListAdapter;
import com.developer.findpanditji.manageaddress.AddAddressActivity;
import com.developer.findpanditji.manageaddress.ManageAddressActivity;
import com.developer.findpanditji.run.Host;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profiles, settings, delivery addresses, contact, FAQ, terms and about. */
public class ProfilesTest extends AppTestBase {

    /** The place the Places autocomplete and the geocoder know (stand-in setting standin.place). */
    private static final String KOTHRUD = "Kothrud|Kothrud, Pune, Maharashtra, India|18.5074|73.8077";
    /**
     * A second place in the same "name|address|lat|lng" form, switched in mid-test so the
     * autocomplete returns a new location.
     */
    private static final String ERANDWANE = "Erandwane|Erandwane, Pune, Maharashtra, India|18.5089|73.8283";

    @After
    public void clearSettings() {
        // Clearing the place keeps one test's location out of the next.
        System.clearProperty("standin.place");
    }

    /** A signed-in user's start, then the Dashboard's profile photo: the Settings screen. */
    private static Host settings(int userId, int userType, String token, String firstName, String mobile) {
        // The user is stored before launch, so the app starts signed in, and the 2000 ms wait lets
        // the Dashboard load before its profile photo is tapped.
        storeUser(userId, userType, token, firstName, mobile);
        Host host = Host.launch();
        host.waitMs(2000);
        host.tap("iv_user_profile");
        assertTrue(host.activity() instanceof SettingsActivity);
        return host;
    }

    /** Settings' "Edit": the profile screen of the user's type, loaded from the server. */
    private static void editProfile(Host host, Class<? extends Activity> screen) {
        // li_edit goes through press, because Settings opened moments earlier and a quicker tap
        // could be ignored.
        press(host, "li_edit");
        host.waitMs(1000);
        // The class is compared exactly rather than with instanceof, so a subclass of the expected
        // screen would fail.
        assertTrue(host.activity().getClass() == screen);
    }

    /** Taps a moment after the last tap (the screens ignore a second tap within a second). */
    private static void press(Host host, String id) {
        // Idling 1100 ms moves the clock past the one-second guard; a plain tap right after
        // another could be dropped, and the test would stall on the same screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        host.tap(id);
    }

    /** Presses the button and expects that toast (a string resource). */
    private static void expect(Host host, String button, int toast) {
        // Draining the toasts first means only toasts raised by this press are compared; the last
        // one counts, and null stands for none, which fails against the expected text.
        host.newToasts();
        press(host, button);
        host.waitMs(300);
        List<String> toasts = host.newToasts();
        assertEquals(text(toast), toasts.isEmpty() ? null : toasts.get(toasts.size() - 1));
    }

    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    private static String shown(Host host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    private static boolean checked(Host host, String id) {
        return ((CheckBox) host.view(id)).isChecked();
    }

    /** Saves the profile, and closes the "profile updated" message, back to Settings. */
    private static void saveProfile(Host host, String button) {
        press(host, button);
        host.waitMs(1500);
        // A saved profile shows the update message in tv_messsage, and confirming it returns to
        // Settings.
        assertEquals(text(R.string.profile_update_msg), shown(host, "tv_messsage"));
        host.tap("btn_confirm_request");
        assertTrue(host.activity() instanceof SettingsActivity);
    }

    /** The stored row of that table whose key has that value. */
    private static JsonObject row(String table, String key, int value) {
        // The scan returns the first row whose key matches, or null, in which case the caller's
        // next get throws NullPointerException.
        for (JsonElement row : StandInServer.table(table)) {
            if (row.getAsJsonObject().get(key).getAsInt() == value) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void yajmanProfileLoadsChecksEachFieldAndKeepsTheSavedChangeWithItsPhoto() throws Exception {
        System.setProperty("standin.place", KOTHRUD);
        Host host = settings(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        editProfile(host, UpdateYajmanProfile.class);
        assertEquals("Anil", shown(host, "edt_first_name"));
        assertEquals("Patel", shown(host, "edt_last_name"));
        assertEquals("9876500031", shown(host, "edt_mobile_no"));
        assertEquals("anil.patel@example.org", shown(host, "edt_email"));
        assertEquals("21 Law College Road, Erandwane", shown(host, "edt_full_address"));
        assertEquals("Kothrud,Pune,Maharashtra", shown(host, "txt_location"));

        // A single space counts as an empty first name.
        host.type("edt_first_name", " ");
        expect(host, "btn_yajman_submit", R.string.enter_first_name);
        host.type("edt_first_name", "Anil");
        host.type("edt_last_name", "");
        // Each field is broken and then repaired in turn, so every expect sees only the next check
        // in the form's order.
        expect(host, "btn_yajman_submit", R.string.enter_last_name);
        host.type("edt_last_name", "Kumar");
        host.type("edt_email", "anil@");
        expect(host, "btn_yajman_submit", R.string.err_msg_valid_email);
        host.type("edt_email", "anil.kumar@example.org");
        host.type("edt_full_address", "");
        expect(host, "btn_yajman_submit", R.string.enter_full_address);
        host.type("edt_full_address", "7 Prabhat Road");

        // A new place from the autocomplete, and a photo from the gallery (cropped, uploaded).
        System.setProperty("standin.place", ERANDWANE);
        // The autocomplete answers from standin.place, so pressing txt_location now gives
        // Erandwane.
        press(host, "txt_location");
        assertEquals("Erandwane, Pune, Maharashtra", shown(host, "txt_location"));
        // A 40 by 30 PNG written to the cache directory acts as the gallery image that pick hands
        // to div_add_image.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The idle gets past the tap guard before the image is picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        host.pick("div_add_image", photo);
        host.waitMs(200);
        saveProfile(host, "btn_yajman_submit");
        // The new last name shows on Settings as "Anil Kumar" right after saving.
        assertEquals("Anil Kumar", shown(host, "txt_username"));

        // Opened again, the screen shows what the server kept, the photo included.
        editProfile(host, UpdateYajmanProfile.class);
        assertEquals("Kumar", shown(host, "edt_last_name"));
        assertEquals("anil.kumar@example.org", shown(host, "edt_email"));
        assertEquals("7 Prabhat Road", shown(host, "edt_full_address"));
        assertEquals("Erandwane,Pune,Maharashtra", shown(host, "txt_location"));
        // The photo URL kept in the server's users row must match the one in the stored user
        // details, and fetching it must return non-empty JPEG data, even though a PNG was picked.
        String photoUrl = row("users", "user_id", 31).get("profile_logo").getAsString();
        assertEquals(photoUrl, globals().getUserDetails().getProfileLogo());
        HttpURLConnection connection = (HttpURLConnection) new URL(photoUrl).openConnection();
        try (InputStream in = connection.getInputStream()) {
            assertEquals("image/jpeg", connection.getContentType());
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void panditProfileOffersTheServersEducationsChecksItsFieldsAndKeepsTheChange() {
        System.setProperty("standin.place", KOTHRUD);
        Host host = settings(1, 1, "seed-token-pandit-1", "Ramesh", "9876500001");
        editProfile(host, UpdatePanditProfile.class);
        // The pandit profile opens with the server's education, birth date, experience and a
        // checked Rigveda box.
        assertEquals("Shastri (Sanskrit), Pune Vedpathshala", shown(host, "edt_education"));
        assertEquals("12/04/1975", shown(host, "edt_birthdate"));
        assertEquals("22", shown(host, "edt_experience"));
        assertTrue(checked(host, "chk_rigveda"));

        host.tap("edt_education");
        // Tapping the education field lists three educations, and picking row 1 writes "Acharya"
        // into the field.
        assertEquals(3, ((RecyclerView) host.view("rv_education")).getAdapter().getItemCount());
        host.item("rv_education", 1);
        assertEquals("Acharya", shown(host, "edt_education"));

        // A five-digit alternative number is rejected.
        host.type("edt_alternative_mobile_no", "98765");
        expect(host, "btn_yajman_submit", R.string.err_msg_alternative_mobile_no);
        host.type("edt_alternative_mobile_no", "9876511111");
        host.type("edt_pathshala_name", "");
        expect(host, "btn_yajman_submit", R.string.enter_pathshala_name);
        host.type("edt_pathshala_name", "Kashi Vedpathshala");
        host.type("edt_experience", "");
        expect(host, "btn_yajman_submit", R.string.enter_experience);
        host.type("edt_experience", "25");
        // Unticking Rigveda leaves no ved selected, so the save is refused.
        host.tap("chk_rigveda");
        expect(host, "btn_yajman_submit", R.string.please_select_ved);
        // Taps toggle: Yajurveda is ticked, and the next three taps untick the karmakand boxes
        // that were set, which leaves none and brings the karmakand error.
        host.tap("chk_yajurveda");
        host.tap("chk_pujavidhi");
        host.tap("chk_jyotish");
        host.tap("chk_uttarkriya");
        expect(host, "btn_yajman_submit", R.string.please_select_karmakand);
        // Ticking Kathakar restores a karmakand, and unticking out-of-city leaves no availability
        // until out-of-state is ticked.
        host.tap("chk_Kathakar");
        host.tap("chk_out_of_city");
        expect(host, "btn_yajman_submit", R.string.please_select_your_availablity);
        host.tap("chk_out_of_state");
        saveProfile(host, "btn_yajman_submit");

        editProfile(host, UpdatePanditProfile.class);
        assertEquals("Acharya", shown(host, "edt_education"));
        assertEquals("9876511111", shown(host, "edt_alternative_mobile_no"));
        assertEquals("Kashi Vedpathshala", shown(host, "edt_pathshala_name"));
        assertEquals("25", shown(host, "edt_experience"));
        assertEquals("12/04/1975", shown(host, "edt_birthdate"));
        // The location is not edited here, so it keeps the Kothrud value it opened with.
        assertEquals("Kothrud,Pune,Maharashtra", shown(host, "txt_location"));
        assertTrue(checked(host, "chk_yajurveda") && !checked(host, "chk_rigveda"));
        assertTrue(checked(host, "chk_Kathakar") && !checked(host, "chk_pujavidhi"));
        assertTrue(checked(host, "chk_out_of_state") && !checked(host, "chk_out_of_city"));
    }

    @Test
    public void shopkeeperProfilePicksTheYearChecksItsFieldsAndKeepsTheChange() {
        System.setProperty("standin.place", KOTHRUD);
        Host host = settings(21, 2, "seed-token-shop-21", "Kiran", "9876500021");
        editProfile(host, UpdateShopkeeperProfile.class);
        assertEquals("Kiran Puja Bhandar", shown(host, "edt_shop_name"));
        assertEquals("2004", shown(host, "edt_establish_year"));
        assertTrue(checked(host, "chk_home_delivery"));

        host.type("edt_shop_name", "");
        expect(host, "btn_shopkeeper_submit", R.string.enter_shop_name);
        host.type("edt_shop_name", "Kiran Samagri Kendra");
        // These four taps untick the business types that were set, home delivery included, so the
        // save is refused until wholesaler is ticked.
        host.tap("chk_puja_vidhi_samgri");
        host.tap("chk_maran_vidhi_samgri");
        host.tap("chk_retailer_store");
        host.tap("chk_home_delivery");
        expect(host, "btn_shopkeeper_submit", R.string.please_select_business);
        host.tap("chk_wholesaler_store");

        // The year picker: years 1947 to this year.
        press(host, "edt_establish_year");
        AlertDialog picker = (AlertDialog) host.dialog();
        // The dialog's custom view wraps one layout whose only child is the year picker.
        ViewGroup pickers = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals(1, pickers.getChildCount());
        NumberPicker years = (NumberPicker) pickers.getChildAt(0);
        // The years start at 1947, and setting 2010 then pressing the positive button writes it
        // into the field once the main thread settles.
        assertEquals(1947, years.getMinValue());
        years.setValue(2010);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertEquals("2010", shown(host, "edt_establish_year"));
        saveProfile(host, "btn_shopkeeper_submit");

        editProfile(host, UpdateShopkeeperProfile.class);
        assertEquals("Kiran Samagri Kendra", shown(host, "edt_shop_name"));
        assertEquals("2010", shown(host, "edt_establish_year"));
        assertEquals("Kothrud,Pune,Maharashtra", shown(host, "txt_location"));
        assertTrue(checked(host, "chk_wholesaler_store") && !checked(host, "chk_home_delivery"));
    }

    @Test
    public void expiredSessionOnTheProfileLeadsToSignIn() {
        Host host = settings(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        storeUser(31, 3, "no-longer-valid", "Anil", "9876500031");
        press(host, "li_edit");
        host.waitMs(1000);
        assertEquals(View.VISIBLE, host.view("div_session_timeout").getVisibility());
        // The profile's progress dialog has closed: the session dialog is the only one left.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()).count());
        host.tap("btn_confirm_request");
        assertTrue(host.activity() instanceof SignIn);
    }

    @Test
    public void notificationSwitchesReachTheServerAndComeBackAfterSigningInAgain() {
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        Host host = Host.launch();
        host.waitMs(2000);
        // Settings is reached here through the drawer's Profile entry, found by its text.
        tapToolbarNavigation(host, "mCenterTitleToolbar");
        host.waitMs(500);
        host.tapText(text(R.string.profile));
        assertTrue(host.activity() instanceof SettingsActivity);
        // The festival switch starts on; each switch toggle sends one update and raises exactly
        // one toast.
        assertTrue(((SwitchButton) host.view("switch_festival")).isChecked());
        host.newToasts();
        host.tap("switch_festival");
        host.waitMs(700);
        assertEquals(List.of(text(R.string.msg_festival_notification_update)), host.newToasts());
        host.tap("switch_muhurat");
        host.waitMs(700);
        assertEquals(List.of(text(R.string.msg_muhuratnotification_update)), host.newToasts());
        // The server row for user 31 now has both notification flags false, and a second muhurat
        // tap sets its flag back to true.
        assertFalse(row("users", "user_id", 31).get("is_festival_notification_allow").getAsBoolean());
        assertFalse(row("users", "user_id", 31).get("is_mahurat_notification_allow").getAsBoolean());
        host.tap("switch_muhurat");
        host.waitMs(700);
        assertTrue(row("users", "user_id", 31).get("is_mahurat_notification_allow").getAsBoolean());

        press(host, "ll_change_password");
        assertTrue(host.activity() instanceof ChangePassword);
        host.back();

        // Signed out and in again (the stored switches go with the user), Settings shows the
        // server's values.
        host.back();
        assertTrue(host.activity() instanceof Dashboard);
        tapToolbarNavigation(host, "mCenterTitleToolbar");
        host.waitMs(500);
        RecyclerView drawer = (RecyclerView) host.view("rcNavigationList");
        for (int i = 0; i < drawer.getAdapter().getItemCount(); i++) {
            // A fresh view holder of view type 0 is created and bound for each position, so every
            // drawer row's text can be read whether or not it is laid out.
            RecyclerView.ViewHolder row = drawer.getAdapter().createViewHolder(drawer, 0);
            drawer.getAdapter().bindViewHolder(row, i);
            if (text(R.string.log_out).contentEquals(((TextView) row.itemView.findViewById(R.id.txt_navigation_name)).getText())) {
                host.item("rcNavigationList", i);
                break;
            }
        }
        host.waitMs(500);
        // Setting the local festival flag to true before signing in shows that the unchecked
        // switch afterwards comes from the server's false value.
        globals().setFestivalNotification(true);
        host.type("edt_email_mobile", "9876500031");
        host.type("edt_password", "yajman123");
        // Signing in goes through press, because the tap guard could drop a tap this soon after
        // the log-out tap.
        press(host, "btn_login");
        host.waitMs(1000);
        assertTrue(host.activity() instanceof Dashboard);
        host.tap("iv_user_profile");
        assertFalse(((SwitchButton) host.view("switch_festival")).isChecked());
        assertTrue(((SwitchButton) host.view("switch_muhurat")).isChecked());
    }

    @Test
    public void deliveryAddressesListAddWithChecksAndDelete() {
        Host host = settings(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        press(host, "ll_manage_address");
        host.waitMs(500);
        assertTrue(host.activity() instanceof ManageAddressActivity);
        // User 31 starts with no delivery addresses.
        assertEquals(View.VISIBLE, host.view("div_no_data").getVisibility());

        host.tap("btn_add");
        assertTrue(host.activity() instanceof AddAddressActivity);
        // Each press with the form as it stands raises the error for the first empty field, in the
        // order name, house number, area, city, pincode.
        expect(host, "btn_ok", R.string.enter_name);
        host.type("et_name", "Home");
        expect(host, "btn_ok", R.string.enter_house_no);
        host.type("et_building_no", "5 MG Road");
        expect(host, "btn_ok", R.string.msg_enter_area);
        host.type("et_area", "Camp");
        expect(host, "btn_ok", R.string.msg_enter_city);
        host.type("et_city", "Pune");
        expect(host, "btn_ok", R.string.msg_enter_pincode);
        // A four-digit pincode passes the empty check but fails the valid-pin check.
        host.type("et_pincode", "4110");
        expect(host, "btn_ok", R.string.msg_enter_valid_pin);
        host.type("et_pincode", "411001");
        host.type("et_landmark", "Near the temple");
        press(host, "btn_ok");
        host.waitMs(500);
        assertTrue(host.activity() instanceof ManageAddressActivity);
        RecyclerView list = (RecyclerView) host.view("rv_address");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Home", shown(host, "txt_name"));
        // The list's location line joins the building and the landmark with ", ".
        assertEquals("5 MG Road, Near the temple", shown(host, "txt_location"));

        // A second, selected address; deleting the first leaves the second listed.
        host.tap("btn_add");
        fillAddress(host, "Office", "9 FC Road", "Deccan", "Pune", "411004");
        host.tap("chk_save_address");
        press(host, "btn_ok");
        host.waitMs(500);
        // The first row's delete is tapped and then confirmed, which leaves only "Office" in the
        // list.
        host.tap("ll_delete");
        host.tap("btn_ok");
        host.waitMs(500);
        assertTrue(host.activity() instanceof ManageAddressActivity);
        assertEquals("Office", shown(host, "txt_name"));

        host.tap("ll_delete");
        host.tap("btn_ok");
        host.waitMs(500);
        assertEquals(View.VISIBLE, host.view("div_no_data").getVisibility());
        // Deleting the last address empties the server's addresses table as well.
        assertEquals(0, StandInServer.table("addresses").size());
    }

    @Test
    public void contactFormChecksItsFieldsThenTheMessageReachesTheServer() {
        Host host = Host.launch();
        host.tap("txt_skip");
        host.waitMs(2500);
        // A guest's profile photo asks to sign in first.
        host.tap("iv_user_profile");
        assertTrue(host.view("div_guest_user").isShown());
        host.back();
        host.tap("div_contact_us");
        assertTrue(host.activity() instanceof ContactUs);
        // The contact form checks name, mobile presence, mobile length, email presence, email form
        // and message, in that order.
        expect(host, "btn_send", R.string.please_enter_name);
        host.type("edt_username", "Ravi Joshi");
        expect(host, "btn_send", R.string.please_enter_mobile_no);
        host.type("edt_mobile_no", "98765");
        expect(host, "btn_send", R.string.please_enter_valid_mobile_number);
        host.type("edt_mobile_no", "9876512345");
        expect(host, "btn_send", R.string.please_enter_email);
        host.type("edt_email", "ravi@");
        expect(host, "btn_send", R.string.err_msg_valid_email);
        host.type("edt_email", "ravi@example.org");
        expect(host, "btn_send", R.string.please_enter_message);
        host.type("edt_message", "Please call me about a Satyanarayan puja.");
        press(host, "btn_send");
        host.waitMs(500);
        assertEquals(text(R.string.contact_us_thank_you_message), shown(host, "tv_messsage"));
        // The message is stored as contact_id 1 with the dial code "+91" kept apart from the ten
        // typed digits.
        JsonObject message = row("contact_messages", "contact_id", 1);
        assertEquals("Ravi Joshi", message.get("name").getAsString());
        assertEquals("+91", message.get("dial_code").getAsString());
        assertEquals("Please call me about a Satyanarayan puja.", message.get("message").getAsString());
        host.tap("btn_confirm_request");
        // Confirming the thank-you dialog clears the form.
        assertEquals("", shown(host, "edt_username"));
    }

    @Test
    public void faqShowsTheServersAnswersCountsAViewAndOpensTheImage() {
        Host host = settings(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        press(host, "ll_FAQ");
        host.waitMs(500);
        assertTrue(host.activity() instanceof FAQActivity);
        ExpandableListView list = (ExpandableListView) host.view("mExpandableListView");
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // Of the two groups, the one whose header is "1" is expanded, whichever position it holds.
        int group = "1".equals(list.getExpandableListAdapter().getGroup(0)) ? 0 : 1;
        host.item("mExpandableListView", group);
        host.waitMs(500);
        assertTrue(shown(host, "txt_child_item").startsWith("Open Book Pandit"));
        // Expanding the group once records one view against question 1 on the server.
        assertEquals(1, row("faqs", "question_id", 1).get("count").getAsInt());

        host.tap("iv_child_item");
        assertTrue(host.activity() instanceof FAQImageActivity);
        // The image screen receives the answer's image URL in the "QuoteImage" extra.
        assertTrue(host.activity().getIntent().getStringExtra("QuoteImage").endsWith("media/banner1.png"));
    }

    @Test
    public void faqListTakesHeadersWithTheirChildTexts() {
        Host host = settings(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        press(host, "ll_FAQ");
        host.waitMs(500);
        ExpandableListView list = (ExpandableListView) host.view("mExpandableListView");
        HashMap<String, List<String>> children = new HashMap<>();
        children.put("How do I pay?", Collections.singletonList("Pay the panditji after the puja."));
        // The adapter is replaced with one header whose child list is keyed by the same header
        // text; the texts shown come from these lists, not from the server.
        list.setAdapter(new ExpandableListAdapter(host.activity(), Arrays.asList("How do I pay?"), children));
        list.expandGroup(0);
        host.settle();
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("How do I pay?", shown(host, "txt_parent_item"));
        assertEquals("Pay the panditji after the puja.", shown(host, "txt_child_item"));
    }

    @Test
    public void termsAndAboutUsShowTheirContent() throws Exception {
        Host host = settings(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        press(host, "ll_terms_condition");
        assertTrue(host.activity() instanceof TermsConditions);
        // The web view's last loaded URL points at the server's terms page, and fetching that page
        // directly must return text containing "Terms".
        String page = shadowOf((WebView) host.view("webview")).getLastLoadedUrl();
        assertTrue(page.endsWith("media/terms.html"));
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes()).contains("Terms"));
        }

        // About us comes with the welcome push (type 25); a tap on it opens the screen.
        JsonObject welcome = new JsonObject();
        // The push body is a JSON string with keys value1 to value6.
        for (int i = 1; i <= 6; i++) {
            welcome.addProperty("value" + i, "Line " + i);
        }
        JsonObject push = new JsonObject();
        push.addProperty("notification_type", "25");
        push.addProperty("title", "Welcome");
        push.addProperty("body", welcome.toString());
        host.push(push.toString());
        // notification(0, null) taps the first posted notification, which opens AboutUs.
        host.notification(0, null);
        assertTrue(host.activity() instanceof AboutUs);
        // The screen shows the about text from the app's resources, not the lines sent in the
        // push.
        assertEquals(text(R.string.about_us_text), shown(host, "txt_about_us"));
    }
}
