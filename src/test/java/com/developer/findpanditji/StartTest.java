/*
 * Drives the app from its launcher through Host and checks where each start lands. It covers the
 * intro slides, the splash screen's routing for a guest, a signed-in user, a user with no language
 * and an expired session, then the Dashboard's lists, drawer, language dialog and cart badge. Each
 * test acts by view id names and then calls waitMs, which advances the main looper and the server
 * in 50 ms steps, so delayed posts and replies have run before the assertions read the top
 * activity, its views and globals().
 */
package com.developer.findpanditji;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.developer.findpanditji.activities.Dashboard;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.activities.SplashScreen;
import com.developer.findpanditji.activities.Welcome;
import com.developer.findpanditji.run.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's start: the intro slides, the splash screen's choice, and the Dashboard. */
public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchShowsTheSlidesThenLandsOnTheDashboardAsGuest() {
        // On a fresh install the launcher activity is Welcome.
        Host host = Host.launch();
        assertTrue(host.activity() instanceof Welcome);
        host.tap("txt_next");
        host.tap("txt_next");
        // Two taps on next move the pager from slide 0 to slide 2, the last one, where next reads
        // got_it and skip is hidden.
        assertEquals(2, ((ViewPager) host.view("mViewPager")).getCurrentItem());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.got_it), ((AppCompatTextView) host.view("txt_next")).getText().toString());
        assertEquals(View.GONE, host.view("txt_skip").getVisibility());
        host.tap("txt_next");
        assertTrue(host.activity() instanceof SplashScreen);
        // 2500 ms outlasts the splash screen's delay, so the activity it opens is on top.
        host.waitMs(2500);
        assertTrue(host.activity() instanceof Dashboard);
        // With no stored user the splash leaves the app in guest mode.
        assertTrue(globals().getGuestUser());

        // A second launch skips the slides.
        assertTrue(Host.launch().activity() instanceof SplashScreen);
    }

    @Test
    public void skipLeavesTheSlides() {
        Host host = Host.launch();
        host.tap("txt_skip");
        assertTrue(host.activity() instanceof SplashScreen);
        // Skip also clears the first-launch flag, which is what lets a later launch open
        // SplashScreen directly.
        assertFalse(globals().getFirstTimeLaunch());

        // Left before its delay ends, the splash screen opens nothing.
        host.back();
        // The wait runs past the splash delay, so a Dashboard here would mean the delayed open
        // still fired after back.
        host.waitMs(2500);
        assertFalse(host.activity() instanceof Dashboard);
    }

    @Test
    public void signedInUserLandsOnTheDashboardInTheirLanguage() {
        // The user is stored before launch, so the splash finds a session on its first check.
        storeUser(2, 1, "seed-token-pandit-2", "Suresh", "9876500002");
        Host host = Host.launch();
        host.waitMs(1000);
        assertTrue(host.activity() instanceof Dashboard);
        assertEquals("hi", globals().getAppLanguage());
        // The server's language is applied both to globals() and to the JVM's default Locale.
        assertEquals("hi", Locale.getDefault().getLanguage());
        assertEquals(View.VISIBLE, host.view("btn_set_availabilty").getVisibility());
    }

    @Test
    public void signedInUserWithoutALanguageGoesToSignIn() {
        // This user is expected to have no language on the server, so the splash routes to SignIn
        // instead of the Dashboard.
        storeUser(3, 1, "seed-token-pandit-3", "Mahesh", "9876500003");
        Host host = Host.launch();
        host.waitMs(1000);
        assertTrue(host.activity() instanceof SignIn);
    }

    @Test
    public void expiredSessionShowsTheDialogThatLeadsToSignIn() {
        storeUser(1, 1, "no-longer-valid", "Ramesh", "9876500001");
        Host host = Host.launch();
        host.waitMs(1000);
        // dialog() returns only dialogs owned by the top activity, and view() searches that dialog
        // before the activity.
        assertTrue(host.dialog() != null && host.view("div_session_timeout").getVisibility() == View.VISIBLE);
        host.tap("btn_confirm_request");
        assertTrue(host.activity() instanceof SignIn);
        // Confirming the dialog also clears the stored user details.
        assertNull(globals().getUserDetails());
    }

    @Test
    public void dashboardShowsTheServersBannersAndPandits() {
        Host host = Host.launch();
        host.tap("txt_skip");
        // 3000 ms covers the splash delay plus the Dashboard's requests to the server.
        host.waitMs(3000);
        assertEquals(2, ((ViewPager) host.view("mLoopingViewPager")).getAdapter().getCount());
        // The server is expected to serve 2 banners and 3 pandits.
        assertEquals(3, ((RecyclerView) host.view("rv_panditlist")).getAdapter().getItemCount());
        // As a guest there is no cart count, so the badge stays hidden.
        assertEquals(View.GONE, host.view("cart_badge").getVisibility());
    }

    @Test
    public void drawerEntriesStartTheirJobs() {
        Host host = Host.launch();
        host.tap("txt_skip");
        host.waitMs(2500);
        tapToolbarNavigation(host, "mCenterTitleToolbar");
        // waitMs also draws each step, which runs the drawer's opening animation to its end.
        host.waitMs(500);
        assertTrue(((DrawerLayout) host.view("mDrawerLayout")).isDrawerOpen(android.view.Gravity.START));

        host.item("rcNavigationList", 6);
        // Row 6 starts a chooser that no screen of the app handles, so Host records it in outside
        // instead of opening it.
        assertEquals(Intent.ACTION_CHOOSER, host.outside.get(host.outside.size() - 1).getAction());

        host.item("rcNavigationList", 1);
        // For a guest, row 1 shows the guest panel, and back closes it.
        assertTrue(host.view("div_guest_user").isShown());
        host.back();

        // The last row is found from the adapter's count, so it stays the last row if rows are
        // added; it signs out to SignIn.
        host.item("rcNavigationList", ((RecyclerView) host.view("rcNavigationList")).getAdapter().getItemCount() - 1);
        assertTrue(host.activity() instanceof SignIn);
    }

    @Test
    public void languageDialogSwitchesTheAppsLanguage() {
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        Host host = Host.launch();
        host.waitMs(1000);
        host.item("rcNavigationList", 4);
        host.tap("rb_gujarati");
        host.waitMs(500);
        assertEquals("gu", globals().getAppLanguage());
        // This checks the activity's resource configuration, not only the stored setting.
        assertEquals("gu", host.activity().getResources().getConfiguration().getLocales().get(0).getLanguage());

        // The server keeps it: the next start comes back in Gujarati.
        globals().setAppLanguage("en");
        // The local value was reset to en just before, so a gu after this launch can only come
        // from the server.
        Host again = Host.launch();
        again.waitMs(1000);
        assertEquals("gu", globals().getAppLanguage());
    }

    @Test
    public void cartBadgeShowsTheServersCount() {
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        Host host = Host.launch();
        host.waitMs(1000);
        // For this user the server reports a cart count, so the badge shows.
        assertEquals(View.VISIBLE, host.view("cart_badge").getVisibility());
    }
}
