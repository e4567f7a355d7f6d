/*
 * Drives the app's puja samagri shop end to end under Robolectric through Host. Each test stores a
 * signed-in user, launches the Dashboard, and then finds views and list rows by their resource-id
 * names. The small helpers turn an id name into a view, a row count, a row's child view or a
 * drawer tap. The tests chain these helpers with waits so that replies and UI updates land before
 * each assertion. Between them they cover browsing, buy-now refusal, cart edits, coupon totals,
 * puja ingredient lists, the store directory, payment, order history and an expired session.
 */
package com.developer.findpanditji;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.developer.findpanditji.activities.Dashboard;
import com.developer.findpanditji.activities.EasyPoojaVidhiDetails;
import com.developer.findpanditji.activities.StoreDetails;
import com.developer.findpanditji.product.CartActivity;
import com.developer.findpanditji.product.MyOrdersActivity;
import com.developer.findpanditji.product.OrderDetailActivity;
import com.developer.findpanditji.product.ProductDetailActivity;
import com.developer.findpanditji.product.ProductImageActivity;
import com.developer.findpanditji.run.Host;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.Globals;
import com.google.android.material.tabs.TabLayout;
import com.razorpay.Checkout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import me.relex.photodraweeview.PhotoDraweeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The puja samagri shop: products, cart, checkout and orders, reached from the Dashboard. */
public class ShopTest extends AppTestBase {

    /**
     * Runs after every test and clears the two properties that the store test sets, so later tests
     * in the same JVM start without them.
     */
    @After
    public void defaultSettings() {
        System.clearProperty("standin.location");
        System.clearProperty("standin.place");
    }

    private static Host dashboard(int userId, int userType, String token, String name, String mobile) {
        // The user is stored before launch so the Dashboard starts signed in. The one-second wait
        // lets its startup loading finish before callers tap anything.
        storeUser(userId, userType, token, name, mobile);
        Host host = Host.launch();
        host.waitMs(1000);
        return host;
    }

    private static Host yajman() {
        // Most tests use user 31 (type 3), whose cart already holds ₹120 of items at checkout. The
        // cart test uses user 21 instead, whose badge starts hidden.
        return dashboard(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
    }

    /** Taps the Dashboard's drawer entry showing that text. */
    private static void drawer(Host host, int nameId) {
        RecyclerView list = (RecyclerView) host.view("rcNavigationList");
        // Rows are matched on their displayed text, resolved from the string resource, so the
        // lookup follows the current locale. Each row is read through inRow, which scrolls
        // off-screen rows into view.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((TextView) inRow(host, "rcNavigationList", i, "txt_navigation_name")).getText().toString().equals(string(nameId))) {
                host.item("rcNavigationList", i);
                return;
            }
        }
        // Fails the test, naming the label, when no drawer row matches.
        throw new IllegalStateException("no drawer entry " + string(nameId));
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String text(Host host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    private static int rows(Host host, String listId) {
        return ((RecyclerView) host.view(listId)).getAdapter().getItemCount();
    }

    /** The view with that id in row n of a list (scrolled to first when it is not on screen). */
    private static View inRow(Host host, String listId, int n, String id) {
        RecyclerView list = (RecyclerView) host.view(listId);
        if (list.findViewHolderForAdapterPosition(n) == null) {
            list.scrollToPosition(n);
            host.waitMs(100);
        }
        // getIdentifier maps the id name to its generated id at run time and returns 0 for an
        // unknown name.
        int viewId = RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName());
        return list.findViewHolderForAdapterPosition(n).itemView.findViewById(viewId);
    }

    private static void tapInRow(Host host, String listId, int n, String id, long waitMs) {
        inRow(host, listId, n, id).performClick();
        host.waitMs(waitMs);
    }

    @Test
    public void productsShowTheirCategoriesSizesStockAndImages() {
        Host host = yajman();
        drawer(host, R.string.tv_product_list);
        host.waitMs(500);
        // Four categories are listed; the one at index 3 has no products, so its page shows
        // div_no_data.
        assertEquals(4, rows(host, "rv_product_grid"));

        host.item("rv_product_grid", 3);
        host.waitMs(500);
        assertEquals(View.VISIBLE, host.view("div_no_data").getVisibility());
        host.back();

        host.item("rv_product_grid", 0);
        host.waitMs(500);
        // Category 0 holds three products, and the third is marked out of stock.
        assertEquals(3, rows(host, "rv_product_list"));
        assertEquals(View.VISIBLE, inRow(host, "rv_product_list", 2, "tv_out_of_stock").getVisibility());

        host.item("rv_product_list", 0);
        host.waitMs(300);
        // Size 1 shows ₹140. The quantity then goes 0 to 1, and after switching to size 0 the next
        // tap shows 2, so the count carries across sizes. Two of size 0 price at ₹120, which is 60
        // each.
        host.item("sms_product_sub_qty", 1);
        assertEquals("₹140", text(host, "tv_product_sale_price"));
        host.tap("iv_increase_qty");
        assertEquals("1", text(host, "tv_qty"));
        host.item("sms_product_sub_qty", 0);
        host.tap("iv_increase_qty");
        assertEquals("2", text(host, "tv_qty"));
        assertEquals("₹120", text(host, "tv_product_sale_price"));

        host.tap("iv_pager_item");
        assertTrue(host.activity() instanceof ProductImageActivity);
        // The image list handed to ProductImageActivity holds full URLs built on Globals.BASE_URL.
        assertEquals(Globals.BASE_URL + "media/god.png", host.activity().getIntent().getStringArrayListExtra(AppConstants.IMAGE_LIST).get(0));
        host.waitMs(1000);
        // The one-second wait lets the image load. Equal width and height bounds follow from the
        // square source.
        PhotoDraweeView image = (PhotoDraweeView) host.view("img");
        assertTrue(image.getHierarchy().hasImage());
        RectF bounds = new RectF();
        image.getHierarchy().getActualImageBounds(bounds);
        // god.png is 32 x 32: fitted to the view's width
        assertEquals(image.getWidth(), bounds.width(), 0.5f);
        assertEquals(bounds.width(), bounds.height(), 0.5f);
        // its one colour, saffron
        assertEquals(0xFFFF9933, drawn(image).getPixel(image.getWidth() / 2, image.getHeight() / 2));
        host.back();
        host.back();

        host.item("rv_product_list", 2);
        host.waitMs(300);
        // Draining earlier toasts first makes get(0) the toast raised by this add.
        host.newToasts();
        host.tap("btn_add_to_cart");
        assertEquals(string(R.string.msg_enough_stock_not_available), host.newToasts().get(0));
    }

    @Test
    public void buyNowRefusedByTheServerStaysOnTheProductWithItsMessage() {
        Host host = yajman();
        drawer(host, R.string.tv_product_list);
        host.waitMs(500);
        host.item("rv_product_grid", 0);
        host.waitMs(500);
        host.item("rv_product_list", 0);
        host.waitMs(300);
        // The 250 g size has one in stock: the cart takes it, then Buy Now asks for one more.
        host.item("sms_product_sub_qty", 1);
        host.tap("btn_add_to_cart");
        // The 1100 ms wait lets the add-to-cart finish before Buy Now is tapped.
        host.waitMs(1100);
        host.newToasts();
        host.tap("btn_buy_now");
        host.waitMs(500);
        assertTrue(host.activity() instanceof ProductDetailActivity);
        // The server's own message text is expected here, not a string resource.
        assertEquals("Enough stock is not available", host.newToasts().get(0));
    }

    @Test
    public void cartTakesProductsFromTheListAndDetailsAndFollowsEachChange() {
        Host host = dashboard(21, 2, "seed-token-shop-21", "Kiran", "9876500021");
        assertEquals(View.GONE, host.view("cart_badge").getVisibility());
        drawer(host, R.string.tv_product_list);
        host.waitMs(500);
        host.item("rv_product_grid", 0);
        host.waitMs(500);

        // Adding row 1 straight from the list, without opening its details, is enough to show the
        // badge.
        tapInRow(host, "rv_product_list", 1, "btn_add_to_cart", 1500);
        assertEquals(View.VISIBLE, host.view("cart_badge").getVisibility());

        host.item("rv_product_list", 0);
        host.waitMs(300);
        // The second cart item is product 0, added from its detail page after one increase.
        host.tap("iv_increase_qty");
        host.tap("btn_add_to_cart");
        host.waitMs(500);
        host.tap("img_cart");
        host.waitMs(500);
        assertTrue(host.activity() instanceof CartActivity);
        assertEquals(2, rows(host, "rv_cart_items"));

        tapInRow(host, "rv_cart_items", 0, "iv_increase_qty", 500);
        // Row 0 at two units shows ₹90, which is 45 each.
        assertEquals("2", ((TextView) inRow(host, "rv_cart_items", 0, "tv_qty")).getText().toString());
        assertEquals("₹90", ((TextView) inRow(host, "rv_cart_items", 0, "tv_product_amt")).getText().toString());

        // Two of the 100 g size: the 250 g size has only one, so the switch is refused.
        ((Spinner) inRow(host, "rv_cart_items", 1, "sms_cart_sub_qty")).setSelection(1);
        host.waitMs(300);
        // The refused switch raises the div_out_of_stock dialog, which btn_confirm_request
        // dismisses. After dropping to one unit, the same switch succeeds and prices at ₹140.
        assertEquals(View.VISIBLE, host.view("div_out_of_stock").getVisibility());
        host.tap("btn_confirm_request");
        host.waitMs(500);
        tapInRow(host, "rv_cart_items", 1, "iv_decrease_qty", 500);
        ((Spinner) inRow(host, "rv_cart_items", 1, "sms_cart_sub_qty")).setSelection(1);
        host.waitMs(500);
        assertEquals("₹140", ((TextView) inRow(host, "rv_cart_items", 1, "tv_product_amt")).getText().toString());

        tapInRow(host, "rv_cart_items", 0, "iv_remove", 100);
        // Removing a row asks for confirmation first; only after confirming does the list shrink
        // to one row.
        host.tap("btn_confirm_request");
        host.waitMs(500);
        assertEquals(1, rows(host, "rv_cart_items"));

        host.tap("btn_proceed");
        host.waitMs(500);
        assertTrue(host.activity() instanceof MyOrdersActivity);
        // Checkout opens with the remaining ₹140 as its sub total.
        assertEquals("140", text(host, "tv_sub_total_amt"));
    }

    /** MyOrdersActivity's totals: sub total, coupon discount, bill (with 15% delivery). */
    private static String totals(Host host) {
        // The three values are joined with single spaces, so assertions read as "sub discount
        // bill".
        return text(host, "tv_sub_total_amt") + " " + text(host, "tv_applied_coupon_amt") + " " + text(host, "tv_total_bill_amt");
    }

    /** Opens the coupon list from the checkout and applies row n. */
    private static void applyCoupon(Host host, int n) {
        host.tap("ll_coupon");
        host.waitMs(300);
        tapInRow(host, "rv_coupon", n, "btn_apply", 500);
    }

    @Test
    public void checkoutAppliesEachCouponRuleAndNeedsAnAddress() {
        Host host = yajman();
        host.tap("img_cart");
        host.waitMs(300);
        host.tap("btn_proceed");
        host.waitMs(500);
        // The bill is 120 + 15% of 120 = 138.
        assertEquals("120 0 138", totals(host));

        applyCoupon(host, 3);
        // Coupon 3 is expired and only raises a toast.
        assertTrue(host.newToasts().contains(string(R.string.promo_code_expired)));
        // The refused coupon takes nothing off when the cart changes.
        tapInRow(host, "rv_buy_item", 0, "iv_increase_qty", 500);
        // One more unit at 60 makes 180, and 180 × 1.15 = 207. This shows the refused coupon left
        // no discount behind.
        assertEquals("180 0 207", totals(host));
        tapInRow(host, "rv_buy_item", 0, "iv_decrease_qty", 500);
        applyCoupon(host, 1);
        // Coupon 1 is refused at ₹120 for its amount. Coupon 0 takes 50 off: (120 − 50) × 1.15 =
        // 80.5, shown as 80. So delivery is charged after the discount and the fraction is
        // dropped.
        assertTrue(host.newToasts().contains(string(R.string.promo_code_not_valid_for_this_amount)));
        applyCoupon(host, 0);
        assertEquals("120 50 80", totals(host));

        for (int i = 0; i < 4; i++) {
            tapInRow(host, "rv_buy_item", 0, "iv_increase_qty", 500);
        }
        // Six units at 60 make 360, and (360 − 50) × 1.15 = 356.5, shown as 356.
        assertEquals("360 50 356", totals(host));
        applyCoupon(host, 1);
        // A new coupon replaces the earlier one, and coupon 1 is now accepted at ₹360. 30 off
        // gives 330 × 1.15 = 379.5, shown as 379. Then 18 off gives 342 × 1.15 = 393.3, shown as
        // 393.
        assertEquals("360 30 379", totals(host));
        applyCoupon(host, 2);
        assertEquals("360 18 393", totals(host));

        host.newToasts();
        // Without a chosen address, paying only raises a toast and stays on checkout.
        host.tap("btn_proceed_to_pay");
        assertEquals(string(R.string.msg_select_delivery_address), host.newToasts().get(0));
    }

    @Test
    public void easyPoojaListSearchAndIngredientsCountAView() {
        Host host = yajman();
        host.tap("div_puja_samgri_store");
        host.waitMs(800);
        assertEquals(3, rows(host, "rcEasyPoojaList"));
        // The search "gan" narrows the list to one puja, and img_close restores all three.
        host.type("edt_search_puja_store", "gan");
        host.waitMs(300);
        assertEquals(1, rows(host, "rcEasyPoojaList"));
        host.tap("img_close");
        host.waitMs(300);
        assertEquals(3, rows(host, "rcEasyPoojaList"));
        assertEquals("12", ((TextView) inRow(host, "rcEasyPoojaList", 0, "txt_views")).getText().toString());

        host.item("rcEasyPoojaList", 0);
        host.waitMs(500);
        assertTrue(host.activity() instanceof EasyPoojaVidhiDetails);
        // The title puts the puja name and the ingredient label on two lines.
        assertEquals("Satyanarayan Puja\n(" + string(R.string.ingredient) + ")", text(host, "txt_vidhi_name"));
        assertEquals(5, rows(host, "rcEasyPujaDetailList"));
        assertEquals("Kumkum - 50 g", ((TextView) inRow(host, "rcEasyPujaDetailList", 0, "txt_samgri_name")).getText().toString());
        host.back();
        // After returning, the 800 ms wait lets the list reload. The first puja's view count has
        // gone from 12 to 13.
        host.waitMs(800);
        assertEquals("13", ((TextView) inRow(host, "rcEasyPoojaList", 0, "txt_views")).getText().toString());
    }

    @Test
    public void storesNearbyOrPickedPagedWithDetailsCallAndMessage() {
        // Both properties are set before the Dashboard launches, and defaultSettings clears them
        // afterwards.
        System.setProperty("standin.location", "18.5074,73.8077");
        System.setProperty("standin.place", "Deccan|Deccan Gymkhana, Pune|18.5160|73.8410");
        Host host = yajman();
        host.tap("div_puja_samgri_store");
        host.waitMs(500);
        host.tap("div_tab_two");
        host.waitMs(800);
        // Page 1 of the second tab holds 20 stores, and loading page 2 adds 2 more.
        assertEquals(20, rows(host, "rcStoreList"));

        // A pull to refresh reloads page 1 in the server's order; pulling up at the end loads page 2.
        host.refresh("rcStoreList");
        host.waitMs(500);
        assertEquals("Kiran Puja Bhandar", ((TextView) inRow(host, "rcStoreList", 0, "txt_store_name")).getText().toString());
        host.scroll("rcStoreList");
        host.waitMs(500);
        assertEquals(22, rows(host, "rcStoreList"));

        tapInRow(host, "rcStoreList", 0, "ll_message", 1000);
        // Each row action sends an Intent outside the app, recorded in host.outside, so its last
        // entry is the one just sent. Message and call both use the owner's mobile number.
        assertEquals("smsto:9876500021", host.outside.get(host.outside.size() - 1).getDataString());
        tapInRow(host, "rcStoreList", 0, "ll_call", 1000);
        assertEquals("tel:9876500021", host.outside.get(host.outside.size() - 1).getDataString());
        tapInRow(host, "rcStoreList", 0, "ll_map", 1000);
        assertEquals("http://maps.google.com/maps?daddr=18.5089,73.812", host.outside.get(host.outside.size() - 1).getDataString());

        host.item("rcStoreList", 0);
        assertTrue(host.activity() instanceof StoreDetails);
        assertEquals("Kiran Puja Bhandar", text(host, "txt_store_name"));
        assertEquals("Kiran Desai", text(host, "txt_owner"));
        host.tap("div_call");
        assertEquals("tel:9876500021", host.outside.get(host.outside.size() - 1).getDataString());
        host.back();

        // div_location reloads the list for the place in standin.place, again 20 rows.
        host.tap("div_location");
        host.waitMs(800);
        assertEquals(20, rows(host, "rcStoreList"));

        // The stores' map shows them, nearby ones as a group of that many.
        host.activity().openOptionsMenu();
        shadowOf(host.activity()).clickMenuItem(R.id.menu_location);
        host.waitMs(1000);
        // The map view's first child is the group marker, whose label is the count it holds.
        assertEquals("5", ((TextView) ((ViewGroup) host.view("map")).getChildAt(0)).getText().toString());
    }

    @Test
    public void paymentWithAnAddressIsRecordedFailedWhenUnpaidAndClosesTheCartWhenPaid() {
        Host host = yajman();
        host.tap("img_cart");
        host.waitMs(300);
        host.tap("btn_proceed");
        host.waitMs(500);
        // An address is added through the dialog and fillAddress, then btn_ok. Choosing row 0's
        // radio button returns to checkout with Home shown.
        host.tap("ll_add_address");
        host.waitMs(500);
        host.tap("btn_add");
        fillAddress(host, "Home", "5 MG Road", "Camp", "Pune", "411001");
        host.waitMs(1100);
        host.tap("btn_ok");
        host.waitMs(500);
        tapInRow(host, "rv_address", 0, "rb_address", 800);
        assertTrue(host.activity() instanceof MyOrdersActivity);
        assertEquals("Home", text(host, "txt_address_name"));

        // With Checkout.paid false, paying stays on checkout.
        host.tap("btn_proceed_to_pay");
        host.waitMs(800);
        assertTrue(host.activity() instanceof MyOrdersActivity);
        // The flag is set only around the second tap and reset in finally, so it cannot leak into
        // other tests even if the tap throws.
        try {
            Checkout.paid = true;
            host.tap("btn_proceed_to_pay");
            host.waitMs(800);
        } finally {
            Checkout.paid = false;
        }
        assertTrue(host.activity() instanceof Dashboard);
        assertEquals(View.GONE, host.view("cart_badge").getVisibility());

        drawer(host, R.string.my_orders);
        host.waitMs(1000);
        // History now shows 5 orders, two more than orderHistoryFiltersOrdersAndOpensOne sees. Tab
        // 3 grows from 1 to 2 orders, and its first row is order 4, billed ₹138 (120 plus 15%) to
        // Home.
        assertEquals(5, orders(host).getAdapter().getItemCount());
        ((TabLayout) host.view("tl_filter")).getTabAt(3).select();
        host.waitMs(1000);
        assertEquals(2, orders(host).getAdapter().getItemCount());
        orders(host).findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        assertEquals("4", text(host, "tv_order_number"));
        assertEquals("Home", text(host, "txt_address_name"));
        assertEquals("₹138", text(host, "tv_total_amt"));
    }

    /** The order list of the tab shown. */
    private static RecyclerView orders(Host host) {
        ViewPager2 pager = (ViewPager2) host.view("vp_filter");
        // ViewPager2's first child is its internal RecyclerView, and the shown page is the view
        // its layout manager holds at the current item.
        View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
        return page.findViewById(R.id.rv_order_list);
    }

    @Test
    public void orderHistoryFiltersOrdersAndOpensOne() {
        Host host = yajman();
        drawer(host, R.string.my_orders);
        host.waitMs(1000);
        // These are the expected order counts for tabs 0 to 3; each tab is selected in turn and
        // given a second to load.
        int[] expected = {3, 1, 1, 1};
        for (int tab = 0; tab < expected.length; tab++) {
            ((TabLayout) host.view("tl_filter")).getTabAt(tab).select();
            host.waitMs(1000);
            assertEquals(expected[tab], orders(host).getAdapter().getItemCount());
        }
        // The first row of the last tab is order 3: cancelled, with one item.
        orders(host).findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        assertTrue(host.activity() instanceof OrderDetailActivity);
        assertEquals("3", text(host, "tv_order_number"));
        assertEquals(string(R.string.order_cancelled), text(host, "tv_order_status"));
        assertEquals(1, rows(host, "rv_order_items"));
    }

    @Test
    public void expiredSessionInTheCartLeadsToSignIn() {
        Host host = yajman();
        // The stored token is overwritten after launch, so the cart's request carries the expired
        // token and div_session_timeout appears.
        storeUser(31, 3, "expired-token", "Anil", "9876500031");
        host.tap("img_cart");
        host.waitMs(500);
        assertEquals(View.VISIBLE, host.view("div_session_timeout").getVisibility());
    }
}
