/*
 * Shows mantra jaap history for a guest from the local database instead of the server. onCreate
 * loads every MantraJap row once and converts each into the same MantraJaapHistoryModel.Data the
 * server-backed screen uses, so both screens can share MantraJaapHistoryAdapter. Network changes
 * only show the common dialog and never reload the list. Tapping a row either returns that row's
 * jaap id to the caller, when launched with FROM set to "MantraGuestActivity", or else opens
 * MantraGuestActivity.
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

import com.developer.findpanditji.R;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.db.model.DaoSession;
import com.developer.findpanditji.db.model.MantraJap;
import com.developer.findpanditji.mygod.adapter.MantraJaapHistoryAdapter;
import com.developer.findpanditji.mygod.models.MantraJaapHistoryModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MantraJaapHistoryGuestActivity extends BaseAppCompatActivity implements MantraJaapHistoryAdapter.OnInteractListener {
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
    private Globals globals;
    private DaoSession daoSession;
    /**
     * Rebuilt from the database in onCreate and cleared before it is filled, so rows never pile up
     * across rebuilds.
     */
    ArrayList<MantraJaapHistoryModel.Data> dataArrayList = new ArrayList<>();

    int god_id;
    /**
     * Stays null unless the FROM extra is present. onOnRecycleViewItemClick compares it in a
     * null-safe way.
     */
    String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mantra_jaap_history);
        ButterKnife.bind(this);
        // Must run before the query below, because it is what sets daoSession.
        InitView();
        setupRecycleView();

        // The query builder has no conditions, so this loads every row in the MantraJap table.
        List<MantraJap> mantraJaps = daoSession.getMantraJapDao().queryBuilder().list();
        if (mantraJaps.size() > 0) {
            dataArrayList.clear();
            for (MantraJap mantraJap : mantraJaps) {
                MantraJaapHistoryModel.Data data = new MantraJaapHistoryModel.Data();
                data.actual_jap_count = mantraJap.getActual_jap_count();
                data.completed_jap_count = mantraJap.getCompleted_jap_count();
                // Unboxes the stored Long id, so a row with a null id would throw here.
                data.mantrajap_id = mantraJap.getMantrajap_id().intValue();
                MantraJaapHistoryModel.Mahasangrah_details mahasangrah_details = new MantraJaapHistoryModel.Mahasangrah_details();
                // The mantra text is stored as the description; title and sub_description are left
                // unset in these rows.
                mahasangrah_details.description = mantraJap.getMantra();
                data.mahasangrah_details = mahasangrah_details;
                // Copies the remaining stored fields across so the shared adapter can show local
                // rows the same way it shows server rows.
                data.mahasangrah_details_id = mantraJap.getMahasangrah_details_id();
                data.user_id = mantraJap.getUser_id();
                data.user_type = mantraJap.getUser_type();
                data.createdAt = mantraJap.getCreatedAt();
                data.updated_on = mantraJap.getUpdatedAt();
                dataArrayList.add(data);
            }
            mantraJaapHistoryAdapter.doRefresh(dataArrayList);
            if (dataArrayList.size()>0){
                div_no_data.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
            }else{
                div_no_data.setVisibility(View.VISIBLE);
                rv_list.setVisibility(View.GONE);
            }
        }else{
            div_no_data.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        }
    }

    private void InitView() {
        ButterKnife.bind(this);

        globals = (Globals) getApplicationContext();
        daoSession = Globals.getDaoSession();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.mantra_jaap_history), true);
        progressFlower = ProgressUtil.initProgressBar(this);
        progressFlower.dismiss();

        if (getIntent() != null) {
            god_id = getIntent().getIntExtra("God_ID", 0);
            if (getIntent().hasExtra(AppConstants.FROM)){
                from = getIntent().getStringExtra(AppConstants.FROM);
            }
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
    }

    private void setupRecycleView() {
        mantraJaapHistoryAdapter = new MantraJaapHistoryAdapter(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mantraJaapHistoryAdapter);
        mantraJaapHistoryAdapter.setOnInteractListener(this);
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
    public void onOnRecycleViewItemClick(int position, MantraJaapHistoryModel.Data data) {
        // The literal is the receiver of equals, so a null from just takes the else branch.
        if ("MantraGuestActivity".equals(from)){
            Intent intent = new Intent();
            // The chosen id goes back under LAST_MANTRA_JAAP_ID. The caller receives it only if it
            // started this screen for a result.
            intent.putExtra(AppConstants.LAST_MANTRA_JAAP_ID,data.mantrajap_id);
            setResult(RESULT_OK,intent);
            finish();
        }else{
            // Opens the guest jaap screen without passing the tapped row.
            startActivity(new Intent(this, MantraGuestActivity.class));
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

    }
}
