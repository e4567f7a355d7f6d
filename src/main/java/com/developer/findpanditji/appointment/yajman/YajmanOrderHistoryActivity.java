/*
 * Lists the user's order history in a pull-to-refresh RecyclerView and shows a no-data panel when
 * there is nothing to list. onCreate reads the user id and type from Globals and sets up the
 * refresh layout. The first connected network callback asks CommonPresenter for the history, and
 * the OrderHistoryView callbacks handle progress, success and failure. Pulling down clears the
 * list and repeats the same request, and IsRefreshLoadMore keeps the blocking progress dialog from
 * showing during that reload.
 */
package com.developer.findpanditji.appointment.yajman;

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
import com.developer.findpanditji.appointment.yajman.adapter.YajmanOrderHistoryAdapter;
import com.developer.findpanditji.models.OrderHistoryModel;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.OrderHistoryView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class YajmanOrderHistoryActivity extends BaseAppCompatActivity implements OrderHistoryView, OnRefreshListener {

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    Globals globals;
    YajmanOrderHistoryAdapter myOrderHistoryAdapter;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    @BindView(R.id.textViewMessage)
    AppCompatTextView textViewMessage;
    /**
     * Becomes true on the first pull-to-refresh and is not reset anywhere here, so the progress
     * dialog stays hidden for all requests after that.
     */
    boolean IsRefreshLoadMore = false;
    int userid, usertype;
    YajmanOrderHistoryActivity activity;
    /**
     * Set only in onOrderHistorySuccess, so each connected callback before the first success sends
     * the request again.
     */
    private boolean isLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_history);
        ButterKnife.bind(this);
        activity = this;
        Intiview();
    }

    private void Intiview() {
        globals = (Globals) getApplicationContext();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.order_history), true);
        // User id and type are read once here and passed unchanged to every history request.
        userid = globals.getUserDetails().getmUserId();
        usertype = globals.getUserDetails().getmUserType();
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableRefresh(true);
        // The request carries no page, so only pull-down refresh is enabled.
        mSmartRefreshLayout.setEnableLoadMore(false);
        textViewMessage.setText(getString(R.string.no_appointment_history));
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        if (isConnected && !isLoaded) {
            new CommonPresenter(this, globals, this).OrderHistory(userid, usertype);
        }
    }

    /**
     * The list last shown: onOrderHistorySuccess may replace it with the response list, and
     * onRefresh clears it.
     */
    ArrayList<OrderHistoryModel.Data> listOrderHistory = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onOrderHistoryShowProgress() {
        if (!IsRefreshLoadMore) {
            Globals.ShowHideProgressDialog(this, true);
        }
    }

    @Override
    public void onOrderHistoryHideProgress() {
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onOrderHistorySuccess(JSONObject response) {
        isLoaded = true;
        // The response is parsed before res is checked. Only res equal to "1" can lead to the list
        // being shown.
        OrderHistoryModel orderHistoryModel = new Gson().fromJson(response.toString(), OrderHistoryModel.class);
        try {
            if (response.getString("res").equals("1")) {
                div_no_data.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
                // When Globals.CheckArrayListIsEmpty returns true, the response list replaces
                // listOrderHistory and goes to the adapter. Otherwise an existing adapter receives
                // the response data and the no-data panel replaces the list.
                if (Globals.CheckArrayListIsEmpty(orderHistoryModel.data)) {
                    listOrderHistory = orderHistoryModel.data;
                    setAdapter();
                } else {
                    if (myOrderHistoryAdapter != null) {
                        myOrderHistoryAdapter.doRefresh(orderHistoryModel.data, globals);
                    }
                    div_no_data.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }
            } else {
                div_no_data.setVisibility(View.VISIBLE);
                rv_list.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // A missing res key ends up here and leaves the views unchanged; the indicator is
            // still dismissed below.
            e.printStackTrace();
        }
        // Stops the refresh indicator after a success, just as the failure path does.
        globals.DismissLoadMore(mSmartRefreshLayout);
    }

    @Override
    public void onOrderHistoryFailure(ANError anError) {
        // An invalid-token error sends a non-guest user to the session-expired dialog, which leads
        // to SignIn. Guests, and any other error code, get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(this);
            }
        } else {
            Globals.ApiErrorMessage(this);
        }
        globals.DismissLoadMore(mSmartRefreshLayout);
    }

    /**
     * Creates the adapter, then attaches it with a layout manager only on first use. Later calls
     * just pass the current list to doRefresh.
     */
    private void setAdapter() {
        if (myOrderHistoryAdapter == null) {
            myOrderHistoryAdapter = new YajmanOrderHistoryAdapter(this);
        }
        myOrderHistoryAdapter.doRefresh(listOrderHistory, globals);
        if (rv_list.getAdapter() == null) {
            rv_list.setHasFixedSize(false);
            rv_list.setLayoutManager(new LinearLayoutManager(this));
            rv_list.setAdapter(myOrderHistoryAdapter);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        IsRefreshLoadMore = true;
        // Pushing the cleared list to the adapter empties the screen while the new request runs.
        listOrderHistory.clear();
        if (myOrderHistoryAdapter != null) {
            myOrderHistoryAdapter.doRefresh(listOrderHistory, globals);
        }
        new CommonPresenter(this, globals, this).OrderHistory(userid, usertype);
    }
}
