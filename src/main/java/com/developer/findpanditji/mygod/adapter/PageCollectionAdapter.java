/*
 * Supplies one ViewPager2 page per category in the list given to the constructor. It chooses the
 * page fragment from the category name and passes that category's data to it.
 */
package com.developer.findpanditji.mygod.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.developer.findpanditji.mygod.fragment.MantrasFragment;
import com.developer.findpanditji.mygod.fragment.MyGodDataFragment;
import com.developer.findpanditji.mygod.fragment.NoDataFoundFragment;
import com.developer.findpanditji.mygod.models.MahasangrahMasterModel;

import java.util.ArrayList;

public class PageCollectionAdapter extends FragmentStateAdapter {

    ArrayList<MahasangrahMasterModel.Data> mahasangrahMasterDatas;

    /**
     * The list is stored as passed, not copied, and its size is the page count.
     */
    public PageCollectionAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<MahasangrahMasterModel.Data> mahasangrahMasters) {
        super(fragmentActivity);
        this.mahasangrahMasterDatas = mahasangrahMasters;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Names must match exactly, including case. "Aarti", "Ashtakam" and "Chalisa" share
        // MyGodDataFragment, "Mantra" gets MantrasFragment, and any other name, such as "mantra",
        // gets NoDataFoundFragment. A null name makes the switch throw.
        switch (mahasangrahMasterDatas.get(position).mahasangrah_category_name) {
            case "Aarti":
            case "Ashtakam":
            case "Chalisa":
                return MyGodDataFragment.newInstance(mahasangrahMasterDatas.get(position));

            case "Mantra":
                return MantrasFragment.newInstance(mahasangrahMasterDatas.get(position));

            default:
                return NoDataFoundFragment.newInstance(mahasangrahMasterDatas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mahasangrahMasterDatas.size();
    }
}
