/*
 * Shows education options as a list of names and marks the chosen one by its text colour. The
 * choice is kept as a name string in selectedEduction, set either by setSelectedEduction or by
 * tapping a row; either way, every row is redrawn. While binding, each holder compares its item's
 * name with that string. Taps are also passed on to an optional AdapterView.OnItemClickListener.
 */
package com.developer.findpanditji.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.models.education.EducationDataModel;

import java.util.ArrayList;

public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.ViewHolder> {

    /**
     * Starts empty and is replaced as a whole by doRefresh. getItemCount also treats a null list
     * as zero rows.
     */
    private ArrayList<EducationDataModel> educationData = new ArrayList<>();
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Starts as an empty string, so the equals check in setDataToView works before any selection
     * is made.
     */
    String selectedEduction = "";

    public void doRefresh(ArrayList<EducationDataModel> educationData) {
        this.educationData = educationData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedEduction(String selectedEduction) {
        this.selectedEduction = selectedEduction;
        notifyDataSetChanged();
    }

    @Override
    public EducationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_education, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while binding is printed, and the row is left without new data or a tap
        // handler.
        try {
            holder.setDataToView(educationData.get(position));
            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    // The listener receives null for the parent view, and the holder's current
                    // adapter position rather than the bind-time one.
                    onItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
                }

                // The selected name is read using the position captured at bind time. All rows are
                // then redrawn so the colour moves to the new choice.
                selectedEduction = educationData.get(position).getPara_value_name();
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return educationData != null ? educationData.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        EducationAdapter drinkTypeAdapter;

        @BindView(R.id.tv_dynamic_value)
        AppCompatTextView tv_dynamic_value;

        ViewHolder(View view, EducationAdapter drinkTypeAdapter) {
            super(view);
            this.drinkTypeAdapter = drinkTypeAdapter;
            ButterKnife.bind(this, view);
        }


        /**
         * Matching is by name only, so two items with the same name are both coloured as selected.
         */
        void setDataToView(EducationDataModel item) {
            tv_dynamic_value.setText(item.getPara_value_name());

            if (selectedEduction.equals(item.getPara_value_name())) {
                tv_dynamic_value.setTextColor(Color.parseColor("#000000"));
            } else {
                tv_dynamic_value.setTextColor(Color.parseColor("#707070"));
            }
        }
    }

    public interface ClickAction {
        void onDataClick(int position);
    }
}
