/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps): the map service and its
 * renderer cannot be had here. A fragment (usable from a layout's <fragment> tag) whose view is a
 * plain vertical LinearLayout, where its one GoogleMap shows its markers; getMapAsync hands that
 * map to the callback on the main thread, after the call has returned, as the real fragment does.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/** A fragment showing a map. */
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        map.showIn(view);
        return view;
    }

    /** Hands the fragment's map to the callback on the main thread. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
