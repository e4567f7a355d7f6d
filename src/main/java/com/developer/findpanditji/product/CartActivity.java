/*
 * Shows the signed-in user's cart and lets the user change a quantity, pick a sub-category, remove
 * an item, open a product, or move on to orders. Each change goes through a new CommonPresenter
 * bound to one view interface. When the response's res is "1", the activity requests the whole
 * cart again, and onGetCartDetailSuccess rebuilds the list and toggles the empty state. Cart
 * fetches start from pull-to-refresh, or when onNetworkConnectionChanged reports a connection, and
 * only for the non-zero user id and type that init read.
 */
package com.developer.findpanditji.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.GetCartDetailView;
import com.developer.findpanditji.mvp.RemoveProductFromCartView;
import com.developer.findpanditji.mvp.UpdateCartProductQtyView;
import com.developer.findpanditji.mvp.UpdateSubCategoryView;
import com.developer.findpanditji.product.adapter.CartItemAdapter;
import com.developer.findpanditji.product.model.CartDataModel;
import com.developer.findpanditji.product.model.CommonResponseModel;
import com.developer.findpanditji.product.model.ProductModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public class CartActivity extends BaseAppCompatActivity implements GetCartDetailView, UpdateCartProductQtyView, RemoveProductFromCartView, UpdateSubCategoryView, CartItemAdapter.OnActionListener {

    CartActivity activity;
    Globals globals;
    KProgressHUD progressFlower;
    /**
     * Both stay 0 when no user details are stored, and 0 stops the cart fetches started by refresh
     * or by a regained connection.
     */
    int user_id, user_type;
    CartItemAdapter cartItemAdapter;

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.rv_cart_items)
    RecyclerView rv_cart_items;
    @BindView(R.id.btn_proceed)
    AppCompatButton btn_proceed;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        activity = CartActivity.this;
        init();
        setupRecycleView();
        smart_refresh_layout.setOnRefreshListener(refreshLayout -> {
            if (user_id != 0 && user_type != 0) {
                // The cast chooses which view interface the presenter reports to, since this
                // activity implements several of them.
                new CommonPresenter(activity, globals, (GetCartDetailView) this).getCartDetails(user_id, user_type);
            }
        });
    }

    /**
     * This must run after init, because rv_cart_items is only bound once ButterKnife.bind has run.
     */
    private void setupRecycleView() {
        cartItemAdapter = new CartItemAdapter(this);
        rv_cart_items.setLayoutManager(new LinearLayoutManager(this));
        rv_cart_items.setAdapter(cartItemAdapter);
        cartItemAdapter.setOnInteractListener(this);
    }

    public void init() {
        // Binding comes first: the toolbar and the other annotated views stay null until this
        // call.
        ButterKnife.bind(this);

        globals = (Globals) getApplicationContext();
        // The HUD is dismissed at once so the screen opens without it. Every later show and
        // dismiss reuses this one instance.
        progressFlower = ProgressUtil.initProgressBar(this);
        progressFlower.dismiss();
        if (globals.getUserDetails() != null) {
            user_id = globals.getUserDetails().getmUserId();
            user_type = globals.getUserDetails().getmUserType();
        }

        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.my_cart), true);


    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(activity, isConnected);
        // The cart is fetched again whenever connectivity returns, so the list reflects the server
        // after an offline period.
        if (isConnected && user_id != 0 && user_type != 0) {
            new CommonPresenter(activity, globals, (GetCartDetailView) this).getCartDetails(user_id, user_type);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(activity);
    }

    @OnClick({R.id.btn_proceed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_proceed:
                Globals.GetStartIntent(activity, MyOrdersActivity.class, false);
                break;
        }
    }

    @Override
    public void onGetCartDetailShowProgress() {
        progressFlower.show();

    }

    /**
     * This ends both the HUD and any pull-to-refresh spinner. It also closes the chain started by
     * a quantity update or a removal, whose own hide callbacks leave the HUD up.
     */
    @Override
    public void onGetCartDetailHideProgress() {
        progressFlower.dismiss();
        smart_refresh_layout.finishRefresh();
    }

    @Override
    public void onGetCartDetailSuccess(JSONObject jsonObject) {
        // Items from every cart entry are flattened into one list: two entries holding 2 and 3
        // items give 5 rows. When res is not "1", the list stays empty and the empty-state view is
        // shown.
        ArrayList<CartDataModel.Cart_items> list = new ArrayList();
        CartDataModel cartDataModel = new Gson().fromJson(jsonObject.toString(), CartDataModel.class);
        if (cartDataModel.res.equals("1")){
            for (int i = 0; i < cartDataModel.data.size(); i++) {
                list.addAll(cartDataModel.data.get(i).cart_items);
            }
        }


        cartItemAdapter.doRefresh(list);

        if (list.size() == 0) {
            div_no_data.setVisibility(View.VISIBLE);
            btn_proceed.setVisibility(View.GONE);
        } else {
            div_no_data.setVisibility(View.GONE);
            btn_proceed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetCartDetailFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // An invalid-token code sends a registered user to the session-expired dialog leading to
        // SignIn. Guests, and every other error code, get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(activity, SignIn.class);
            } else
                Globals.ApiErrorMessage(activity);
        } else
            Globals.ApiErrorMessage(activity);
    }

    @Override
    public void onDataChanged(CartDataModel.Cart_items items, int qty) {
        // The item's current quantity and net amount are sent along with the requested qty, and
        // is_multiple_quantity is passed as 1 or 0.
        new CommonPresenter(activity, globals, (UpdateCartProductQtyView) this).updateCartProductQty(items.cart_item_id,
                items.product_id, items.sub_product_id, items.quantity, items.net_amount,
                items.product_details.is_multiple_quantity ? 1 : 0, qty);
    }

    @Override
    public void onItemRemove(CartDataModel.Cart_items items) {
        new CommonPresenter(activity, globals, (RemoveProductFromCartView) this).removeProductFromCart(items.cart_item_id);
    }

    @Override
    public void onCategorySelect(CartDataModel.Cart_items items, int category_id) {
        new CommonPresenter(activity, globals, (UpdateSubCategoryView) this).updateSubCategory(items.cart_item_id,
                category_id, items.net_amount, items.quantity);
    }

    @Override
    public void onItemClick(CartDataModel.Product_details items) {
        // Copies the cart's product details field by field into a ProductModel.Data, the type
        // passed to ProductDetailActivity under the "IntentProductDataModel" extra.
        ProductModel.Data data = new ProductModel.Data();
        data.product_id = items.product_id;
        data.product_name = items.product_name;
        data.image = items.image;
        data.description = items.description;
        data.gst = items.gst;
        data.is_multiple_quantity = items.is_multiple_quantity;
        data.is_returnable = items.is_returnable;
        data.max_quantity = items.max_quantity;
        data.mrp = items.mrp;
        data.price = items.price;
        data.product_category_id = items.product_category_id;
        data.return_days = items.return_days;
        data.total_amount = items.total_amount;

        ArrayList<ProductModel.Sub_product_details> list = new ArrayList();
        // Sub-products are converted one at a time, so an empty sub_product_details gives an empty
        // list.
        for (CartDataModel.Sub_product_details sub_product_details : items.sub_product_details) {
            ProductModel.Sub_product_details sub_product_details1 = new ProductModel.Sub_product_details();
            sub_product_details1.sub_product_id = sub_product_details.sub_product_id;
            sub_product_details1.max_quantity = sub_product_details.max_quantity;
            sub_product_details1.price = sub_product_details.price;
            sub_product_details1.mrp = sub_product_details.mrp;
            sub_product_details1.size = sub_product_details.size;
            sub_product_details1.product_id = sub_product_details.product_id;
            sub_product_details1.image = sub_product_details.image;
            list.add(sub_product_details1);
        }
        data.sub_product_details = list;

        Intent intent;
        intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("IntentProductDataModel", data);
        startActivity(intent);
    }

    @Override
    public void onUpdateCartProductQtyViewShowProgress() {
        progressFlower.show();
    }

    /**
     * This is left empty so that the HUD shown for the update stays up through the cart fetch
     * started by onUpdateCartProductQtyViewSuccess. It is dismissed when that fetch hides its
     * progress, on a non-"1" result, or on failure.
     */
    @Override
    public void onUpdateCartProductQtyViewHideProgress() {

    }

    @Override
    public void onUpdateCartProductQtyViewSuccess(JSONObject jsonObject) {
        CommonResponseModel response = new Gson().fromJson(jsonObject.toString(), CommonResponseModel.class);
        // Only a res of "1" triggers a reload. Otherwise the HUD is dismissed, and the list keeps
        // the quantities it already shows.
        if (response.res.equals("1")) {
            new CommonPresenter(activity, globals, (GetCartDetailView) this).getCartDetails(user_id, user_type);
        } else {
            progressFlower.dismiss();
        }
    }

    @Override
    public void onUpdateCartProductQtyViewFailure(ANError anError) {
        progressFlower.dismiss();
        Globals.ShowHideProgressDialog(activity, false);
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // Token handling is the same as in onGetCartDetailFailure.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(activity, SignIn.class);
            } else
                Globals.ApiErrorMessage(activity);
        } else
            Globals.ApiErrorMessage(activity);
    }

    @Override
    public void onRemoveProductFromCartViewShowProgress() {
        progressFlower.show();
    }

    /**
     * This is empty for the same reason as onUpdateCartProductQtyViewHideProgress.
     */
    @Override
    public void onRemoveProductFromCartViewHideProgress() {

    }

    @Override
    public void onRemoveProductFromCartViewSuccess(JSONObject jsonObject) {
        CommonResponseModel response = new Gson().fromJson(jsonObject.toString(), CommonResponseModel.class);
        // Reloading the whole cart also switches to the empty state when the last item was
        // removed.
        if (response.res.equals("1")) {
            new CommonPresenter(activity, globals, (GetCartDetailView) this).getCartDetails(user_id, user_type);
        } else {
            progressFlower.dismiss();
        }
    }

    @Override
    public void onRemoveProductFromCartViewFailure(ANError anError) {
        progressFlower.dismiss();
        Globals.ShowHideProgressDialog(activity, false);
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // Token handling is the same as in onGetCartDetailFailure.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(activity, SignIn.class);
            } else
                Globals.ApiErrorMessage(activity);
        } else
            Globals.ApiErrorMessage(activity);
    }

    @Override
    public void onUpdateSubCategoryShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onUpdateSubCategoryHideProgress() {
        // Unlike quantity updates and removals, this dismisses the HUD as soon as the update
        // finishes, before the reload started by onUpdateSubCategorySuccess.
        progressFlower.dismiss();
    }

    @Override
    public void onUpdateSubCategorySuccess(JSONObject jsonObject) {
        // The cart is reloaded whatever the response contains, rather than only when res is "1".
        new CommonPresenter(activity, globals, (GetCartDetailView) this).getCartDetails(user_id, user_type);
    }

    @Override
    public void onUpdateSubCategoryFailure(ANError anError) {
        progressFlower.dismiss();
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // Token handling is the same as in onGetCartDetailFailure.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(activity, SignIn.class);
            } else
                Globals.ApiErrorMessage(activity);
        } else
            Globals.ApiErrorMessage(activity);
    }
}
