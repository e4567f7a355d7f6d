/*
 * Shows a list of past puja appointments in a RecyclerView, one item_order_complete row per
 * OrderHistoryModel.Data. The list comes in through doRefresh and must be set before the view asks
 * for a count or binds a row. onBindViewHolder first chooses whose details to show by comparing
 * the signed-in user from Globals with the order's user id and type. It then styles the row by its
 * numeric status: 3 and 6 show a reason, 7 and 5 show times, and 5 may also show a rating.
 * MyViewHolder holds the row views, which ButterKnife fills when the holder is built.
 */
package com.developer.findpanditji.appointment.pandit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.OrderHistoryModel;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.TextViewDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class MyOrderHistoryAdapter extends RecyclerView.Adapter<MyOrderHistoryAdapter.MyViewHolder> {
    /**
     * Used for Glide image loads, drawables and strings in onBindViewHolder.
     */
    private final Context context;
    /**
     * Set only by doRefresh, and read by getItemCount and onBindViewHolder.
     */
    ArrayList<OrderHistoryModel.Data> listOrderHistory;
    /**
     * Source of the signed-in user's id and type, which are compared against each order.
     */
    Globals globals;

    public MyOrderHistoryAdapter(Context context, Globals globals) {
        this.context = context;
        this.globals = globals;
    }

    /**
     * Replaces the list reference without copying it, so later changes to the passed list show up
     * in this adapter. No notify call is made here.
     */
    public void doRefresh(ArrayList<OrderHistoryModel.Data> listOrderHistory) {
        this.listOrderHistory = listOrderHistory;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_complete, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // When para_value_master is null, this row's puja name is cleared. Otherwise surrounding
        // whitespace is trimmed off.
        if (listOrderHistory.get(position).para_value_master != null)
            holder.txt_puja.setText(listOrderHistory.get(position).para_value_master.para_value_name.trim());
        else
            holder.txt_puja.setText("");
        // Only the calendar date of date_time is shown here, in dd/MM/yyyy form. Clock times come
        // later from start_time and end_time.
        holder.txt_date.setText(DateTimeUtil.getFormattedDate2(listOrderHistory.get(position).date_time, "dd/MM/yyyy"));
        // user_id and user_type arrive as strings and go through Integer.parseInt, so a
        // non-numeric value throws NumberFormatException. When both match the signed-in user (for
        // example id 12 and type 2 against "12" and "2"), the row shows the data held in
        // panditiji_appointment_data. Otherwise it shows the yajaman's details.
        if (globals.getUserDetails().getmUserId() == Integer.parseInt(listOrderHistory.get(position).user_id) &&
                globals.getUserDetails().getmUserType() == Integer.parseInt(listOrderHistory.get(position).user_type)) {
            // The placeholder shows while the image loads and the error image shows if loading
            // fails. centerCrop fills the rounded image view.
            Glide.with(context)
                    .load(listOrderHistory.get(position).panditiji_appointment_data.profile_logo)
                    .placeholder(R.drawable.ic_pandit_place_holder)
                    .error(R.drawable.ic_pandit_place_holder)
                    .centerCrop()
                    .into(holder.iv_pandit);
            // First and last names are joined with one space before Globals.wordCapitalize is
            // applied.
            holder.txt_pandit_name.setText(Globals.wordCapitalize(listOrderHistory.get(position).panditiji_appointment_data.first_name + " " + listOrderHistory.get(position).panditiji_appointment_data.last_name));
            holder.txt_address.setText(listOrderHistory.get(position).panditiji_appointment_data.address);
            // Only the first panditji_data entry supplies the number. An empty list shows "-".
            if (!listOrderHistory.get(position).panditiji_appointment_data.panditji_data.isEmpty()) {
                holder.txt_mobile_no.setText(listOrderHistory.get(position).panditiji_appointment_data.panditji_data.get(0).mobile_no);
            } else {
                holder.txt_mobile_no.setText("-");
            }
        } else {
            // In this branch the name, location and mobile number are read from the order itself.
            // Only the picture comes from yajaman_appointment_data, with a user placeholder
            // instead of the pandit one.
            Glide.with(context)
                    .load(listOrderHistory.get(position).yajaman_appointment_data.profile_logo)
                    .placeholder(R.drawable.ic_dummy_user_profile)
                    .error(R.drawable.ic_dummy_user_profile)
                    .centerCrop()
                    .into(holder.iv_pandit);

            holder.txt_pandit_name.setText(Globals.wordCapitalize(listOrderHistory.get(position).full_name));
            holder.txt_address.setText(listOrderHistory.get(position).location);
            holder.txt_mobile_no.setText(listOrderHistory.get(position).mobile_no);
        }


        // Status 3 shows the btn_rejected badge and the reason block with the rejection label, and
        // hides the times and any rating.
        if (listOrderHistory.get(position).status == 3) {
            holder.btn_cancel.setBackground(context.getResources().getDrawable(R.drawable.btn_rejected));
            holder.li_reason.setVisibility(View.VISIBLE);
            holder.li_time.setVisibility(View.GONE);
            holder.tv_reason_label.setText(context.getString(R.string.reason_for_rejection));
            holder.txt_reason.setText(listOrderHistory.get(position).reason);
            holder.ratingBar.setVisibility(View.GONE);
            holder.tv_review.setVisibility(View.GONE);
            holder.textViewReview.setVisibility(View.GONE);

        }
        // Status 7 shows the btn_not_started badge and the start time, with "-" in place of an end
        // time.
        if (listOrderHistory.get(position).status == 7) {
            holder.btn_cancel.setBackground(context.getResources().getDrawable(R.drawable.btn_not_started));
            holder.li_reason.setVisibility(View.GONE);
            holder.li_time.setVisibility(View.VISIBLE);
            // The 12-hour pattern may produce lowercase am/pm, and both are uppercased, so 9:05 am
            // becomes 9:05 AM.
            holder.txt_start_time.setText(DateTimeUtil.getFormattedDate2(listOrderHistory.get(position).start_time, "h:mm a").replace("am", "AM")
                    .replace("pm", "PM")
            );
            holder.txt_end_time.setText("-");
            holder.ratingBar.setVisibility(View.GONE);
            holder.tv_review.setVisibility(View.GONE);
            holder.textViewReview.setVisibility(View.GONE);

        }
        // Status 5 uses the btn_finished badge and reads only the first entry of
        // puja_rating_appointment. A null or empty list hides the rating views.
        if (listOrderHistory.get(position).status == 5) {

            if (listOrderHistory.get(position).puja_rating_appointment != null) {
                if (!listOrderHistory.get(position).puja_rating_appointment.isEmpty()) {
                    if (listOrderHistory.get(position).puja_rating_appointment.size() > 0) {
                        // Both branches end the same way: the rating bar and review text show when
                        // the first rating has a non-empty description, and hide otherwise.
                        // rating_star is parsed as a float, so "4.5" gives four and a half stars,
                        // and a non-numeric string throws NumberFormatException.
                        if (globals.getUserDetails().getmUserId() != listOrderHistory.get(position).puja_rating_appointment.get(0).user_id) {
                            holder.ratingBar.setVisibility(View.VISIBLE);
                            holder.ratingBar.setRating(Float.parseFloat(listOrderHistory.get(position).puja_rating_appointment.get(0).rating_star));
                            if (!listOrderHistory.get(position).puja_rating_appointment.get(0).rating_description.equals("")) {
                                holder.tv_review.setVisibility(View.VISIBLE);
                                holder.textViewReview.setVisibility(View.VISIBLE);
                                holder.textViewReview.setText(listOrderHistory.get(position).puja_rating_appointment.get(0).rating_description);
                            } else {

                                holder.ratingBar.setVisibility(View.GONE);
                                holder.tv_review.setVisibility(View.GONE);
                                holder.textViewReview.setVisibility(View.GONE);
                            }
                        } else {
                            holder.ratingBar.setVisibility(View.GONE);
                            holder.tv_review.setVisibility(View.GONE);
                            holder.textViewReview.setVisibility(View.GONE);
                            if (!listOrderHistory.get(position).puja_rating_appointment.get(0).rating_description.equals("")) {
                                holder.ratingBar.setVisibility(View.VISIBLE);
                                holder.ratingBar.setRating(Float.parseFloat(listOrderHistory.get(position).puja_rating_appointment.get(0).rating_star));
                                holder.tv_review.setVisibility(View.VISIBLE);
                                holder.textViewReview.setVisibility(View.VISIBLE);
                                holder.textViewReview.setText(listOrderHistory.get(position).puja_rating_appointment.get(0).rating_description);
                            }else {
                                holder.ratingBar.setVisibility(View.GONE);
                                holder.tv_review.setVisibility(View.GONE);
                                holder.textViewReview.setVisibility(View.GONE);
                            }
                        }
                    }


                }else {
                    holder.ratingBar.setVisibility(View.GONE);
                    holder.tv_review.setVisibility(View.GONE);
                    holder.textViewReview.setVisibility(View.GONE);
                }
            }else {
                holder.ratingBar.setVisibility(View.GONE);
                holder.tv_review.setVisibility(View.GONE);
                holder.textViewReview.setVisibility(View.GONE);
            }

            // The badge and time block are set after the rating views, so both times show whatever
            // the rating outcome.
            holder.btn_cancel.setBackground(context.getResources().getDrawable(R.drawable.btn_finished));
            holder.li_reason.setVisibility(View.GONE);
            holder.li_time.setVisibility(View.VISIBLE);
            holder.txt_start_time.setText(DateTimeUtil.getFormattedDate2(listOrderHistory.get(position).start_time, "h:mm a").replace("am", "AM").replace("pm", "PM"));
            // Unlike status 7, this status shows a real end time formatted from end_time.
            holder.txt_end_time.setText(DateTimeUtil.getFormattedDate2(listOrderHistory.get(position).end_time, "h:mm a").replace("am", "AM").replace("pm", "PM"));

        }
        // Status 6 mirrors status 3, using the btn_canceled badge and the cancellation label. The
        // rating views are hidden first.
        if (listOrderHistory.get(position).status == 6) {

            holder.ratingBar.setVisibility(View.GONE);
            holder.tv_review.setVisibility(View.GONE);
            holder.textViewReview.setVisibility(View.GONE);

            holder.btn_cancel.setBackground(context.getResources().getDrawable(R.drawable.btn_canceled));
            holder.li_reason.setVisibility(View.VISIBLE);
            holder.li_time.setVisibility(View.GONE);
            holder.tv_reason_label.setText(context.getString(R.string.reason_for_cancellation));
            holder.txt_reason.setText(listOrderHistory.get(position).reason);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list set by doRefresh directly, so doRefresh must run before the RecyclerView
        // asks for a count.
        return listOrderHistory.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_pandit_name)
        AppCompatTextView txt_pandit_name;
        @BindView(R.id.tv_pujatype)
        AppCompatTextView tv_pujatype;
        @BindView(R.id.txt_address)
        AppCompatTextView txt_address;
        @BindView(R.id.txt_mobile_no)
        AppCompatTextView txt_mobile_no;
        @BindView(R.id.txt_date)
        AppCompatTextView txt_date;
        @BindView(R.id.txt_puja)
        AppCompatTextView txt_puja;
        @BindView(R.id.txt_start_time)
        AppCompatTextView txt_start_time;
        @BindView(R.id.txt_end_time)
        AppCompatTextView txt_end_time;
        @BindView(R.id.tv_reason_label)
        AppCompatTextView tv_reason_label;
        @BindView(R.id.txt_reason)
        AppCompatTextView txt_reason;
        @BindView(R.id.iv_pandit)
        RoundedImageView iv_pandit;
        @BindView(R.id.btn_cancel)
        AppCompatImageView btn_cancel;
        @BindView(R.id.li_end_time)
        LinearLayoutCompat li_end_time;
        @BindView(R.id.li_time)
        LinearLayoutCompat li_time;
        @BindView(R.id.li_reason)
        LinearLayoutCompat li_reason;

        @BindView(R.id.ratingBar)
        RatingBar ratingBar;

        @BindView(R.id.textViewReview)
        AppCompatTextView textViewReview;
        @BindView(R.id.tv_review)
        TextViewDrawable tv_review;

        public MyViewHolder(View view) {
            super(view);

            // ButterKnife.bind looks up MyOrderHistoryAdapter$MyViewHolder_ViewBinding and runs
            // its constructor, which fills every annotated field before onBindViewHolder uses
            // them.
            ButterKnife.bind(this, view);
        }
    }
}
