/*
 * Shows product categories in a three-column grid with a cart shortcut, a cart-count badge,
 * pull-to-refresh and a one-time tutorial prompt. init binds the views, sets up the grid and
 * fetches categories through CommonPresenter, which answers through the ProductCategoryView
 * callbacks; each pull-to-refresh repeats that request. onResume fetches the cart count through
 * CartCountView, but only when user details exist. A successful, non-empty category load fills the
 * grid and calls showSpotlight, which waits for the next layout pass and then points the prompt at
 * the first grid cell.
 */
package com.developer.findpanditji.product;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.models.CartCountModel;
import com.developer.findpanditji.mvp.CartCountView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.ProductCategoryView;
import com.developer.findpanditji.product.adapter.ProductCategoryGridAdapter;
import com.developer.findpanditji.product.model.ProductCategoryModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

public class ProductCategoryGridActivity extends BaseAppCompatActivity implements ProductCategoryView, ProductCategoryGridAdapter.OnActionListener, CartCountView {

    ProductCategoryGridActivity activity;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    Globals globals;
    ProductCategoryGridAdapter productCategoryGridAdapter;
    @BindView(R.id.rv_product_grid)
    RecyclerView rv_product_grid;
    @BindView(R.id.img_cart)
    AppCompatImageView img_cart;
    @BindView(R.id.cart_badge)
    ImageBadgeView cart_badge;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    //Spotlight
    Typeface typeFace;
    /**
     * Configured once in onCreate with font, full-screen background, colour and touch capture;
     * showSpotlight adds the target and texts each time it builds a prompt.
     */
    MaterialTapTargetPrompt.Builder tapTargetPromptBuilder;
    RectanglePromptFocal promptFocal;
    /**
     * Null until a prompt is first shown; a new prompt is built only when this is null or its
     * state is not 1.
     */
    MaterialTapTargetPrompt showingPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category_grid);
        activity = this;
        init();
        typeFace = ResourcesCompat.getFont(this, R.font.montserrat_medium);
        tapTargetPromptBuilder = new MaterialTapTargetPrompt.Builder(this)
                .setPrimaryTextTypeface(typeFace)
                .setSecondaryTextTypeface(typeFace)
                .setPromptBackground(new FullscreenPromptBackground())
                .setCaptureTouchEventOutsidePrompt(true)
                .setBackgroundColour(ContextCompat.getColor(this, R.color.black_transparent));
        promptFocal = new RectanglePromptFocal();
        // Zero padding makes the rectangular focal match the bounds of the target view.
        promptFocal.setTargetPadding(0F);
    }

    public void init() {
        ButterKnife.bind(activity);
        globals = (Globals) getApplicationContext();
        setupRecycleView();
        // The cast picks which of this activity's view interfaces the presenter reports to.
        new CommonPresenter(activity, globals, (ProductCategoryView) this).
                getProductDetail();

        Globals.SetCenterTitleToolbar(activity, mCenterTitleToolbar, getString(R.string.tv_product_list), true);

        // Without user details the cart icon is hidden, and onResume skips the count request for
        // the same reason.
        if (globals.getUserDetails() == null) {
            img_cart.setVisibility(View.GONE);
        }


        img_cart.setOnClickListener(view -> {
            Globals.GetStartIntent(activity, CartActivity.class, false);
        });
        // Each refresh starts a new request through a new presenter; onProductCategoryHideProgress
        // ends the refresh animation.
        smart_refresh_layout.setOnRefreshListener(refreshLayout ->
                new CommonPresenter(activity, globals, (ProductCategoryView) this).getProductDetail());
    }

    private void setupRecycleView() {
        productCategoryGridAdapter = new ProductCategoryGridAdapter(this);
        // Three columns, so categories fill rows of three from left to right.
        rv_product_grid.setLayoutManager(new GridLayoutManager(this, 3));
        rv_product_grid.setAdapter(productCategoryGridAdapter);
        productCategoryGridAdapter.setOnInteractListener(this);
    }

    @Override
    public void onProductCategoryShowProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onProductCategoryHideProgress() {
        // finishRefresh runs on every hide, including the first load that no pull started.
        smart_refresh_layout.finishRefresh();
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onProductCategorySuccess(JSONObject jsonObject) {
        ProductCategoryModel productCategoryModel =
                new Gson().fromJson(jsonObject.toString(),
                        ProductCategoryModel.class);
        // Only res "1" with non-null, non-empty data fills the grid; a null or empty list, or any
        // other res, shows the empty view.
        if (productCategoryModel.res.equals("1")) {
            if (productCategoryModel.data != null && !productCategoryModel.data.isEmpty()) {
                productCategoryGridAdapter.doRefresh(productCategoryModel.data);
                div_no_data.setVisibility(View.GONE);
                rv_product_grid.setVisibility(View.VISIBLE);
                // Called only after a non-empty fill, because the prompt targets the cell at
                // position 0.
                showSpotlight();
            } else {
                div_no_data.setVisibility(View.VISIBLE);
                rv_product_grid.setVisibility(View.GONE);
            }
        } else {
            div_no_data.setVisibility(View.VISIBLE);
            rv_product_grid.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProductCategoryFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // The error body and code are logged first. An invalid token opens the session-expired
        // dialog for non-guests, and everyone else gets the general message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(this);
            }
        } else {
            Globals.ApiErrorMessage(this);
        }
    }

    @Override
    public void onItemClick(ProductCategoryModel.Data data) {
        Intent intent = new Intent(this, ProductListActivity.class);
        // The chosen category travels under the extra "data", followed by a slide-in transition.
        intent.putExtra("data", data);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the cart updates the badge.
        if (globals.getUserDetails() != null) {
            new CommonPresenter(this, globals, (CartCountView) this).cartCount(globals.getUserDetails().getmUserId(),
                    globals.getUserDetails().getmUserType());
        }
    }

    /**
     * Count failures and count progress are ignored, so the badge keeps whatever it last showed.
     */
    @Override
    public void onCartCountFailure(ANError anError) {

    }

    @Override
    public void onCartCountShowProgress() {

    }

    @Override
    public void onCartCountHideProgress() {

    }

    @Override
    public void onCartCountSuccess(JSONObject jsonObject) {
        CartCountModel cartCountModel = new Gson().fromJson(jsonObject.toString(), CartCountModel.class);
        if (cartCountModel.res.equals("1")) {
            // A count above 0 shows the badge with that number; for example, 3 shows 3. A count of
            // zero or less, or any res other than "1", hides it.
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


    private void showSpotlight() {
        // Deferred to the next global layout so that the grid's view holder for position 0 exists
        // when the prompt is aimed.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Removed first so that each showSpotlight call triggers this body only once.
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Prompt state values as used by the tap target library
                if (showingPrompt == null || showingPrompt.getState() != 1) {
                    //Tutorial - auto open on first time
                    if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_PRODUCT_CAT_1)) {
                        // Reuses the shared builder and aims it at the item view of the first grid
                        // cell.
                        showingPrompt = tapTargetPromptBuilder
                                .setTarget(rv_product_grid.findViewHolderForAdapterPosition(0).itemView)
                                .setPrimaryText(R.string.product_category_1_title)
                                .setSecondaryText(R.string.product_category_1_description)
                                .setPromptFocal(promptFocal)
                                .setCaptureTouchEventOnFocal(true)
                                .setPromptStateChangeListener((prompt, state) -> {
                                    // On these two state values showSpotlight runs again and
                                    // re-registers the layout listener; the flag has been cleared
                                    // by then, so no new prompt is shown for this key.
                                    if (state == 6 || state == 3) {
                                        showSpotlight();
                                    }
                                })
                                .show();
                        // Clearing the stored flag right after showing means the prompt opens at
                        // most once for this key.
                        globals.setShowcaseTutorial(AppConstants.TUTORIAL_PRODUCT_CAT_1, false);
                    }
                }
            }
        });
    }
}
