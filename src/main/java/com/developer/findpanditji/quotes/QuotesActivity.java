/*
 * Shows quote categories as swipeable tabs. ButterKnife binds the views in onCreate, then InitView
 * sets up the toolbar and a hidden progress dialog. The category request is sent from
 * onNetworkConnectionChanged when a connection is reported and nothing has loaded yet.
 * CommonPresenter answers through the QuotesCategoryListingView callbacks: progress show and hide,
 * success (which parses the JSON and builds the pager and tabs) or failure (which logs and shows
 * an error or a session-expired dialog).
 */
package com.developer.findpanditji.quotes;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.QuotesCategoryListingView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

public class QuotesActivity extends BaseAppCompatActivity implements QuotesCategoryListingView {

    private Globals globals;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.vp_quotes)
    ViewPager2 vp_quotes;
    @BindView(R.id.tl_quotes)
    TabLayout tl_quotes;
    @BindView(R.id.ll_main)
    LinearLayoutCompat ll_main;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    KProgressHUD progressFlower;
    /**
     * Set only on a successful response, so after a failure the next reported connection sends the
     * request again; once true, reconnecting does not reload.
     */
    private boolean isLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        ButterKnife.bind(this);
        InitView();

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        if (isConnected) {
            if (!isLoaded) {
                // Asks for categories in the app's current language; the result arrives through
                // the callbacks below.
                new CommonPresenter(this, globals, this).getQuotesCategoryListing(globals.getAppLanguage());
            }
        }
    }

    private void InitView() {
        globals = (Globals) this.getApplicationContext();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.quotes), true);
        progressFlower = ProgressUtil.initProgressBar(this);
        // Starts hidden; the presenter shows it through the progress callback.
        progressFlower.dismiss();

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
    public void onQuotesCategoryListingViewShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onQuotesCategoryListingViewHideProgress() {
        progressFlower.dismiss();
    }

    @Override
    public void onQuotesCategoryListingViewSuccess(JSONObject response) {
        // Set before the status check, so even a response whose res is not "1" stops further
        // reloads.
        isLoaded = true;
        Gson gson = new Gson();
        QuoteCategoryDataModel quoteCategoryDataModel = gson.fromJson(response.toString(), QuoteCategoryDataModel.class);
        // Only res "1" counts as data; any other value swaps the content for the empty-state view.
        if (quoteCategoryDataModel.res.equals("1")) {
            ll_main.setVisibility(View.VISIBLE);
            div_no_data.setVisibility(View.GONE);
            setupTabLayout(quoteCategoryDataModel.data);
        } else {
            ll_main.setVisibility(View.GONE);
            div_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onQuotesCategoryListingViewFailure(ANError anError) {
        progressFlower.dismiss();
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // An invalid-token error sends signed-in users to the session-expired dialog leading to
        // SignIn; guests, who have no session, get the generic API error like any other failure
        // code.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(QuotesActivity.this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(this);
            }
        } else {
            Globals.ApiErrorMessage(this);
        }
    }

    /**
     * Builds one page and one tab per category; with two categories, tab 0 reads
     * data.get(0).category_name and shows the page built from that same entry.
     */
    private void setupTabLayout(ArrayList<QuoteCategoryDataModel.Data> data) {
        try {
            PageCollectionAdapter pageCollectionAdapter = new PageCollectionAdapter(QuotesActivity.this, data);
            vp_quotes.setAdapter(pageCollectionAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // attach() needs the pager to have an adapter already, so it comes after setAdapter.
        new TabLayoutMediator(tl_quotes, vp_quotes,
                (tab, position) -> tab.setText(data.get(position).category_name)
        ).attach();
    }
}
