/*
 * Shows a list of countries, each with its flag, name and dial code, and highlights the one whose
 * dial code matches the current selection. The selection lives in selectedCountryCode and changes
 * either through setSelectedCountryCode or through a row tap. Both paths report the chosen country
 * to the OnInteractListener and then redraw every row. Callers should set the listener first, then
 * the country list, then the selected code, because the selection step reads the list and calls
 * the listener, and binding compares each row against the stored code.
 */
package com.developer.findpanditji.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.db.model.Country;

import java.util.ArrayList;
import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setCountryCodes is called.
     */
    List<Country> countryCodes = new ArrayList<>();

    Context activity, context;

    OnInteractListener listener;

    String selectedCountryCode;

    public CountryListAdapter(Context activity) {
        this.activity = activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binding uses this context for Glide and for colour lookups, so it is taken from the
        // parent each time a holder is created.
        setContext(parent.getContext());
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Country country = this.countryCodes.get(position);

        holder.tv_name.setText(country.getName());
        holder.tv_code.setText(country.getDial_code());
        // The flag placeholder shows while the image loads and also when loading fails.
        Glide.with(context).load(country.getImage()).placeholder(R.drawable.icon_flagplaceholder).error(R.drawable.icon_flagplaceholder).into(holder.iv_flag);

        // Matching is by dial code, so several countries that share a code are all highlighted.
        // equals is called on the stored code, so that code must be non-null by the time rows
        // bind.
        if (this.selectedCountryCode.equals(country.getDial_code())) {
            holder.ll_view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_selected));
        } else {
            // Zero as a colour int is fully transparent, which clears any highlight left on a
            // recycled row.
            holder.ll_view.setBackgroundColor(0);
        }

        // A tap stores the new code and tells the listener, using the position captured at bind
        // time. It then redraws all rows so the old highlight goes away.
        holder.itemView.setOnClickListener(view -> {
            selectedCountryCode = country.getDial_code();
            listener.OnClick(position, country);
            notifyDataSetChanged();
        });
    }

    public void setSelectedCountryCode(String selectedCountryCode) {
        // A null code falls back to the "+91" default.
        if (selectedCountryCode == null) {
            selectedCountryCode = "+91";
        }

        this.selectedCountryCode = selectedCountryCode;

        // Every country whose dial code matches is reported. The listener may therefore be called
        // more than once, or not at all if the list is still empty.
        for (int i = 0, size = countryCodes.size(); i < size; i++) {
            Country country = countryCodes.get(i);

            if (selectedCountryCode.equals(country.getDial_code())) {
                listener.OnClick(i, country);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.countryCodes.size();
    }

    public void setCountryCodes(List<Country> countryCodes) {
        this.countryCodes = countryCodes;
        notifyDataSetChanged();
    }

    public void setListener(OnInteractListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_view)
        LinearLayoutCompat ll_view;

        @BindView(R.id.iv_flag)
        AppCompatImageView iv_flag;

        @BindView(R.id.tv_name)
        AppCompatTextView tv_name;

        @BindView(R.id.tv_code)
        AppCompatTextView tv_code;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnInteractListener {
        void OnClick(int position, Country country);
    }
}
