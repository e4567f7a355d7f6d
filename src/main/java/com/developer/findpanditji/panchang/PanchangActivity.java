/*
 * Shows a panchang page and a choghadiya page in a ViewPager2 with swiping turned off, switched by
 * two custom tab views. onCreate binds the views and sets up the toolbar. The pages are built only
 * in onNetworkConnectionChanged, the first time a connection is reported, and isLoaded guards that
 * setup. CustomTabChange keeps the tab colours and the pager position in step.
 */
package com.developer.findpanditji.panchang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.findpanditji.R;
import com.developer.findpanditji.adapters.GeneralPagerAdapter;
import com.developer.findpanditji.panchang.fragment.ChoghadiyaFragment;
import com.developer.findpanditji.panchang.fragment.PanchangFragment;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;

import java.util.ArrayList;

public class PanchangActivity extends BaseAppCompatActivity {


    Context context;
    PanchangActivity activity;
    /**
     * Holds the page index read from the intent; it stays 0 when there is no FROM extra.
     */
    int POS;
    int API_TYPE = 0;
    Globals globals;
    private ArrayList<Fragment> fragmentArrayList;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.txt_tab_one)
    AppCompatTextView txt_tab_one;
    @BindView(R.id.vi_tab_one)
    RelativeLayout vi_tab_one;
    @BindView(R.id.div_tab_one)
    LinearLayout div_tab_one;
    @BindView(R.id.vi_tab_two)
    RelativeLayout vi_tab_two;
    @BindView(R.id.div_tab_two)
    LinearLayout div_tab_two;
    @BindView(R.id.txt_tab_two)
    AppCompatTextView txt_tab_two;
    private GeneralPagerAdapter generalPagerAdapter;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    /**
     * Becomes true once the pages are added, so later connectivity callbacks leave the pager alone
     * and never add the fragments twice.
     */
    private boolean isLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panchang);
        // Binding must come before Intiview, because Intiview uses mCenterTitleToolbar.
        ButterKnife.bind(this);
        activity = this;
        context = this;
        Intiview();
    }

    private void Intiview() {
        // The cast needs the application class to be Globals; otherwise it throws
        // ClassCastException.
        globals = (Globals) getApplicationContext();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.panchang), true);
        fragmentArrayList = new ArrayList<>();
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        // This runs on every change, connected or not, before the one-time page setup.
        Globals.NetworkDialogCommon(this, isConnected);
        if (isConnected) {
            if (!isLoaded) {

                // Order matters here: index 0 is the panchang page and index 1 is the choghadiya
                // page, matching the 0 and 1 used by CustomTabChange and the POS extra.
                fragmentArrayList.add(new PanchangFragment());
                fragmentArrayList.add(new ChoghadiyaFragment());

                setupViewPager2(fragmentArrayList);
                CustomTabChange(0);
                if (getIntent() != null) {
                    // Only the presence of FROM is checked; the page comes from POS, which
                    // defaults to 0. For example, FROM with POS 1 opens the choghadiya page with
                    // tab two highlighted.
                    if (getIntent().hasExtra("FROM")) {
                        POS = getIntent().getIntExtra("POS", 0);
                        viewPager.setCurrentItem(POS);
                        CustomTabChange(POS);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                    Log.e("position-->", String.valueOf(POS));
                } else {
                    viewPager.setCurrentItem(0);
                }

                isLoaded = true;

            }
        }
    }

    private void setupViewPager2(ArrayList<Fragment> fragmentArrayList) {
        // The adapter is created only once; a second call keeps the first adapter and its list.
        if (generalPagerAdapter == null) {
            generalPagerAdapter = new GeneralPagerAdapter(activity, fragmentArrayList);
            // With swiping off, pages change only from code, through the tab clicks or the intent
            // position.
            viewPager.setUserInputEnabled(false);
            viewPager.setAdapter(generalPagerAdapter);
        }
    }

    @OnClick({R.id.div_tab_one, R.id.div_tab_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.div_tab_one:
                CustomTabChange(0);
                break;
            case R.id.div_tab_two:
                CustomTabChange(1);
                break;
            default:
                break;
        }
    }

    /**
     * Any POS other than 0 selects tab two. So a POS of 5 from the intent still highlights tab two
     * and moves the pager to item 1.
     */
    private void CustomTabChange(int POS) {
        if (POS == 0) {
            txt_tab_one.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            vi_tab_one.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            txt_tab_two.setTextColor(ContextCompat.getColor(context, R.color.color_text_gray));
            vi_tab_two.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
            viewPager.setCurrentItem(0, true);
        } else {
            API_TYPE = 1;
            txt_tab_two.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            vi_tab_two.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            txt_tab_one.setTextColor(ContextCompat.getColor(context, R.color.color_text_gray));
            vi_tab_one.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
            viewPager.setCurrentItem(1, true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses the back path and then still returns the superclass result.
        onBackPressed();
        return super.onSupportNavigateUp();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
