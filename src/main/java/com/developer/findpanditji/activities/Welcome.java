/*
 * Runs the first-launch introduction: a three-page ViewPager of slides with a page indicator and
 * Next and Skip buttons. Setup first requests a fixed set of runtime permissions through
 * TedPermission. If Globals says this is not the first launch, it goes straight on to the next
 * screen. Each page change recolours the buttons and the indicator and swaps Next for "got it" on
 * the last slide. Skip, or Next on the last slide, clears the first-launch flag and starts
 * SplashScreen.
 */
package com.developer.findpanditji.activities;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.findpanditji.R;
import com.developer.findpanditji.models.WelcomeScreenModel;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.Globals;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose views are bound by ButterKnife in onCreate; the inner adapter reads the slide
 * list that InitiView builds.
 */
public class Welcome extends BaseAppCompatActivity {

    /**
     * All of these are requested together in checkPermissions, with no per-permission handling.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
    };
    /**
     * Set to the activity in onCreate and used for every colour lookup, including those in the
     * adapter.
     */
    Context context;
    Globals globals;
    /**
     * Slide content. Its size sets the adapter count and decides which page counts as the last
     * one.
     */
    private ArrayList<WelcomeScreenModel> welcomeScreenModelArrayList;
    MyViewPagerAdapter myViewPagerAdapter;
    @BindView(R.id.txt_skip)
    AppCompatTextView txt_skip;
    @BindView(R.id.txt_next)
    AppCompatTextView txt_next;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mPageIndicatorView)
    PageIndicatorView mPageIndicatorView;

    private TextView[] dots;

    /**
     * setContentView must come before ButterKnife.bind, or the bound views cannot be found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        context = this;
        ButterKnife.bind(this);
        InitiView();
    }

    private void InitiView() {
        // The cast assumes the application object is a Globals instance; any other type throws
        // ClassCastException.
        globals = (Globals) getApplicationContext();
        welcomeScreenModelArrayList = new ArrayList<>();
        // List order matters: indices 0, 1 and 2 pair with the orange, blue and green cases in the
        // page listener and the adapter.
        welcomeScreenModelArrayList.add(new WelcomeScreenModel(R.drawable.intro_one, "Find Your Pandit Just\n Click Away !", "Find Panditji App can help you \nto connect with you near by panditji\n for your different puja path."));
        welcomeScreenModelArrayList.add(new WelcomeScreenModel(R.drawable.intro_two, "Order Your Puja \nSamagri !", "Order your puja samagri from near by\n Puja Samagri Store."));
        welcomeScreenModelArrayList.add(new WelcomeScreenModel(R.drawable.intro_three, "Let's connect with God\n and do Puja-Path", "Every person should do Puja Path\n for his family, religion and his\n nation"));
        // The permission check shows its dialogs asynchronously, and both listener methods are
        // empty, so granting or denying does not change what happens next.
        checkPermissions();
        // finish() only schedules the activity to close, so the pager setup below still runs on a
        // repeat launch.
        if (!globals.getFirstTimeLaunch()) {
            launchHomeScreen();
            finish();
        }

        // Sets the page-0 state directly, because onPageSelected is not called for the first page
        // when the adapter is attached.
        txt_next.setText(getString(R.string.next));
        txt_skip.setText(getString(R.string.skip));
        txt_next.setTextColor(ContextCompat.getColor(context,R.color.color_orange));
        txt_skip.setTextColor(ContextCompat.getColor(context,R.color.color_orange));
        myViewPagerAdapter = new MyViewPagerAdapter();
        mViewPager.setAdapter(myViewPagerAdapter);
        // With three slides the indicator shows three dots.
        mPageIndicatorView.setCount(myViewPagerAdapter.getCount());
        mPageIndicatorView.setSelectedColor(ContextCompat.getColor(context,R.color.color_orange));
        mPageIndicatorView.setUnselectedColor(ContextCompat.getColor(context,R.color.color_light_gray));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // With three slides, index 2 is the last page: Next becomes "got it" and Skip is
                // hidden. Moving back restores both.
                if (i == welcomeScreenModelArrayList.size() - 1) {
                    txt_next.setText(getString(R.string.got_it));
                    txt_skip.setVisibility(View.GONE);
                } else {
                    txt_next.setText(getString(R.string.next));
                    txt_skip.setVisibility(View.VISIBLE);
                }
                mPageIndicatorView.setSelection(i);
                // Only positions 0 to 2 have colours; a fourth slide would keep whatever colours
                // the previous page set.
                switch (i) {
                    case 0:
                        txt_next.setTextColor(ContextCompat.getColor(context,R.color.color_orange));
                        txt_skip.setTextColor(ContextCompat.getColor(context,R.color.color_orange));
                        mPageIndicatorView.setSelectedColor(ContextCompat.getColor(context,R.color.color_orange));
                        mPageIndicatorView.setUnselectedColor(ContextCompat.getColor(context,R.color.color_light_gray));
                        break;
                    case 1:
                        txt_next.setTextColor(ContextCompat.getColor(context,R.color.color_blue));
                        txt_skip.setTextColor(ContextCompat.getColor(context,R.color.color_blue));
                        mPageIndicatorView.setSelectedColor(ContextCompat.getColor(context,R.color.color_blue));
                        mPageIndicatorView.setUnselectedColor(ContextCompat.getColor(context,R.color.color_light_gray));
                        break;
                    case 2:
                        txt_next.setTextColor(ContextCompat.getColor(context,R.color.color_green));
                        txt_skip.setTextColor(ContextCompat.getColor(context,R.color.color_green));
                        mPageIndicatorView.setSelectedColor(ContextCompat.getColor(context,R.color.color_green));
                        mPageIndicatorView.setUnselectedColor(ContextCompat.getColor(context,R.color.color_light_gray));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Handles both bound text views; ButterKnife's binding routes their clicks here.
     */
    @OnClick({R.id.txt_next, R.id.txt_skip})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_skip:
                launchHomeScreen();
                break;
            case R.id.txt_next:
                // getItem(+1) returns the current page plus one. For example, on page 2 it gives
                // 3, which is not less than 3, so the home screen is launched instead of
                // scrolling.
                int current = getItem(+1);
                if (current < welcomeScreenModelArrayList.size()) {
                    mViewPager.setCurrentItem(current);
                } else {
                    launchHomeScreen();
                }
                break;
        }
    }

    /**
     * Turns off the settings shortcut in TedPermission's denial prompt; the result callbacks do
     * nothing.
     */
    private void checkPermissions() {
        TedPermission.with(this)
                .setPermissions(REQUESTED_PERMISSIONS)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {

                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {

                    }
                })
                .setGotoSettingButton(false)
                .check();
    }


    /**
     * Clears the first-launch flag before leaving, so the next start skips the introduction. It
     * does not call finish itself.
     */
    private void launchHomeScreen() {
        globals.setFirstTimeLaunch(false);
        Globals.GetStartIntent(Welcome.this,SplashScreen.class,true);
    }

    /**
     * Returns an offset from the current page without bounds checking; callers compare the result
     * against the list size.
     */
    private int getItem(int i) {
        return mViewPager.getCurrentItem() + i;
    }

    /**
     * Builds each slide view from the activity's list on demand; it is an inner class so it can
     * read that list and the context.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is fetched again on every call; the field keeps only the latest one.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates with attachToRoot false and adds the view itself below, as PagerAdapter
            // expects.
            View view = layoutInflater.inflate(R.layout.welcome_slide1, container, false);
            ImageView img_scren_image = (ImageView) view.findViewById(R.id.img_scren_image);
            AppCompatTextView txt_image_text = (AppCompatTextView) view.findViewById(R.id.txt_image_text);
            AppCompatTextView txt_bottom_text = (AppCompatTextView) view.findViewById(R.id.txt_bottom_text);
            WelcomeScreenModel welcomeScreenModel = welcomeScreenModelArrayList.get(position);
            img_scren_image.setImageResource(welcomeScreenModel.getImage());
            txt_image_text.setText(welcomeScreenModel.getImageText());
            txt_bottom_text.setText(welcomeScreenModel.getBottomText());
            switch (position){
                case 0:
                    txt_image_text.setTextColor(ContextCompat.getColor(context,R.color.color_orange));
                    txt_bottom_text.setTextColor(ContextCompat.getColor(context,R.color.color_orange));
                    break;
                case 1:
                    txt_image_text.setTextColor(ContextCompat.getColor(context,R.color.color_blue));
                    txt_bottom_text.setTextColor(ContextCompat.getColor(context,R.color.color_blue));
                    break;
                case 2:
                    txt_image_text.setTextColor(ContextCompat.getColor(context,R.color.color_green));
                    txt_bottom_text.setTextColor(ContextCompat.getColor(context,R.color.color_green));
                    break;
            }
            // The returned view is the page key that isViewFromObject and destroyItem later
            // receive.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return welcomeScreenModelArrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
}
