/*
 * Lists the samagri items of an easy puja, one row per EasyPoojaSamagri, showing its name,
 * optional quantity and image. The list is set once at construction and read by reference, with no
 * method to replace it. Rows have no click handling.
 */
package com.developer.findpanditji.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.easy_pooja.EasyPoojaSamagri;

import java.util.ArrayList;

public class EasyPujaDetailAdapter extends RecyclerView.Adapter<EasyPujaDetailAdapter.MyViewHolder> {

    Context context;
    ArrayList<EasyPoojaSamagri> arrayList;

    public EasyPujaDetailAdapter(Context context, ArrayList<EasyPoojaSamagri> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_puja_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        EasyPoojaSamagri easyPoojaSamagri = arrayList.get(position);

        // A missing or empty quantity shows only the name. Otherwise the two are joined with a
        // dash, so name "Rice" and quantity "1 kg" show as "Rice - 1 kg".
        if(easyPoojaSamagri.getQuantity() == null) {
            holder.txt_samgri_name.setText(easyPoojaSamagri.getSamgriName());
        } else {
            if(easyPoojaSamagri.getQuantity().isEmpty()) {
                holder.txt_samgri_name.setText(easyPoojaSamagri.getSamgriName());
            } else {
                holder.txt_samgri_name.setText(easyPoojaSamagri.getSamgriName() + " - " + easyPoojaSamagri.getQuantity());
            }
        }

        // The app logo stands in while the image loads.
        Glide.with(context).load(easyPoojaSamagri.getSamagriImage()).placeholder(R.drawable.app_logo).into(holder.img_samagri);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_samgri_name)
        AppCompatTextView txt_samgri_name;

        @BindView(R.id.img_samagri)
        AppCompatImageView img_samagri;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
