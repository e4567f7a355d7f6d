/*
 * Renders PanditAvailabilityModel.Data entries as rows showing the start and end dates, the start
 * and end times unless either value falls at midnight, and an optional reason. Callers replace the
 * whole list with doRefresh, which rebinds every row. setEditable decides whether the edit and
 * delete controls appear. Taps on those controls go to the OnRecyclerClickEvent given to
 * registerListener, together with the item and its position. The flag is read in onBindViewHolder,
 * so it must be set before rows are bound, or be followed by a refresh.
 */
package com.developer.findpanditji.availability;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.availability.model.PanditAvailabilityModel;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.TextViewDrawable;

import java.util.ArrayList;

public class AvailabilityListAdapter extends RecyclerView.Adapter<AvailabilityListAdapter.ViewHolder> {

    Context context;
    /**
     * Defaults to true, so rows show edit and delete unless setEditable(false) is called.
     */
    public boolean isEditable = true;
    /**
     * Starts empty, so getItemCount returns 0 before the first doRefresh.
     */
    private ArrayList<PanditAvailabilityModel.Data> listUserAvailability = new ArrayList<>();
    OnRecyclerClickEvent onRecyclerClickEvent;

    public AvailabilityListAdapter(Context context) {
        this.context = context;
    }

    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_availability, viewGroup, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void doRefresh(ArrayList<PanditAvailabilityModel.Data> listPartners) {
        // Keeps the caller's list itself rather than a copy, so later changes the caller makes to
        // that list show up at the next notify.
        this.listUserAvailability = listPartners;
        // doRefresh carries no per-item change ranges, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void registerListener(OnRecyclerClickEvent listener) {
        this.onRecyclerClickEvent = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Both branches set visibility because a recycled row still carries the state of the item
        // it showed before.
        if (isEditable) {
            holder.ll_delete.setVisibility(View.VISIBLE);
            holder.ll_edit.setVisibility(View.VISIBLE);
        } else {
            holder.ll_delete.setVisibility(View.GONE);
            holder.ll_edit.setVisibility(View.GONE);
        }
        holder.tv_start_date.setText(DateTimeUtil.getFormattedDate2(listUserAvailability.get(position).start_date, "dd/MM/yyyy"));
        holder.tv_end_date.setText(DateTimeUtil.getFormattedDate2(listUserAvailability.get(position).end_date, "dd/MM/yyyy"));
        // A value containing 00:00:00.000 marks a whole-day entry. For example, an end value
        // ending in 00:00:00.000 hides both time views even when the start has a real time.
        if (listUserAvailability.get(position).start_date.contains("00:00:00.000") || listUserAvailability.get(position).end_date.contains("00:00:00.000")) {
            holder.tv_from_time.setVisibility(View.GONE);
            holder.tv_to_time.setVisibility(View.GONE);
        } else {
            holder.tv_from_time.setVisibility(View.VISIBLE);
            holder.tv_to_time.setVisibility(View.VISIBLE);
            // The hh:mm aa pattern gives a 12-hour time with an AM/PM marker.
            holder.tv_from_time.setText(DateTimeUtil.getFormattedDate2(listUserAvailability.get(position).start_date, "hh:mm aa"));
            holder.tv_to_time.setText(DateTimeUtil.getFormattedDate2(listUserAvailability.get(position).end_date, "hh:mm aa"));
        }
        // The reason row is shown only when the text is present, non-empty and not the literal
        // string null; otherwise it is hidden.
        if (listUserAvailability.get(position).reason != null
                && !listUserAvailability.get(position).reason.isEmpty() && !listUserAvailability.get(position).reason.equals("null")) {
            holder.li_reason.setVisibility(View.VISIBLE);
            holder.txt_reason.setText(listUserAvailability.get(position).reason);
        } else {
            holder.li_reason.setVisibility(View.GONE);
        }
        // Listeners are reassigned on every bind, replacing those a recycled row carried, and they
        // capture the position as it was at bind time. The handler is read when the row is tapped,
        // so registerListener must be called before a visible edit or delete row is tapped.
        holder.ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecyclerClickEvent.onEditClick(listUserAvailability.get(position), position);
            }
        });
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecyclerClickEvent.onDeleteClick(listUserAvailability.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listUserAvailability.size();
    }

    /**
     * Holds one row's views; ButterKnife fills them in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        AppCompatTextView txt_title;
        @BindView(R.id.tv_start_date)
        TextViewDrawable tv_start_date;
        @BindView(R.id.tv_end_date)
        AppCompatTextView tv_end_date;
        @BindView(R.id.tv_from_time)
        AppCompatTextView tv_from_time;
        @BindView(R.id.tv_to_time)
        AppCompatTextView tv_to_time;
        @BindView(R.id.txt_reason)
        AppCompatTextView txt_reason;
        @BindView(R.id.ll_edit)
        LinearLayout ll_edit;
        @BindView(R.id.ll_delete)
        LinearLayout ll_delete;
        @BindView(R.id.li_reason)
        LinearLayoutCompat li_reason;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by screens that let the user change entries; each call carries the tapped item
     * and the position captured when its row was bound.
     */
    public interface OnRecyclerClickEvent {
        void onEditClick(PanditAvailabilityModel.Data listUserAvailability, int position);

        void onDeleteClick(PanditAvailabilityModel.Data listUserAvailability, int position);
    }

}
