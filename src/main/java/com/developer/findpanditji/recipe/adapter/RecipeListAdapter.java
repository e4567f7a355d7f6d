/*
 * Lists recipe summaries, one row per Data item, with image, title and view count, and reports a
 * tapped row's item to the listener given at construction. RecyclerView asks getItemCount for the
 * size and inflates rows in onCreateViewHolder. onBindViewHolder then hands the item at that
 * position to the holder's setDataToView. The list is stored as given, so later changes to it
 * appear only after the caller notifies the adapter.
 */
package com.developer.findpanditji.recipe.adapter;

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
import com.developer.findpanditji.recipe.model.RecipeDataModel;

import java.util.ArrayList;

public class RecipeListAdapter extends RecyclerView.Adapter<RecipeListAdapter.ViewHolder> {

    private final ArrayList<RecipeDataModel.Data> recipeDataList;
    private final Context context;
    private final OnRecipeClickListener listener;


    public RecipeListAdapter(Context context, ArrayList<RecipeDataModel.Data> recipeDataList, OnRecipeClickListener listener) {
        this.context = context;
        this.recipeDataList = recipeDataList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RecipeListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recipe_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.setDataToView(recipeDataList.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return recipeDataList == null ? 0 : recipeDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txt_puja_type)
        AppCompatTextView txt_recipe_name;

        @BindView(R.id.txt_views)
        AppCompatTextView txt_views;

        @BindView(R.id.iv_type)
        AppCompatImageView iv_recipe;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setDataToView(RecipeDataModel.Data data) {
            // Glide loads media_url into the image view. It shows icon_recipeplaceholder while
            // loading and shows the same drawable if loading fails.
            Glide.with(context).load(data.media_url).error(R.drawable.icon_recipeplaceholder).placeholder(R.drawable.icon_recipeplaceholder).into(iv_recipe);
            txt_recipe_name.setText(data.title);
            // count is an int, so it is turned into a String first; setText(int) would treat the
            // number as a resource id.
            txt_views.setText(String.valueOf(data.count));

            // The click listener is set again on every bind, so a recycled row reports the item it
            // now shows, not an earlier one.
            itemView.setOnClickListener(v -> listener.OnRecipeClick(data));

        }
    }

    /**
     * Callback that receives the full Data of the tapped recipe.
     */
    public interface OnRecipeClickListener {
        void OnRecipeClick(RecipeDataModel.Data data);
    }

}
