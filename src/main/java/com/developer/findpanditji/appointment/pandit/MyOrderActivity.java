/*
 * Shows a pandit's orders in three tabs (pending, accepted, in process) and runs a two-step
 * tutorial overlay on first visits. onCreate binds the views, sets the toolbar and builds the
 * shared prompt builder and focal, then calls showSpotlight, which waits for a layout pass before
 * showing a prompt. The tabs and pages are built later, on the first connected network callback,
 * and the isLoaded flag stops them being built twice. Picking a tab recolours the strip and moves
 * the ViewPager2, whose swiping is turned off. Activity results are passed on to every attached
 * fragment.
 */
package com.developer.findpanditji.appointment.pandit;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.developer.findpanditji.appointment.pandit.fragment.AcceptedOrderFragment;
import com.developer.findpanditji.appointment.pandit.fragment.InProcessOrderFragment;
import com.developer.findpanditji.appointment.pandit.fragment.MyOrderFragment;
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

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

public class MyOrderActivity extends BaseAppCompatActivity {


    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;

    MyOrderActivity activity;
    Globals globals;
    Dialog infoDialog;
    @BindView(R.id.tl_3)
    CommonTabLayout tl_3;
    /**
     * Filled once by extracted with three fragments, in the same order as the titles and icon
     * arrays, so index i is both tab i and page i.
     */
    final ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private GeneralPagerAdapter generalPagerAdapter;
    /**
     * Set after the first build; without it each reconnection would append three more fragments
     * and tab entities.
     */
    private boolean isLoaded;
    /**
     * Starting tab index, read from the "POS" extra only when the launching intent carries "FROM".
     */
    int POS;
    /**
     * Parallel to mIconSelectIds and the titles: index 0 is pending, 1 accepted, 2 in process.
     */
    private final int[] mIconUnselectIds = {
            R.drawable.icon_completed, R.drawable.icon_accepted_grey, R.drawable.icon_timer};
    private final int[] mIconSelectIds = {
            R.drawable.icon_completed_blue, R.drawable.icon_accepted, R.drawable.icon_timer_green};
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    MaterialTapTargetPrompt.Builder tapTargetPromptBuilder;
    RectanglePromptFocal promptFocal;
    /**
     * Last prompt shown by showSpotlight; its state is checked so a new prompt is not started
     * while this one has state 1.
     */
    MaterialTapTargetPrompt showingPrompt;
    Typeface typeFace;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        activity = this;
        Intiview();
        typeFace = ResourcesCompat.getFont(this, R.font.montserrat_medium);
        // One builder is reused by every showSpotlight call. It draws a full-screen translucent
        // background in the medium font and captures touches outside the prompt.
        tapTargetPromptBuilder = new MaterialTapTargetPrompt.Builder(this)

                .setPrimaryTextTypeface(typeFace)
                .setSecondaryTextTypeface(typeFace)
                .setPromptBackground(new FullscreenPromptBackground())
                .setCaptureTouchEventOutsidePrompt(true)
                .setBackgroundColour(ContextCompat.getColor(this, R.color.black_transparent));

        promptFocal = new RectanglePromptFocal();
        // Zero padding makes the rectangle focal match the target view's bounds exactly.
        promptFocal.setTargetPadding(0f);

        // Runs last because its layout listener reads tapTargetPromptBuilder and promptFocal,
        // which must already be set.
        showSpotlight();

    }

    private void Intiview() {
        // The cast requires the application object to be a Globals instance; any other type throws
        // ClassCastException.
        globals = (Globals) getApplicationContext();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.my_puja_appointment), true);

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        // The network dialog is updated on every change, before the one-time page build.
        Globals.NetworkDialogCommon(this, isConnected);
        // Only the first connected callback builds the pages; later reconnections and
        // disconnections leave them alone.
        if (isConnected && !isLoaded) {
            extracted();
            isLoaded = true;
        }
    }

    private void extracted() {

        mFragments.add(MyOrderFragment.getInstance());
        mFragments.add(AcceptedOrderFragment.getInstance());
        mFragments.add(InProcessOrderFragment.getInstance());
        // The loop bound of 3 must match the length of this array and both icon arrays.
        final String[] mTitles1 = {getString(R.string.pending_order), getString(R.string.accepted), getString(R.string.in_process)};
        for (int i = 0; i < 3; i++) {
            mTabEntities.add(new TabEntity(mTitles1[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        tl_3.setTabData(mTabEntities);
        tl_3.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // Each tab sets the indicator and the selected text to its own colour: 0 accent, 1
                // primary, 2 map text colour.
                if (position == 0) {
                    tl_3.setIndicatorColor(getColor(R.color.colorAccent));
                    tl_3.setTextSelectColor(getColor(R.color.colorAccent));

                } else if (position == 1) {
                    tl_3.setIndicatorColor(getColor(R.color.colorPrimary));
                    tl_3.setTextSelectColor(getColor(R.color.colorPrimary));

                } else if (position == 2) {
                    tl_3.setIndicatorColor(getColor(R.color.color_map_text));
                    tl_3.setTextSelectColor(getColor(R.color.color_map_text));

                }
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The adapter is attached after the tab data, so both list the same three entries.
        setupViewPager2(mFragments);

        // For example, an intent with "FROM" and POS=2 opens the in-process page and selects that
        // tab. Without "FROM", page 0 opens and the tab strip keeps its default selection.
        if (getIntent() != null) {
            if (getIntent().hasExtra("FROM")) {
                POS = getIntent().getIntExtra("POS", 0);
                viewPager.setCurrentItem(POS);
                tl_3.setCurrentTab(POS);
            } else {
                viewPager.setCurrentItem(0);

            }
        } else {
            viewPager.setCurrentItem(0);

        }
    }

    private void setupViewPager2(ArrayList<Fragment> mFragments) {
        // The null check makes repeated calls do nothing, so the adapter is created and attached
        // only once.
        if (generalPagerAdapter == null) {
            generalPagerAdapter = new GeneralPagerAdapter(activity, mFragments);
            // With swiping off, pages change only through setCurrentItem from the tab listener or
            // the intent. A swipe would leave tl_3 unchanged, because nothing tells the strip
            // about page changes.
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
        // The toolbar up arrow goes through the same back handling.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach every fragment held by the support fragment manager, so the fragment that
        // started the request gets them too.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.order_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // History opens OrderHistoryActivity and info opens the help dialog. Both cases still fall
        // through to the superclass result.
        switch (item.getItemId()) {
            case R.id.menu_history:
                Globals.GetStartIntent(activity, OrderHistoryActivity.class, false);
                break;
            case R.id.menu_info:
                showInfoDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showInfoDialog() {
        // A new dialog is built only when none is showing, so repeated taps on info do not stack
        // dialogs.
        if (!(infoDialog != null && infoDialog.isShowing())) {
            infoDialog = new Dialog(this);
            infoDialog.setContentView(R.layout.dialog_info);
            infoDialog.setCanceledOnTouchOutside(false);
            // Back presses and outside touches cannot close it; only the close icon does.
            infoDialog.setCancelable(false);
            infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AppCompatImageView iv_close = infoDialog.findViewById(R.id.iv_close);
            LinearLayoutCompat ll_yajman = infoDialog.findViewById(R.id.ll_yajman);
            LinearLayoutCompat ll_pandit = infoDialog.findViewById(R.id.ll_pandit);
            LinearLayoutCompat ll_jap = infoDialog.findViewById(R.id.ll_jap);
            LinearLayoutCompat ll_avilability = infoDialog.findViewById(R.id.ll_avilability);
            // The dialog layout has four sections, and only the pandit one is shown here.
            ll_avilability.setVisibility(View.GONE);
            ll_jap.setVisibility(View.GONE);
            ll_pandit.setVisibility(View.VISIBLE);
            ll_yajman.setVisibility(View.GONE);
            iv_close.setOnClickListener(view -> {
                if (infoDialog != null && infoDialog.isShowing()) {
                    infoDialog.dismiss();
                }

            });
            infoDialog.show();
        }
    }

    private void showSpotlight() {

        // Waits for a layout pass so that tl_3 and the menu item have real positions. The listener
        // removes itself on its first call, so each showSpotlight call yields at most one prompt.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //Remove the listener before proceeding
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                final boolean noShowingPrompt = showingPrompt == null || showingPrompt.getState() != 1;
                if (noShowingPrompt) {
                    // The first step highlights the tab strip. Its flag is cleared as soon as the
                    // prompt is shown, not when it is dismissed, so it appears only once.
                    if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_MY_PUJA_APPOINTMENT_1)) {
                        showingPrompt = tapTargetPromptBuilder
                                .setTarget(tl_3)
                                .setPrimaryText(R.string.my_puja_appointment_title_1)
                                .setSecondaryText(R.string.my_puja_appointment_description_1)
                                .setPromptFocal(promptFocal)
                                .setCaptureTouchEventOnFocal(true)
                                .setPromptStateChangeListener((prompt, state) -> {
                                    // For state 6 or 3 a new layout listener is registered.
                                    // Because the first flag is already false, the next pass moves
                                    // on to the second step.
                                    if (state == 6 || state == 3) {
                                        showSpotlight();
                                    }
                                }).show();
                        globals.setShowcaseTutorial(AppConstants.TUTORIAL_MY_PUJA_APPOINTMENT_1, false);
                    } else if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_MY_PUJA_APPOINTMENT_2) && findViewById(R.id.menu_history) != null) {
                        // Highlights the history menu item with a transparent circular target that
                        // the user can cancel.
                        TapTargetView.showFor(MyOrderActivity.this,
                                TapTarget.forView(findViewById(R.id.menu_history),
                                        getString(R.string.my_puja_appointment_title_2),
                                        getString(R.string.my_puja_appointment_description_2))
                                        .outerCircleColor(R.color.black_half_transparent)
                                        .targetCircleColor(R.color.white)
                                        .titleTextColor(R.color.white)
                                        .descriptionTextColor(R.color.white)
                                        .textColor(R.color.white)
                                        .outerCircleAlpha(0.70f)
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
