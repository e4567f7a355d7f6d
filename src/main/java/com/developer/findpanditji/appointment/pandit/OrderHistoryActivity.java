/*
 * Lists a pandit's past orders in a pull-to-refresh RecyclerView. Data comes from CommonPresenter,
 * which answers through the OrderHistoryView callbacks below. The first request is sent on a
 * connected network callback while isLoaded is false. isLoaded is set only when a success arrives,
 * so a failed first load is tried again on a later connected callback. Pull-to-refresh empties the
 * list and repeats the request without the blocking progress dialog. Each success updates the list
 * or the empty view and logs an analytics event with the user's details.
 */
package com.developer.findpanditji.appointment.pandit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.appointment.pandit.adapter.MyOrderHistoryAdapter;
import com.developer.findpanditji.models.OrderHistoryModel;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.OrderHistoryView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderHistoryActivity extends BaseAppCompatActivity implements OrderHistoryView, OnRefreshListener {

    /**
     * Set by the first pull-to-refresh and never reset, so from then on no request shows the
     * progress dialog.
     */
    boolean IsRefreshLoadMore = false;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    OrderHistoryActivity activity;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    MyOrderHistoryAdapter myOrderHistoryAdapter;
    /**
     * Replaced by the response list on success and cleared on refresh; onOrderHistoryFailure
     * checks it to decide whether to show the empty view.
     */
    ArrayList<OrderHistoryModel.Data> listOrderHistory = new ArrayList<>();
    Globals globals;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    @BindView(R.id.textViewMessage)
    AppCompatTextView textViewMessage;
    private boolean isLoaded;
    /**
     * Read once in Intiview, and every later request reuses these values.
     */
    int userid, usertype;
    FirebaseAnalytics firebaseAnalytics;
    Bundle bundle;

    //region Activity Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_history);
        ButterKnife.bind(this);
        activity = this;
        Intiview();
    }

    //endregion

    //region Iniview

    private void Intiview() {
        globals = (Globals) getApplicationContext();
        bundle = new Bundle();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.order_history), true);
        // getUserDetails must return a non-null object here, or Intiview throws.
        userid = globals.getUserDetails().getmUserId();
        usertype = globals.getUserDetails().getmUserType();
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is enabled; the list has no paging.
        mSmartRefreshLayout.setEnableLoadMore(false);
        textViewMessage.setText(getString(R.string.no_appointment_history));

    }

    //endregion

    //region Network Change

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        if (isConnected) {
            if (!isLoaded) {
                // A new presenter is made for each request, with this activity as both context and
                // view.
                new CommonPresenter(this, globals, this).OrderHistory(
                        userid,
                        usertype
                );
            }
        }
    }

    //endregion

    //region Back press

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    //endregion

    //region Navigate Up

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    //endregion

    //region Activity Result

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //endregion

    // region API Response

    @Override
    public void onOrderHistoryShowProgress() {
        // The blocking dialog appears only for the first load; refreshes rely on the refresh
        // header.
        if (!IsRefreshLoadMore) {
            Globals.ShowHideProgressDialog(OrderHistoryActivity.this, true);
        }
    }

    @Override
    public void onOrderHistoryHideProgress() {
        Globals.ShowHideProgressDialog(OrderHistoryActivity.this, false);
    }

    @Override
    public void onOrderHistorySuccess(JSONObject body) {
        // Set before the body is checked, so a reply with a "res" other than "1" still counts as
        // loaded and is not re-sent on reconnection.
        isLoaded = true;
        OrderHistoryModel orderHistoryModel = new Gson().fromJson(body.toString(), OrderHistoryModel.class);
        try {
            // If "res" is missing, the JSONException is caught and the views stay as they were,
            // but the header is still dismissed and the event still logged.
            if (body.getString("res").equals("1")) {
                div_no_data.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
                // When CheckArrayListIsEmpty returns true, the response list becomes
                // listOrderHistory and is shown. Otherwise any existing adapter gets the response
                // data and the empty view is shown.
                if (Globals.CheckArrayListIsEmpty(orderHistoryModel.data)) {
                    listOrderHistory = orderHistoryModel.data;
                    setAdapter();
                } else {
                    if (myOrderHistoryAdapter != null) {
                        myOrderHistoryAdapter.doRefresh(orderHistoryModel.data);
                    }
                    div_no_data.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }
            } else {
                div_no_data.setVisibility(View.VISIBLE);
                rv_list.setVisibility(View.GONE);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after every branch, so the refresh header always stops.
        globals.DismissLoadMore(mSmartRefreshLayout);
        // The same Bundle is reused for each event; each call overwrites the four keys.
        bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
        bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
        bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
        bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
        firebaseAnalytics.logEvent("Order_history", bundle);


    }

    @Override
    public void onOrderHistoryFailure(ANError anError) {
        globals.DismissLoadMore(mSmartRefreshLayout);
        // Rows already loaded stay visible on failure; the empty view appears only when there is
        // nothing to show.
        if (listOrderHistory.isEmpty()) {
            div_no_data.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        }
        // An invalid token sends a signed-in user through the session-expired dialog toward
        // SignIn. A guest gets the generic error message instead.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(OrderHistoryActivity.this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(OrderHistoryActivity.this);
            }
        } else {
            Globals.ApiErrorMessage(OrderHistoryActivity.this);
        }
    }

    //endregion

    ///region Set Adapter

    private void setAdapter() {
        // The adapter is created once and fed the current list on every call. It is attached to
        // the RecyclerView only the first time.
        if (myOrderHistoryAdapter == null) {
            myOrderHistoryAdapter = new MyOrderHistoryAdapter(
                    this,
                    globals
            );
        }
        myOrderHistoryAdapter.doRefresh(listOrderHistory);
        if (rv_list.getAdapter() == null) {
            rv_list.setHasFixedSize(false);
            rv_list.setLayoutManager(new LinearLayoutManager(this));
            rv_list.setAdapter(myOrderHistoryAdapter);
        }
    }

    //endregion

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Set before the request so onOrderHistoryShowProgress skips the dialog.
        IsRefreshLoadMore = true;
        // After a success, listOrderHistory is the parsed response list itself, so clearing it
        // empties that object. Passing the empty list to the adapter blanks the screen while the
        // request runs.
        listOrderHistory.clear();
        if (myOrderHistoryAdapter != null) {
            myOrderHistoryAdapter.doRefresh(listOrderHistory);
        }
        new CommonPresenter(this, globals, this).OrderHistory(
                userid,
                usertype
        );
    }
}
