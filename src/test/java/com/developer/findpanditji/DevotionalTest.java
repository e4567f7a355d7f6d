/*
 * Walks the app's devotional screens through Host, most tests starting signed in as user 31 via
 * signedInDashboard, and checks what each screen shows against the server's data. A test taps
 * views by their id name, waits so the main thread and server calls can finish, and then asserts
 * on list sizes, row texts, toasts and the intents handed to other apps. State such as server-side
 * counts and the stored user carries from step to step within a test, so the order of steps
 * matters. The helpers read counts from a list's adapter and read row texts after scrolling, so
 * off-screen rows can be checked too.
 */
package com.developer.findpanditji;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.findpanditji.activities.LiveDarshanVideoView;
import com.developer.findpanditji.blog.BlogDetailActivity;
import com.developer.findpanditji.blog.BlogModel;
import com.developer.findpanditji.mygod.MantraGuestActivity;
import com.developer.findpanditji.mygod.MantraJaapActivity;
import com.developer.findpanditji.mygod.MantraJaapHistoryActivity;
import com.developer.findpanditji.mygod.MantraJaapHistoryGuestActivity;
import com.developer.findpanditji.mygod.MyGodActivity;
import com.developer.findpanditji.quotes.QuotesImageActivity;
import com.developer.findpanditji.recipe.RecipeDetailActivity;
import com.developer.findpanditji.run.Host;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Devotional content reached from the Dashboard: My God and mantra jaap (signed in and guest),
 * quotes, blog, recipes and live darshan, with the stand-in server's data.
 */
public class DevotionalTest extends AppTestBase {

    /**
     * Storing user 31 of type 3 with its token before Host.launch makes the app start signed in,
     * and the 2500 ms wait lets the launch settle before the caller's first tap.
     */
    private static Host signedInDashboard() {
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        Host host = Host.launch();
        host.waitMs(2500);
        return host;
    }

    /** Opens the Dashboard's drawer and taps the entry with that name (the list scrolled to its end). */
    private static void drawerEntry(Host host, String name) {
        // Tapping the toolbar's navigation button opens the drawer that rcNavigationList lives in.
        tapToolbarNavigation(host, "mCenterTitleToolbar");
        RecyclerView list = (RecyclerView) host.view("rcNavigationList");
        // Scrolling to the last position lays out the entries at the end of the drawer, so tapText
        // can find them; an empty adapter would pass -1 here.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.waitMs(300);
        host.tapText(name);
        host.waitMs(1000);
    }

    /**
     * The count comes from the adapter rather than from laid-out children, so rows that are off
     * screen count too.
     */
    private static int rows(Host host, String listId) {
        return ((RecyclerView) host.view(listId)).getAdapter().getItemCount();
    }

    /** The text of a view in row n of a list. */
    private static String rowText(Host host, String listId, int n, int textId) {
        RecyclerView list = (RecyclerView) host.view(listId);
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, so the list
        // is scrolled and given 100 ms first; without this, reading a far row throws
        // NullPointerException.
        list.scrollToPosition(n);
        host.waitMs(100);
        return ((TextView) list.findViewHolderForAdapterPosition(n).itemView.findViewById(textId)).getText().toString();
    }

    private static String text(Host host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** The colour drawn at the centre of the view. */
    private static int centre(View view) {
        // The pixel is sampled from the rendered bitmap at half width and half height, for example
        // (24, 24) on a 48 by 48 icon.
        return drawn(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** A like icon not liked shows: white at its centre, on its dark ground at its top. */
    private static void showsNotLiked(View like) {
        assertEquals(Color.WHITE, centre(like));
        // The second sample sits two pixels below the top edge at the horizontal centre, where the
        // icon's background shows; a luminance under 0.2 means that background is dark.
        assertTrue(Color.luminance(drawn(like).getPixel(like.getWidth() / 2, 2)) < 0.2f);
    }

    @Test
    public void myGodShowsAGodsSectionsAndMantrasAndTheUserAddsAMantra() {
        Host host = signedInDashboard();
        host.tap("div_bhakti_sangrah");
        host.waitMs(1000);
        // Three gods come back in the grid, and row 0 is the one whose screen is checked next.
        assertEquals(3, rows(host, "rv_my_gods_grid"));
        host.item("rv_my_gods_grid", 0);
        host.waitMs(1000);
        assertTrue(host.activity() instanceof MyGodActivity);
        // tl_months holds the god's sections; "Mantra" and "Stuti" are tapped by their tab text
        // below.
        assertEquals(3, ((TabLayout) host.view("tl_months")).getTabCount());
        assertEquals("Jai Ganesh Deva", text(host, "tv_title"));
        host.tapText("Mantra");
        host.waitMs(1000);
        assertEquals(2, rows(host, "rv_mantras"));
        // Row 1 is the second of the two mantras, and scrolling to it first makes its view holder
        // exist.
        assertEquals("Vakratunda Mahakaya", rowText(host, "rv_mantras", 1, R.id.txt_puja_type));
        host.tapText("Stuti");
        host.waitMs(500);
        // A section with no entries shows div_no_data instead of a list.
        assertTrue(host.view("div_no_data").isShown());
        // Two backs leave MyGodActivity and the god grid and return to the Dashboard, where the
        // drawer is.
        host.back();
        host.back();

        drawerEntry(host, "Mantra Jaap");
        assertTrue(host.activity() instanceof MantraJaapActivity);
        host.tap("btn_add_mantra");
        // Saving with both fields empty is rejected, and the title check fires first, so it is the
        // first new toast.
        host.tap("btn_save");
        assertEquals("Please enter the mantra title", host.newToasts().get(0));
        host.type("et_title", "My mantra");
        host.type("et_mantra", "Om Shanti");
        host.tap("btn_save");
        host.waitMs(1000);
        assertTrue(host.newToasts().contains("Mantra added"));
        host.tap("ll_select_mantra");
        // After the add, the mantra picker lists five mantras, and the new one comes last at index
        // 4.
        assertEquals(5, rows(host, "rv_mantra"));
        assertEquals("My mantra", rowText(host, "rv_mantra", 4, R.id.tv_mantra_name));
    }

    @Test
    public void signedInJaapCountsEachBeadOnTheServerAndShowsInTheHistory() {
        Host host = signedInDashboard();
        host.tap("div_bhakti_sangrah");
        host.waitMs(1000);
        host.item("rv_my_gods_grid", 0);
        host.waitMs(1000);
        host.tapText("Mantra");
        host.waitMs(1000);
        host.item("rv_mantras", 0);
        host.waitMs(1000);
        assertTrue(host.activity() instanceof MantraJaapActivity);
        // Starting without a count is refused with a toast, and no round begins.
        host.tap("button_start");
        assertEquals("Please enter how many times to chant", host.newToasts().get(0));

        host.type("editTextCount", "3");
        host.tap("button_start");
        host.waitMs(1000);
        // The total is shown with a leading "/ ", so a count of 3 reads "/ 3".
        assertEquals("/ 3", text(host, "tv_total_count"));
        // Each tap on row 0 of rvJaap counts one bead, so three taps finish a round of three.
        for (int i = 0; i < 3; i++) {
            host.item("rvJaap", 0);
            host.waitMs(300);
        }
        assertEquals("3", text(host, "tv_completed_count"));
        assertTrue(host.newToasts().contains("Mantra jaap complete"));
        // A completed round starts a new one.
        host.type("editTextCount", "2");
        // With a completed round, reset takes the newly typed count of 2, and the next bead makes
        // it 1 of 2.
        host.tap("button_reset");
        host.waitMs(1000);
        host.item("rvJaap", 0);
        host.waitMs(500);
        assertEquals("1", text(host, "tv_completed_count"));
        assertEquals("/ 2", text(host, "tv_total_count"));

        host.back();
        host.back();
        host.tap("img_jaap_history");
        host.waitMs(1000);
        assertTrue(host.activity() instanceof MantraJaapHistoryActivity);
        // The history holds both jaaps, the unfinished one ("/2", with no space here) at row 0 and
        // the finished one with 3 done at row 1.
        assertEquals(2, rows(host, "rv_list"));
        assertEquals("/2", rowText(host, "rv_list", 0, R.id.txt_body));
        assertEquals("3", rowText(host, "rv_list", 1, R.id.txt_done_count));
        // The unfinished jaap opens again with the counts the server kept.
        host.item("rv_list", 0);
        host.waitMs(1000);
        assertTrue(host.activity() instanceof MantraJaapActivity);
        assertEquals("1", text(host, "tv_completed_count"));
        assertEquals("/ 2", text(host, "tv_total_count"));
    }

    @Test
    public void pickingAnotherMantraShowsItsOwnCounts() {
        Host host = signedInDashboard();
        drawerEntry(host, "Mantra Jaap");
        host.tap("ll_select_mantra");
        host.item("rv_mantra", 0);
        host.waitMs(1000);
        host.type("editTextCount", "5");
        host.tap("button_start");
        host.waitMs(1000);
        // Three beads of a round of five leave this mantra unfinished before a second mantra is
        // picked.
        for (int i = 0; i < 3; i++) {
            host.item("rvJaap", 0);
            host.waitMs(300);
        }
        host.tap("ll_select_mantra");
        host.item("rv_mantra", 1);
        host.waitMs(1000);
        host.type("editTextCount", "10");
        host.tap("button_start");
        host.waitMs(1000);
        host.item("rvJaap", 0);
        host.waitMs(300);
        // The second mantra's count begins at 1, untouched by the first mantra's three beads.
        assertEquals("1", text(host, "tv_completed_count"));

        // Back to the first mantra: its own three beads of five, and two beads left on the mala.
        host.tap("ll_select_mantra");
        host.item("rv_mantra", 0);
        host.waitMs(1000);
        assertEquals("3", text(host, "tv_completed_count"));
        assertEquals("/ 5", text(host, "tv_total_count"));
        assertEquals(2, rows(host, "rvJaap"));
    }

    @Test
    public void guestCountsOnTheDeviceWithTheLocalHistory() {
        // No user is stored and the start screen is skipped, so the app runs as a guest.
        Host host = Host.launch();
        host.tap("txt_skip");
        host.waitMs(2500);
        host.tap("div_bhakti_sangrah");
        host.waitMs(1000);
        // The second god's first mantra opens the guest screen, whose counting is checked right
        // after each tap with no wait.
        host.item("rv_my_gods_grid", 1);
        host.waitMs(1000);
        host.item("rv_mantras", 0);
        host.waitMs(1000);
        assertTrue(host.activity() instanceof MantraGuestActivity);
        assertEquals("ॐ नमः शिवाय", text(host, "tv_description"));
        host.type("editTextCount", "2");
        host.tap("button_start");
        host.item("rvJaap", 0);
        assertEquals("1", text(host, "tv_completed_count"));

        host.tap("img_jaap_history");
        assertTrue(host.activity() instanceof MantraJaapHistoryGuestActivity);
        assertEquals(1, rows(host, "rv_list"));
        assertEquals("1", rowText(host, "rv_list", 0, R.id.txt_done_count));
        host.item("rv_list", 0);
        assertTrue(host.activity() instanceof MantraGuestActivity);
        assertEquals("/ 2", text(host, "tv_total_count"));
        host.tap("btn_add_mantra");
        // A guest who tries to add a mantra gets the sign-in prompt instead of the add form.
        assertTrue(host.view("div_guest_user").isShown());
    }

    @Test
    public void quotesShowEachCategorysImagesFullScreenAndShared() {
        Host host = signedInDashboard();
        host.tap("div_quotes");
        host.waitMs(1500);
        // The quotes screen has three category tabs, and the first one shows two images.
        assertEquals(3, ((TabLayout) host.view("tl_quotes")).getTabCount());
        assertEquals(2, rows(host, "rv_quotes"));
        host.item("rv_quotes", 0);
        host.waitMs(500);
        assertTrue(host.activity() instanceof QuotesImageActivity);
        host.tap("iv_share");
        host.waitMs(1500);
        // The last intent sent outside is a chooser, and the share intent itself travels in its
        // EXTRA_INTENT extra; it carries a PNG stream.
        Intent share = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM));
        host.back();
        host.tapText("Festivals");
        host.waitMs(1500);
        // The Festivals category has no images, so div_no_data shows.
        assertTrue(host.view("div_no_data").isShown());
    }

    @Test
    public void sharingAQuoteWhileTheAppIsSwipedAwayEndsQuietly() {
        Host host = signedInDashboard();
        host.tap("div_quotes");
        host.waitMs(1500);
        // Intents already sent outside are counted before the share, so the assertion sees only
        // what the share adds.
        int outside = host.outside.size();
        // The image is still downloading when the user swipes the app away.
        host.view("fl_share").performClick();
        host.removeFromRecents();
        host.waitMs(1500);
        // When the app is removed from recents during the download, no share intent leaves the
        // app.
        assertEquals(outside, host.outside.size());
    }

    @Test
    public void blogReadsLikesAndSharesAPostAndAnExpiredSessionLeadsToSignIn() {
        Host host = signedInDashboard();
        drawerEntry(host, "Blog");
        // Posts are split by day: one today and two yesterday.
        assertEquals(1, rows(host, "rv_today_blog"));
        assertEquals(2, rows(host, "rv_yesterday_blog"));
        // The like icon in the list row must show the not-liked look before the post is opened.
        showsNotLiked(((RecyclerView) host.view("rv_today_blog")).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgLike));
        host.item("rv_today_blog", 0);
        host.waitMs(1000);
        assertTrue(host.activity() instanceof BlogDetailActivity);
        // Opening the post shows its view count of 5, and the image spans the full width.
        assertEquals("5", text(host, "txt_views"));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, host.view("img_blog").getLayoutParams().width);
        int notLiked = centre(host.view("imgLike"));
        assertEquals(Color.red(notLiked), Color.green(notLiked)); // grey, not the red of a liked post
        // Liking raises the count to 1 with a toast, and a second tap takes it back to 0 with the
        // not-liked look.
        host.tap("imgLike");
        host.waitMs(1000);
        assertEquals("1", text(host, "imgLikeCount"));
        assertTrue(host.newToasts().contains("You liked this blog"));
        host.tap("imgLike");
        host.waitMs(1000);
        assertEquals("0", text(host, "imgLikeCount"));
        showsNotLiked(host.view("imgLike"));
        host.tap("imgShare");
        host.waitMs(1500);
        Intent share = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text begins with the post title wrapped in asterisks.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("*Why we light a diya*"));

        // Replacing the stored token with one the server rejects makes the next like call fail,
        // and that failure opens the session timeout dialog.
        storeUser(31, 3, "expired-token", "Anil", "9876500031");
        host.tap("imgLike");
        host.waitMs(1000);
        assertTrue(host.view("div_session_timeout").isShown());
    }

    @Test
    public void sharingABlogWithoutAnImageKeepsItsScreen() {
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        // The post is built by hand with an empty blog_master list and handed to
        // BlogDetailActivity under the "blogDetail" extra, with no server list involved.
        BlogModel.Data blog = new BlogModel.Data();
        blog.blog_id = 1;
        blog.title = "Why we light a diya";
        blog.description = "A lamp for every evening";
        blog.blog_master = new ArrayList<>();
        Host host = Host.launch(new Intent(globals(), BlogDetailActivity.class).putExtra("blogDetail", blog));
        host.waitMs(1000);
        host.tap("imgShare");
        host.waitMs(1500);
        assertTrue(host.activity() instanceof BlogDetailActivity);
        // Sharing a post that has no image neither leaves the screen nor leaves a dialog open.
        assertNull(host.dialog());
    }

    @Test
    public void recipesShowIngredientsAndStepsAndCountTheView() {
        Host host = signedInDashboard();
        host.tap("div_recipe");
        host.waitMs(1000);
        // The grid shows 12 views before the recipe is opened; opening it once makes the count 13
        // after going back.
        assertEquals("12", rowText(host, "rv_recipe_grid", 0, R.id.txt_views));
        host.item("rv_recipe_grid", 0);
        host.waitMs(1000);
        assertTrue(host.activity() instanceof RecipeDetailActivity);
        assertEquals(5, rows(host, "rv_ingredients"));
        assertEquals(4, rows(host, "rv_recipe_steps"));
        // Row 3 is the last of the four steps.
        assertEquals("Cook until it leaves the pan", rowText(host, "rv_recipe_steps", 3, R.id.tv_step_description));
        host.back();
        host.waitMs(1000);
        assertEquals("13", rowText(host, "rv_recipe_grid", 0, R.id.txt_views));
    }

    @Test
    public void liveDarshanOpensATemplesVideoAndCountsTheView() {
        Host host = signedInDashboard();
        host.tap("div_live_darshan");
        host.waitMs(1000);
        assertEquals(2, rows(host, "rcEasyPoojaList"));
        // The first temple shows 7 views; opening its video raises this to 8, which shows after
        // going back.
        assertEquals("7", rowText(host, "rcEasyPoojaList", 0, R.id.txt_views));
        host.item("rcEasyPoojaList", 0);
        host.waitMs(500);
        assertTrue(host.activity() instanceof LiveDarshanVideoView);
        View player = host.view("youtube_player_view");
        // The player view's first child is a TextView holding the video's name, which the test
        // reads through two casts.
        assertEquals("SomnathLive", ((TextView) ((android.view.ViewGroup) player).getChildAt(0)).getText().toString());
        host.back();
        host.waitMs(1000);
        assertEquals("8", rowText(host, "rcEasyPoojaList", 0, R.id.txt_views));
    }
}
