/*
 * Shows the yajman's orders as two tab pages (pending and in-process puja), with a toolbar menu
 * for order history and an info dialog, plus a two-step first-run tutorial. onCreate binds views,
 * sets the toolbar, builds the prompt builder and queues the tutorial. The tabs and pager are
 * built only in extracted(), the first time onNetworkConnectionChanged reports a connection, and
 * isLoaded guards that call. The tab listener drives the pager, since swiping is disabled, and the
 * intent extras FROM and POS pick the starting page. Each tutorial step clears its own flag in
 * Globals once shown.
 */
package com.developer.findpanditji.appointment.yajman;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.adapters.GeneralPagerAdapter;
import com.developer.findpanditji.appointment.yajman.fragment.MyPoojaFragment;
import com.developer.findpanditji.appointment.yajman.fragment.YajmaInProcessOrderFragment;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import java.util.ArrayList;
import java.util.List;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

public class YajmanOrderActivity extends BaseAppCompatActivity {

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    private GeneralPagerAdapter generalPagerAdapter;
    YajmanOrderActivity activity;
    /**
     * Page fragments in tab order: index 0 is the pending list and index 1 the in-process list,
     * matching the titles and icon arrays used in extracted().
     */
    final ArrayList<Fragment> mFragments = new ArrayList<>();
    Globals globals;
    /* <---------------------------------------------->Tab And view Pager<----------------------------------------------->*/
    @BindView(R.id.tl_3)
    CommonTabLayout tl_3;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    /**
     * Icons by tab index, parallel to the titles in extracted(). Both icon arrays need at least as
     * many entries as there are titles, or the loop there throws ArrayIndexOutOfBoundsException.
     */
    private final int[] mIconUnselectIds = {R.drawable.icon_completed, R.drawable.icon_timer};
    private final int[] mIconSelectIds = {R.drawable.icon_completed_blue, R.drawable.icon_timer_green};
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Starting tab read from the intent extra POS. It stays 0 unless the intent also carries FROM.
     */
    int POS;
    /**
     * Set after the first connected callback builds the tabs and pager, so later reconnects don't
     * append the fragments and tab entities a second time.
     */
    private boolean isLoaded;
    MaterialTapTargetPrompt.Builder tapTargetPromptBuilder;
    RectanglePromptFocal promptFocal;
    Typeface typeFace;
    /**
     * Last prompt shown by showSpotlight. Its state is checked so that a new step isn't started
     * while this one is still revealing.
     */
    MaterialTapTargetPrompt showingPrompt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        activity = this;
        Intiview();
        // initSpotlight must run before showSpotlight, because the layout callback uses
        // tapTargetPromptBuilder, promptFocal and typeFace. It also reads globals, which Intiview
        // sets.
        initSpotlight();
        showSpotlight();
    }


    private void initSpotlight() {
        typeFace = ResourcesCompat.getFont(this, R.font.montserrat_medium);

        // One shared builder is reused for every prompt, and each show call sets its own target
        // and texts on it. Touches outside the prompt are captured while the tutorial is up.
        tapTargetPromptBuilder = new MaterialTapTargetPrompt.Builder(this)
                .setPrimaryTextTypeface(typeFace)
                .setSecondaryTextTypeface(typeFace)
                .setPromptBackground(new FullscreenPromptBackground())
                .setCaptureTouchEventOutsidePrompt(true)
                .setBackgroundColour(ContextCompat.getColor(this, R.color.black_transparent));

        promptFocal = new RectanglePromptFocal();
        // Zero padding makes the rectangular highlight match the bounds of the tab layout.
        promptFocal.setTargetPadding(0);
    }

    private void Intiview() {
        // The application object is cast to Globals, so the app must use Globals as its
        // Application class or this cast throws ClassCastException.
        globals = (Globals) getApplicationContext();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.my_order), true);
    }

    /**
     * Builds the tab strip and pager. Calling it again would append duplicate fragments and tab
     * entities, which is why onNetworkConnectionChanged runs it only while isLoaded is false.
     */
    private void extracted() {
        mFragments.add(MyPoojaFragment.getInstance());
        mFragments.add(YajmaInProcessOrderFragment.getInstance());

        String[] mTitles = new String[]{getString(R.string.pending_puja), getString(R.string.In_process_puja)};
        for (int i = 0; i < mTitles.length; i++) {
            // Example: i = 0 gives the pending tab with icon_completed_blue when selected and
            // icon_completed when not; i = 1 gives the in-process tab with the two timer icons.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tl_3.setTabData(mTabEntities);

        tl_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab has its own accent for both the indicator and the selected text:
                // position 0 uses colorAccent and position 1 uses color_map_text.
                if (position == 0) {
                    tl_3.setIndicatorColor(getColor(R.color.colorAccent));
                    tl_3.setTextSelectColor(getColor(R.color.colorAccent));
                } else if (position == 1) {
                    tl_3.setIndicatorColor(getColor(R.color.color_map_text));
                    tl_3.setTextSelectColor(getColor(R.color.color_map_text));
                }
                // Swiping is disabled in setupViewPager2, so tab selection is the only way the
                // page changes.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        setupViewPager2(mFragments);

        // Only the presence of FROM is checked; its value is unused. With FROM, POS moves both the
        // pager and the tab strip. Without it, the pager opens on page 0 and POS stays 0.
        if (getIntent() != null) {
            if (getIntent().hasExtra("FROM")) {
                POS = getIntent().getIntExtra("POS", 0);
                viewPager.setCurrentItem(POS);
                tl_3.setCurrentTab(POS);
            } else {
                viewPager.setCurrentItem(0);
            }
            Log.e("position-->", String.valueOf(POS));
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        // Builds the screen only on the first connected callback. If the first callback reports no
        // connection, the screen has no tabs until a connection is reported.
        if (isConnected && !isLoaded) {
            extracted();
            isLoaded = true;
        }
    }

    private void setupViewPager2(ArrayList<Fragment> mFragments) {
        // The adapter is created only once. Later calls keep the existing adapter and ignore the
        // list passed in.
        if (generalPagerAdapter == null) {
            generalPagerAdapter = new GeneralPagerAdapter(activity, mFragments);
            viewPager.setUserInputEnabled(false);
            viewPager.setAdapter(generalPagerAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow goes through onBackPressed, so it shares the same back handling,
        // including Globals.GetBackIntent.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //CALLING FRAGMENTS
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Every fragment in the manager receives each result, and any filtering by requestCode is
        // left to the fragments themselves.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.order_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_history:
                Globals.GetStartIntent(activity, YajmanOrderHistoryActivity.class, false);
                break;
            case R.id.menu_info:
                showInfoDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Kept as a field so that a second tap on the info item while the dialog is open is ignored
     * instead of stacking another dialog.
     */
    Dialog infoDialog;

    private void showInfoDialog() {
        if (infoDialog != null && infoDialog.isShowing()) {
            return;
        }
        infoDialog = new Dialog(this);
        infoDialog.setContentView(R.layout.dialog_info);
        // Outside touches and the back key are both disabled, so iv_close is the only way to close
        // the dialog.
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.setCancelable(false);
        infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatImageView iv_close = (AppCompatImageView) infoDialog.findViewById(R.id.iv_close);
        LinearLayoutCompat ll_yajman = (LinearLayoutCompat) infoDialog.findViewById(R.id.ll_yajman);
        LinearLayoutCompat ll_pandit = (LinearLayoutCompat) infoDialog.findViewById(R.id.ll_pandit);
        LinearLayoutCompat ll_jap = (LinearLayoutCompat) infoDialog.findViewById(R.id.ll_jap);
        LinearLayoutCompat ll_avilability = (LinearLayoutCompat) infoDialog.findViewById(R.id.ll_avilability);

        // dialog_info holds sections for several roles; only the yajman section stays visible
        // here.
        ll_avilability.setVisibility(View.GONE);
        ll_jap.setVisibility(View.GONE);
        ll_pandit.setVisibility(View.GONE);
        ll_yajman.setVisibility(View.VISIBLE);

        iv_close.setOnClickListener(v -> {
            if (infoDialog != null && infoDialog.isShowing()) {
                infoDialog.dismiss();
            }
        });
        infoDialog.show();
    }

    private void showSpotlight() {
        // Waits for the next global layout so that tl_3 and the toolbar menu item are laid out
        // before a prompt is anchored to them. The listener removes itself first, so each call
        // shows at most one step.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);


                // Skip while the current prompt is still revealing
                boolean canShow = true;
                if (showingPrompt != null && showingPrompt.getState() == 1) {
                    canShow = false;
                }

                if (canShow) {
                    // Step 1 highlights the tab strip. Its flag is cleared right after show so
                    // this step isn't offered again.
                    if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_MY_PUJA_APPOINTMENT_1)) {
                        showingPrompt = tapTargetPromptBuilder
                                .setTarget(tl_3)
                                .setPrimaryText(R.string.my_puja_appointment_title_1)
                                .setSecondaryText(R.string.my_puja_appointment_description_1)
                                .setPromptFocal(promptFocal)
                                .setCaptureTouchEventOnFocal(true)
                                .setPromptStateChangeListener((prompt, state) -> {
                                    // When the prompt reports state 3 or 6, showSpotlight is
                                    // queued again so the next step can follow on a later layout
                                    // pass.
                                    if (state == 6 || state == 3) {
                                        showSpotlight();
                                    }
                                })
                                .show();
                        globals.setShowcaseTutorial(AppConstants.TUTORIAL_MY_PUJA_APPOINTMENT_1, false);
                    } else if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_MY_PUJA_APPOINTMENT_2) && findViewById(R.id.menu_history) != null) {
                        // Step 2 runs only after step 1's flag is cleared and only when the
                        // history menu item view exists. findViewById returns null until the menu
                        // is inflated; in that case nothing is shown and the flag stays set for a
                        // later call.
                        TapTargetView.showFor(activity,
                                TapTarget.forView(findViewById(R.id.menu_history), getString(R.string.my_puja_appointment_title_2), getString(R.string.my_puja_appointment_description_2))
                                        .outerCircleColor(R.color.black_half_transparent)
                                        .targetCircleColor(R.color.white)
                                        .titleTextColor(R.color.white)
                                        .descriptionTextColor(R.color.white)
                                        .textColor(R.color.white)
                                        .outerCircleAlpha(0.7f)
                                        .textTypeface(typeFace)
                                        .cancelable(true)
                                        .transparentTarget(true));
                        globals.setShowcaseTutorial(AppConstants.TUTORIAL_MY_PUJA_APPOINTMENT_2, false);
                    }
                }
            }
        });
    }
}
