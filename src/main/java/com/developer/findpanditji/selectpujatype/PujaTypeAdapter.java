/*
 * Displays PujaType categories as cards with an icon and a name, and marks one as selected by its
 * para_type_id. Lists arrive through ListAdapter's diffing. A row tap, setSelection by position or
 * setSelectionByDataId by id records the choice, calls the listener and repaints all rows.
 * removeSelection clears the mark without calling the listener. The context used for colours and
 * Glide is taken from the parent when a holder is created.
 */
package com.developer.findpanditji.selectpujatype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.developer.findpanditji.R;
import com.developer.findpanditji.db.model.PujaType;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

class PujaTypeAdapter extends ListAdapter<PujaType, PujaTypeAdapter.PujaTypeViewHolder> {

    Listener listener;
    Context context;
    /**
     * -1 stands for no selection.
     */
    private int selectedItemId = -1;


    protected PujaTypeAdapter() {
        super(new DiffUtil.ItemCallback<PujaType>() {
            @Override
            public boolean areItemsTheSame(@NonNull PujaType oldItem, @NonNull PujaType newItem) {
                // Two entries are the same item when their type ids match.
                return oldItem.getPara_type_id() == newItem.getPara_type_id();
            }

            @Override
            public boolean areContentsTheSame(@NonNull PujaType oldItem, @NonNull PujaType newItem) {
                // A row is rebound only when its name or its icon URL differs.
                return oldItem.getPara_type_name().equals(newItem.getPara_type_name()) && oldItem.getIcon().equals(newItem.getIcon());
            }
        });
    }

    @Override
    public PujaTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puja_type_category, parent, false);
        return new PujaTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PujaTypeViewHolder holder, int position) {

        // The colour is set in both branches because a recycled card may keep the selected colour
        // of an earlier item.
        if (selectedItemId == getItem(position).getPara_type_id()) {
            holder.cv_background.setCardBackgroundColor(ContextCompat.getColor(context, R.color.chat_send));
        } else {
            holder.cv_background.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }


        holder.tv_title.setText(getItem(position).getPara_type_name());

        // Glide shows icon_pujatype while loading and if the icon fails to load. centerInside
        // scales the image down to fit the view without cropping.
        Glide.with(context).load(getItem(position).getIcon()).apply(new RequestOptions().placeholder(R.drawable.icon_pujatype).error(R.drawable.icon_pujatype).centerInside()).into(holder.iv_icon);

        holder.itemView.setOnClickListener(v -> {

            // The position is read at tap time; NO_POSITION, or no listener, makes the tap do
            // nothing.
            int adapterPosition = holder.getAdapterPosition();
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                selectedItemId = getItem(adapterPosition).getPara_type_id();
                listener.OnClick(adapterPosition, getItem(adapterPosition));
                notifyDataSetChanged();
            }

        });


    }

    /**
     * Does nothing for -1 or a position past the end; with 3 items, setSelection(3) is a no-op.
     * Otherwise the selection changes even when no listener is set, unlike a tap, which is ignored
     * without one.
     */
    public void setSelection(int position) {
        if (position != -1 && getItemCount() > position) {
            selectedItemId = (getItem(position)).getPara_type_id();
            if (listener != null) {
                listener.OnClick(position, getItem(position));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the mark and repaints every row without telling the listener.
     */
    public void removeSelection() {
        selectedItemId = -1;
        notifyDataSetChanged();
    }

    /**
     * The first item with a matching id is selected; an unknown id leaves the current selection as
     * it is.
     */
    public void setSelectionByDataId(int id) {
        List<PujaType> items = getCurrentList();
        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            PujaType item = items.get(i);
            if (item.getPara_type_id() == id) {
                setSelection(i);
                break;
            }
        }

    }

    public void setListener(Listener listener) {

        this.listener = listener;
    }

    public interface Listener {
        void OnClick(int position, PujaType pujaType);
    }

    public class PujaTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        RoundedImageView iv_icon;

        @BindView(R.id.tv_title)
        AppCompatTextView tv_title;

        @BindView(R.id.cv_background)
        CardView cv_background;


        public PujaTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
