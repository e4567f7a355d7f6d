/*
 * Shows a list of ZodiacModel entries in a RecyclerView, one item_zodiac row each, with a marker
 * on rows whose isShow flag is set. Tapping a row reports its model and position to the
 * SelectZodiacAdapter listener. New data arrives through doRefresh, which redraws every row.
 */
package com.developer.findpanditji.horoscope;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;

import java.util.ArrayList;

public class ZodiacAdapter extends RecyclerView.Adapter<ZodiacAdapter.MyViewHolder> {

    ArrayList<ZodiacModel> zodiacList;
    Context context;
    SelectZodiacAdapter listener;

    /**
     * Leaves zodiacList null until doRefresh is called, and getItemCount treats that as zero rows.
     */
    public ZodiacAdapter(Context context, SelectZodiacAdapter listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Sets the list but no context or listener.
     */
    public ZodiacAdapter(ArrayList<ZodiacModel> zodiacList) {
        this.zodiacList = zodiacList;
    }

    public void doRefresh(ArrayList<ZodiacModel> zodiacList) {
        this.zodiacList = zodiacList;
        // notifyDataSetChanged rebinds every visible row rather than only the changed ones, so no
        // per-item animations run.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zodiac, parent, false);
        return new MyViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.setToData(zodiacList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return zodiacList != null ? zodiacList.size() : 0;
    }

    public interface SelectZodiacAdapter {
        void onZodiacSelect(ZodiacModel model, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_zodiac)
        AppCompatImageView iv_zodiac;
        @BindView(R.id.vw_selected)
        View vw_selected;
        @BindView(R.id.tv_zodiac)
        AppCompatTextView tv_zodiac;

        public MyViewHolder(View convertView, ZodiacAdapter adapter) {
            super(convertView);

            ButterKnife.bind(this, convertView);

        }

        public void setToData(ZodiacModel model, int position) {
            // The lambda captures the model and the position passed in at bind time. Each rebind
            // of a recycled holder replaces the previous listener.
            itemView.setOnClickListener(view -> listener.onZodiacSelect(model, position));
            // Both branches set visibility because holders are recycled: a row that showed the
            // marker before must be cleared explicitly. GONE also removes the marker's space from
            // the layout.
            if (model.isShow) {
                vw_selected.setVisibility(View.VISIBLE);
            } else {
                vw_selected.setVisibility(View.GONE);
            }
            // zodiac_img is a drawable resource id, not a bitmap.
            iv_zodiac.setImageResource(model.zodiac_img);
            tv_zodiac.setText(model.zodiac_name);
        }
    }
}
