/*
 * Shows a scrolling list of stores, one row per ShopkepperDataModel, with a logo, a name, a
 * location and a label for which vidhi items the store carries. onBindViewHolder turns each model
 * into text and an image and wires four tap targets. Each tap goes back through one
 * OnRecyclerClickEvent callback, tagged with a type constant, so the screen that owns the adapter
 * decides what the tap does. refreshList swaps the whole list and redraws every row.
 */
package com.developer.findpanditji.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.shopkeeper_list_details.ShopkepperDataModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.Globals;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.MyViewHolder> {

    /**
     * Held by reference and replaced by refreshList. It must not be null, because getItemCount
     * reads its size.
     */
    ArrayList<ShopkepperDataModel> arrayList;
    Context context;
    /**
     * May be null, in which case every tap is ignored.
     */
    OnRecyclerClickEvent onRecyclerClickEvent;


    public StoreAdapter(Context context, ArrayList<ShopkepperDataModel> arrayList, OnRecyclerClickEvent onRecyclerClickEvent) {
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerClickEvent = onRecyclerClickEvent;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_puja_store, parent, false));

    }

    /**
     * Replaces the list outright and redraws all rows with no diffing, so every visible holder is
     * rebound.
     */
    public void refreshList(ArrayList<ShopkepperDataModel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final ShopkepperDataModel shopKeeperModel = arrayList.get(position);

        // A null store name shows an empty string.
        holder.txt_store_name.setText("");
        if (shopKeeperModel.getStoreName() != null) {
            holder.txt_store_name.setText(Globals.wordCapitalize(shopKeeperModel.getStoreName()));
        }

        // The location shows "area, city" when the area is non-empty after CheckEmptyString. For
        // example, area "Sector 5" with city "Pune" gives "Sector 5, Pune". An empty area shows
        // the city alone, or nothing. A null area leaves the field empty even when a city exists.
        holder.txt_store_location.setText("");
        if (shopKeeperModel.getArea() != null) {
            if (Globals.CheckEmptyString(shopKeeperModel.getArea()).isEmpty()) {
                if (shopKeeperModel.getCity() != null) {
                    if (Globals.CheckEmptyString(shopKeeperModel.getCity()).isEmpty()) {
                        holder.txt_store_location.setText("");
                    } else {
                        holder.txt_store_location.setText(Globals.CheckEmptyString(shopKeeperModel.getCity()));
                    }
                }
            } else {
                holder.txt_store_location.setText(Globals.CheckEmptyString(shopKeeperModel.getArea()) + ", " + Globals.CheckEmptyString(shopKeeperModel.getCity()));
            }
        }


        // Builds the vidhi label from the two flags: both give "Puja-vidhi,Maran-vidhi", one gives
        // just that name, and neither falls through to " - ".
        StringBuilder _stringBuilder = new StringBuilder();
        if (shopKeeperModel.getPujavidhiItem()) {
            _stringBuilder.append("Puja-vidhi");
            if (shopKeeperModel.getMaranvidhiItem()) {
                _stringBuilder.append(",");
            }

        }

        if (shopKeeperModel.getMaranvidhiItem()) {
            _stringBuilder.append("Maran-vidhi");

        }


        if (_stringBuilder.toString().isEmpty()) {
            holder.txt_vidhi.setText(" - ");
        } else {
            holder.txt_vidhi.setText(_stringBuilder.toString());
        }


        // The placeholder shows while the logo loads, and the same drawable replaces it if loading
        // fails. centerCrop fills the rounded view.
        Glide.with(context)
                .load(shopKeeperModel.getProfileLogo())
                .error(R.drawable.ic_placeholder_store)
                .centerCrop()
                .placeholder(R.drawable.ic_placeholder_store)
                .into(holder.iv_profile);


        // Listeners are set again on every bind, so a recycled holder never keeps an earlier row's
        // handler. Each one passes the bound model and position along with the type constant for
        // the tapped control.
        holder.itemView.setOnClickListener(view -> {
            if (onRecyclerClickEvent != null) {
                onRecyclerClickEvent.OnRecyclerItemClick(shopKeeperModel, position, AppConstants.DETAILS);
            }
        });


        holder.llMessage.setOnClickListener(view -> {

            if (onRecyclerClickEvent != null) {
                onRecyclerClickEvent.OnRecyclerItemClick(shopKeeperModel, position, AppConstants.MESSAGE);
            }

        });

        holder.llCall.setOnClickListener(view -> {

            if (onRecyclerClickEvent != null) {
                onRecyclerClickEvent.OnRecyclerItemClick(shopKeeperModel, position, AppConstants.CALL);
            }

        });
        holder.llMap.setOnClickListener(view -> {

            if (onRecyclerClickEvent != null) {
                onRecyclerClickEvent.OnRecyclerItemClick(shopKeeperModel, position, AppConstants.MAP);
            }

        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the generated binding
     * class. They stay package-visible so that class can assign them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_profile)
        RoundedImageView iv_profile;
        @BindView(R.id.txt_store_name)
        AppCompatTextView txt_store_name;
        @BindView(R.id.txt_store_location)
        AppCompatTextView txt_store_location;
        @BindView(R.id.txt_vidhi)
        AppCompatTextView txt_vidhi;
        @BindView(R.id.ll_message)
        LinearLayout llMessage;
        @BindView(R.id.ll_call)
        LinearLayout llCall;
        @BindView(R.id.ll_map)
        LinearLayout llMap;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One callback serves all four actions. In this adapter, type is AppConstants.DETAILS,
     * MESSAGE, CALL or MAP.
     */
    public interface OnRecyclerClickEvent {

        void OnRecyclerItemClick(ShopkepperDataModel shopkepperDataModel, int position, String type);

    }
}
