/*
 * Shows the products of one category, passed in the launching intent under "data", in a vertical
 * list that reloads on every resume and on pull-to-refresh, and lets signed-in users add items to
 * the cart. CommonPresenter instances built here call back into three groups of view methods
 * (product list, add to cart, cart count), which share one progress HUD, the adapter and the cart
 * badge. Adding to the cart plays a fly-to-cart animation first, and the add request is sent only
 * when it ends. A successful add triggers a cart-count request that updates the badge. After a
 * non-empty list loads, a chain of one-time tutorial prompts is shown, and each step clears its
 * flag in Globals so the next pass moves on.
 */
package com.developer.findpanditji.product;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.models.CartCountModel;
import com.developer.findpanditji.mvp.AddToCartView;
import com.developer.findpanditji.mvp.CartCountView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.ProductListCategoryWiseView;
import com.developer.findpanditji.product.adapter.ProductListAdapter;
import com.developer.findpanditji.product.model.AddToCartModel;
import com.developer.findpanditji.product.model.ProductCategoryModel;
import com.developer.findpanditji.product.model.ProductModel;
import com.developer.findpanditji.product.util.CircleAnimationUtil;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

/**
 * Implements three presenter view interfaces, and each CommonPresenter is built with this activity
 * cast to one of them, so its callbacks reach the matching group of methods below.
 */
public class ProductListActivity extends BaseAppCompatActivity implements ProductListCategoryWiseView, AddToCartView, CartCountView {

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;

    @BindView(R.id.rv_product_list)
    RecyclerView rv_product_list;

    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;

    @BindView(R.id.img_cart)
    AppCompatImageView img_cart;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    @BindView(R.id.cart_badge)
    ImageBadgeView cart_badge;

    Globals globals;
    private KProgressHUD progressFlower;
    ProductListActivity activity;
    /**
     * Starts empty when the adapter is created, and is replaced by a new list on each successful
     * load before being passed to the adapter through doRefresh.
     */
    ArrayList<ProductModel.Data> productListData = new ArrayList<>();
    /**
     * Set from the intent in init; onResume and the refresh listener both read its
     * product_category_id for the list request.
     */
    ProductCategoryModel.Data productCategoryData;
    ProductListAdapter productListAdapter;

    private boolean isLoaded;
    /**
     * One builder is reused for both prompt steps, and each step sets its own target, texts and
     * listener on it before show.
     */
    MaterialTapTargetPrompt.Builder tapTargetPromptBuilder;
    RectanglePromptFocal promptFocal;
    /**
     * Holds the last prompt shown, so showSpotlight can check its state before starting another.
     */
    MaterialTapTargetPrompt showingPrompt;
    Typeface typeFace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        activity = this;
        // init must run before setProductList and the refresh listener, because it binds the views
        // and sets globals and productCategoryData.
        init();
        typeFace = ResourcesCompat.getFont(this, R.font.montserrat_medium);

        tapTargetPromptBuilder = new MaterialTapTargetPrompt.Builder(this)
                .setPrimaryTextTypeface(typeFace)
                .setSecondaryTextTypeface(typeFace)
                .setPromptBackground(new FullscreenPromptBackground())
                .setCaptureTouchEventOutsidePrompt(true)
                .setBackgroundColour(ContextCompat.getColor(this, R.color.black_transparent));
        // Rectangle focal with zero padding, so the highlighted area follows the target view's
        // bounds.
        promptFocal = new RectanglePromptFocal();
        promptFocal.setTargetPadding(0);

        // The adapter is attached with an empty list here; rows arrive from the request that
        // onResume sends.
        setProductList();

        // Pull-to-refresh repeats the same category request, and
        // onProductListCategoryWiseHideProgress stops the refresh header.
        smart_refresh_layout.setOnRefreshListener(refreshLayout -> {
            CommonPresenter presenter = new CommonPresenter(ProductListActivity.this.activity, globals, (ProductListCategoryWiseView) this);
            presenter.getProductListCategoryWise(productCategoryData.product_category_id);
        });
    }

    /**
     * Binds the annotated views, then reads the application-wide Globals and the category from the
     * intent. Without user details the cart icon is hidden, so guests get no cart entry point from
     * this screen.
     */
    public void init() {
        ButterKnife.bind(activity);
        globals = (Globals) getApplicationContext();

        progressFlower = ProgressUtil.initProgressBar(this);
        // Leaves the HUD hidden at start; the presenter callbacks show and dismiss it around each
        // request.
        progressFlower.dismiss();

        if (globals.getUserDetails() == null) {
            img_cart.setVisibility(View.GONE);
        }

        if (this.getIntent() != null) {
            productCategoryData = (ProductCategoryModel.Data) getIntent().getSerializableExtra("data");
        }


        // The toolbar title is the category name and is set only when a category came with the
        // intent.
        if (productCategoryData != null) {
            Globals.SetCenterTitleToolbar(activity, mCenterTitleToolbar, productCategoryData.product_category_name, true);
        }

        img_cart.setOnClickListener(view -> Globals.GetStartIntent(ProductListActivity.this.activity, CartActivity.class, false));

    }

    /**
     * Runs on first start and again on every return to this screen, so coming back from the detail
     * or cart screens reloads the list and, for a signed-in user, the cart badge.
     */
    @Override
    protected void onResume() {

        CommonPresenter commonPresenter = new CommonPresenter(this.activity, this.globals, (ProductListCategoryWiseView) this);
        commonPresenter.getProductListCategoryWise(productCategoryData.product_category_id);

        if (this.globals.getUserDetails() != null) {
            CommonPresenter cartCountPresenter = new CommonPresenter(this, this.globals, (CartCountView) this);
            cartCountPresenter.cartCount(this.globals.getUserDetails().getmUserId(), this.globals.getUserDetails().getmUserType());
        }

        super.onResume();
    }

    @Override
    public void onProductListCategoryWiseShowProgress() {
        progressFlower.show();
    }

    /**
     * Pull-to-refresh also ends here, so finishRefresh stops the refresh header together with the
     * HUD.
     */
    @Override
    public void onProductListCategoryWiseHideProgress() {
        smart_refresh_layout.finishRefresh();
        progressFlower.dismiss();
    }

    /**
     * Parses the response with Gson; any res other than "1" leaves the current rows and the
     * no-data view as they were.
     */
    @Override
    public void onProductListCategoryWiseSuccess(JSONObject jsonObject) {
        ProductModel productModel = new Gson().fromJson(jsonObject.toString(), ProductModel.class);
        if (productModel.res.equals("1")) {

            // Builds a new list from the response data, and doRefresh hands it to the adapter in
            // both branches below.
            productListData = new ArrayList<>();
            productListData.addAll(productModel.data);

            // An empty list clears the adapter's previous items and shows the no-data view.
            if (productListData.size() != 0) {
                div_no_data.setVisibility(View.GONE);
                productListAdapter.doRefresh(productListData);

                // The tutorial starts only when there is at least one row, because its first two
                // steps target views in the row at position 0.
                showSpotlight();

            } else {

                productListAdapter.doRefresh(productListData);
                div_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An invalid-token error opens the session-expired dialog that leads to SignIn, but only for
     * users who are not guests. Guests, and every other error code, get the generic API error
     * message.
     */
    @Override
    public void onProductListCategoryWiseFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(ProductListActivity.this.activity, SignIn.class);
            } else {
                Globals.ApiErrorMessage(ProductListActivity.this.activity);
            }
        } else {
            Globals.ApiErrorMessage(ProductListActivity.this.activity);
        }
    }

    /**
     * Row taps open ProductDetailActivity with the row's data under "IntentProductDataModel".
     * Add-to-cart taps play the fly animation for a signed-in user and show the guest dialog
     * otherwise.
     */
    private void setProductList() {
        productListAdapter = new ProductListAdapter(activity, productListData, new ProductListAdapter.OnProductClickEvent() {
            @Override
            public void OnProductClick(ProductModel.Data data) {
                Intent in = new Intent(activity, ProductDetailActivity.class);
                in.putExtra("IntentProductDataModel", data);
                startActivity(in);
            }

            @Override
            public void OnAddToCartClick(ProductModel.Data data, int subProductId, int productPrice, RoundedImageView imgContainer) {

                if (globals.getUserDetails() != null) {
                    makeFlyAnimation(imgContainer, data, subProductId, productPrice);
                } else {
                    globals.GuestUserDialog(activity);
                }
            }
        });

        productListAdapter.doRefresh(productListData);

        rv_product_list.setHasFixedSize(true);
        rv_product_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rv_product_list.setAdapter(productListAdapter);

    }

    /**
     * Flies the tapped product image toward the cart icon over 500 ms. The add request is made
     * from onAnimationEnd, so the item is added after the animation, not when the button is
     * tapped.
     */
    private void makeFlyAnimation(ImageView targetView, ProductModel.Data productModel, int sub_product_id, int product_price) {
        new CircleAnimationUtil().attachActivity(ProductListActivity.this)
                .setTargetView(targetView)
                .setMoveDuration(500)
                .setDestView(img_cart)
                .setAnimationListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        //adding item into cart
                        addToCartProduct(productModel, sub_product_id, product_price);

                        // Loads the product image back into the source view, with the placeholder
                        // shown while loading and on error, then sets the view visible.
                        Glide.with(ProductListActivity.this)
                                .load(productModel.image)
                                .error(R.drawable.icon_orderlistplaceholder)
                                .placeholder(R.drawable.icon_orderlistplaceholder)
                                .into(targetView);

                        targetView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).startAnimation();


    }

    /**
     * Builds a one-unit cart line in which quantity is always 1 and net_amount is the price passed
     * from the adapter. For example, product 12, variant 3 at price 250 sends {product_id:12,
     * sub_product_id:3, quantity:1, net_amount:250}. The only caller is onAnimationEnd, reached
     * only after the user-details check in OnAddToCartClick, so getUserDetails is non-null here.
     */
    private void addToCartProduct(ProductModel.Data productModel, int sub_product_id, int product_price) {

        JSONObject object = new JSONObject();
        try {
            object.put("product_id", productModel.product_id);
            object.put("sub_product_id", sub_product_id);
            object.put("quantity", 1);
            object.put("net_amount", product_price);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CommonPresenter presenter = new CommonPresenter(activity, globals, (AddToCartView) this);
        presenter.addToCartProduct(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), object);
    }

    @Override
    public void onAddToCartViewShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onAddToCartViewHideProgress() {
        progressFlower.dismiss();
    }

    /**
     * On res "1", shows the server message and requests a fresh cart count, which
     * onCartCountSuccess turns into the badge.
     */
    @Override
    public void onAddToCartViewSuccess(JSONObject jsonObject) {
        AddToCartModel addToCartModel = new Gson().fromJson(jsonObject.toString(), AddToCartModel.class);

        if (addToCartModel.res.equals("1")) {
            Globals.showToast(activity, addToCartModel.message);
            CommonPresenter cartCountPresenter = new CommonPresenter(this, this.globals, (CartCountView) this);
            cartCountPresenter.cartCount(this.globals.getUserDetails().getmUserId(), this.globals.getUserDetails().getmUserType());
        }
    }

    /**
     * Same invalid-token and generic error handling as the product-list failure.
     */
    @Override
    public void onAddToCartViewFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(ProductListActivity.this.activity, SignIn.class);
            } else {
                Globals.ApiErrorMessage(ProductListActivity.this.activity);
            }
        } else {
            Globals.ApiErrorMessage(ProductListActivity.this.activity);
        }
    }

    /**
     * The cart count loads without the HUD, so these progress callbacks do nothing.
     */
    @Override
    public void onCartCountShowProgress() {

    }

    @Override
    public void onCartCountHideProgress() {

    }

    /**
     * Shows the badge only when res is "1" and the count is positive, so a count of 3 shows a
     * badge of 3. A count of 0, or any other res, hides the badge.
     */
    @Override
    public void onCartCountSuccess(JSONObject jsonObject) {
        CartCountModel cartCountModel = new Gson().fromJson(jsonObject.toString(), CartCountModel.class);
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

    /**
     * A failed count request leaves the badge as it was.
     */
    @Override
    public void onCartCountFailure(ANError anError) {

    }

    /**
     * Waits for the next global layout so the list rows exist, then shows the first tutorial step
     * whose flag in Globals is still set. The order is the first row, then that row's add-to-cart
     * button, then the cart icon. Each step clears its flag right after showing, and the state
     * listener calls showSpotlight again on prompt state 6 or 3, so the chain moves forward one
     * step at a time. Steps two and three are skipped for guest users and keep their flags.
     */
    private void showSpotlight() {
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so each call reacts to one layout pass; every
                // later call registers a new listener.
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // skip while a prompt is in prompt state 1
                boolean canContinue = showingPrompt == null || showingPrompt.getState() != 1;

                if (canContinue) {
                    if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_PRODUCT_LIST_1)) {
                        showingPrompt = tapTargetPromptBuilder
                                .setTarget(rv_product_list.findViewHolderForAdapterPosition(0).itemView)
                                .setPrimaryText(R.string.product_list_1_title)
                                .setSecondaryText(R.string.product_list_1_description)
                                .setPromptFocal(promptFocal)
                                .setCaptureTouchEventOnFocal(true)
                                .setPromptStateChangeListener((prompt, state) -> {
                                    if (state == 6 || state == 3) {
                                        showSpotlight();
                                    }
                                })
                                .show();
                        globals.setShowcaseTutorial(AppConstants.TUTORIAL_PRODUCT_LIST_1, false);
                    } else if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_PRODUCT_LIST_2)) {
                        if (!globals.getGuestUser()) {
                            showingPrompt = tapTargetPromptBuilder
                                    .setTarget(rv_product_list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_add_to_cart))
                                    .setPrimaryText(R.string.product_list_2_title)
                                    .setSecondaryText(R.string.product_list_2_description)
                                    .setPromptFocal(promptFocal)
                                    .setCaptureTouchEventOnFocal(true)
                                    .setPromptStateChangeListener((prompt, state) -> {
                                        if (state == 6 || state == 3) {
                                            showSpotlight();
                                        }
                                    })
                                    .show();
                            globals.setShowcaseTutorial(AppConstants.TUTORIAL_PRODUCT_LIST_2, false);
                        }
                    } else if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_PRODUCT_LIST_3)) {
                        if (!globals.getGuestUser()) {
                            // The last step uses TapTargetView on the cart frame and sets no state
                            // listener, so the chain ends after it.
                            TapTargetView.showFor(ProductListActivity.this,
                                    TapTarget.forView(findViewById(R.id.fl_cart), getString(R.string.product_list_3_title), getString(R.string.product_list_3_description))
                                            .outerCircleColor(R.color.black_half_transparent)
                                            .targetCircleColor(R.color.white)
                                            .titleTextColor(R.color.white)
                                            .descriptionTextColor(R.color.white)
                                            .textColor(R.color.white)
                                            .outerCircleAlpha(0.7f)
                                            .textTypeface(typeFace)
                                            .cancelable(true)
                                            .transparentTarget(true));
                            globals.setShowcaseTutorial(AppConstants.TUTORIAL_PRODUCT_LIST_3, false);
                        }
                    }
                }
            }
        });
    }

}
