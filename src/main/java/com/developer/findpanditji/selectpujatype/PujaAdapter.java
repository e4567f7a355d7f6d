/*
 * Shows a single-choice list of Puja items and remembers the chosen one by its para_value_id, not
 * by position, so the mark follows the item when the list changes. Lists come in through
 * ListAdapter's submitList, which diffs them with the callback below. A selection comes from a row
 * tap or from setSelectionByDataId. Both paths store the id, may call the listener, and then
 * redraw every row, so the old mark is cleared and the new one painted.
 */
package com.developer.findpanditji.selectpujatype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.db.model.Puja;

import java.util.List;

class PujaAdapter extends ListAdapter<Puja, PujaAdapter.PujaViewHolder> {

    Listener listener;
    Context context;
    /**
     * -1 means nothing is selected; an item whose id is -1 would show as selected.
     */
    private int selectedItemId = -1;

    protected PujaAdapter() {
        super(new DiffUtil.ItemCallback<Puja>() {
            @Override
            public boolean areItemsTheSame(@NonNull Puja oldItem, @NonNull Puja newItem) {
                // Items count as the same when their ids match, even if their names changed.
                return oldItem.getPara_value_id() == newItem.getPara_value_id();
            }

            @Override
            public boolean areContentsTheSame(@NonNull Puja oldItem, @NonNull Puja newItem) {
                // Contents are compared by name only, so a change elsewhere in a Puja does not
                // rebind its row.
                return oldItem.getPara_value_name().equals(newItem.getPara_value_name());
            }
        });
    }

    @Override
    public PujaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_spinner, parent, false);
        return new PujaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PujaViewHolder holder, int position) {

        // The background is set in both branches because a recycled row may still carry the colour
        // of an earlier item.
        if (selectedItemId == getItem(position).getPara_value_id()) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.chat_send));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        holder.v_divider.setVisibility(View.VISIBLE);
        holder.tv_title.setText(getItem(position).getPara_value_name());


        holder.itemView.setOnClickListener(v -> {

            // Without a listener the tap is ignored entirely, so the selection does not change
            // either.
            if (listener != null) {
                // The position is read at tap time because the bind-time position can be stale
                // after inserts or removals. NO_POSITION means the row is leaving the list, so the
                // tap is dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedItemId = getItem(adapterPosition).getPara_value_id();
                listener.OnClick(adapterPosition, getItem(adapterPosition));
                // A full refresh repaints both the previously selected row and the new one.
                notifyDataSetChanged();

            }

        });


    }

    /**
     * Stores the id even if the position is out of range, then redraws. The listener fires only
     * when dispatchToCallback is true and the position is inside the list.
     */
    private void setSelection(int position, int id, boolean dispatchToCallback) {
        selectedItemId = id;
        if (dispatchToCallback && position != -1 && getItemCount() > position) {
            if (listener != null) {
                listener.OnClick(position, getItem(position));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Searches the current list for the first item with this id; if none matches, nothing changes
     * and nothing redraws. For example, id 7 at index 2 calls setSelection(2, 7,
     * dispatchToCallback).
     */
    public void setSelectionByDataId(int id, boolean dispatchToCallback) {
        List<Puja> items = getCurrentList();
        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            Puja item = items.get(i);
            if (item.getPara_value_id() == id) {
                setSelection(i, item.getPara_value_id(), dispatchToCallback);
                break;
            }
        }

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void OnClick(int position, Puja puja);
    }

    public class PujaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_divider)
        View v_divider;

        @BindView(R.id.tv_dynamic_value)
        AppCompatTextView tv_title;

        public PujaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
