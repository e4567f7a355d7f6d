/*
 * Supplies the festival pager's pages: one fragment per Month, at the same position as in the
 * list. Each fragment receives that Month and its number as arguments.
 */
package com.developer.findpanditji.festivalcalendar;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Builds one FestivalFragment per month, in list order, and an AllFestivalFragment for the page
 * of all festivals.
 */
public class FestivalCollectionAdapter extends FragmentStateAdapter {
    List<FestivalCalendarActivity.Month> data;

    public FestivalCollectionAdapter(FragmentActivity fa, List<FestivalCalendarActivity.Month> data) {
        super(fa);
        this.data=data;
    }

    @Override
    public Fragment createFragment(int position) {
        // The fragment type is chosen by the Month's number, not its position. Number 12 gets
        // AllFestivalFragment and every other number gets FestivalFragment.
        Fragment fragment = data.get(position).number == 12 ? new AllFestivalFragment() : new FestivalFragment();
        Bundle args = new Bundle();
        // "monthNo" and "data" are the keys the page fragments read back; FestivalFragment reads
        // "data".
        args.putInt("monthNo",data.get(position).number);
        args.putSerializable("data",data.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
