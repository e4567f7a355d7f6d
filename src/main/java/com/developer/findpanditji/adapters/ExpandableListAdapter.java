/*
 * Feeds an ExpandableListView with groups of question-and-answer entries. Both constructors end
 * with two structures: keysList, which gives the group order, and map, which gives each key's list
 * of AnswerModel children. Every override reads only these two, so a group position indexes
 * keysList and a child position indexes that key's list. A child row shows the answer text, and
 * when the image URL is non-empty it loads the image with Glide and opens FAQImageActivity on tap.
 * A group row shows an up or down arrow for its expanded state, and takes its title from the first
 * answer's question.
 */
package com.developer.findpanditji.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.FAQImageActivity;
import com.developer.findpanditji.models.faq.AnswerModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Gives the group order: group n is the key at index n.
     */
    private List<String> keysList;
    private HashMap<String, ArrayList<AnswerModel>> map;

    /**
     * Only the first constructor sets these two fields, and no override reads them.
     */
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
        // The overrides read the answer map, so each header becomes a group of answers without
        // an image, titled by the header.
        map = new HashMap<>();
        // Groups keep the order of listDataHeader. A header with no entry in listDataChild gives
        // null to the inner loop, which throws NullPointerException. A repeated header shows up as
        // two groups with the same children.
        keysList = new ArrayList<>(listDataHeader);
        for (String header : listDataHeader) {
            ArrayList<AnswerModel> answers = new ArrayList<>();
            for (String child : listDataChild.get(header)) {
                AnswerModel answerModel = new AnswerModel();
                answerModel.setQuestion(header);
                answerModel.setAnswer(child);
                // An empty URL makes getChildView hide the image view for this answer.
                answerModel.setImageUrl("");
                answers.add(answerModel);
            }
            map.put(header, answers);
        }
    }

    public ExpandableListAdapter(Context context, HashMap<String, ArrayList<AnswerModel>> map) {
        this.context = context;
        this.map = map;
        // The key set of a HashMap has no defined order, so the group order here is not the order
        // in which entries were put into the map.
        keysList = new ArrayList<>(map.keySet());
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // A child position past the end of that key's list throws IndexOutOfBoundsException.
        return map.get(keysList.get(groupPosition)).get(childPosititon);

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final AnswerModel answerModel = (AnswerModel) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the root layout params in the item XML are not
            // applied.
            convertView = infalInflater.inflate(R.layout.item_exapnd_child, null);
        }

        AppCompatTextView txtListChild = (AppCompatTextView) convertView.findViewById(R.id.txt_child_item);
        final AppCompatImageView ivListChild = (AppCompatImageView) convertView.findViewById(R.id.iv_child_item);

        txtListChild.setText(answerModel.getAnswer());
        if (answerModel.getImageUrl().isEmpty()) {
            ivListChild.setVisibility(View.GONE);
        } else {
            ivListChild.setVisibility(View.VISIBLE);
            Glide.with(context).load(answerModel.getImageUrl())
                    .placeholder(R.drawable.place_holder).centerInside().into(ivListChild);

            // The listener is set only when there is an image. A recycled view may keep an old
            // listener, but its image is GONE in that case and cannot be tapped.
            ivListChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image URL is passed to FAQImageActivity under the extra key QuoteImage.
                    context.startActivity(new Intent(context, FAQImageActivity.class).putExtra("QuoteImage", answerModel.getImageUrl()));

                }
            });
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return map.get(keysList.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return keysList.get(groupPosition);

    }

    @Override
    public int getGroupCount() {
        return keysList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_expand_parent, null);
        }

        AppCompatTextView lblListHeader = (AppCompatTextView) convertView.findViewById(R.id.txt_parent_item);
        AppCompatImageView ivListHeader = (AppCompatImageView) convertView.findViewById(R.id.ic_expand_more_les);

        if (isExpanded) {
            ivListHeader.setImageResource(R.drawable.ic_expand_up_arrow);
        } else {
            ivListHeader.setImageResource(R.drawable.ic_expand_down_arrow);
        }
        // The title is the first answer's question, not the key. An empty answer list throws
        // IndexOutOfBoundsException. With the first constructor the question equals the header.
        lblListHeader.setText(map.get(headerTitle).get(0).getQuestion());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
