/*
 * Fills a RecyclerView with pandit rows from a list of FindPanditDataModel and reports user
 * actions on each row to a click listener, tagged with a type string. onBindViewHolder writes the
 * name, online status, verified badge, location, experience, photo and favourite icon into the
 * views held by MyViewHolder. It also attaches one listener per action area. refreshList swaps the
 * backing list and rebinds everything. An optional OnFirstItemSet listener, set after
 * construction, is handed the holder whenever position 0 is bound.
 */
package com.developer.findpanditji.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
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

public class PanditJiAdapter extends RecyclerView.Adapter<PanditJiAdapter.MyViewHolder> {
    Context context;
    Globals globals;
    /**
     * Optional listener, null unless setOnFirstItemSet is called; binds at position 0 only notify
     * it when it is set.
     */
    OnFirstItemSet onFirstItemSet;
    /**
     * The list rows are read from by position. Both getItemCount and onBindViewHolder use it
     * directly, so it must not be null.
     */
    ArrayList<FindPanditDataModel> arrayList;
    /**
     * Receives every row action. It may be null, in which case taps are ignored.
     */
    OnRecyclerClickEvent onRecyclerClickEvent;
    boolean isFirstItemSet;

    public PanditJiAdapter(Context context, Globals globals, ArrayList<FindPanditDataModel> arrayList,
                           OnRecyclerClickEvent onRecyclerClickEvent) {
        this.context = context;
        this.arrayList = arrayList;
        this.globals = globals;
        this.onRecyclerClickEvent = onRecyclerClickEvent;
    }

    // Upper-cases the first character and every character after a space, lower-cases the rest.
    public static String wordCapitalize(String text) {
        String result = "";
        boolean checkCap = false;
        // Each output character is taken from the upper- or lower-cased whole string at the same
        // index. For example, "rAM  kumar" gives "Ram  Kumar", because the second space is also
        // upper-cased (unchanged) and keeps checkCap true for the "k".
        for (int i = 0; i < text.length(); i++) {
            if (checkCap) {
                result = result + text.toUpperCase().charAt(i);
            } else {
                if (i == 0) {
                    result = result + text.toUpperCase().charAt(i);
                } else {
                    result = result + text.toLowerCase().charAt(i);
                }
            }
            // The flag comes from the original character, so only the character right after a
            // space is capitalised.
            checkCap = text.charAt(i) == ' ';
        }
        return result;
    }

    /**
     * Keeps the caller's list itself as the new source and redraws all rows. Later changes to that
     * list show up on the next bind.
     */
    public void refreshList(ArrayList<FindPanditDataModel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_panditji, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both the row's views and every listener below are tied to the item at this position at
        // bind time.
        final FindPanditDataModel panditDataArray = arrayList.get(position);

        // First and last name each go through CheckEmptyString and then wordCapitalize before
        // Globals.GetConcatenateStrings joins them.
        holder.txt_pandit_name.setText(Globals.GetConcatenateStrings(wordCapitalize(Globals.CheckEmptyString(panditDataArray.getFirstName())),
                wordCapitalize(Globals.CheckEmptyString(panditDataArray.getLastName()))));

        // Only the first entry of getPanditjiData() decides the online status. With an empty list
        // the status icon and text are cleared in this bind.
        if (!panditDataArray.getPanditjiData().isEmpty()) {
            if (panditDataArray.getPanditjiData().get(0).online_offline_flag) {
                holder.iv_status.setImageResource(R.drawable.icon_online_dot);
                holder.txt_online_offline.setText(context.getString(R.string.online));
                holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_green));
            } else {
                holder.iv_status.setImageResource(R.drawable.icon_offline_dot);
                holder.txt_online_offline.setText(context.getString(R.string.tv_offline));
                holder.txt_online_offline.setTextColor(context.getResources().getColor(R.color.color_red));
            }
        } else {
            holder.iv_status.setImageDrawable(null);
            holder.txt_online_offline.setText("");
        }

        // GONE rather than INVISIBLE, so an unverified row leaves no gap where the badge would be.
        if (panditDataArray.isIs_verified()) {
            holder.iv_verified.setVisibility(View.VISIBLE);
        } else {
            holder.iv_verified.setVisibility(View.GONE);
        }
        // A non-empty area is shown with the city appended when present. Otherwise the city is shown alone, or
        // the text is cleared so a recycled row does not keep another pandit's location.
        if (panditDataArray.getArea() != null && !panditDataArray.getArea().isEmpty()) {
            // For example, area "Sector 5" with city "Pune" shows "Sector 5, Pune", while the same
            // area with an empty or null city shows "Sector 5".
            holder.txt_location.setText(panditDataArray.getCity() != null && !panditDataArray.getCity().isEmpty()
                    ? panditDataArray.getArea() + ", " + panditDataArray.getCity() : panditDataArray.getArea());
        } else {
            if (panditDataArray.getCity() != null && !panditDataArray.getCity().isEmpty()) {
                holder.txt_location.setText(Globals.CheckEmptyString(panditDataArray.getCity()));
            } else {
                holder.txt_location.setText("");
            }
        }
        // The suffix is appended to whatever CheckEmptyString returns. A value of "7", for
        // example, shows "7 Years of Experience".
        holder.txt_experience.setText(Globals.CheckEmptyString(panditDataArray.getExpInYear()) + " Years of Experience");
        // Glide shows the placeholder while the profile image loads and the same drawable if
        // loading fails, centre-cropped into the rounded view.
        Glide
                .with(context)
                .load(panditDataArray.getProfileLogo())
                .error(R.drawable.ic_pandit_place_holder)
                .centerCrop()
                .placeholder(R.drawable.ic_pandit_place_holder)
                .into(holder.iv_pandit);

        // Listeners are replaced on every bind, so a recycled row always reports its current item.
        // The row itself reports DETAILS and each action area reports its own type.
        holder.itemView.setOnClickListener(view -> {
            if (onRecyclerClickEvent != null) {
                onRecyclerClickEvent.OnRecyclerItemClick(panditDataArray, position, AppConstants.DETAILS);
            }

        });
        holder.ll_message.setOnClickListener(v -> {
            if (onRecyclerClickEvent != null) {
                onRecyclerClickEvent.OnRecyclerItemClick(panditDataArray, position, AppConstants.MESSAGE);
            }
        });
        holder.ll_call.setOnClickListener(v -> {
            if (onRecyclerClickEvent != null) {
                onRecyclerClickEvent.OnRecyclerItemClick(panditDataArray, position, AppConstants.CALL);
            }
        });
        holder.ll_map.setOnClickListener(v -> {
            if (onRecyclerClickEvent != null) {
                onRecyclerClickEvent.OnRecyclerItemClick(panditDataArray, position, AppConstants.MAP);
            }
        });
        holder.ll_appointment.setOnClickListener(v -> {
            if (onRecyclerClickEvent != null) {
                onRecyclerClickEvent.OnRecyclerItemClick(panditDataArray, position, AppConstants.APPOINTMENT);
            }
        });
        holder.ll_video_call.setOnClickListener(v -> {
            if (onRecyclerClickEvent != null) {
                // This type and "FAV" below are literal strings rather than AppConstants values,
                // so the receiver must compare against these exact texts.
                onRecyclerClickEvent.OnRecyclerItemClick(panditDataArray, position, "VIDEO_CALL");
            }
        });


        // The favourite icon is only set when Globals has user details. Without them, cb_fav is
        // left with whatever image it already shows.
        if (globals.getUserDetails() != null) {
            if (panditDataArray.getPandtijiFavPanditjiMaster() != null) {
                // Only a fav_flag of exactly 1 shows the filled heart. Any other value, or a
                // missing favourite record, shows the unfilled one.
                if (panditDataArray.getPandtijiFavPanditjiMaster().getFav_flag() == 1) {
                    holder.cb_fav.setImageResource(R.drawable.fav_fill);
                } else {
                    holder.cb_fav.setImageResource(R.drawable.fav_unfill);
                }
            } else {
                holder.cb_fav.setImageResource(R.drawable.fav_unfill);
            }
        }

        holder.cb_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerClickEvent != null) {
                    onRecyclerClickEvent.OnRecyclerItemClick(panditDataArray, position, "FAV");
                }
            }
        });

        // This fires on every bind of position 0, including rebinds after scrolling or
        // refreshList, and passes the holder so the listener can work with the first row's views.
        if (position == 0) {
            if (onFirstItemSet != null) {
                onFirstItemSet.OnRecyclerFirstItemSet(panditDataArray, position, holder);
            }
        }


    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Takes effect from the next bind, so it should be set before the list is shown for the first
     * row to be reported.
     */
    public void setOnFirstItemSet(OnFirstItemSet onFirstItemSet) {
        this.onFirstItemSet = onFirstItemSet;
    }

    public interface OnFirstItemSet {
        void OnRecyclerFirstItemSet(FindPanditDataModel panditDataArray, int position, MyViewHolder holder);
    }

    /**
     * type is one of the tags passed above: the AppConstants values DETAILS, MESSAGE, CALL, MAP or
     * APPOINTMENT, or the strings "VIDEO_CALL" and "FAV".
     */
    public interface OnRecyclerClickEvent {
        void OnRecyclerItemClick(FindPanditDataModel panditDataArray, int position, String type);
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     * ButterKnife.bind fills every annotated field from the row view, and fails if any id is
     * missing.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pandit)
        RoundedImageView iv_pandit;
        @BindView(R.id.txt_pandit_name)
        AppCompatTextView txt_pandit_name;
        @BindView(R.id.iv_message)
        AppCompatImageView iv_message;
        @BindView(R.id.iv_call)
        AppCompatImageView iv_call;
        @BindView(R.id.ic_map)
        AppCompatImageView ic_map;
        @BindView(R.id.txt_experience)
        TextViewDrawable txt_experience;
        @BindView(R.id.txt_location)
        TextViewDrawable txt_location;
        @BindView(R.id.ll_message)
        LinearLayout ll_message;
        @BindView(R.id.ll_call)
        LinearLayout ll_call;
        @BindView(R.id.ll_map)
        LinearLayout ll_map;
        @BindView(R.id.cb_fav)
        AppCompatImageView cb_fav;
        @BindView(R.id.ll_video_call)
        LinearLayout ll_video_call;
        @BindView(R.id.ll_appointment)
        LinearLayout ll_appointment;
        @BindView(R.id.ll_head)
        LinearLayout ll_head;
        @BindView(R.id.iv_status)
        AppCompatImageView iv_status;
        @BindView(R.id.iv_verified)
        AppCompatImageView iv_verified;
        @BindView(R.id.txt_online_offline)
        AppCompatTextView txt_online_offline;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
