/*
 * Shows recipe steps from a string array, one row per entry, with a numbered heading and the
 * trimmed step text. Numbers come from the row position, so they follow the array order and start
 * at one.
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

public class RecipeStepsAdapter extends RecyclerView.Adapter<RecipeStepsAdapter.ViewHolder> {
    private final String[] separatedsteps;
    private final Context context;


    public RecipeStepsAdapter(Context context, String[] separatedsteps) {
        this.context = context;
        this.separatedsteps = separatedsteps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_steps_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The position is passed so the holder can label the row; trimming removes whitespace
        // around each entry.
        viewHolder.setDataToView(separatedsteps[i].trim(), (i));
    }

    @Override
    public int getItemCount() {
        // A null array yields zero rows.
        return separatedsteps == null ? 0 : separatedsteps.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_step_no)
        AppCompatTextView tv_step_no;

        @BindView(R.id.tv_step_description)
        AppCompatTextView tv_step_description;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setDataToView(String data, int position) {
            // Positions start at zero, so index 0 shows the tv_step string, two spaces and "1",
            // and index 4 shows the same prefix with "5".
            tv_step_no.setText(context.getString(R.string.tv_step) + "  " + (position + 1));
            tv_step_description.setText(data);
        }
    }

}
