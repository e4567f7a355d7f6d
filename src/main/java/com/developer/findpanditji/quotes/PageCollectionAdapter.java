/*
 * Feeds a ViewPager2 with one QuotesListFragment page per quote category, built from the category
 * at that position in the list passed in; the page count is that list's size.
 */
package com.developer.findpanditji.quotes;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class PageCollectionAdapter extends FragmentStateAdapter {
    ArrayList<QuoteCategoryDataModel.Data> data;

    public PageCollectionAdapter(FragmentActivity fragmentActivity, ArrayList<QuoteCategoryDataModel.Data> data) {
        super(fragmentActivity);
        this.data = data;
    }

    @Override
    public Fragment createFragment(int position) {
        return QuotesListFragment.newInstance(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
