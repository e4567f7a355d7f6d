/*
 * Shows saved addresses in a RecyclerView, one row per AddressListModel.Data, with edit, delete
 * and select controls on each row. The list comes in through doRefresh and the callbacks through
 * registerListener. Both must be set before rows are bound, because getItemCount and the click
 * handlers use them directly. Binding fills the row text, ticks the radio button from is_selected
 * and connects each control to the registered OnRecyclerClickEvent. Picking a row rewrites
 * is_selected across the whole list, so only that entry holds 1, and then reports the choice.
 */
package com.developer.findpanditji.manageaddress.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.models.AddressListModel;
import com.developer.findpanditji.utility.Globals;

import java.util.ArrayList;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    Context context;
    ArrayList<AddressListModel.Data> listAddress;
    OnRecyclerClickEvent onRecyclerClickEvent;

    public AddressListAdapter(Context context) {
        this.context = context;

    }


    /**
     * Uppercases the first character and each character that follows a space, and lowercases the
     * rest. For example, "hello WORLD" becomes "Hello World", and an empty string gives an empty
     * string.
     */
    public static String wordCapitalize(String string) {
        String capString = "";

        boolean capitaliseNext = false;
        for (int index = 0; index < string.length(); index++) {
            if (capitaliseNext) {
                capString = capString + string.toUpperCase().charAt(index);
            } else {
                if (index == 0) {
                    capString = capString + string.toUpperCase().charAt(index);
                } else {
                    capString = capString + string.toLowerCase().charAt(index);
                }
            }
            capitaliseNext = string.charAt(index) == ' ' ? true : false;
        }

        return capString;
    }

    /**
     * Stores the given list itself, not a copy, and redraws every row. The selection handler later
     * writes is_selected into these same objects.
     */
    public void doRefresh(ArrayList<AddressListModel.Data> listAddress) {
        this.listAddress = listAddress;
        notifyDataSetChanged();
    }

    public void registerListener(OnRecyclerClickEvent onRecyclerClickEvent) {
        this.onRecyclerClickEvent = onRecyclerClickEvent;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list, parent, false));

    }

    @Override
    public void onBindViewHolder(final AddressListAdapter.ViewHolder holder, final int position) {
        final AddressListModel.Data info = listAddress.get(position);
        holder.txt_name.setText(wordCapitalize(Globals.CheckEmptyString(info.name)));
        if (info.landmark != null) {
            holder.txt_location.setText(info.address + ", " + info.landmark);
        } else {
            holder.txt_location.setText(info.address);
        }
        holder.txt_area.setText(info.area + ", " + info.city + ", " + info.pincode);
        // The old listener is removed before setChecked, so rebinding a recycled holder does not
        // fire the previous row's handler and rewrite the selection.
        holder.rb_address.setOnCheckedChangeListener(null);
        holder.rb_address.setChecked(info.is_selected == 1);


        holder.ll_edit.setOnClickListener(v -> onRecyclerClickEvent.onEditClick(info, position));

        holder.ll_delete.setOnClickListener(v -> {
            onRecyclerClickEvent.onDeleteClick(info, position);
        });

        // Only a check acts, not an uncheck. The loop sets is_selected to 1 at this position and 0
        // everywhere else, so with three rows and position 1 the values become 0, 1, 0.
        holder.rb_address.setOnCheckedChangeListener((buttoncheck, isChecked) -> {
            if (isChecked) {
                int size = listAddress.size();
                for (int i = 0; i < size; i++) {
                    if (position == i) {
                        listAddress.get(i).is_selected = 1;
                    } else {
                        listAddress.get(i).is_selected = 0;
                    }
                }
                onRecyclerClickEvent.OnItemChecked(info, position);
            }
        });


        // setChecked notifies only when the state really changes. Clearing the button first means
        // a tap on an already ticked row still reaches the handler with isChecked true.
        holder.itemView.setOnClickListener(v -> {
            holder.rb_address.setChecked(false);
            holder.rb_address.setChecked(true);
        });
    }


    @Override
    public int getItemCount() {
        return listAddress.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        AppCompatTextView txt_name;
        @BindView(R.id.txt_location)
        AppCompatTextView txt_location;
        @BindView(R.id.txt_area)
        AppCompatTextView txt_area;
        @BindView(R.id.ll_edit)
        LinearLayout ll_edit;
        @BindView(R.id.ll_delete)
        LinearLayout ll_delete;
        @BindView(R.id.rb_address)
        RadioButton rb_address;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    public interface OnRecyclerClickEvent {
        void onEditClick(AddressListModel.Data info, int position);

        void onDeleteClick(AddressListModel.Data info, int position);

        void OnItemChecked(AddressListModel.Data info, int position);
    }
}
