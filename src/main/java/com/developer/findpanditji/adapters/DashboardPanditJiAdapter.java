/*
 * Fills the dashboard list of pandits from FindPanditDataModel entries, showing each one's name,
 * experience, location and profile photo. Row taps go to an OnRecyclerClickEvent together with the
 * DETAILS tag from AppConstants. The data is held by reference and is replaced as a whole through
 * refreshList, which redraws every row. Names pass through wordCapitalize, so each word starts
 * with a capital and the rest is lower case.
 */
package com.developer.findpanditji.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.find_pandiji_list_details.FindPanditDataModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.TextViewDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class DashboardPanditJiAdapter extends RecyclerView.Adapter<DashboardPanditJiAdapter.MyViewHolder> {

    Context context;
    ArrayList<FindPanditDataModel> arrayList;
    OnRecyclerClickEvent onRecyclerClickEvent;

    public DashboardPanditJiAdapter(Context context, ArrayList<FindPanditDataModel> arrayList, OnRecyclerClickEvent onRecyclerClickEvent) {
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerClickEvent = onRecyclerClickEvent;
    }

    /**
     * The new list replaces the old reference rather than being merged into it, and the whole list
     * is redrawn.
     */
    public void refreshList(ArrayList<FindPanditDataModel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the string one character at a time. A character right after a space is upper-cased
     * and every other character is lower-cased; the first character is forced to upper case by
     * discarding what was built so far. For example, "rAM kumar" becomes "Ram Kumar": 'r' turns
     * into "R", "AM" into "am", the space sets the flag, and 'k' becomes 'K'. An empty name
     * returns "". The name must be non-null, since its length is read.
     */
    public static String wordCapitalize(String userName) {

        String finalName = "";

        boolean found = false;
        for (int i = 0; i < userName.length(); i++) {

            if (found)
                finalName = finalName + String.valueOf(userName.toUpperCase().charAt(i));
            else {
                finalName = finalName + userName.toLowerCase().charAt(i);
            }

            // When i is 0, finalName holds only one character, so replacing it with the upper-case
            // form just upper-cases the first letter.
            if (i == 0) {
                finalName = String.valueOf(userName.toUpperCase().charAt(i));
            }

            // The flag is set from the original character, so only a space directly before a
            // letter capitalises it.
            found = (userName.charAt(i) == ' ');
        }

        return finalName;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_panditji, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        FindPanditDataModel findPanditDataModel = arrayList.get(position);

        holder.txt_pandit_name.setText(Globals.GetConcatenateStrings(wordCapitalize(Globals.CheckEmptyString(findPanditDataModel.getFirstName())), wordCapitalize(Globals.CheckEmptyString(findPanditDataModel.getLastName()))));

        // With both area and city, the text is "area, city", for example "Sector 5, Pune". An area
        // with an empty city gives "Sector 5, ". Without an area, the city is shown alone, and
        // with neither, the location is blank.
        if(Globals.CheckEmptyString(findPanditDataModel.getArea()).isEmpty()) {
            if(Globals.CheckEmptyString(findPanditDataModel.getCity()).isEmpty()) {
                holder.txt_location.setText("");
            } else {
                holder.txt_location.setText(Globals.CheckEmptyString(findPanditDataModel.getCity()));
            }
        } else {
            holder.txt_location.setText(Globals.CheckEmptyString(findPanditDataModel.getArea()) + ", " + Globals.CheckEmptyString(findPanditDataModel.getCity()));
        }

        // The experience value is followed by a fixed suffix, so "5" shows as "5 Years of
        // Experience".
        holder.txt_experience.setText(Globals.CheckEmptyString(findPanditDataModel.getExpInYear()) + " Years of Experience");

        Glide.with(context)
                .load(findPanditDataModel.getProfileLogo())
                .error(R.drawable.placeholder_panditji)
                .centerCrop()
                .placeholder(R.drawable.placeholder_panditji)
                .into(holder.iv_pandit);

        // Taps are ignored if no listener was given. Otherwise the row's model and its bind-time
        // position are sent with the DETAILS tag.
        holder.itemView.setOnClickListener(view -> {
            if (onRecyclerClickEvent != null) {
                onRecyclerClickEvent.OnRecyclerItemClick(findPanditDataModel, position, AppConstants.DETAILS);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface OnRecyclerClickEvent {
        void OnRecyclerItemClick(FindPanditDataModel findPanditDataModel, int pos, String from);
    }

    /**
     * This is declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pandit)
        RoundedImageView iv_pandit;

        @BindView(R.id.txt_pandit_name)
        AppCompatTextView txt_pandit_name;

        @BindView(R.id.txt_experience)
        TextViewDrawable txt_experience;

        @BindView(R.id.txt_location)
        TextViewDrawable txt_location;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
