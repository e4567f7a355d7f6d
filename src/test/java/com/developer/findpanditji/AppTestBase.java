package com.developer.findpanditji;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.developer.findpanditji.run.Host;
import com.developer.findpanditji.utility.Globals;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;

import standin.server.StandInServer;

/**
 * Base of the tests: each starts with the stand-in server back at its seed, and drives the app
 * through the host (run/Host), as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void resetServer() {
        StandInServer.start();
        StandInServer.reset();
        // The app's double-tap guard is static, while the clock starts again with each test.
        Globals.mLastClickTime = 0;
    }

    /**
     * FileProvider keeps each authority's paths in a static cache, which would outlive this test's
     * own data directory; the shared screens' FileProvider starts afresh in every test.
     */
    @Before
    public void forgetFileProviderPaths() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Globals keeps the time of the last click in a static field (its double-click guard), while
     * each test's clock starts afresh: a click of an earlier test would swallow this test's clicks.
     */
    @Before
    public void forgetLastClick() {
        Globals.mLastClickTime = SystemClock.elapsedRealtime() - 1000;
    }

    /**
     * AnimationUtils keeps the last animation time it reported (per thread), while each test's
     * clock starts afresh: until the new clock passed the old time, scrolls and animations of this
     * test would stand still.
     */
    @Before
    public void forgetAnimationTime() throws ReflectiveOperationException {
        Field state = AnimationUtils.class.getDeclaredField("sAnimationState");
        state.setAccessible(true);
        ((ThreadLocal<?>) state.get(null)).remove();
    }

    /** What the view draws, as the screen shows it. */
    protected static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    protected static Globals globals() {
        return (Globals) RuntimeEnvironment.getApplication();
    }

    /**
     * Stores a seeded account as the signed-in user, as SignIn does after a sign-in, and marks the
     * intro slides as seen.
     */
    protected static void storeUser(int userId, int userType, String token, String firstName, String mobile) {
        globals().setUserDetails(Globals.toUserDetails("{\"user_id\":" + userId + ",\"user_type\":" + userType
                + ",\"token\":\"" + token + "\",\"first_name\":\"" + firstName + "\",\"last_name\":\"\""
                + ",\"mobile_no\":\"" + mobile + "\",\"dial_code\":\"+91\",\"email_id\":\"\",\"profile_logo\":\"\"}"));
        globals().setGuestUser(false);
        globals().setFirstTimeLaunch(false);
    }

    /** Taps the toolbar's navigation (home) button of the current screen. */
    protected static void tapToolbarNavigation(Host host, String toolbarId) {
        Toolbar toolbar = (Toolbar) host.view(toolbarId);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                host.settle();
                return;
            }
        }
        throw new IllegalStateException("no navigation button on #" + toolbarId);
    }

    /** Fills the required fields of AddAddressActivity's form. */
    protected static void fillAddress(Host host, String name, String building, String area, String city, String pincode) {
        host.type("et_name", name);
        host.type("et_building_no", building);
        host.type("et_area", area);
        host.type("et_city", city);
        host.type("et_pincode", pincode);
    }

    /** Picks the first puja of the first category in SelectPujaTypeActivity. */
    protected static void pickPuja(Host host) {
        host.tap("txt_puja_type");
        host.item("rv_puja_type", 0);
    }

    /** Picks the date in the date picker the tap on idName opens. */
    protected static void pickDate(Host host, String idName, Calendar date) {
        host.tap(idName);
        DatePickerDialog dialog = (DatePickerDialog) host.dialog();
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    /** Picks the time in the time picker the tap on idName opens. */
    protected static void pickTime(Host host, String idName, int hour, int minute) {
        host.tap(idName);
        TimePickerDialog dialog = (TimePickerDialog) host.dialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }
}
