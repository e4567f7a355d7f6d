/*
 * Screen that shows the about-us text under a centered-title toolbar. Views are bound by
 * ButterKnife right after the layout is inflated, and the toolbar is then set up through Globals.
 */
package com.developer.findpanditji.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;

public class AboutUs extends BaseAppCompatActivity {

    @BindView(R.id.mCenterTitleToolbar) CenterTitleToolbar mCenterTitleToolbar;

    @BindView(R.id.txt_about_us) AppCompatTextView txt_about_us;

    Context context;
    Globals globals;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        context = this;
        InitView();
    }

    private void InitView() {
        globals = (Globals) getApplicationContext();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.about_us), true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it closes the screen and runs
     * Globals.GetBackIntent before the parent's navigate-up result is returned.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
