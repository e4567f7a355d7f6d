/*
 * Lists coupons on one screen. Once the network is reported up, CommonPresenter fetches them and
 * calls back onShowProgress, onHideProgress and then onSuccess or onFailure on this activity.
 * onSuccess parses the JSON with Gson and either fills the adapter or shows the empty panel. A
 * tapped coupon's promocode goes to the app-wide Globals before the screen closes.
 */
package com.developer.findpanditji.product;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.product.adapter.CouponAdapter;
import com.developer.findpanditji.product.model.CouponDataModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

/**
 * Lists the coupons from the server (started by MyOrdersActivity). Apply keeps the coupon's code
 * in Globals and goes back; the checkout reads it in its onResume and checks it against its cart.
 */
public class CouponActivity extends BaseAppCompatActivity implements CommonView, CouponAdapter.OnCouponClickEvent {

    CouponActivity activity;
    Globals globals;
    CenterTitleToolbar mCenterTitleToolbar;
    RecyclerView rv_coupon;
    LinearLayoutCompat div_no_data;
    CouponAdapter couponAdapter;
    /**
     * Set only by a successful reply. A failed or unanswered fetch is therefore tried again at the
     * next reconnect, while a loaded list is not fetched twice.
     */
    private boolean isLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        activity = this;
        globals = (Globals) getApplicationContext();
        mCenterTitleToolbar = findViewById(R.id.mCenterTitleToolbar);
        rv_coupon = findViewById(R.id.rv_coupon);
        div_no_data = findViewById(R.id.div_no_data);
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.apply_coupon), true);

        // The adapter calls back OnCouponClick on this activity when a coupon is tapped.
        couponAdapter = new CouponAdapter(this, this);
        rv_coupon.setLayoutManager(new LinearLayoutManager(this));
        rv_coupon.setAdapter(couponAdapter);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        // The base class calls this when the screen starts and on each connectivity change.
        // Without the isLoaded check, every reconnect would fetch and redraw the list again.
        if (isConnected && !isLoaded) {
            new CommonPresenter(activity, globals, this).GetCouponData();
        }
    }

    @Override
    public void OnCouponClick(CouponDataModel.Data data) {
        // The code is stored app-wide rather than returned through a result Intent, so whichever
        // screen resumes next can read it.
        globals.setCouponCode(data.promocode);
        Globals.GetBackIntent(activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(activity);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Marked loaded even when the reply holds no coupons, so an empty answer stays on screen
        // across reconnects.
        isLoaded = true;
        CouponDataModel couponDataModel = new Gson().fromJson(jsonObject.toString(), CouponDataModel.class);
        // The list shows only when res is "1" and the data list passes CheckArrayListIsEmpty. Any
        // other reply, including an error code, shows the no-data panel.
        if (couponDataModel.res.equals("1") && Globals.CheckArrayListIsEmpty(couponDataModel.data)) {
            couponAdapter.doRefresh(couponDataModel.data);
            rv_coupon.setVisibility(View.VISIBLE);
            div_no_data.setVisibility(View.GONE);
        } else {
            rv_coupon.setVisibility(View.GONE);
            div_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // An invalid token ends the session only for a signed-in user, offering the SignIn screen.
        // A guest, or any other error, just gets the generic API message.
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
