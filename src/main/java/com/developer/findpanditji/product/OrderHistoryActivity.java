/*
 * Shows the order history as swipeable tabs, with one page for each status filter. The pager and
 * tab strip are built only after the base activity reports a network connection, and the isLoaded
 * flag limits that setup to once per activity instance. Each Filter carries an integer key, which
 * is handed to an OrderHistoryFragment page, and a label, which becomes the tab text. A
 * TabLayoutMediator keeps the selected tab and the pager position in step.
 */
package com.developer.findpanditji.product;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class OrderHistoryActivity extends BaseAppCompatActivity {

    @BindView(R.id.vp_filter)
    ViewPager2 vp_filter;
    @BindView(R.id.tl_filter)
    TabLayout tl_filter;

    OrderHistoryActivity activity;
    Globals globals;
    /**
     * Set after the first setup, so later reconnect callbacks only update the network dialog and
     * do not rebuild the adapter and mediator.
     */
    private boolean isLoaded;

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;

    /**
     * Pairs the key passed to a page fragment with the label shown on its tab; the order of the
     * list decides the order of tabs and pages.
     */
    static class Filter {
        int key;
        String value;

        public Filter(int key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        activity = this;
        init();
    }

    public void init() {
        // Binding must come first, because the toolbar call below reads mCenterTitleToolbar, which
        // binding fills.
        ButterKnife.bind(activity);
        globals = (Globals) getApplicationContext();
        Globals.SetCenterTitleToolbar(activity, mCenterTitleToolbar, getString(R.string.tv_order_history), true);
    }

    @Override
    public void onNetworkConnectionChanged(boolean connected) {
        super.onNetworkConnectionChanged(connected);
        // The dialog call runs on every change, connected or not, before the one-time setup is
        // considered.
        Globals.NetworkDialogCommon(this, connected);
        if (connected) {
            if (!isLoaded) {
                // Keys 1 to 4 are added in tab order, so position 0 maps to key 1; for example,
                // the third tab, "Pending", builds a page with key 3.
                ArrayList<Filter> filters = new ArrayList<>();
                filters.add(new Filter(1, "All Orders"));
                filters.add(new Filter(2, "Delivered"));
                filters.add(new Filter(3, "Pending"));
                filters.add(new Filter(4, "Cancelled"));
                setupTabLayout(filters);
                isLoaded = true;
            }
        }
    }

    /**
     * Creates page fragments on demand from the shared filter list; a page that is destroyed and
     * recreated is rebuilt from the key at its position.
     */
    public static class PageCollectionAdapter extends FragmentStateAdapter {

        ArrayList<Filter> filters;

        public PageCollectionAdapter(FragmentActivity activity, ArrayList<Filter> filters) {
            super(activity);
            this.filters = filters;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return OrderHistoryFragment.newInstance(filters.get(position).key);
        }

        @Override
        public int getItemCount() {
            return filters.size();
        }
    }

    private void setupTabLayout(ArrayList<Filter> filters) {
        try {
            PageCollectionAdapter pageCollectionAdapter = new PageCollectionAdapter(this, filters);
            vp_filter.setAdapter(pageCollectionAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The mediator reads labels from the same list the adapter uses, so the tab at position n
        // shows the value of filter n and lines up with page n.
        new TabLayoutMediator(tl_filter, vp_filter, (tab, position) -> tab.setText(filters.get(position).value)).attach();
    }
}
