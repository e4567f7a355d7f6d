/*
 * Shows the logged-in user's mantra jaap history for one god, fetched from the server through
 * CommonPresenter. onCreate binds the views, reads the god id from the intent and prepares the
 * list. The request itself is sent from onNetworkConnectionChanged, so a new request is made each
 * time the base class reports a connected state. The presenter reports back through the
 * GetMantraJaapHistoryView callbacks, which show and hide the progress HUD and fill the list or
 * show the empty view. Tapping a row opens MantraJaapActivity with that row's details and sets a
 * global from-history flag, and back navigation clears that flag.
 */
package com.developer.findpanditji.mygod;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.GetMantraJaapHistoryView;
import com.developer.findpanditji.mygod.adapter.MantraJaapHistoryAdapter;
import com.developer.findpanditji.mygod.models.MantraJaapHistoryModel;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

public class MantraJaapHistoryActivity extends BaseAppCompatActivity implements MantraJaapHistoryAdapter.OnInteractListener, GetMantraJaapHistoryView {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;

    private MantraJaapHistoryAdapter mantraJaapHistoryAdapter;
    private KProgressHUD progressFlower;
    boolean IsRefreshLoadMore = false;
    private Globals globals;

    /**
     * Defaults to 0 when the "God_ID" extra is absent. It is sent with each history request and
     * passed on to MantraJaapActivity under the lower-case key "god_id".
     */
    int god_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mantra_jaap_history);
        ButterKnife.bind(this);
        InitView();
        setupRecycleView();
    }

    private void InitView() {
        ButterKnife.bind(this);

        // The application object must be a Globals, or this cast throws.
        globals = (Globals) getApplicationContext();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.mantra_jaap_history), true);
        progressFlower = ProgressUtil.initProgressBar(this);
        // Dismissed right away so the HUD stays hidden until the presenter calls
        // onGetMantraJaapHistoryShowProgress.
        progressFlower.dismiss();

        if (getIntent() != null) {
            god_id = getIntent().getIntExtra("God_ID", 0);
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        if (isConnected) {
            // A fresh presenter is created on every connected event. A connection that drops and
            // returns therefore reloads the list.
            CommonPresenter commonPresenter = new CommonPresenter(this, globals, this);
            // Requires getUserDetails() to be non-null, meaning a user is logged in when
            // connectivity is reported.
            commonPresenter.mantraJaapHistory(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), god_id);

        }

    }

    private void setupRecycleView() {
        mantraJaapHistoryAdapter = new MantraJaapHistoryAdapter(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mantraJaapHistoryAdapter);
        mantraJaapHistoryAdapter.setOnInteractListener(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Both flags are reset before leaving, so screens reached later do not act as if they were
        // opened from history.
        globals.setFlagFromBhaktiSangrah(false);
        globals.setFlagFromHistory(false);
        super.onBackPressed();
    }

    @Override
    public void onOnRecycleViewItemClick(int position, MantraJaapHistoryModel.Data data) {
        Intent intent = new Intent(MantraJaapHistoryActivity.this, MantraJaapActivity.class);
        // Set before startActivity so the flag is already in place when the next screen starts;
        // onBackPressed here clears it again.
        globals.setFlagFromHistory(true);
        intent.putExtra("details_id", data.mahasangrah_details_id);
        // The row's mahasangrah_details must be non-null, since title, description and
        // sub_description are read from it directly.
        intent.putExtra("title", data.mahasangrah_details.title);
        intent.putExtra("desc", data.mahasangrah_details.description);
        intent.putExtra("sub_desc", data.mahasangrah_details.sub_description);
        intent.putExtra("is_from", data.is_from);
        intent.putExtra("mantrajap_id", data.mantrajap_id);
        intent.putExtra("god_id", god_id);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onGetMantraJaapHistoryShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onGetMantraJaapHistoryHideProgress() {
        progressFlower.dismiss();
    }

    @Override
    public void onGetMantraJaapHistorySuccess(JSONObject object) {
        // Gson parses the JSONObject's text form into the model, so field names in
        // MantraJaapHistoryModel must match the JSON keys.
        MantraJaapHistoryModel response = new Gson().fromJson(String.valueOf(object), MantraJaapHistoryModel.class);
        // "1" marks success. On success the adapter is refreshed even with an empty list, which
        // clears old rows before the empty view is shown. Any other value hides the list but
        // leaves the adapter's previous contents in place.
        if (response.res.equals("1")) {
            mantraJaapHistoryAdapter.doRefresh(response.data);
            if (response.data.size() > 0) {
                div_no_data.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
            } else {
                div_no_data.setVisibility(View.VISIBLE);
                rv_list.setVisibility(View.GONE);
            }
        } else {
            div_no_data.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetMantraJaapHistoryFailure(ANError anError) {
        // Only the HUD is hidden on failure; the list and the empty view keep whatever state they
        // had before.
        progressFlower.dismiss();
    }
}
