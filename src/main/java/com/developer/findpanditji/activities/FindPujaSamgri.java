/*
 * Hosts two pages, EasyPooja and Stores, behind a pair of custom tab headers, and asks for
 * location permission when the activity starts. The pagers are built on the first
 * connected-network callback. One is a ViewPager2 fed from fragmentArrayList, the other a
 * CustomViewPager fed by the nested ViewPagerAdapter, and swiping is turned off on both. Tapping a
 * header goes through onClick to CustomTabChange, which recolors both headers and moves the
 * ViewPager2 to that page. Activity results are passed on to the attached fragments.
 */
package com.developer.findpanditji.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.findpanditji.R;
import com.developer.findpanditji.adapters.GeneralPagerAdapter;
import com.developer.findpanditji.fragments.EasyPooja;
import com.developer.findpanditji.fragments.Stores;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.CustomViewPager;
import com.developer.findpanditji.utility.Globals;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;
import java.util.List;

public class FindPujaSamgri extends BaseAppCompatActivity {

    FindPujaSamgri activity;
    Bundle bundle;
    FirebaseAnalytics firebaseAnalytics;
    Globals globals;
    Context context;
    /**
     * Starts at 0. Selecting the second tab sets it to 1, and selecting the first tab leaves it as
     * it is.
     */
    int API_TYPE = 0;
    /**
     * Set once the first connected callback has built the pagers, so later reconnections neither
     * rebuild them nor reset the selected tab.
     */
    private boolean isLoaded = false;
    /**
     * Holds EasyPooja at index 0 and Stores at index 1, which must match the positions
     * CustomTabChange uses.
     */
    private ArrayList<Fragment> fragmentArrayList;
    private GeneralPagerAdapter generalPagerAdapter;

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    @BindView(R.id.customViewPager)
    CustomViewPager mCustomViewPager;

    @BindView(R.id.iv_tab_one)
    AppCompatImageView iv_tab_one;

    @BindView(R.id.iv_tab_two)
    AppCompatImageView iv_tab_two;

    @BindView(R.id.txt_tab_one)
    AppCompatTextView txt_tab_one;

    @BindView(R.id.txt_tab_two)
    AppCompatTextView txt_tab_two;

    @BindView(R.id.vi_tab_one)
    RelativeLayout vi_tab_one;

    @BindView(R.id.vi_tab_two)
    RelativeLayout vi_tab_two;

    @BindView(R.id.div_tab_one)
    LinearLayout div_tab_one;

    @BindView(R.id.div_tab_two)
    LinearLayout div_tab_two;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_puja_samgri);
        ButterKnife.bind(this);
        activity = this;
        context = this;
        // Must follow ButterKnife.bind, because Intiview sets the title through the bound toolbar
        // field.
        Intiview();
    }

    private void Intiview() {
        globals = (Globals) getApplicationContext();
        bundle = new Bundle();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new EasyPooja());
        fragmentArrayList.add(new Stores());
        Globals.SetCenterTitleToolbar(activity, mCenterTitleToolbar, getString(R.string.find_puja_samgri_store), true);
        // The listener ignores both outcomes, so the screen is set up the same way whether or not
        // permission is granted.
        checkLocationPermission();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        if (isConnected) {
            if (!isLoaded) {
                // Both pagers are built before CustomTabChange(0), so setCurrentItem has an
                // adapter to move.
                setupViewPager(mCustomViewPager);
                setupViewPager2(fragmentArrayList);
                CustomTabChange(0);
                isLoaded = true;
            }
        }
    }

    private void checkLocationPermission() {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };
        TedPermission.with(activity)
                .setPermissionListener(permissionListener)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    private void setupViewPager2(ArrayList<Fragment> arrayList) {
        // The null check keeps a single adapter, so later calls with another list are ignored.
        if (generalPagerAdapter == null) {
            generalPagerAdapter = new GeneralPagerAdapter(activity, arrayList);
            // Swiping is off, so pages change only through the tab headers, which keeps the header
            // colors matched to the visible page.
            viewPager.setUserInputEnabled(false);
            viewPager.setAdapter(generalPagerAdapter);
        }
    }

    private void setupViewPager(CustomViewPager viewPager) {
        // Swiping is off here too. CustomTabChange never moves this pager.
        viewPager.setPagingEnabled(false);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // With only two pages, a limit of 2 keeps both fragments alive while the other page is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
    }

    /**
     * Both header containers route here. Any other id falls through to default and does nothing.
     */
    @OnClick({R.id.div_tab_one,
            R.id.div_tab_two})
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
     * Position 0 colors tab one with colorPrimary and turns tab two gray on a white indicator. Any
     * other value is treated as tab two, so CustomTabChange(5) selects Stores.
     */
    private void CustomTabChange(int position) {
        if (position == 0) {
            iv_tab_one.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
            txt_tab_one.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            vi_tab_one.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));

            iv_tab_two.setColorFilter(ContextCompat.getColor(context, R.color.color_text_gray));
            txt_tab_two.setTextColor(ContextCompat.getColor(context, R.color.color_text_gray));
            vi_tab_two.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
            viewPager.setCurrentItem(0, true);
        } else {
            API_TYPE = 1;
            iv_tab_two.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
            txt_tab_two.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            vi_tab_two.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));

            iv_tab_one.setColorFilter(ContextCompat.getColor(context, R.color.color_text_gray));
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
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment currently held by the support fragment manager receives the result, so
        // each fragment must check requestCode itself.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.location_menu, menu);
        // Returning true makes the inflated location menu show.
        return true;
    }


    /**
     * Supplies the CustomViewPager with fresh EasyPooja and Stores instances from newInstance.
     * These are separate from the instances in fragmentArrayList.
     */
    static class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return EasyPooja.newInstance();
                case 1:
                    return Stores.newInstance();
                default:
                    // Unreachable while getCount returns 2.
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two cases in getItem.
            return 2;
        }
    }
}
