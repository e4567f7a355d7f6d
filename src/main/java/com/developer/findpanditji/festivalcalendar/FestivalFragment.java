/*
 * Shows one month's festivals as a vertical list. Tapping an entry opens FestivalImageActivity
 * with that entry's image, name, id and date. The Month is read from the "data" argument in
 * onCreate. The list is built in onViewCreated, once the views are bound.
 */
package com.developer.findpanditji.festivalcalendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.models.FestivalModel;
import com.developer.findpanditji.utility.Globals;

import java.util.ArrayList;

public class FestivalFragment extends Fragment {
    @BindView(R.id.rv_festival)
    RecyclerView rv_festival;
    Globals globals;
    FestivalCalendarActivity.Month data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, data stays null, and reading data.festivalModel in onViewCreated
            // then throws.
            data = (FestivalCalendarActivity.Month) getArguments().getSerializable("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_festival, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        // onViewCreated already runs on the main thread, and runOnUiThread runs at once when
        // called from that thread, so the list is filled before this method returns.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setFestivalWise(data.festivalModel);
            }
        });
    }

    private void init(View view) {
        ButterKnife.bind(this, view);
        globals = (Globals) requireActivity().getApplicationContext();
    }

    private void setFestivalWise(ArrayList<FestivalModel.Data> datum) {
            if (datum != null) {
                try {
                    FestivalMonthWiseAdapter festivalAllAdapter = new FestivalMonthWiseAdapter(
                            getContext(), (data, position) -> {
                        Intent intent = new Intent(getActivity(), FestivalImageActivity.class);
                        intent.putExtra("FestivalImage", data.image);
                        intent.putExtra("FestivalName", data.festival_day);
                        intent.putExtra("Festivalid", data.festivaldetails_id);
                        intent.putExtra("Festival_date", data.date);
                        startActivity(intent);
                    });
                    festivalAllAdapter.doRefresh(datum);
                    // An adapter is installed only if the RecyclerView has none yet. Otherwise the
                    // adapter just built here is dropped and the rows on screen stay as they were.
                    if (rv_festival.getAdapter() == null) {
                        rv_festival.setHasFixedSize(false);
                        rv_festival.setLayoutManager(new LinearLayoutManager(getContext()));
                        rv_festival.setAdapter(festivalAllAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }
}
