/*
 * Shows a fixed "no data" panel for a mahasangrah entry. newInstance stores the entry in the
 * arguments. The view then inflates fragment_no_data_found, binds the panel and makes it visible.
 */
package com.developer.findpanditji.mygod.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.mygod.models.MahasangrahMasterModel;

/**
 * The page of a mahasangrah category that has no reader of its own: it only shows that there is
 * nothing to read.
 */
public class NoDataFoundFragment extends Fragment {
    /**
     * Arguments key for the serialized category entry.
     */
    private static final String DATA = "data";
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;

    /**
     * Stores the entry as a Serializable in the arguments; this works because
     * MahasangrahMasterModel.Data implements Serializable.
     */
    public static NoDataFoundFragment newInstance(MahasangrahMasterModel.Data dataItem) {
        NoDataFoundFragment fragment = new NoDataFoundFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA, dataItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_data_found, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Set after binding, so the panel shows whatever visibility the layout gives it.
        div_no_data.setVisibility(View.VISIBLE);
    }
}
