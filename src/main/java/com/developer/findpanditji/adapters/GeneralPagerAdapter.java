/*
 * Supplies ViewPager2 with pages taken from a fragment list given by the caller. Each page
 * receives the same optional Bundle as its arguments. The page count is the size of that list.
 */
package com.developer.findpanditji.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class GeneralPagerAdapter extends FragmentStateAdapter {

    private ArrayList<Fragment> fragmentArrayList;
    private Bundle bundle;

    /**
     * This constructor sets neither the fragment list nor the bundle.
     */
    public GeneralPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public GeneralPagerAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<Fragment> fragmentArrayList) {
        super(fragmentActivity);
        this.fragmentArrayList = fragmentArrayList;
    }

    public GeneralPagerAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<Fragment> fragmentArrayList, Bundle bundle) {
        super(fragmentActivity);
        this.fragmentArrayList = fragmentArrayList;
        this.bundle = bundle;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The caller's own fragment instance is returned, not a new one. Every page gets the same
        // Bundle object, or null if none was given.
        fragmentArrayList.get(position).setArguments(bundle);
        return fragmentArrayList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentArrayList.size();
    }


}
