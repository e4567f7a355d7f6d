/*
 * Shows one product's detail page: name, sale price, struck-through MRP, savings, return policy,
 * description, two estimated delivery dates and an auto-scrolling image slider. init reads the
 * product from the launching Intent and fills the views, using per-size prices from the spinner
 * when the product has sizes and the product's own prices otherwise. The fields mrp,
 * product_price, net_qty, net_amt and subProduct_id hold the current selection and are shared by
 * the quantity buttons and the cart requests. Add to Cart and Buy Now post the same JSON body
 * through CommonPresenter, and buyNowFlag decides how onAddToCartViewSuccess reacts. onResume and
 * a successful add refresh the cart badge through cartCount.
 */
package com.developer.findpanditji.product;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.models.CartCountModel;
import com.developer.findpanditji.mvp.AddToCartView;
import com.developer.findpanditji.mvp.CartCountView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.product.adapter.CustomPagerAdapter;
import com.developer.findpanditji.product.model.AddToCartModel;
import com.developer.findpanditji.product.model.ProductModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.rd.PageIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

import ru.nikartm.support.ImageBadgeView;

/**
 * Serves as both the add-to-cart and the cart-count callback target; each CommonPresenter is built
 * with this activity cast to one of the two view interfaces, which picks the set of callbacks that
 * presenter reports to.
 */
public class ProductDetailActivity extends BaseAppCompatActivity implements AddToCartView, CartCountView {

    /**
     * Same object as this, kept as the Context passed to the Globals helpers and presenters.
     */
    ProductDetailActivity activity;
    /**
     * Application object, cast in init; a null getUserDetails() is treated as a guest throughout
     * this class.
     */
    Globals globals;

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.img_cart)
    AppCompatImageView img_cart;
    @BindView(R.id.cart_badge)
    ImageBadgeView cart_badge;
    @BindView(R.id.mLoopingViewPager)
    AutoScrollViewPager mLoopingViewPager;
    private CustomPagerAdapter mDemoInfiniteAdapter;
    @BindView(R.id.mPageIndicatorView)
    PageIndicatorView mPageIndicatorView;
    @BindView(R.id.ll_slider)
    LinearLayoutCompat ll_slider;
    @BindView(R.id.tv_product_name)
    AppCompatTextView tv_product_name;
    @BindView(R.id.tv_product_sale_price)
    AppCompatTextView tv_product_sale_price;
    @BindView(R.id.tv_product_mrp)
    AppCompatTextView tv_product_mrp;
    @BindView(R.id.tv_product_save_price)
    AppCompatTextView tv_product_save_price;
    @BindView(R.id.tv_refundable)
    AppCompatTextView tv_refundable;
    @BindView(R.id.tv_out_of_stock)
    AppCompatTextView tv_out_of_stock;
    @BindView(R.id.tv_product_description)
    ReadMoreTextView tv_product_description;
    @BindView(R.id.tv_free_delivery_date)
    AppCompatTextView tv_free_delivery_date;
    @BindView(R.id.tv_fastest_delivery_date)
    AppCompatTextView tv_fastest_delivery_date;
    @BindView(R.id.ll_size)
    LinearLayoutCompat ll_size;
    @BindView(R.id.sms_product_sub_qty)
    SmartMaterialSpinner<String> sms_product_sub_qty;
    @BindView(R.id.ll_qty)
    LinearLayoutCompat ll_qty;
    @BindView(R.id.iv_decrease_qty)
    AppCompatImageView iv_decrease_qty;
    @BindView(R.id.tv_qty)
    AppCompatTextView tv_qty;
    @BindView(R.id.iv_increase_qty)
    AppCompatImageView iv_increase_qty;
    @BindView(R.id.btn_add_to_cart)
    AppCompatButton btn_add_to_cart;
    @BindView(R.id.btn_buy_now)
    AppCompatButton btn_buy_now;
    @BindView(R.id.cb_wishlist)
    AppCompatCheckBox cb_wishlist;

    /**
     * Images for the slider; onCreate adds only the product's main image, so the slider and its
     * indicator hold one page.
     */
    ArrayList<String> ImageArrayList = new ArrayList<>();
    ProductModel.Data productModel;
    /**
     * mrp and product_price are unit values for the selected size or product; net_amt is net_qty
     * times product_price; subProduct_id stays 0 unless a size is picked, and that 0 is what a
     * product without sizes sends; maxqty is the picked size's stock and is read only by Buy Now.
     */
    int mrp, product_price, discount, net_amt, net_qty, subProduct_id, maxqty;
    /**
     * Read once in init to start the decrease button disabled; nothing in this class changes it.
     */
    int product_qty = 1;
    /**
     * Set just before a Buy Now request and cleared on success or failure, so the shared
     * add-to-cart callback can tell the two buttons apart.
     */
    boolean buyNowFlag = false;
    /**
     * Mirrors the wishlist checkbox after each tap by a signed-in user.
     */
    boolean favUnfav;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        activity = this;
        // init must run before the next line, because it is where productModel is read from the
        // Intent.
        init();
        ImageArrayList.add(productModel.image);
        bindLoopingViewPager();
    }

    public void init() {
        ButterKnife.bind(activity);
        // Quantity starts at 1 to match the decrease button being disabled below.
        net_qty = 1;
        subProduct_id = 0;
        maxqty = 0;
        globals = ((Globals) getApplicationContext());
        // Guests get no cart icon; onResume also skips the badge request for them.
        if (globals.getUserDetails() == null) {
            img_cart.setVisibility(View.GONE);
        }
        if (getIntent() != null) {
            // The extra key must match the one the launching screen uses; a missing extra leaves
            // productModel null.
            productModel = (ProductModel.Data) getIntent().getSerializableExtra("IntentProductDataModel");
        }
        if (productModel != null) {
            Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, productModel.product_name, true);
            tv_product_name.setText(productModel.product_name);
            // Adds strike-through on top of the existing paint flags so the MRP reads as the old
            // price.
            tv_product_mrp.setPaintFlags(tv_product_mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (productModel.is_returnable)
                tv_refundable.setText(R.string.txt_returnable);
            else tv_refundable.setText(R.string.txt_not_returnable);

            tv_product_description.setText(productModel.description);
            // getDateAfter(7) gives today plus seven days as dd/MM/yyyy, followed by "( 7 " and
            // the localized days word, then " )".
            tv_free_delivery_date.setText(getDateAfter(7) + "( " + 7 + " " + getString(R.string.tv_days) + " )");
            tv_fastest_delivery_date.setText(getDateAfter(5) + "( " + 5 + " " + getString(R.string.tv_days) + " )");
        }

        // product_qty is always 1 here, so the decrease button always starts greyed out.
        if (product_qty == 1) {
            iv_decrease_qty.setBackgroundResource(R.drawable.round_rect_disable_btn_increase_decrease);
            iv_decrease_qty.setColorFilter(getResources().getColor(R.color.remoteBackground));
        }

        // Enables or disables the quantity buttons according to the current quantity and stock
        tv_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // tv_qty is only ever set from an int by this class, so the text parses as a
                // number.
                int qty = Integer.parseInt(tv_qty.getText().toString());
                // At 1 or below the decrease button is greyed; anything above re-enables it.
                if (qty <= 1) {
                    iv_decrease_qty.setBackgroundResource(R.drawable.round_rect_disable_btn_increase_decrease);
                    iv_decrease_qty.setColorFilter(getResources().getColor(R.color.remoteBackground));
                } else {
                    iv_decrease_qty.setBackgroundResource(R.drawable.round_rect_btn_increase_decrease);
                    iv_decrease_qty.setColorFilter(getResources().getColor(R.color.color_white));
                }
                // For sized products the size whose sub_product_id equals subProduct_id decides
                // the increase button, by comparing net_qty with its max_quantity; if no size
                // matches, the button is left as it was.
                if (productModel.is_multiple_quantity) {
                    for (int i3 = 0; i3 < productModel.sub_product_details.size(); i3++) {
                        if (subProduct_id == productModel.sub_product_details.get(i3).sub_product_id) {
                            if (net_qty >= productModel.sub_product_details.get(i3).max_quantity) {
                                iv_increase_qty.setBackgroundResource(R.drawable.round_rect_disable_btn_increase_decrease);
                                iv_increase_qty.setColorFilter(getResources().getColor(R.color.remoteBackground));
                            } else {
                                iv_increase_qty.setBackgroundResource(R.drawable.round_rect_btn_increase_decrease);
                                iv_increase_qty.setColorFilter(getResources().getColor(R.color.color_white));
                            }
                        }
                    }
                } else {
                    // Products without sizes compare the shown quantity with the product's own
                    // max_quantity, e.g. at 5 of a stock of 5 the increase button greys out.
                    if (qty >= productModel.max_quantity) {
                        iv_increase_qty.setBackgroundResource(R.drawable.round_rect_disable_btn_increase_decrease);
                        iv_increase_qty.setColorFilter(getResources().getColor(R.color.remoteBackground));
                    } else {
                        iv_increase_qty.setBackgroundResource(R.drawable.round_rect_btn_increase_decrease);
                        iv_increase_qty.setColorFilter(getResources().getColor(R.color.color_white));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Size labels are added in the same order as sub_product_details, so the spinner index i
        // used below points at the matching entry.
        if (productModel.is_multiple_quantity) {
            ArrayList<String> sub_product_list = new ArrayList<>();
            for (ProductModel.Sub_product_details spd : productModel.sub_product_details) {
                sub_product_list.add(spd.size);
            }
            if (sub_product_list.size() > 0) {
                ll_size.setVisibility(View.VISIBLE);
                sms_product_sub_qty.setItem(sub_product_list);
                // Each size pick replaces the stock, id, prices and quantity with those of the
                // chosen entry.
                sms_product_sub_qty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        maxqty = productModel.sub_product_details.get(i).max_quantity;
                        // A size with no stock hides the quantity row and shows the out-of-stock
                        // label, but both buttons stay visible; their click handlers refuse the
                        // request instead.
                        if (maxqty < 1) {
                            btn_add_to_cart.setVisibility(View.VISIBLE);
                            ll_qty.setVisibility(View.GONE);
                            btn_buy_now.setVisibility(View.VISIBLE);
                            tv_out_of_stock.setVisibility(View.VISIBLE);
                        } else {
                            btn_add_to_cart.setVisibility(View.VISIBLE);
                            ll_qty.setVisibility(View.VISIBLE);
                            btn_buy_now.setVisibility(View.VISIBLE);
                            tv_out_of_stock.setVisibility(View.GONE);
                        }
                        // Changing size resets the quantity to 1 and the totals to the single-unit
                        // price, e.g. mrp 500 and price 400 show 400, 500 and a saving of 100.
                        subProduct_id = productModel.sub_product_details.get(i).sub_product_id;
                        product_price = productModel.sub_product_details.get(i).price;
                        mrp = productModel.sub_product_details.get(i).mrp;
                        net_amt = product_price;
                        net_qty = 1;
                        tv_qty.setText(String.valueOf(net_qty));
                        discount = mrp - product_price;
                        tv_product_sale_price.setText(getString(R.string.rs) + product_price);
                        // The MRP and savings are shown as bare numbers, without the currency
                        // prefix the sale price gets.
                        tv_product_mrp.setText(String.valueOf(mrp));
                        tv_product_save_price.setText(String.valueOf(discount));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } else {
                ll_size.setVisibility(View.GONE);
            }
        } else {
            // Without sizes the spinner row is hidden, and the stock and prices come straight from
            // the product.
            ll_size.setVisibility(View.GONE);
            // Same stock rule as for sizes: below 1 hides the quantity row and shows out-of-stock
            // while both buttons remain.
            if (productModel.max_quantity < 1) {
                btn_add_to_cart.setVisibility(View.VISIBLE);
                btn_buy_now.setVisibility(View.VISIBLE);
                ll_qty.setVisibility(View.GONE);
                tv_out_of_stock.setVisibility(View.VISIBLE);
            } else {
                ll_qty.setVisibility(View.VISIBLE);
                btn_add_to_cart.setVisibility(View.VISIBLE);
                btn_buy_now.setVisibility(View.VISIBLE);
                tv_out_of_stock.setVisibility(View.GONE);
            }
            product_price = productModel.price;
            mrp = productModel.mrp;
            net_amt = product_price;
            discount = mrp - product_price;
            tv_product_sale_price.setText(getString(R.string.rs) + product_price);
            tv_product_mrp.setText(String.valueOf(mrp));
            tv_product_save_price.setText(String.valueOf(discount));
        }
    }

    /**
     * Adds the given number of days to the current date with Calendar, which rolls into the next
     * month or year as needed, then formats it as day/month/year in the default locale.
     */
    private String getDateAfter(int daysRequired) {
        Date myDate;
        SimpleDateFormat dateFormat;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, daysRequired);
        myDate = calendar.getTime();
        dateFormat = new java.text.SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        return dateFormat.format(myDate);
    }

    @Override
    protected void onResume() {
        // Refreshes the badge each time the screen comes back, e.g. after returning from the cart;
        // guests make no request.
        if (globals.getUserDetails() != null) {
            new CommonPresenter(this, globals, (CartCountView) this).cartCount(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
        }
        super.onResume();
    }

    /**
     * One handler for all annotated views; an id that matches no case below does nothing.
     */
    @OnClick({R.id.cb_wishlist, R.id.btn_add_to_cart, R.id.btn_buy_now, R.id.iv_decrease_qty, R.id.iv_increase_qty, R.id.img_cart, 2131362630})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_wishlist:
                // Guests get the guest dialog instead of toggling the wishlist state.
                if (globals.getUserDetails() != null) {
                    favUnfav = cb_wishlist.isChecked();
                } else {
                    globals.GuestUserDialog(activity);
                }
                break;
            case R.id.btn_add_to_cart:
                if (globals.getUserDetails() != null) {
                    // Refuses the request with a toast when the stock of the selected size, or of
                    // the product when it has no sizes, is below the chosen quantity.
                    if (productModel.is_multiple_quantity) {
                        for (ProductModel.Sub_product_details spd : productModel.sub_product_details) {
                            if (spd.sub_product_id == subProduct_id) {
                                if (spd.max_quantity < net_qty) {
                                    Globals.showToast(activity, getString(R.string.msg_enough_stock_not_available));
                                    return;
                                }

                            }
                        }
                    } else {
                        if (productModel.max_quantity < net_qty) {
                            Globals.showToast(activity, getString(R.string.msg_enough_stock_not_available));
                            return;
                        }
                    }
                    // Body fields: product, selected size id (0 without sizes), quantity and the
                    // total already computed as quantity times unit price; a JSONException is only
                    // printed and the request still goes out.
                    JSONObject add_to_cart = new JSONObject();
                    try {
                        add_to_cart.put("product_id", productModel.product_id);
                        add_to_cart.put("sub_product_id", subProduct_id);
                        add_to_cart.put("quantity", net_qty);
                        add_to_cart.put("net_amount", net_amt);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    new CommonPresenter(activity, globals, (AddToCartView) this).addToCartProduct(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), add_to_cart);
                } else {
                    globals.GuestUserDialog(activity);
                }
                break;
            case R.id.btn_buy_now:
                if (globals.getUserDetails() != null) {
                    // Refuses when both the product's stock and the picked size's stock are 0;
                    // maxqty stays 0 until a size is picked, so a product without sizes is stopped
                    // here only by its own stock.
                    if (productModel.max_quantity == 0 && (maxqty == 0)) {
                        Globals.showToast(activity, getString(R.string.msg_enough_stock_not_available));
                        return;
                    }
                    if (productModel.is_multiple_quantity) {
                        for (ProductModel.Sub_product_details spd : productModel.sub_product_details) {
                            if (spd.sub_product_id == subProduct_id) {
                                if (spd.max_quantity < net_qty) {
                                    Globals.showToast(activity, getString(R.string.msg_enough_stock_not_available));
                                    return;
                                }
                            }
                        }
                    } else {
                        if (productModel.max_quantity < net_qty) {
                            Globals.showToast(activity, getString(R.string.msg_enough_stock_not_available));
                            return;
                        }
                    }
                    // Set before the request so the success callback opens the orders screen
                    // instead of refreshing the badge.
                    buyNowFlag = true;
                    JSONObject add_to_buy_now = new JSONObject();
                    try {
                        add_to_buy_now.put("product_id", productModel.product_id);
                        add_to_buy_now.put("sub_product_id", subProduct_id);
                        add_to_buy_now.put("quantity", net_qty);
                        add_to_buy_now.put("net_amount", net_amt);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Buy Now uses the same add-to-cart call as Add to Cart; only buyNowFlag tells
                    // the callback which button it was.
                    new CommonPresenter(activity, globals, (AddToCartView) this).addToCartProduct(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), add_to_buy_now);
                } else {
                    globals.GuestUserDialog(activity);
                }
                break;
            case R.id.iv_decrease_qty:
                // Re-reads the quantity from the shown text rather than trusting net_qty, and
                // stops at 1.
                net_qty = Integer.parseInt(tv_qty.getText().toString());
                if (net_qty <= 1) {
                    return;
                }
                net_qty = net_qty - 1;
                tv_qty.setText(String.valueOf(net_qty));
                // Totals are recomputed from unit prices, e.g. going down to 3 at price 400 and
                // mrp 500 shows 1200, 1500 and a saving of 300.
                net_amt = net_qty * product_price;
                int product_mrp = net_qty * mrp;
                tv_product_sale_price.setText(getString(R.string.rs) + net_amt);
                tv_product_mrp.setText(String.valueOf(product_mrp));
                tv_product_save_price.setText(String.valueOf(product_mrp - net_amt));
                break;
            case R.id.iv_increase_qty:
                // The increase stops at the stock of the selected size, or of the product without
                // sizes; e.g. with stock 5 a tap at 5 changes nothing.
                net_qty = Integer.parseInt(tv_qty.getText().toString());
                if (productModel.is_multiple_quantity) {
                    for (int i = 0; i < productModel.sub_product_details.size(); i++) {
                        if (subProduct_id == productModel.sub_product_details.get(i).sub_product_id) {
                            if (net_qty >= productModel.sub_product_details.get(i).max_quantity) {
                                return;
                            }
                        }
                    }
                } else {
                    if (net_qty >= productModel.max_quantity) {
                        return;
                    }
                }
                net_qty = net_qty + 1;
                tv_qty.setText(String.valueOf(net_qty));
                // Same recompute as the decrease case, e.g. going up to 2 at price 400 and mrp 500
                // shows 800, 1000 and a saving of 200.
                net_amt = net_qty * product_price;
                int product_mrp_inc = net_qty * mrp;
                tv_product_sale_price.setText(getString(R.string.rs) + net_amt);
                tv_product_mrp.setText(String.valueOf(product_mrp_inc));
                tv_product_save_price.setText(String.valueOf(product_mrp_inc - net_amt));
                break;
            case R.id.img_cart:
                // Only signed-in users can open the cart; guests see the guest dialog.
                if (globals.getUserDetails() != null) {
                    Globals.GetStartIntent(this, CartActivity.class, false);
                } else {
                    globals.GuestUserDialog(activity);
                }
                break;
        }
    }

    @Override
    public void onAddToCartViewShowProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onAddToCartViewHideProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onAddToCartViewSuccess(JSONObject addToCartObject) {
        Gson gson = new Gson();
        AddToCartModel addToCartModel = gson.fromJson(addToCartObject.toString(), AddToCartModel.class);
        // On Buy Now, only a res of "1" opens the orders screen, otherwise the server message is
        // shown. The flag is cleared so that a later Add to Cart takes the other branch.
        if (buyNowFlag) {
            if (addToCartModel.res.equals("1")) {
                Globals.GetStartIntent(activity, MyOrdersActivity.class, false);
            } else {
                Globals.showToast(activity, addToCartModel.message);
            }
            buyNowFlag = false;
        } else {
            // A successful Add to Cart re-requests the count so the badge reflects the new item;
            // the server message is shown either way.
            if (addToCartModel.res.equals("1")) {
                new CommonPresenter(this, globals, (CartCountView) this).cartCount(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
            }
            Globals.showToast(activity, addToCartModel.message);
        }
    }

    /**
     * Logs the error body and code, then picks the message to show.
     */
    @Override
    public void onAddToCartViewFailure(ANError error) {
        Logger.e(error.getErrorBody() + ":" + error.getErrorCode());
        // Clearing the flag here keeps a failed Buy Now from sending a later Add to Cart success
        // to the orders screen.
        buyNowFlag = false;
        // An invalid-token code sends signed-in users through the session-expired dialog towards
        // SignIn; guests and all other errors get the generic API error message.
        if (error.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser())
                globals.SessionExpiredDialog(activity, SignIn.class);
            else
                Globals.ApiErrorMessage(activity);
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    /**
     * The badge refresh runs silently, so its progress callbacks show nothing.
     */
    @Override
    public void onCartCountShowProgress() {

    }

    @Override
    public void onCartCountHideProgress() {

    }

    @Override
    public void onCartCountSuccess(JSONObject cartObject) {
        Gson gson = new Gson();
        CartCountModel cartCountModel = gson.fromJson(cartObject.toString(), CartCountModel.class);
        if (cartCountModel.res.equals("1")) {
            if (cartCountModel.data.count > 0) {
                cart_badge.setBadgeValue(cartCountModel.data.count);
                cart_badge.setVisibility(View.VISIBLE);
            } else {
                cart_badge.setVisibility(View.GONE);
            }
        } else {
            cart_badge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCartCountFailure(ANError error) {

    }

    /**
     * The adapter is created only once and reused if this runs again; the page indicator gets one
     * dot per image in ImageArrayList.
     */
    private void bindLoopingViewPager() {
        if (mDemoInfiniteAdapter == null) {
            mDemoInfiniteAdapter = new CustomPagerAdapter(this, ImageArrayList);
        }
        mLoopingViewPager.setAdapter(mDemoInfiniteAdapter);
        // Pages advance every 2500 ms, and touching the slider stops the automatic scrolling.
        mLoopingViewPager.setInterval(2500);
        mLoopingViewPager.setStopScrollWhenTouch(true);
        mLoopingViewPager.startAutoScroll();
        mLoopingViewPager.setClickable(true);
        mPageIndicatorView.setCount(ImageArrayList.size());
        // Tapping a page opens the full-screen image view at that page's position.
        mDemoInfiniteAdapter.setListener(position -> startImageActivity(position));
        mLoopingViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator dot in step with the page the slider shows.
                mPageIndicatorView.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds a fresh one-item list holding the product's main image and passes it with the tapped
     * position, then plays the slide-in animation.
     */
    private void startImageActivity(int position) {
        ArrayList<String> ImageList = new ArrayList<>();
        ImageList.add(productModel.image);
        startActivity(new Intent(this, ProductImageActivity.class)
                .putExtra(AppConstants.IMAGE_LIST, ImageList)
                .putExtra("POSITION", position));
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

}
