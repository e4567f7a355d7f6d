/*
 * Launches the app through Host, mostly as a guest who skips the intro, and checks the festival
 * calendar, horoscope, panchang with its choghadiya, and compass screens reached from the
 * Dashboard. Pages inside a pager are found through page, which picks the resumed fragment of a
 * type, and a RecyclerView is read by joining one text view of each laid-out row with '|'.
 * Signed-in tests store a user with storeUser before launch. The panchang's place lookup is
 * steered through the "standin.place" system property, which clearPlace removes after every test.
 * The compass tests add shadow sensors and feed their readings to the listeners directly.
 */
package com.developer.findpanditji;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.developer.findpanditji.festivalcalendar.AllFestivalFragment;
import com.developer.findpanditji.festivalcalendar.FestivalCalendarActivity;
import com.developer.findpanditji.festivalcalendar.FestivalFragment;
import com.developer.findpanditji.festivalcalendar.FestivalImageActivity;
import com.developer.findpanditji.horoscope.HoroscopeActivity;
import com.developer.findpanditji.libs.compass.main.CompassActivity;
import com.developer.findpanditji.panchang.fragment.ChoghadiyaFragment;
import com.developer.findpanditji.panchang.fragment.PanchangFragment;
import com.developer.findpanditji.run.Host;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 6, 7, 8 and 10 of the devotional content: the festival calendar, the horoscope, the panchang
 * with its choghadiya, and the compass, each reached from its Dashboard tile.
 */
public class AstrologyTest extends AppTestBase {

    /**
     * Runs after each test so that a place set by one test is not seen by the next.
     */
    @After
    public void clearPlace() {
        System.clearProperty("standin.place");
    }

    /** The Dashboard, reached as a guest past the intro slides. */
    private static Host dashboard() {
        // After skipping the intro, 2.5 s lets the Dashboard load before the caller taps a tile.
        Host host = Host.launch();
        host.tap("txt_skip");
        host.waitMs(2500);
        return host;
    }

    /** The view of the page of that type the user sees (the pager's resumed fragment). */
    private static View page(Host host, Class<? extends Fragment> type) {
        // A pager can keep neighbouring pages alive as fragments of the same type, so only the
        // resumed one counts as the page on screen; none resumed fails the test.
        for (Fragment fragment : ((FragmentActivity) host.activity()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on screen");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Host host, String idName) {
        return ((TextView) host.view(idName)).getText().toString();
    }

    private static String rows(RecyclerView list, int textId) {
        StringBuilder sb = new StringBuilder();
        // Only the rows currently laid out are read, each followed by '|', so two rows give
        // "Holi|Ram Navami|".
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(text(list.getChildAt(i), textId)).append('|');
        }
        return sb.toString();
    }

    private static void pickDate(Host host, int year, int month, int day) {
        // The month is 0-based, as the Calendar constants callers pass; pressing the positive
        // button applies the date, and the wait lets the screen reload for it.
        DatePickerDialog dialog = (DatePickerDialog) host.dialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.waitMs(1500);
    }

    @Test
    public void festivalCalendarShowsTheMonthsAllFestivalsAndAnImage() {
        Host host = dashboard();
        host.tap("div_festival");
        host.waitMs(2000);
        assertTrue(host.activity() instanceof FestivalCalendarActivity);
        ViewPager2 pager = (ViewPager2) host.view("vp_festivals");
        // Thirteen pages: the twelve months and a final page of all festivals; the pager opens on
        // the current month's page, its index being the 0-based month.
        assertEquals(13, pager.getAdapter().getItemCount());
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), pager.getCurrentItem());

        // March, for a guest: the all-India festivals only (Gudi Padwa is Maharashtra's).
        pager.setCurrentItem(2, false);
        host.waitMs(500);
        RecyclerView march = page(host, FestivalFragment.class).findViewById(R.id.rv_festival);
        assertEquals("Holi|Ram Navami|", rows(march, R.id.tv_month_festival_name));

        // The last page: every festival under its month.
        pager.setCurrentItem(12, false);
        host.waitMs(500);
        View all = page(host, AllFestivalFragment.class);
        assertEquals("Makar Sankranti|Vasant Panchami|", rows(all.findViewById(R.id.rv_festival_jan), R.id.tv_festival_name));
        // The day column of the January rows; the first of them must read Wednesday.
        assertEquals("Wednesday", rows(all.findViewById(R.id.rv_festival_jan), R.id.tv_day).split("\\|")[0]);

        // A festival's image, full screen.
        pager.setCurrentItem(2, false);
        host.waitMs(500);
        march = page(host, FestivalFragment.class).findViewById(R.id.rv_festival);
        // Tapping the first March row's image opens it full screen, with that festival's name as
        // the toolbar title.
        march.getChildAt(0).findViewById(R.id.iv_festival).performClick();
        host.waitMs(1000);
        assertTrue(host.activity() instanceof FestivalImageActivity);
        assertEquals("Holi", ((Toolbar) host.view("mCenterTitleToolbar")).getTitle().toString());
    }

    @Test
    public void signedInUserGetsTheirStatesFestivalsInTheirLanguage() {
        // Signed in as user 2 before launch, so the festivals come for that user.
        storeUser(2, 1, "seed-token-pandit-2", "Suresh", "9876500002");
        Host host = Host.launch();
        host.waitMs(1500);
        host.tap("div_festival");
        host.waitMs(2000);
        ViewPager2 pager = (ViewPager2) host.view("vp_festivals");
        pager.setCurrentItem(2, false);
        host.waitMs(500);
        RecyclerView march = page(host, FestivalFragment.class).findViewById(R.id.rv_festival);
        // Hindi where the festival has it, English otherwise; Gudi Padwa for a user in Maharashtra.
        assertEquals("होली|Gudi Padwa|Ram Navami|", rows(march, R.id.tv_month_festival_name));
    }

    @Test
    public void expiredSessionOnTheFestivalCalendarShowsTheError() {
        storeUser(1, 1, "seed-token-pandit-1", "Ramesh", "9876500001");
        Host host = Host.launch();
        host.waitMs(1500);
        // The session ends while the user is on the Dashboard.
        storeUser(1, 1, "no-longer-valid", "Ramesh", "9876500001");
        // Reads and drops the toasts so far, so the check below sees only those raised by the tap.
        host.newToasts();
        host.tap("div_festival");
        host.waitMs(2000);
        assertEquals(Collections.singletonList(RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong_try_again_later)),
                host.newToasts());
        // On the error the pager is left without an adapter.
        assertNull(((ViewPager2) host.view("vp_festivals")).getAdapter());
    }

    @Test
    public void horoscopeGivesTheDailyAndMonthlyPredictionOfTheSign() {
        Host host = dashboard();
        host.tap("div_horoscope");
        assertTrue(host.activity() instanceof HoroscopeActivity);
        assertTrue(host.view("ll_select_zodiac_sign").isShown());

        // Row 4 of the sign list is Leo, as the title check below shows.
        host.item("rv_zodiac", 4);
        host.waitMs(1500);
        assertTrue(text(host, "tv_date_zodiac").endsWith(" for Leo"));
        assertTrue(text(host, "tv_personal").startsWith("The Moon moves through your "));

        host.tap("tv_tomorrow");
        host.waitMs(1500);
        // Tomorrow's day of month is taken in GMT+05:30 and must lead the date text as two digits
        // and a space.
        Calendar tomorrow = Calendar.getInstance(TimeZone.getTimeZone("GMT+05:30"));
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertTrue(text(host, "tv_date_zodiac")
                .startsWith(String.format(Locale.ROOT, "%02d ", tomorrow.get(Calendar.DAY_OF_MONTH))));

        // The second tab switches to the monthly prediction.
        host.tap("div_tab_two");
        host.waitMs(1500);
        assertTrue(host.view("ll_monthly").isShown());
        assertTrue(text(host, "tv_month_year").endsWith(" for Leo"));
        assertTrue(text(host, "tv_monthly_horoscope").contains("The Sun moves through your "));
    }

    @Test
    public void horoscopeInHindiAsksForTheEnglishSign() {
        storeUser(2, 1, "seed-token-pandit-2", "Suresh", "9876500002");
        Host host = Host.launch();
        host.waitMs(1500);
        host.tap("div_horoscope");
        RecyclerView signs = (RecyclerView) host.view("rv_zodiac");
        // The first sign is labelled in Hindi, yet the prediction fetched for it names Aries in
        // English.
        assertEquals("मेष", text(signs.getChildAt(0), R.id.tv_zodiac));
        host.item("rv_zodiac", 0);
        host.waitMs(1500);
        assertTrue(text(host, "tv_date_zodiac").endsWith(" for Aries"));
    }

    @Test
    public void panchangAndChoghadiyaOfAPickedDateAndPlace() {
        Host host = dashboard();
        host.tap("div_panchang");
        host.waitMs(1500);
        View panchang = page(host, PanchangFragment.class);
        // Before any pick, the place shown is the app's default panchang place.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.default_panchang_place), text(panchang, R.id.txt_search_location));
        assertTrue(panchang.findViewById(R.id.li_data).isShown());

        // Holi 2026, the day after the full moon: Krishna Pratipada, Phalguna ending (amanta), Chaitra begun (purnimanta).
        panchang.findViewById(R.id.div_date).performClick();
        // settle lets the date dialog show before pickDate takes it from the host.
        host.settle();
        pickDate(host, 2026, Calendar.MARCH, 4);
        assertEquals("Pratipada", text(panchang, R.id.tithiName));
        assertTrue(text(panchang, R.id.tithiData).startsWith("Krishna Paksha, upto "));
        assertEquals("Phalguna", text(panchang, R.id.amantaName));
        assertEquals("Chaitra", text(panchang, R.id.purnimantName));
        // Saved to compare with the sunrise after the place changes.
        String ujjainSunrise = text(panchang, R.id.sunriseData);

        // A place the geocoder has no coordinates for is refused; one it finds moves the sunrise.
        System.setProperty("standin.place", "Atlantis|Atlantic Ocean|-|-");
        host.newToasts();
        panchang.findViewById(R.id.div_location).performClick();
        host.waitMs(500);
        assertEquals(Collections.singletonList(RuntimeEnvironment.getApplication().getString(R.string.msg_place_not_found)), host.newToasts());
        System.setProperty("standin.place", "Varanasi|Varanasi, Uttar Pradesh, India|25.3176|82.9739");
        panchang.findViewById(R.id.div_location).performClick();
        host.waitMs(1500);
        assertEquals("Varanasi", text(panchang, R.id.txt_search_location));
        assertEquals("25.3176, 82.9739", text(panchang, R.id.lat_lng));
        // The sunrise text for the new place must sort before the saved one, i.e. be earlier in
        // the same time format.
        assertTrue(text(panchang, R.id.sunriseData).compareTo(ujjainSunrise) < 0);

        // The choghadiya of a Wednesday: the day begins with Labh, the night with Udveg.
        host.tap("div_tab_two");
        host.waitMs(1500);
        View choghadiya = page(host, ChoghadiyaFragment.class);
        choghadiya.findViewById(R.id.div_date).performClick();
        host.settle();
        pickDate(host, 2026, Calendar.MARCH, 4);
        assertEquals("Labh", text(choghadiya, R.id.day_muhurta1));
        // The first day slot's end time must be the second slot's start, so the slots follow one
        // another without gaps.
        assertEquals(text(choghadiya, R.id.day_time1).split(" - ")[1], text(choghadiya, R.id.day_time2).split(" - ")[0]);
        // The fragment's own second tab switches to the night slots.
        choghadiya.findViewById(R.id.div_tab_two).performClick();
        host.settle();
        assertTrue(choghadiya.findViewById(R.id.NightCard).isShown());
        assertEquals("Udveg", text(choghadiya, R.id.Night_muhurta1));
    }

    @Test
    public void compassNeedleFollowsTheSensorsWithItsAccuracy() {
        // Robolectric's shadow SensorManager; the accelerometer and magnetometer are added before
        // the Dashboard opens, so the compass screen can find them.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        Host host = dashboard();
        host.tap("div_compass");
        assertTrue(host.activity() instanceof CompassActivity);

        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Flat on a table, with north towards the phone's right edge: the top points west.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, 0, 9.81f}).setTimestamp(1).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                .setValues(new float[]{30, 0, -40}).setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_LOW).setTimestamp(2).build());
        host.settle();
        assertEquals("270° W", text(host, "txt_compass_degree"));
        assertEquals(-270f, host.view("iv_compass_needle").getRotation(), 0.5f);
        assertEquals("Magnetic field: 50.0 µT", text(host, "txt_magnetic"));
        // Low accuracy shows the calibration hint.
        assertTrue(host.view("txt_accuracy_calibration").isShown());

        // Turned to face north, calibrated.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                .setValues(new float[]{0, 30, -40}).setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).setTimestamp(3).build());
        host.settle();
        assertEquals("0° N", text(host, "txt_compass_degree"));
        assertEquals("Accuracy: high", text(host, "txt_accuracy"));
        assertEquals(View.GONE, host.view("txt_accuracy_calibration").getVisibility());
    }

    @Test
    public void compassWithoutSensorsSaysSo() {
        // No sensors are added here, so the compass screen shows its message that none is present.
        Host host = dashboard();
        host.tap("div_compass");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_compass_sensor),
                text(host, "txt_accuracy_calibration"));
    }
}
