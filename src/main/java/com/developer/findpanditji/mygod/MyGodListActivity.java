/*
 * Shows the list of gods as a three-column grid. The list is requested through CommonPresenter
 * once the base class reports a connection. When the response has res "1", the adapter is
 * refreshed and a God_List analytics event is logged. Tapping an item opens MyGodActivity with
 * that item as the God_data extra, and the history icon opens MantraJaapHistoryActivity with
 * God_ID 0. isLoaded is set on the first success response and stops later reconnects from
 * requesting again.
 */
package com.developer.findpanditji.mygod;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.GodDetailsView;
import com.developer.findpanditji.mygod.adapter.MyGodListAdapter;
import com.developer.findpanditji.mygod.models.GodModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

/**
 * Grid taps arrive here through the adapter listener, and request results arrive through the
 * GodDetailsView callbacks.
 */
public class MyGodListActivity extends BaseAppCompatActivity implements MyGodListAdapter.OnActionListener, GodDetailsView {
    private Globals globals;
    MyGodListAdapter myGodListAdapter;
    @BindView(R.id.rv_my_gods_grid)
    RecyclerView rv_my_gods_grid;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    private KProgressHUD progressFlower;
    @BindView(R.id.img_jaap_history)
    AppCompatImageView img_jaap_history;
    private FirebaseAnalytics firebaseAnalytics;
    private boolean isLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_god_list);
        // init must come first because rv_my_gods_grid is assigned only by ButterKnife.bind inside
        // init.
        init();
        setupRecycleView();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        if (isConnected) {
            // Until a success callback sets isLoaded, each reconnect sends the request again, so
            // failed loads are retried.
            if (!isLoaded) {
                new CommonPresenter(MyGodListActivity.this, globals, this).GodDetails(globals.getAppLanguage());
            }
        }
    }

    private void setupRecycleView() {
        myGodListAdapter = new MyGodListAdapter(this);
        // A span count of 3 puts three gods in each row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MyGodListActivity.this, 3);
        rv_my_gods_grid.setLayoutManager(gridLayoutManager);
        rv_my_gods_grid.setAdapter(myGodListAdapter);
        myGodListAdapter.setOnInteractListener(this);
    }

    private void init() {
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        firebaseAnalytics = FirebaseAnalytics.getInstance(MyGodListActivity.this);
        Globals.SetCenterTitleToolbar(MyGodListActivity.this, mCenterTitleToolbar, getString(R.string.bhakti_sangrah), true);
        progressFlower = ProgressUtil.initProgressBar(this);
        // Dismissed right after creation so the HUD stays hidden until onShowProgress.
        progressFlower.dismiss();
        if (globals.getUserDetails() != null) {
            img_jaap_history.setVisibility(View.VISIBLE);
        }
        img_jaap_history.setOnClickListener(view -> {
            globals.setFlagFromMantra(false);
            Intent intent = new Intent(MyGodListActivity.this, MantraJaapHistoryActivity.class);
            // Sends 0 here, where MyGodActivity sends a specific god_id.
            intent.putExtra("God_ID", 0);
            startActivity(intent);
        });
    }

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
    public void onItemClick(int position, GodModel.Data book) {
        Intent intent = new Intent(MyGodListActivity.this, MyGodActivity.class);
        // The whole GodModel.Data is passed as a Serializable under the key
        // MyGodActivity.getIntentData reads. The position argument is not used.
        intent.putExtra("God_data", book);
        startActivity(intent);
        // Called right after startActivity, so the new screen slides in from the right.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onHideProgress() {
        progressFlower.dismiss();
    }

    @Override
    public void onGodDetailsSuccess(JSONObject responseData) {
        // Set before parsing, so a response whose res is not "1" also stops retries, and the grid
        // stays as it was.
        isLoaded = true;
        GodModel model = new Gson().fromJson(responseData.toString(), GodModel.class);
        if (model.res.equals("1")) {
            myGodListAdapter.doRefresh(model.data);
            Bundle bundle = new Bundle();
            if (globals.getUserDetails() != null) {
                bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
                bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
                bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
            }
            bundle.putString("screen_name", this.getClass().getSimpleName());
            // MyGodActivity logs its event with every request it sends; this event is logged only
            // on a res "1" response.
            firebaseAnalytics.logEvent("God_List", bundle);
        }
    }

    @Override
    public void onGodDetailsFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // For an InvalidToken error code, a registered user gets the session-expired dialog
        // leading to SignIn. Guests and all other error codes get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser())
                globals.SessionExpiredDialog(this, SignIn.class);
            else
                Globals.ApiErrorMessage(this);
        } else {
            Globals.ApiErrorMessage(this);
        }
    }
}
