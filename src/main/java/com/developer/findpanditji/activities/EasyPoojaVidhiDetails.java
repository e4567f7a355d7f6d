/*
 * Displays one puja's name, picture and ingredient list from an EasyPoojaData model passed as a
 * serialized intent extra, laying the ingredients out in a two-column grid. Work that needs the
 * network waits for onNetworkConnectionChanged: when a connection is reported, it loads the
 * picture, logs an analytics event and asks the presenter to record a count for the puja. A
 * successful presenter response sets isLoaded, which stops later reconnections from repeating that
 * work. A failure leaves it false, so the next reconnection retries.
 */
package com.developer.findpanditji.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.adapters.EasyPujaDetailAdapter;
import com.developer.findpanditji.models.easy_pooja.EasyPoojaData;
import com.developer.findpanditji.models.easy_pooja.EasyPoojaSamagri;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.product.CartActivity;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import org.json.JSONObject;

public class EasyPoojaVidhiDetails extends BaseAppCompatActivity implements CommonView {
    Context context;
    Globals globals;
    Bundle bundle;
    CommonPresenter commonPresenter;
    FirebaseAnalytics firebaseAnalytics;
    EasyPoojaData easyPoojaData;
    /**
     * Replaced by the model's ingredient list before the adapter is built, so the adapter only
     * ever receives the model's list.
     */
    ArrayList<EasyPoojaSamagri> detailSamagriArrayList = new ArrayList<>();
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.img_cart)
    AppCompatImageView img_cart;
    @BindView(R.id.rcEasyPujaDetailList)
    RecyclerView rcEasyPujaDetailList;
    @BindView(R.id.txt_vidhi_name)
    AppCompatTextView txt_vidhi_name;
    @BindView(R.id.iv_puja_icon)
    AppCompatImageView iv_puja_icon;
    EasyPujaDetailAdapter easyPujaDetailAdapter;
    /**
     * Becomes true only in onSuccess and is never reset, so the network work in
     * onNetworkConnectionChanged keeps running until one presenter call succeeds.
     */
    private boolean isLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_pooja_vidhi_details);
        ButterKnife.bind(this);
        context = this;
        InitView();
    }

    private void InitView() {
        // The application object must be the app's Globals subclass, or this cast fails.
        globals = (Globals) getApplicationContext();
        // One Bundle is reused for every analytics event this screen logs; later puts overwrite
        // the same keys.
        bundle = new Bundle();
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        if (globals.getUserDetails() != null) {
            img_cart.setVisibility(View.GONE);
        } else {
            img_cart.setVisibility(View.GONE);
        }

        img_cart.setOnClickListener(view -> {

            Globals.GetStartIntent(this, CartActivity.class, false);

        });


        // The model, title, ingredient text and presenter are set only on this path.
        // onNetworkConnectionChanged checks easyPoojaData before it touches the presenter.
        if (getIntent() != null) {
            easyPoojaData = (EasyPoojaData) getIntent().getSerializableExtra(AppConstants.INTENT_DATA_MODEL);

            Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, easyPoojaData.getPujaName(), true);
            // Shows the puja name with the localized ingredient label on a second line, in
            // parentheses.
            txt_vidhi_name.setText(easyPoojaData.getPujaName() + "\n(" + getString(R.string.ingredient) + ")");
            detailSamagriArrayList = easyPoojaData.getPujaSamagri();

            commonPresenter = new CommonPresenter(this, globals, this);
            BindDataWithRecycler();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);

        // Each reconnection that arrives before the first success repeats the image load, the
        // analytics event and the count request.
        if (isConnected && !isLoaded && easyPoojaData != null) {
            Glide.with(context)
                    .load(easyPoojaData.getPujaImage())
                    .placeholder(R.drawable.img1)
                    .error(R.drawable.img1)
                    .into(iv_puja_icon);

            // User fields are added only when Globals has user details; otherwise the event
            // carries just the puja id and name.
            if (globals.getUserDetails() != null) {
                bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
                bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
                bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
            }
            bundle.putInt("Puja_Id", easyPoojaData.getPujaId());
            bundle.putString("Puja_name", easyPoojaData.getPujaName());

            firebaseAnalytics.logEvent("Puja_vidhi_details", bundle);

            // Its success reaches onSuccess below, which is what ends the retries.
            commonPresenter.ApiSetCountForPuja(easyPoojaData.getPujaId());
        }

    }

    private void BindDataWithRecycler() {
        rcEasyPujaDetailList.setLayoutManager(new GridLayoutManager(this, 2));
        rcEasyPujaDetailList.setNestedScrollingEnabled(false);
        easyPujaDetailAdapter = new EasyPujaDetailAdapter(context, detailSamagriArrayList);
        rcEasyPujaDetailList.setAdapter(easyPujaDetailAdapter);
        easyPujaDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Up navigation goes through onBackPressed, so both exits run the same Globals.GetBackIntent
     * and setResult steps.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Presenter progress callbacks show nothing on this screen.
     */
    @Override
    public void onShowProgress() {

    }

    @Override

    public void onHideProgress() {

    }

    /**
     * The response content is not read; its arrival alone marks the work as done.
     */
    @Override
    public void onSuccess(JSONObject object) {
        isLoaded = true;
    }

    /**
     * Leaves isLoaded false, so the next reported connection tries again.
     */
    @Override
    public void onFailure(ANError anError) {

    }
}
