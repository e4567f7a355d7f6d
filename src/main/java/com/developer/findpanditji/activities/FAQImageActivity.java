/*
 * Shows a single image under an FAQ title, loading it with Glide from the URL passed in the
 * "QuoteImage" intent extra. It reuses the festival image layout and hides that layout's share
 * button.
 */
package com.developer.findpanditji.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;

public class FAQImageActivity extends BaseAppCompatActivity {

    FAQImageActivity activity;
    Globals globals;
    String quote_image;

    @BindView(R.id.iv_festival_image)
    AppCompatImageView iv_quote_image;

    @BindView(R.id.iv_share)
    AppCompatImageView iv_share;

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival_image);
        activity = this;
        init();
    }

    public void init() {
        // Binding needs the content view, so init must only run after setContentView.
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        if (getIntent() != null) {
            // quote_image stays null when the extra is absent.
            quote_image = getIntent().getStringExtra("QuoteImage");
        }
        Globals.SetCenterTitleToolbar(activity, mCenterTitleToolbar, getString(R.string.faq), true);
        // Glide.with ties the asynchronous load to this activity's lifecycle.
        Glide.with(activity).load(quote_image).into(iv_quote_image);
        iv_share.setVisibility(View.GONE);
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
}
