/*
 * Shows favourite pandit rows in a RecyclerView and reports taps back through
 * OnRecyclerClickEvent, with a flag naming the action. onCreateViewHolder inflates item_fav_pandit
 * and MyViewHolder binds its views. onBindViewHolder fills them from the row's
 * pandtiji_fav_panditji_master. When that object is null, it blanks the views and removes the
 * listeners instead, so a reused holder never keeps another row's data. arrayList is read by both
 * binding and getItemCount, and refreshList swaps it wholesale and redraws every row.
 */
package com.developer.findpanditji.favouritepandit.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.FavouritePanditListModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.TextViewDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class FavouritePanditAdapter extends RecyclerView.Adapter<FavouritePanditAdapter.MyViewHolder> {
    /**
     * Used for Glide loads, strings and colours.
     */
    Context context;
    /**
     * Held by reference, not copied. Changes the caller makes later are shown only after
     * refreshList or another notify call.
     */
    ArrayList<FavouritePanditListModel.Rows> arrayList;
    /**
     * May be null. Every listener below checks it before calling.
     */
    OnRecyclerClickEvent onRecyclerClickEvent;

    public FavouritePanditAdapter(Context context, ArrayList<FavouritePanditListModel.Rows> arrayList, OnRecyclerClickEvent onRecyclerClickEvent) {
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerClickEvent = onRecyclerClickEvent;
    }

    /**
     * Upper-cases the first character and each character that follows a space, and lower-cases the
     * rest. For example, "rAM kumar" goes to 'R', 'a', 'm', ' ', then 'K' after the space, then
     * "umar", giving "Ram Kumar". An empty string returns "", and a null string throws at
     * s.length(). Only a plain space starts a new word.
     */
    public static String wordCapitalize(String s) {
        String result = "";
        boolean nextTitleCase = false;
        // Process title-case per char.
        for (int i = 0; i < s.length(); i++) {
            // Currently in title case?
            if (nextTitleCase) {
                // Capitalize & append char to result.
                result += s.toUpperCase().charAt(i);
            } else {
                // Append char to result.
                result += (i == 0) ? s.toUpperCase().charAt(i) : s.toLowerCase().charAt(i);
            }
            // The flag is taken from the unchanged character. With two spaces in a row, the
            // character after the second space is still upper-cased.
            nextTitleCase = s.charAt(i) == ' ';
        }
        // Return result.
        return result;
    }

    /**
     * Replaces the list reference. notifyDataSetChanged then rebinds every visible row without
     * item animations.
     */
    public void refreshList(ArrayList<FavouritePanditListModel.Rows> json_array1) {
        this.arrayList = json_array1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving
        // RecyclerView to add it.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fav_pandit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The listeners below capture this row and this position as they are at bind time. They
        // keep reporting those values until the holder is bound again.
        final FavouritePanditListModel.Rows panditDataArray = arrayList.get(position);
        // When the master object is null, the holder is cleared for this row.
        if (panditDataArray.pandtiji_fav_panditji_master != null) {
            // Only the first panditji_data entry decides the online status. An empty list clears
            // the status views.
            if (!panditDataArray.pandtiji_fav_panditji_master.panditji_data.isEmpty()) {
                // Only the first entry's online_offline_flag is read. true shows the online dot
                // and green text, false the offline dot and red text.
                if (panditDataArray.pandtiji_fav_panditji_master.panditji_data.get(0).online_offline_flag) {
                    holder.iv_status.setImageResource(R.drawable.icon_online_dot);
                    holder.txt_online_offline.setText(context.getString(R.string.online));
                    holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_green));
                } else {
                    holder.iv_status.setImageResource(R.drawable.icon_offline_dot);
                    holder.txt_online_offline.setText(context.getString(R.string.tv_offline));
                    holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_red));
                }
            } else {
                // Reused holders may still show a previous row's status, so an empty panditji_data
                // list clears both views explicitly.
                holder.iv_status.setImageDrawable(null);
                holder.txt_online_offline.setText("");
            }

            // GONE also removes the badge's space from the row.
            if (panditDataArray.pandtiji_fav_panditji_master.is_verified) {
                holder.iv_verified.setVisibility(View.VISIBLE);
            } else {
                holder.iv_verified.setVisibility(View.GONE);
            }

            holder.txt_pandit_name.setText(Globals.GetConcatenateStrings(wordCapitalize(Globals.CheckEmptyString(panditDataArray.pandtiji_fav_panditji_master.first_name)),
                    wordCapitalize(Globals.CheckEmptyString(panditDataArray.pandtiji_fav_panditji_master.last_name))));

            // If area is empty, the row shows the city alone, or nothing when the city is empty
            // too. Otherwise it joins them, so area "X" with city "Y" gives "X, Y".
            if (Globals.CheckEmptyString(panditDataArray.pandtiji_fav_panditji_master.area).isEmpty()) {
                if (Globals.CheckEmptyString(panditDataArray.pandtiji_fav_panditji_master.city).isEmpty()) {
                    holder.txt_location.setText("");
                } else {
                    holder.txt_location.setText(Globals.CheckEmptyString(panditDataArray.pandtiji_fav_panditji_master.city));
                }
            } else {
                holder.txt_location.setText(Globals.CheckEmptyString(panditDataArray.pandtiji_fav_panditji_master.area) + ", " + Globals.CheckEmptyString(panditDataArray.pandtiji_fav_panditji_master.city));
            }
            // For example, exp_in_year 5 shows "5 Years of Experience".
            holder.txt_experience.setText(Globals.CheckEmptyString(String.valueOf(panditDataArray.pandtiji_fav_panditji_master.exp_in_year)) + " Years of Experience");
            // The placeholder appears while loading, and the same drawable is shown if the load
            // fails.
            Glide.with(context).load(panditDataArray.pandtiji_fav_panditji_master.profile_logo).error(R.drawable.ic_pandit_place_holder).centerCrop().placeholder(R.drawable.ic_pandit_place_holder).into(holder.iv_pandit);

            // Each bind sets fresh listeners, which replace the ones a reused holder had for an
            // earlier row.
            holder.itemView.setOnClickListener(view -> {
                if (onRecyclerClickEvent != null) onRecyclerClickEvent.OnRecyclerItemClick(panditDataArray, position, AppConstants.DETAILS);
            });

            holder.ll_message.setOnClickListener(view -> {
                if (onRecyclerClickEvent != null) onRecyclerClickEvent.OnRecyclerItemClick(panditDataArray, position, AppConstants.MESSAGE);
            });

            holder.ll_call.setOnClickListener(view -> {
                if (onRecyclerClickEvent != null) onRecyclerClickEvent.OnRecyclerItemClick(panditDataArray, position, AppConstants.CALL);
            });

            holder.ll_map.setOnClickListener(view -> {
                if (onRecyclerClickEvent != null) onRecyclerClickEvent.OnRecyclerItemClick(panditDataArray, position, AppConstants.MAP);
            });

            holder.ll_appointment.setOnClickListener(view -> {
                if (onRecyclerClickEvent != null) onRecyclerClickEvent.OnRecyclerItemClick(panditDataArray, position, AppConstants.APPOINTMENT);
            });

            holder.ll_video_call.setOnClickListener(view -> {
                // This flag is a literal rather than an AppConstants value, so the receiver must
                // compare against exactly "VIDEO_CALL".
                if (onRecyclerClickEvent != null) onRecyclerClickEvent.OnRecyclerItemClick(panditDataArray, position, "VIDEO_CALL");
            });

            // Drop the listener of a recycled row before restoring the checked state
            holder.cb_fav.setOnCheckedChangeListener(null);
            if (panditDataArray.pandtiji_fav_panditji_master != null) {
                // The box is checked only when fav_flag is exactly 1. Any other value leaves it
                // unchecked.
                holder.cb_fav.setChecked(panditDataArray.fav_flag == 1);
            } else {
                holder.cb_fav.setChecked(false);
            }

            // This fires on every change of the checked state. isChecked is not passed on, so the
            // receiver gets only the row, the position and "FAV".
            holder.cb_fav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (onRecyclerClickEvent != null)
                        onRecyclerClickEvent.OnRecyclerItemClick(panditDataArray, position, "FAV");
                }
            });
        } else {
            // Loading the placeholder into iv_pandit also replaces any Glide request still pending
            // for this view from an earlier row.
            Glide.with(context).load(R.drawable.ic_pandit_place_holder).into(holder.iv_pandit);
            holder.txt_pandit_name.setText("");
            holder.txt_location.setText("");
            holder.txt_experience.setText("");
            holder.iv_status.setImageDrawable(null);
            holder.txt_online_offline.setText("");
            holder.iv_verified.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            holder.ll_message.setOnClickListener(null);
            holder.ll_call.setOnClickListener(null);
            holder.ll_map.setOnClickListener(null);
            holder.ll_appointment.setOnClickListener(null);
            holder.ll_video_call.setOnClickListener(null);
            // The listener is removed before setChecked(false), so clearing the box does not
            // report "FAV" for this row.
            holder.cb_fav.setOnCheckedChangeListener(null);
            holder.cb_fav.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        // Rows whose master object is null still count and are shown as blank rows.
        return arrayList.size();
    }

    /**
     * Not static, so each holder refers to its adapter. ButterKnife fills the annotated fields,
     * which is why they cannot be private.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pandit)
        RoundedImageView iv_pandit;
        @BindView(R.id.txt_pandit_name)
        AppCompatTextView txt_pandit_name;
        @BindView(R.id.iv_message)
        AppCompatImageView iv_message;
        @BindView(R.id.iv_call)
        AppCompatImageView iv_call;
        @BindView(R.id.ic_map)
        AppCompatImageView ic_map;
        @BindView(R.id.txt_experience)
        TextViewDrawable txt_experience;
        @BindView(R.id.txt_location)
        TextViewDrawable txt_location;
        @BindView(R.id.ll_message)
        LinearLayout ll_message;
        @BindView(R.id.ll_call)
        LinearLayout ll_call;
        @BindView(R.id.ll_map)
        LinearLayout ll_map;
        @BindView(R.id.cb_fav)
        AppCompatCheckBox cb_fav;
        @BindView(R.id.ll_video_call)
        LinearLayout ll_video_call;
        @BindView(R.id.ll_appointment)
        LinearLayout ll_appointment;
        @BindView(R.id.iv_status)
        AppCompatImageView iv_status;
        @BindView(R.id.iv_verified)
        AppCompatImageView iv_verified;
        @BindView(R.id.txt_online_offline)
        AppCompatTextView txt_online_offline;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once when the holder is created. Each later bind reuses these
            // fields.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This adapter sends flag as one of AppConstants DETAILS, MESSAGE, CALL, MAP or APPOINTMENT,
     * or as the literals "VIDEO_CALL" and "FAV".
     */
    public interface OnRecyclerClickEvent {
        void OnRecyclerItemClick(FavouritePanditListModel.Rows obj, int position, String flag);
    }
}
