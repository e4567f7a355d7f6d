/*
 * Robolectric tests that drive the account screens through Host, tapping and typing by view id
 * name, then check the toast shown, the current activity and what Globals holds. Each test begins
 * either as a guest from the first launch, through signInScreen, or with a seeded account stored
 * by storeUser. Form errors are compared with string resources in the order the screens check
 * them, and server refusals with the server's exact text. Submit taps go through press, which
 * first moves the main-looper clock past the double-tap guard. After each test the system
 * properties it may have set are cleared and the Firebase and Facebook sessions are signed out, so
 * none carries into the next test.
 */
package com.developer.findpanditji;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.findpanditji.activities.ChangeForgotPassword;
import com.developer.findpanditji.activities.ChangePassword;
import com.developer.findpanditji.activities.Dashboard;
import com.developer.findpanditji.activities.ForgotPassword;
import com.developer.findpanditji.activities.OTPVerification;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.activities.SignUp;
import com.developer.findpanditji.activities.TermsConditions;
import com.developer.findpanditji.run.Host;
import com.developer.findpanditji.utility.Globals;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts: sign in, country codes, social sign-in, sign up, forgot password, sign out. */
public class AccountsTest extends AppTestBase {

    /**
     * A pipe-separated value set as the standin.place property before the address field is tapped;
     * the sign-up test expects that field to show "Kothrud, Pune, Maharashtra" from it.
     */
    private static final String PLACE = "Kothrud|12 Karve Road, Kothrud, Pune, Maharashtra, India|18.5074|73.8077";

    @After
    public void clearSettings() {
        System.clearProperty("standin.place");
        System.clearProperty("standin.google.account");
        System.clearProperty("standin.facebook.account");
        FirebaseAuth.getInstance().signOut();
        LoginManager.getInstance().logOut();
    }

    /** From the app's first start, as a guest: the Dashboard drawer's "Log in". */
    private static Host signInScreen() {
        // txt_skip leaves the first screen, and the wait lets the Dashboard open before its drawer
        // is used.
        Host host = Host.launch();
        host.tap("txt_skip");
        host.waitMs(2500);
        tapLogInOrOut(host);
        assertTrue(host.activity() instanceof SignIn);
        return host;
    }

    /** The drawer's last entry: "Log in" for a guest, "Log out" when signed in. */
    private static void tapLogInOrOut(Host host) {
        // The position comes from the adapter's item count, so entries added higher in the drawer
        // do not move this tap.
        host.item("rcNavigationList", ((RecyclerView) host.view("rcNavigationList")).getAdapter().getItemCount() - 1);
    }

    /** Taps a moment after the last tap (the screens ignore a second tap within a second). */
    private static void press(Host host, String id) {
        // Idling 1100 ms of main-looper time, just past the one-second window, also runs whatever
        // falls due in that time before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        host.tap(id);
    }

    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    private static String shown(Host host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    private static String lastToast(Host host) {
        List<String> toasts = host.newToasts();
        // Only the last of the toasts newToasts returns counts; with none it gives null, which
        // fails any expect.
        return toasts.isEmpty() ? null : toasts.get(toasts.size() - 1);
    }

    /** Presses the button and expects the toast (a string resource id, or the server's text). */
    private static void expect(Host host, String button, Object toast) {
        press(host, button);
        host.waitMs(300);
        // An Integer is resolved to its string resource and anything else is compared as is, so
        // R.string.please_enter_password becomes its text while "Invalid password" stays literal.
        assertEquals(toast instanceof Integer ? text((Integer) toast) : toast, lastToast(host));
    }

    /** Types the code the server texted to that number into the OTP screen. */
    private static void typeSmsCode(Host host, String mobile) {
        assertTrue(host.activity() instanceof OTPVerification);
        host.sms("otp_view", mobile);
        host.waitMs(1000);
    }

    /**
     * Walks the sign-in checks in order: empty number, empty password, a number too short, a space
     * in the password, an empty country code; only then come the server's replies, first for a
     * wrong password, then for an unknown number.
     */
    @Test
    public void signInChecksEachFieldThenSignsInAndRemembersTheNumber() throws Exception {
        Host host = signInScreen();
        expect(host, "btn_login", R.string.please_enter_mobile_no);
        host.type("edt_email_mobile", "98765");
        expect(host, "btn_login", R.string.please_enter_password);
        host.type("edt_password", "yajman123");
        // With both fields filled, the five-digit 98765 is now refused as invalid.
        expect(host, "btn_login", R.string.please_enter_valid_mobile_number);
        host.type("edt_email_mobile", "9876500031");
        host.type("edt_password", "yajman 123");
        expect(host, "btn_login", R.string.space_not_allowed);
        ((TextView) host.view("tv_country_code")).setText("");
        // tv_country_code is filled from the country dialog, so the test empties it straight on
        // the view; an empty code is the last check made before any request.
        expect(host, "btn_login", R.string.please_enter_country_code);
        assertTrue(host.activity() instanceof SignIn);

        ((TextView) host.view("tv_country_code")).setText("+91");
        // With +91 back, the local checks pass and the replies now come from the server.
        host.type("edt_password", "yajman124");
        expect(host, "btn_login", "Invalid password");
        host.type("edt_email_mobile", "9876500099");
        host.type("edt_password", "yajman123");
        expect(host, "btn_login", "This mobile number is not registered");
        // Refused sign-ins leave the app in guest mode.
        assertTrue(globals().getGuestUser());

        host.type("edt_email_mobile", "9876500031");
        // Ticking chk_remember before signing in is what makes SignIn refill both fields the next
        // time it opens.
        host.tap("chk_remember");
        press(host, "btn_login");
        host.waitMs(1000);
        assertTrue(host.activity() instanceof Dashboard);
        assertFalse(globals().getGuestUser());
        // User 31 is the seeded account behind 9876500031, and the drawer header shows its name.
        assertEquals(31, globals().getUserDetails().getmUserId());
        assertEquals("Anil Patel", shown(host, "txt_username"));
        // The password is kept only encrypted: no preferences file holds it as typed.
        for (File prefs : new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "shared_prefs").listFiles()) {
            // The file name is the failure message, so a failing run names the file that holds the
            // plain password.
            assertFalse(prefs.getName(), new String(Files.readAllBytes(prefs.toPath()), StandardCharsets.UTF_8).contains("yajman123"));
        }

        // Next time SignIn opens, the number and password are filled in.
        tapLogInOrOut(host);
        host.waitMs(500);
        assertTrue(host.activity() instanceof SignIn);
        assertEquals("9876500031", shown(host, "edt_email_mobile"));
        assertEquals("yajman123", shown(host, "edt_password"));
        assertTrue(((CheckBox) host.view("chk_remember")).isChecked());
    }

    /**
     * The dialog lists more than 200 countries and filters them by the search text; picking a row
     * closes it and sets the code shown on SignIn.
     */
    @Test
    public void countryDialogSearchesAndSetsTheCode() {
        Host host = signInScreen();
        host.tap("ll_country_code");
        assertNotNull(host.dialog());
        assertTrue(((RecyclerView) host.view("rv_country")).getAdapter().getItemCount() > 200);
        host.type("edt_search", "united");
        assertEquals(4, ((RecyclerView) host.view("rv_country")).getAdapter().getItemCount());
        host.type("edt_search", "atlantis");
        assertEquals(View.VISIBLE, host.view("div_no_data").getVisibility());
        host.type("edt_search", "kingdom");
        host.item("rv_country", 0);
        assertNull(host.dialog());
        assertEquals("+44", shown(host, "tv_country_code"));

        // Outside +91 a number may have up to 15 digits; the code goes to the server with it.
        host.type("edt_email_mobile", "98765000311234567");
        // Seventeen digits are typed and fifteen kept: under +44 the field cuts the input off at
        // 15.
        assertEquals("987650003112345", shown(host, "edt_email_mobile"));
        host.type("edt_email_mobile", "9876500031");
        host.type("edt_password", "yajman123");
        // 9876500031 signs in under +91 in the first test, so its refusal here under +44 shows
        // that the dial code is part of the lookup.
        expect(host, "btn_login", "This mobile number is not registered");
    }

    @Test
    public void socialSignInSignsInARegisteredIdAndSignsUpANewOne() {
        // Set before the screen opens; fb-10001 signs straight in as user 31, the seeded account
        // it belongs to.
        System.setProperty("standin.facebook.account", "fb-10001|Anil|Patel|anil.patel@example.org");
        Host host = signInScreen();
        host.tap("ll_login_fb");
        host.waitMs(1000);
        assertTrue(host.activity() instanceof Dashboard);
        assertEquals(31, globals().getUserDetails().getmUserId());

        // Signing out through the drawer lands on SignIn again, ready for the Google button.
        tapLogInOrOut(host);
        host.waitMs(500);
        // An unknown Google account opens SignUp instead, with the display name split into first
        // and last name and the email filled in, and the user is still a guest.
        System.setProperty("standin.google.account", "g-501|Neha Kulkarni|neha.k@example.org|");
        host.tap("ll_login_google");
        host.waitMs(1000);
        assertTrue(host.activity() instanceof SignUp);
        assertEquals("Neha", shown(host, "edt_first_name"));
        assertEquals("Kulkarni", shown(host, "edt_last_name"));
        assertEquals("neha.k@example.org", shown(host, "edt_email"));
        assertTrue(globals().getGuestUser());

        // Signed up, the Google user is signed in; signed out, they stay out.
        host.tap("div_yajaman");
        // With div_yajaman picked as the user type, the place, number, passwords and terms box
        // complete the form that the Google data started.
        System.setProperty("standin.place", PLACE);
        host.tap("edt_address");
        host.type("edt_mobile_no", "9876500078");
        host.type("edt_password", "neha1234");
        host.type("edt_confirm_password", "neha1234");
        host.tap("div_terms_conditions");
        press(host, "btn_yajman_submit");
        host.waitMs(500);
        // Verifying the texted code completes the sign-up, and the confirm button then leads to
        // the Dashboard.
        typeSmsCode(host, "9876500078");
        host.tap("btn_confirm_request");
        host.waitMs(1000);
        assertTrue(host.activity() instanceof Dashboard);
        tapLogInOrOut(host);
        host.waitMs(1000);
        assertTrue(host.activity() instanceof SignIn);
        assertTrue(globals().getGuestUser());
    }

    /**
     * Goes through every SignUp check in the order the screen makes them, from user type to the
     * terms box, then uploads a photo, verifies the number by OTP and signs in as the new Panditji
     * account.
     */
    @Test
    public void signUpChecksTheFormVerifiesTheNumberAndCreatesTheAccount() throws Exception {
        Host host = signInScreen();
        host.tap("txt_create_an_account");
        assertTrue(host.activity() instanceof SignUp);
        expect(host, "btn_yajman_submit", R.string.please_select_user_type);
        host.tap("div_panditji");
        expect(host, "btn_yajman_submit", R.string.please_enter_first_name);
        host.type("edt_first_name", "Gopal");
        expect(host, "btn_yajman_submit", R.string.please_enter_last_name);
        host.type("edt_last_name", "Shastri");
        expect(host, "btn_yajman_submit", R.string.please_enter_address);
        System.setProperty("standin.place", PLACE);
        host.tap("edt_address");
        assertEquals("Kothrud, Pune, Maharashtra", shown(host, "edt_address"));
        expect(host, "btn_yajman_submit", R.string.please_enter_mobile_no);
        // The short number is typed early but refused only after the email and password checks, so
        // the screen checks the number's length late.
        host.type("edt_mobile_no", "98765");
        host.type("edt_email", "gopal@");
        expect(host, "btn_yajman_submit", R.string.err_msg_valid_email);
        host.type("edt_email", "gopal@example.org");
        expect(host, "btn_yajman_submit", R.string.please_enter_password);
        host.type("edt_password", "gopal");
        // gopal fails the password rule that gopal123 passes.
        expect(host, "btn_yajman_submit", R.string.password_must_contains);
        host.type("edt_password", "gopal123");
        expect(host, "btn_yajman_submit", R.string.please_enter_valid_mobile_number);
        host.type("edt_mobile_no", "9876500077");
        expect(host, "btn_yajman_submit", R.string.please_enter_confirm_password);
        host.type("edt_confirm_password", "gopal124");
        expect(host, "btn_yajman_submit", R.string.password_not_matched);
        host.type("edt_confirm_password", "gopal123");
        expect(host, "btn_yajman_submit", R.string.please_agree_terms_and_conditions);
        // press rather than tap, because the previous expect tapped less than a second ago.
        press(host, "txt_terms_conditions");
        assertTrue(host.activity() instanceof TermsConditions);
        host.back();
        // Back on SignUp the form is as it was, and only the terms box is still to tick.
        host.tap("div_terms_conditions");

        // A photo from the gallery, cropped square.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 PNG, so cropping it square changes its shape.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Idling past the guard keeps the earlier tap from swallowing the pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        host.pick("div_add_image", photo);
        host.waitMs(200);

        expect(host, "btn_yajman_submit", R.string.after_register);
        String code = Host.smsCode("9876500077");
        // Types a code sure to differ from the one sent: 654321 if the server sent 123456,
        // otherwise 123456.
        host.type("otp_view", code.equals("123456") ? "654321" : "123456");
        host.waitMs(500);
        assertEquals("Invalid OTP", lastToast(host));

        // Resend, once the timer has run out.
        assertFalse(host.view("tv_resend").isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertTrue(host.view("tv_resend").isEnabled());
        host.tap("tv_resend");
        host.waitMs(500);
        assertEquals(text(R.string.otp_resend_msg), lastToast(host));

        // The right code now verifies the number, and the screen shows its success message.
        typeSmsCode(host, "9876500077");
        host.waitMs(1000);
        assertEquals(text(R.string.tv_successfully_register), shown(host, "tv_messsage"));
        host.tap("btn_confirm_request");
        assertTrue(host.activity() instanceof SignIn);
        assertEquals("9876500077", shown(host, "edt_email_mobile"));

        host.type("edt_password", "gopal123");
        press(host, "btn_login");
        host.waitMs(1000);
        assertTrue(host.activity() instanceof Dashboard);
        // The Panditji choice is stored as user type 1, and the first name comes back prefixed
        // with the R.string.pt text.
        assertEquals(1, globals().getUserDetails().getmUserType());
        assertEquals(text(R.string.pt) + "Gopal", globals().getUserDetails().getFirstName());
        String logo = globals().getUserDetails().getProfileLogo();
        // The profile logo URL points into the storage path, and fetching it returns bytes, so the
        // cropped photo was uploaded.
        assertTrue(logo, logo.contains("/s3/standin-bucket/find_panditji/"));
        try (InputStream in = new URL(logo).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    /**
     * Unknown and malformed numbers are refused before the OTP; after it, ChangeForgotPassword
     * checks the new and confirm passwords, and the new password replaces the old one for sign-in.
     */
    @Test
    public void forgotPasswordSetsANewPasswordAfterTheOtp() {
        Host host = signInScreen();
        host.tap("txt_forgot_password");
        assertTrue(host.activity() instanceof ForgotPassword);
        host.type("edt_email_mobile", "98765");
        expect(host, "btn_send_otp", R.string.please_enter_valid_mobile_number);
        host.type("edt_email_mobile", "9876500099");
        expect(host, "btn_send_otp", "This mobile number is not registered");
        host.type("edt_email_mobile", "9876500021");
        press(host, "btn_send_otp");
        host.waitMs(500);
        typeSmsCode(host, "9876500021");
        assertTrue(host.activity() instanceof ChangeForgotPassword);

        expect(host, "btn_submit", R.string.please_enter_new_password);
        host.type("edt_new_password", "kiran");
        expect(host, "btn_submit", R.string.password_must_contains);
        host.type("edt_new_password", "kiran456");
        expect(host, "btn_submit", R.string.please_enter_confirm_password);
        host.type("edt_confirm_password", "kiran457");
        expect(host, "btn_submit", R.string.password_not_matched);
        host.type("edt_confirm_password", "kiran456");
        press(host, "btn_submit");
        host.waitMs(500);
        assertTrue(host.activity() instanceof SignIn);

        host.type("edt_email_mobile", "9876500021");
        // shop123 is refused after the change, while kiran456 signs in as user 21.
        host.type("edt_password", "shop123");
        expect(host, "btn_login", "Invalid password");
        host.type("edt_password", "kiran456");
        press(host, "btn_login");
        host.waitMs(1000);
        assertTrue(host.activity() instanceof Dashboard);
        assertEquals(21, globals().getUserDetails().getmUserId());
    }

    @Test
    public void forgotPasswordShowsTheServersRefusalAndStays() throws Exception {
        Host host = signInScreen();
        host.tap("txt_forgot_password");
        host.type("edt_email_mobile", "9876500021");
        press(host, "btn_send_otp");
        host.waitMs(500);
        typeSmsCode(host, "9876500021");
        assertTrue(host.activity() instanceof ChangeForgotPassword);

        // Meanwhile a new code is asked for the number (as from another phone): the verified one is gone.
        HttpURLConnection otp = (HttpURLConnection) new URL(Globals.BASE_URL + "getOTP").openConnection();
        otp.setRequestMethod("POST");
        otp.setDoOutput(true);
        otp.setRequestProperty("Content-Type", "application/json");
        otp.getOutputStream().write("{\"dial_code\":\"+91\",\"mobile_no\":\"9876500021\",\"otp_type\":2}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, otp.getResponseCode());
        host.type("edt_new_password", "kiran456");
        host.type("edt_confirm_password", "kiran456");
        // Discards the earlier toasts so that lastToast sees only what the submit shows.
        host.newToasts();
        press(host, "btn_submit");
        host.waitMs(500);
        assertEquals("Please verify your mobile number first", lastToast(host));
        // The refusal is shown in the server's own words, and no navigation happens.
        assertTrue(host.activity() instanceof ChangeForgotPassword);
    }

    @Test
    public void changePasswordChecksTheOldOneThenSignsOut() {
        // Starts signed in as user 31 with a seeded token, skipping the sign-in screen; the first
        // drawer entry leads to the screen that holds ll_change_password.
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        Host host = Host.launch();
        host.waitMs(1000);
        host.item("rcNavigationList", 0);
        press(host, "ll_change_password");
        assertTrue(host.activity() instanceof ChangePassword);
        expect(host, "btn_submit", R.string.please_enter_old_password);
        host.type("edt_old_password", "yajman124");
        expect(host, "btn_submit", R.string.please_enter_new_password);
        host.type("edt_new_password", "anil");
        // A short new password gets new_password_must_contains, a message of its own rather than
        // the sign-up one.
        expect(host, "btn_submit", R.string.new_password_must_contains);
        host.type("edt_new_password", "anil4567");
        expect(host, "btn_submit", R.string.please_enter_confirm_password);
        host.type("edt_confirm_password", "anil4568");
        expect(host, "btn_submit", R.string.password_not_matched);
        host.type("edt_confirm_password", "anil4567");
        // All local checks pass here, so the server judges the old password and refuses yajman124.
        expect(host, "btn_submit", "Old password is incorrect");

        host.type("edt_old_password", "yajman123");
        press(host, "btn_submit");
        host.waitMs(500);
        // A successful change shows div_change_password; confirming it signs the user out and
        // opens SignIn with no user details kept.
        assertEquals(View.VISIBLE, host.view("div_change_password").getVisibility());
        host.tap("btn_confirm_request");
        assertTrue(host.activity() instanceof SignIn);
        assertNull(globals().getUserDetails());
        host.type("edt_email_mobile", "9876500031");
        host.type("edt_password", "yajman123");
        // The old password is now refused, and only anil4567 signs in.
        expect(host, "btn_login", "Invalid password");
        host.type("edt_password", "anil4567");
        press(host, "btn_login");
        host.waitMs(1000);
        assertTrue(host.activity() instanceof Dashboard);
    }

    @Test
    public void signOutEndsTheSessionAndTheOldTokenIsRefused() {
        // User 21 is signed in with its seeded token and goes straight to the Dashboard.
        storeUser(21, 2, "seed-token-shop-21", "Kiran", "9876500021");
        Host host = Host.launch();
        host.waitMs(1000);
        assertTrue(host.activity() instanceof Dashboard);
        tapLogInOrOut(host);
        host.waitMs(500);
        assertTrue(host.activity() instanceof SignIn);
        assertTrue(globals().getGuestUser());
        assertNull(globals().getUserDetails());

        // The server ended that session: a start with the old token gets 401 and the
        // session-expired dialog, which leads to SignIn.
        storeUser(21, 2, "seed-token-shop-21", "Kiran", "9876500021");
        // A second Host starts the app afresh with the same stored session.
        Host again = Host.launch();
        again.waitMs(1000);
        assertEquals(View.VISIBLE, again.view("div_session_timeout").getVisibility());
        again.tap("btn_confirm_request");
        assertTrue(again.activity() instanceof SignIn);
        assertNotEquals(null, again.activity());
    }
}
