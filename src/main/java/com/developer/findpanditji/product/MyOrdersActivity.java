/*
 * Shows the user's cart with its selected delivery address and bill, lets the user change
 * quantities, sizes, address and coupon, and takes payment through Razorpay Checkout. Each server
 * call goes through a new CommonPresenter, which reports back through the matching view interface
 * callbacks below. Each successful cart change ends in a new getCartDetails call, whose success
 * rebuilds the list and the totals. The bill is the subtotal minus the coupon discount plus a
 * delivery charge of per percent, and the text of tv_total_bill_amt is what checkout sends.
 * Checkout needs a loaded cartId and a selectedAddress; its response supplies the Razorpay order
 * id and amount, and the payment callbacks then report the outcome with the cart items.
 */
package com.developer.findpanditji.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.Dashboard;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.manageaddress.ManageAddressActivity;
import com.developer.findpanditji.models.AddressListModel;
import com.developer.findpanditji.mvp.CheckOutView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.GetCartDetailView;
import com.developer.findpanditji.mvp.GetPromoCodeDetailsView;
import com.developer.findpanditji.mvp.GetUserDeliveryAddressView;
import com.developer.findpanditji.mvp.OrderPlacedView;
import com.developer.findpanditji.mvp.RemoveProductFromCartView;
import com.developer.findpanditji.mvp.UpdateCartProductQtyView;
import com.developer.findpanditji.mvp.UpdateSubCategoryView;
import com.developer.findpanditji.product.adapter.CartItemAdapter;
import com.developer.findpanditji.product.model.CartDataModel;
import com.developer.findpanditji.product.model.CommonResponseModel;
import com.developer.findpanditji.product.model.ProceedToPayModel;
import com.developer.findpanditji.product.model.PromoCodeDetailsDataModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrdersActivity extends BaseAppCompatActivity implements
    PaymentResultWithDataListener, GetUserDeliveryAddressView, GetCartDetailView,
    UpdateCartProductQtyView, RemoveProductFromCartView, CheckOutView, UpdateSubCategoryView,
    OrderPlacedView, GetPromoCodeDetailsView, CartItemAdapter.OnActionListener {

    private static final int PAYMENT_DEFAULT = 1;
    /**
     * Status codes passed to orderPlaced: PAYMENT_SUCCESS from onPaymentSuccess and PAYMENT_ERROR
     * from onPaymentError.
     */
    private static final int PAYMENT_SUCCESS = 2;
    private static final int PAYMENT_ERROR = 3;
    private static final int PAYMENT_BACK = 4;
    private static final int BAD_REQUEST_ERROR = 3;

    @BindView(R.id.mCenterTitleToolbar) CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.txt_address_name) AppCompatTextView txtCurrentLocation;
    @BindView(R.id.txt_location) AppCompatTextView txt_location;
    @BindView(R.id.txt_area) AppCompatTextView txt_area;
    @BindView(R.id.tv_coupon) AppCompatTextView tv_coupon;
    @BindView(R.id.rv_buy_item) RecyclerView rv_buy_item;
    @BindView(R.id.smart_refresh_layout) SmartRefreshLayout mSRLMain;
    @BindView(R.id.tv_sub_total_amt) AppCompatTextView tv_sub_total_amt;
    @BindView(R.id.tv_applied_coupon_amt) AppCompatTextView tv_applied_coupon_amt;
    @BindView(R.id.tv_total_amt) AppCompatTextView tv_total_amt;
    @BindView(R.id.tv_total_bill_amt) AppCompatTextView tv_total_bill_amt;
    @BindView(R.id.tv_delivery_charge) AppCompatTextView tv_delivery_charge;
    @BindView(R.id.et_instruction) AppCompatEditText et_instruction;
    @BindView(R.id.ll_footer) LinearLayoutCompat ll_footer;
    @BindView(R.id.ll_add_address) LinearLayoutCompat ll_add_address;
    @BindView(R.id.ll_selected_address) LinearLayoutCompat ll_selected_address;
    @BindView(R.id.div_no_data) LinearLayoutCompat div_no_data;
    @BindView(R.id.ll_coupon) LinearLayoutCompat ll_coupon;
    @BindView(R.id.nsv_main) NestedScrollView nsv_main;

    /**
     * Holds this activity, assigned in onCreate, so that lambdas and callbacks can pass it to
     * presenters and dialogs.
     */
    MyOrdersActivity activity;
    CartItemAdapter cartItemAdapter;
    /**
     * Set by onCheckOutViewSuccess. Both payment callbacks read its cart_id and razorpay_order_id,
     * so it must be filled before Checkout returns a result.
     */
    ProceedToPayModel proceedToPayModel;
    Globals globals;
    /**
     * Coupon dialog from showCouponDialog, kept here so that onGetPromoCodeDetailsSuccess can
     * dismiss it once a code is accepted.
     */
    Dialog dialog;
    JSONObject jsonObject;
    /**
     * Only a promo that passed every check in onGetPromoCodeDetailsSuccess lands here. Each cart
     * reload then recomputes the discount locally from it.
     */
    PromoCodeDetailsDataModel promoCodeDetailsDataModel;

    /**
     * Stays -1 until a cart response arrives. It is sent with checkout, with promo checks and to
     * the coupon screen.
     */
    private int cartId = -1;
    /**
     * Address id of the address marked as selected, filled by setAddress. While it is -1,
     * proceed-to-pay only shows a toast.
     */
    private int selectedAddress = -1;
    /**
     * Left at 0 when Globals has no user details. onNetworkConnectionChanged then skips loading
     * the cart and addresses.
     */
    int user_id;
    int user_type;
    ArrayList<CartDataModel.Cart_items> cartDataItemsList;

    /**
     * Delivery charge as a whole percentage of the amount after discount. Integer division
     * truncates, e.g. 999 gives 15 * 999 / 100 = 149.
     */
    int per=15;
    /**
     * tamt is subtotal minus discount, delivery_amt is per percent of it, and famt is their sum.
     * Example: subtotal 1000 and discount 100 give 900, 135 and 1035.
     */
    int tamt, famt, delivery_amt;
    /**
     * Set by the first cart or address success. It stops later connectivity callbacks from loading
     * again and from installing the refresh listener again.
     */
    private boolean isLoaded;

    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the activity starts. The callback runs later, so activity and globals are set by then.
     */
    ActivityResultLauncher<Intent> mStartManageAddressActivityResult =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            (result) -> {
                // Only RESULT_OK reloads the addresses, so cancelling the address screen keeps the
                // shown address and selectedAddress.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    CommonPresenter commonPresenter = new CommonPresenter(activity, globals,
                        (GetUserDeliveryAddressView) MyOrdersActivity.this);
                    commonPresenter.getUserDeliveryAddress(
                        globals.getUserDetails().getmUserId(),
                        globals.getUserDetails().getmUserType());
                }
            });

    private KProgressHUD progressFlower;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        activity = this;
        init();
    }

    /**
     * Must run after setContentView, because ButterKnife binds the annotated views from the
     * inflated layout.
     */
    public void init() {
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();

        progressFlower = ProgressUtil.initProgressBar(this);
        // The HUD is created hidden and is shown later by the cart, quantity, remove, sub-category
        // and promo callbacks.
        progressFlower.dismiss();

        if (globals.getUserDetails() != null) {
            user_id = globals.getUserDetails().getmUserId();
            user_type = globals.getUserDetails().getmUserType();
        }

        setupRecycleView();
        // Preloads Razorpay Checkout resources so that the later checkout.open in startPayment
        // starts faster.
        Checkout.preload(getApplicationContext());
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.my_orders), true);

        // Clears any coupon code left in Globals, so that onResume does not apply it to this cart.
        // tv_coupon hidden and a discount of 0 are the starting state.
        globals.setCouponCode("");
        tv_coupon.setVisibility(View.GONE);
        tv_applied_coupon_amt.setText(String.valueOf(0));
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        if (isConnected && !isLoaded) {
            if (user_id != 0 && user_type != 0) {
                new CommonPresenter(activity, globals, (GetCartDetailView) this)
                    .getCartDetails(user_id, user_type);
                CommonPresenter commonPresenter = new CommonPresenter(activity, globals,
                    (GetUserDeliveryAddressView) MyOrdersActivity.this);
                commonPresenter.getUserDeliveryAddress(
                    globals.getUserDetails().getmUserId(),
                    globals.getUserDetails().getmUserType());
            }

            // The pull-to-refresh listener is attached only on this path, so pulling does nothing
            // before the first connected callback. Each refresh fetches both the cart and the
            // addresses again.
            mSRLMain.setOnRefreshListener(refreshLayout -> {
                if (user_id != 0 && user_type != 0) {
                    new CommonPresenter(activity, globals, (GetCartDetailView) this)
                        .getCartDetails(user_id, user_type);
                    CommonPresenter commonPresenter = new CommonPresenter(activity, globals,
                        (GetUserDeliveryAddressView) MyOrdersActivity.this);
                    commonPresenter.getUserDeliveryAddress(
                        globals.getUserDetails().getmUserId(),
                        globals.getUserDetails().getmUserType());
                }
            });
        }
    }

    /**
     * Nested scrolling stays enabled on the list. CartItemAdapter reports quantity, size and
     * remove actions back through the OnActionListener methods of this class.
     */
    private void setupRecycleView() {
        cartItemAdapter = new CartItemAdapter(this);
        rv_buy_item.setLayoutManager(new LinearLayoutManager(this));
        rv_buy_item.setAdapter(cartItemAdapter);
        cartItemAdapter.setOnInteractListener(this);
        rv_buy_item.setNestedScrollingEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The coupon code is cleared on leaving, so the next visit starts without one.
        globals.setCouponCode("");
        Globals.GetBackIntent(this);
    }

    @OnClick({R.id.btn_proceed_to_pay, R.id.ll_add_address, R.id.ll_selected_address, R.id.tv_change_address, R.id.ll_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_proceed_to_pay:
                // selectedAddress is -1 until setAddress finds an address marked as selected, so
                // checkout is refused until an address exists.
                if (selectedAddress == -1) {
                    Globals.showToast(activity, getString(R.string.msg_select_delivery_address));
                } else {
                    // Sends the bill shown on screen, parsed from tv_total_bill_amt, with the
                    // trimmed instruction and the coupon text. The server's reply decides the
                    // amount actually charged in startPayment.
                    new CommonPresenter(activity, globals, (CheckOutView) this)
                        .proceedToPay(
                            cartId, user_id, user_type, 1, 1, 0, selectedAddress,
                            et_instruction.getText().toString().trim(),
                            Integer.parseInt(tv_total_bill_amt.getText().toString().trim()),
                            tv_coupon.getText().toString());
                }
                break;
            case R.id.ll_selected_address:
            case R.id.tv_change_address:
            case R.id.ll_add_address:
                // The three address controls open the same screen. Its result reaches
                // mStartManageAddressActivityResult, which reloads the addresses.
                Intent intent = new Intent(this, ManageAddressActivity.class);
                mStartManageAddressActivityResult.launch(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.ll_coupon:
                // The coupon screen gets the current cartId. The chosen code comes back through
                // Globals and is picked up in onResume.
                startActivity(new Intent(this, CouponActivity.class).putExtra("CART_ID", cartId));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Only a code put into Globals after init cleared it triggers this. The code is shown at
        // once, and the discount is applied only if onGetPromoCodeDetailsSuccess accepts it.
        if (!globals.getCouponCode().isEmpty()) {
            tv_coupon.setText(globals.getCouponCode());
            new CommonPresenter(this, globals, (GetPromoCodeDetailsView) this)
                .checkPromocodeDetails(cartId, globals.getCouponCode());
        }
        super.onResume();
    }

    /**
     * Builds the Razorpay options from the server order id and amount, pre-filling the user's
     * contact and email when there is one. The result comes back through onPaymentSuccess or
     * onPaymentError.
     */
    private void startPayment(String razorpayOrderId, int amount) {
        Checkout checkout = new Checkout();

        try {
            JSONObject options = new JSONObject();
            options.put("order_id", razorpayOrderId);
            options.put("send_sms_hash", true);
            options.put("allow_rotation", false);
            options.put("currency", "INR");
            options.put("amount", amount); //pass amount in currency subunits
            JSONObject preFill = new JSONObject();
            if (globals.getUserDetails().getmEmailId() != null) {
                preFill.put("email", globals.getUserDetails().getmEmailId());
            }
            preFill.put("contact", globals.getUserDetails().getmMobileNo());

            options.put("prefill", preFill);

            // Any JSON or Checkout exception is only printed, so a failed open leaves the user on
            // this screen with no message.
            checkout.open(this, options);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        JSONArray cartItemArray = new JSONArray();
        try {
            for (int i = 0; i < cartDataItemsList.size(); i++) {
                jsonObject = new JSONObject();
                jsonObject.put("product_id", cartDataItemsList.get(i).product_id);
                jsonObject.put("sub_product_id", cartDataItemsList.get(i).sub_product_id);
                jsonObject.put("quantity", cartDataItemsList.get(i).quantity);
                jsonObject.put("is_multiple_quantity", cartDataItemsList.get(i).product_details.is_multiple_quantity?1:0);
                cartItemArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new CommonPresenter(activity, globals, (OrderPlacedView) this)
            .orderPlaced(
                proceedToPayModel.data.cart_id,
                user_id,
                user_type,
                PAYMENT_SUCCESS,
                proceedToPayModel.data.razorpay_order_id,
                paymentData.getData(),
                cartItemArray);
        // Navigates to Dashboard right after starting the order request, without waiting for
        // onOrderPlacedViewSuccess.
        Globals.GetStartIntent(this, Dashboard.class, true);
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        JSONArray cartItemArray = new JSONArray();
        try {
            for (int i1 = 0; i1 < cartDataItemsList.size(); i1++) {
                jsonObject = new JSONObject();
                jsonObject.put("product_id", cartDataItemsList.get(i1).product_id);
                jsonObject.put("sub_product_id", cartDataItemsList.get(i1).sub_product_id);
                jsonObject.put("quantity", cartDataItemsList.get(i1).quantity);
                jsonObject.put("is_multiple_quantity", cartDataItemsList.get(i1).product_details.is_multiple_quantity?1:0);
                cartItemArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new CommonPresenter(activity, globals, (OrderPlacedView) this)
            .orderPlaced(
                proceedToPayModel.data.cart_id,
                user_id,
                user_type,
                PAYMENT_ERROR,
                proceedToPayModel.data.razorpay_order_id,
                paymentData.getData(),
                cartItemArray);
    }

    @Override
    public void onGetCartDetailShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onGetCartDetailHideProgress() {
        // Also ends a pull-to-refresh. It is the hide path that finally clears the HUD after
        // quantity and remove updates, whose own hide callbacks do nothing.
        progressFlower.dismiss();
        mSRLMain.finishRefresh();
    }

    @Override
    public void onGetCartDetailSuccess(JSONObject jsonObject) {
        isLoaded = true;
        cartDataItemsList = new ArrayList<>();
        CartDataModel cartDataModel = new Gson().fromJson(jsonObject.toString(), CartDataModel.class);
        if (cartDataModel.res.equals("1")) {
            for (int i = 0; i < cartDataModel.data.size(); i++) {
                // With several carts, their items are merged into one list and cartId keeps the id
                // of the last one.
                cartId = cartDataModel.data.get(i).cart_id;
                cartDataItemsList.addAll(cartDataModel.data.get(i).cart_items);
            }
        }
        cartItemAdapter.doRefresh(cartDataItemsList);
        if (cartDataItemsList.size() == 0) {
            div_no_data.setVisibility(View.VISIBLE);
            nsv_main.setVisibility(View.GONE);
            ll_footer.setVisibility(View.GONE);
        } else {
            div_no_data.setVisibility(View.GONE);
            nsv_main.setVisibility(View.VISIBLE);
            ll_footer.setVisibility(View.VISIBLE);
        }

        int mSubTotalAmt = 0;
        for (CartDataModel.Cart_items cartItem : cartDataItemsList) {
            mSubTotalAmt += cartItem.net_amount;
        }

        int couponDiscount = 0;

        // The stored promo applies only while the subtotal still reaches its min_order_amount.
        // Lowering quantities below it drops the discount to 0 on this reload.
        if (promoCodeDetailsDataModel != null &&
            promoCodeDetailsDataModel.data != null &&
            mSubTotalAmt >= promoCodeDetailsDataModel.data.min_order_amount) {

            switch (promoCodeDetailsDataModel.data.promo_type) {
                case AppConstants.PROMO_FIX_AMOUNT:
                    couponDiscount = Integer.parseInt(promoCodeDetailsDataModel.data.promo_value);
                    break;
                // Takes the smaller of the percentage and the cap. With promo_value "10", subtotal
                // 1000 and a cap of 80, 10 percent is 100, so 80 is used.
                case AppConstants.PROMO_PERCENTAGE_UP_TO_MAX_AMOUNT:
                    couponDiscount = promoCodeDetailsDataModel.data.max_discount_amount;
                    int discountValue = (int) ((Integer.parseInt(promoCodeDetailsDataModel.data.promo_value) / 100f) * mSubTotalAmt);
                    if (discountValue < couponDiscount) {
                        couponDiscount = discountValue;
                    }
                    break;
                case AppConstants.PROMO_FIX_PERCENTAGE:
                    // Uncapped percentage, truncated by the int cast. With "10" on a subtotal of
                    // 1000, (10 / 100f) * 1000 gives 100.
                    couponDiscount = (int) ((Integer.parseInt(
                        promoCodeDetailsDataModel.data.promo_value) / 100f) * mSubTotalAmt);
                    break;
            }
        }

        tv_sub_total_amt.setText(String.valueOf(mSubTotalAmt));
        tv_applied_coupon_amt.setText(String.valueOf(couponDiscount));

        // The discount is read back from the text just set, so it matches what is shown. The
        // delivery charge is taken on the amount after discount.
        tamt = mSubTotalAmt - Integer.parseInt(tv_applied_coupon_amt.getText().toString().trim());
        delivery_amt = (per * tamt) / 100;
        famt = delivery_amt + tamt;

        tv_delivery_charge.setText(String.valueOf(delivery_amt));
        tv_total_amt.setText(String.valueOf(famt));
        tv_total_bill_amt.setText(String.valueOf(famt));

        // A code still shown in tv_coupon is checked again against the new cart. Its success sets
        // the server's figures over the ones computed above.
        if (!tv_coupon.getText().toString().isEmpty()) {
            new CommonPresenter(this, globals, (GetPromoCodeDetailsView) this)
                .checkPromocodeDetails(cartId, tv_coupon.getText().toString());
        }
    }

    @Override
    public void onGetCartDetailFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(activity, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    @Override
    public void onItemClick(CartDataModel.Product_details productName) {
    }

    @Override
    public void onDataChanged(CartDataModel.Cart_items cartItem, int qty) {
        new CommonPresenter(activity, globals, (UpdateCartProductQtyView) this)
            .updateCartProductQty(
                cartItem.cart_item_id, cartItem.product_id, cartItem.sub_product_id,
                cartItem.quantity, cartItem.net_amount, cartItem.product_details.is_multiple_quantity?1:0, qty);
    }

    @Override
    public void onItemRemove(CartDataModel.Cart_items cartItem) {
        new CommonPresenter(activity, globals, (RemoveProductFromCartView) this)
            .removeProductFromCart(cartItem.cart_item_id);
    }

    @Override
    public void onCategorySelect(CartDataModel.Cart_items cartItem, int size) {
        new CommonPresenter(activity, globals, (UpdateSubCategoryView) this)
            .updateSubCategory(
                cartItem.cart_item_id, size, cartItem.net_amount, cartItem.quantity);
    }

    @Override
    public void onUpdateCartProductQtyViewShowProgress() {
        progressFlower.show();
    }

    /**
     * Left empty on purpose: the HUD stays up through the cart reload started on success and is
     * cleared by onGetCartDetailHideProgress.
     */
    @Override
    public void onUpdateCartProductQtyViewHideProgress() {

    }

    @Override
    public void onUpdateCartProductQtyViewSuccess(JSONObject jsonObject) {
        CommonResponseModel commonResponseModel = new Gson().fromJson(jsonObject.toString(), CommonResponseModel.class);
        // Only a res of "1" reloads the cart. Otherwise the HUD is dismissed here, since no reload
        // will hide it.
        if (commonResponseModel.res.equals("1")) {
            new CommonPresenter(activity, globals, (GetCartDetailView) this)
                .getCartDetails(user_id, user_type);
        } else {
            progressFlower.dismiss();
        }
    }

    @Override
    public void onUpdateCartProductQtyViewFailure(ANError anError) {
        progressFlower.dismiss();
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(activity, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    @Override
    public void onRemoveProductFromCartViewShowProgress() {
        progressFlower.show();
    }

    /**
     * Empty for the same reason as the quantity update: the following cart reload hides the HUD.
     */
    @Override
    public void onRemoveProductFromCartViewHideProgress() {

    }

    @Override
    public void onRemoveProductFromCartViewSuccess(JSONObject jsonObject) {
        CommonResponseModel commonResponseModel = new Gson().fromJson(jsonObject.toString(), CommonResponseModel.class);
        if (commonResponseModel.res.equals("1")) {
            new CommonPresenter(activity, globals, (GetCartDetailView) this)
                .getCartDetails(user_id, user_type);
        } else {
            progressFlower.dismiss();
        }
    }

    @Override
    public void onRemoveProductFromCartViewFailure(ANError anError) {
        progressFlower.dismiss();
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(activity, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    @Override
    public void onCheckOutViewShowProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onCheckOutViewHideProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onCheckOutViewSuccess(JSONObject jsonObject) {
        proceedToPayModel = new Gson().fromJson(jsonObject.toString(), ProceedToPayModel.class);
        if (proceedToPayModel.res.equals("1")) {
            startPayment(proceedToPayModel.data.razorpay_order_id, proceedToPayModel.data.amount);
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    @Override
    public void onCheckOutViewFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(activity, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    @Override
    public void onUpdateSubCategoryShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onUpdateSubCategoryHideProgress() {
        progressFlower.dismiss();
    }

    @Override
    public void onUpdateSubCategorySuccess(JSONObject jsonObject) {
        // Reloads the cart whatever res the response carries.
        new CommonPresenter(activity, globals, (GetCartDetailView) this)
            .getCartDetails(user_id, user_type);
    }

    @Override
    public void onUpdateSubCategoryFailure(ANError anError) {
        progressFlower.dismiss();
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(activity, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    @Override
    public void onOrderPlacedViewShowProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onOrderPlacedViewHideProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onOrderPlacedViewSuccess(JSONObject jsonObject) {
        Log.e("order_doneee", "----->" + jsonObject.toString());
    }

    @Override
    public void onOrderPlacedViewFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(activity, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    @Override
    public void onGetUserDeliveryAddressViewShowProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onGetUserDeliveryAddressViewHideProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onGetUserDeliveryAddressViewSuccess(JSONObject jsonObject) {
        isLoaded = true;
        AddressListModel addressListModel = new Gson().fromJson(jsonObject.toString(), AddressListModel.class);
        if (addressListModel.res.equals("1")) {
            if (setAddress(addressListModel)) {
                ll_add_address.setVisibility(View.GONE);
                ll_selected_address.setVisibility(View.VISIBLE);
            } else {
                ll_add_address.setVisibility(View.VISIBLE);
                ll_selected_address.setVisibility(View.GONE);
            }
        } else {
            ll_add_address.setVisibility(View.VISIBLE);
            ll_selected_address.setVisibility(View.GONE);
        }
    }

    /**
     * The first address with is_selected equal to 1 wins; its id becomes selectedAddress and fills
     * the three address lines. A null landmark is left out of the location line.
     */
    private boolean setAddress(AddressListModel addressListModel) {
        for (AddressListModel.Data address : addressListModel.data) {
            if (address.is_selected == 1) {
                selectedAddress = address.address_id;
                txtCurrentLocation.setText(address.name);
                if (address.landmark != null) {
                    txt_location.setText(address.address + ", " + address.landmark);
                } else {
                    txt_location.setText(address.address);
                }
                txt_area.setText(address.area + ", " + address.city + ", "
                    + address.pincode);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onGetUserDeliveryAddressViewFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(activity, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    /**
     * Each call builds a new non-cancelable dialog prefilled with couponCode. Apply with a blank
     * code only shows a toast, and a filled code starts a promo check against cartId.
     */
    public void showCouponDialog(String couponCode) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_coupon);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requireNonNull fails fast with a NullPointerException if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        AppCompatButton btn_apply = dialog.findViewById(R.id.btn_apply);
        AppCompatEditText et_coupon = dialog.findViewById(R.id.et_coupon);
        et_coupon.setText(couponCode);
        btn_apply.setOnClickListener(view -> {
            if (et_coupon.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, getString(R.string.enter_coupon_code), Toast.LENGTH_SHORT).show();
            } else {
                CommonPresenter commonPresenter = new CommonPresenter(this, globals, (GetPromoCodeDetailsView) this);
                commonPresenter.checkPromocodeDetails(
                    cartId, et_coupon.getText().toString());
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.hide();
        }
    }

    @Override
    public void onGetPromoCodeDetailsShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onGetPromoCodeDetailsHideProgress() {
        progressFlower.dismiss();
    }

    @Override
    public void onGetPromoCodeDetailsSuccess(JSONObject jsonObject) {
        // This local shadows the field, so only a promo that passes every check is copied into
        // this.promoCodeDetailsDataModel for later cart reloads.
        PromoCodeDetailsDataModel promoCodeDetailsDataModel =
            new Gson().fromJson(jsonObject.toString(), PromoCodeDetailsDataModel.class);
        if (promoCodeDetailsDataModel.res.equals("1")) {
            if (promoCodeDetailsDataModel.data != null) {
                if (promoCodeDetailsDataModel.data.is_deleted) {
                    Toast.makeText(this, getString(R.string.enter_valid_promo_code), Toast.LENGTH_SHORT).show();
                } else {
                    if (isExpired(promoCodeDetailsDataModel.data.valid_till)) {
                        Toast.makeText(this, getString(R.string.promo_code_expired), Toast.LENGTH_SHORT).show();
                    } else {
                        // Parses the subtotal text written by onGetCartDetailSuccess or an earlier
                        // promo success, so a cart must have been shown first.
                        if (!(Integer.parseInt(tv_sub_total_amt.getText().toString())
                            < promoCodeDetailsDataModel.data.min_order_amount)) {
                            this.promoCodeDetailsDataModel = promoCodeDetailsDataModel;
                            if (promoCodeDetailsDataModel.data.promocode.isEmpty()) {
                                tv_coupon.setVisibility(View.GONE);
                            } else {
                                tv_coupon.setVisibility(View.VISIBLE);
                                tv_coupon.setText(promoCodeDetailsDataModel.data.promocode);
                            }

                            // Here the totals come from the server's net_amount instead of the
                            // local formula. Example: net_amount 900 gives a delivery charge of
                            // 135 and a total of 1035.
                            delivery_amt = (per * promoCodeDetailsDataModel.data.net_amount) / 100;
                            famt = promoCodeDetailsDataModel.data.net_amount
                                + delivery_amt;

                            tv_delivery_charge.setText(String.valueOf(delivery_amt));
                            // The subtotal and discount shown are replaced with the server's
                            // total_amount and discount_amount.
                            tv_sub_total_amt.setText(
                                String.valueOf(promoCodeDetailsDataModel.data.total_amount));
                            tv_applied_coupon_amt.setText(String.valueOf(promoCodeDetailsDataModel.data.discount_amount));
                            tv_total_amt.setText(String.valueOf(famt));
                            tv_total_bill_amt.setText(String.valueOf(famt));

                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        } else {
                            Toast.makeText(this, getString(R.string.promo_code_not_valid_for_this_amount), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                Toast.makeText(this, promoCodeDetailsDataModel.message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.enter_valid_promo_code), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the current moment and validTill into LocalDate and LocalTime values through strings
     * in the same patterns, then compares them. On the expiry day only the time decides; on any
     * other day only the date decides.
     */
    private boolean isExpired(String validTill) {
        {
            DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss");
            DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyy");

            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+1:00"));
            // calendar.getTime() gives an instant. The SimpleDateFormat instances below format it
            // in their own default time zone.
            Date currentGermanTime = calendar.getTime();

            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyy");
            DateFormat dateFormat1 = new SimpleDateFormat("HH:mm:ss");
            String date = dateFormat.format(currentGermanTime);
            String time = dateFormat1.format(currentGermanTime);

            LocalDate today = LocalDate.parse(date, dateFormatter);
            LocalDate expiryDay = LocalDate.parse(DateTimeUtil.getFormattedDate2(
                validTill, "dd/MM/yyy"), dateFormatter);

            LocalTime nowTime = LocalTime.parse(time, DateTimeFormatter.ISO_LOCAL_TIME);
            LocalTime expiryTime = LocalTime.parse(DateTimeUtil.getFormattedDate2(
                validTill, "HH:mm:ss"), timeFormatter);

            // Example: expiry today at 14:00 and now 15:30 means expired; expiry tomorrow means
            // not expired at any time today; expiry yesterday means expired.
            if (expiryDay.isEqual(today)) {
                return expiryTime.isBefore(nowTime);
            } else
                return expiryDay.isBefore(today);
        }
    }

    @Override
    public void onGetPromoCodeDetailsFailure(ANError anError) {
        // The HUD is dismissed before the error handling, since a failed check might not reach
        // onGetPromoCodeDetailsHideProgress.
        progressFlower.dismiss();
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(activity, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }
}
