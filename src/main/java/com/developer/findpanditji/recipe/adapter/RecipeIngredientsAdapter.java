/*
 * Shows an array of ingredient strings as a list, one row per entry, each trimmed and prefixed
 * with a bullet. The adapter keeps the array it is given and never changes it. Rows are inflated
 * from item_ingredients_list, and the holder's constructor binds the text view through
 * ButterKnife.
 */
package com.developer.findpanditji.recipe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;

public class RecipeIngredientsAdapter extends RecyclerView.Adapter<RecipeIngredientsAdapter.ViewHolder> {

    private final String[] separatedingredients;
    private final Context context;

    public RecipeIngredientsAdapter(Context context, String[] separatedingredients) {
        this.context = context;
        this.separatedingredients = separatedingredients;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // applies its layout params.
        return new RecipeIngredientsAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ingredients_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // trim drops leading and trailing whitespace, so " Sugar " shows as "●   Sugar".
        viewHolder.setDataToView(separatedingredients[i].trim());
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows, so the list shows empty instead of failing.
        return separatedingredients == null ? 0 : separatedingredients.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ingredient_name)
        AppCompatTextView tv_ingredient_name;


        public ViewHolder(View itemView) {
            super(itemView);
            // bind fills tv_ingredient_name before setDataToView can use it.
            ButterKnife.bind(this, itemView);
        }

        public void setDataToView(String data) {
            tv_ingredient_name.setText("●   "+data);
        }
    }

}
