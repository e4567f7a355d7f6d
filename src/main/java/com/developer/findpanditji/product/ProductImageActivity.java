/*
 * Shows a horizontal pager of image URLs passed in the launching intent, with a page indicator, a
 * centred toolbar and the share icon hidden. onCreate sets the layout, then init binds the views
 * and reads the list and start position from the extras, then setupViewPager builds the pager.
 * That order is needed, because setupViewPager reads the list and pos that init assigns.
 */
package com.developer.findpanditji.product;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.product.adapter.CommonMediaViewAdapter;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

public class ProductImageActivity extends BaseAppCompatActivity {
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.mPageIndicatorView)
    PageIndicatorView mPageIndicatorView;
    @BindView(R.id.vp_media)
    ViewPager2 vp_media;
    @BindView(R.id.iv_share)
    AppCompatImageView iv_share;
    Globals globals;
    ProductImageActivity activity;
    private CommonMediaViewAdapter commonMediaViewAdapter;
    /**
     * Starts empty but is replaced by the intent's list in init.
     */
    ArrayList<String> ImageArrayList = new ArrayList<>();
    /**
     * Index of the page to open first; it defaults to 0 when the intent has no POSITION extra.
     */
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_image);
        activity = this;
        init();
        setupViewPager(ImageArrayList);
    }

    public void init() {
        // Must run before iv_share and mCenterTitleToolbar are used below, since binding is what
        // assigns them.
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        if (getIntent() != null) {
            ImageArrayList = getIntent().getStringArrayListExtra(AppConstants.IMAGE_LIST);
            pos = getIntent().getIntExtra("POSITION", 0);
        }
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.tv_product_details), true);
        iv_share.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar's up action through the same back handling as the system back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void setupViewPager(ArrayList<String> mediaUrlArray) {
        // Builds the adapter only on the first call; later calls refresh the existing adapter's
        // data instead.
        if (commonMediaViewAdapter == null) {
            commonMediaViewAdapter = new CommonMediaViewAdapter(activity, activity, mediaUrlArray);
            vp_media.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            vp_media.setAdapter(commonMediaViewAdapter);
        } else {
            commonMediaViewAdapter.doRefresh(mediaUrlArray);
        }
        // Scrolls smoothly to pos and sizes the indicator to the list; for example, with 5 URLs
        // and pos 2 the pager shows the third image and the indicator shows 5 dots.
        vp_media.setCurrentItem(pos, true);
        mPageIndicatorView.setCount(mediaUrlArray.size());
    }

}
