/*
 * Supplies spinner rows for a list of PujaTypeDataModel items, and builds the closed spinner and
 * its drop-down entries with one shared method. Each row is inflated from the layout resource
 * passed to the constructor. That layout must contain a text view with id tv_dynamic_value, which
 * shows the item's para value name in the montserrat_medium font.
 */
package com.developer.findpanditji.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.developer.findpanditji.R;
import com.developer.findpanditji.models.puja_type.PujaTypeDataModel;
import com.developer.findpanditji.utility.Globals;

import java.util.List;

public class CommonSpinnerAdapter extends ArrayAdapter<PujaTypeDataModel> {
    Context context;
    Globals globals;
    List<PujaTypeDataModel> items;
    int mResource;


    /**
     * The list is stored here and also handed to ArrayAdapter, so the count and the row lookups
     * both read this same list object.
     */
    public CommonSpinnerAdapter(Context context, Globals globals, int resource, List<PujaTypeDataModel> objects) {
        super(context, resource, objects);
        this.context = context;
        this.globals = globals;
        this.items = objects;
        this.mResource = resource;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        // The size comes from the stored list reference, not from the superclass.
        return items.size();
    }

    /**
     * A fresh view is inflated on every call, and convertView is never reused. The font is looked
     * up again from the stored context each time.
     */
    private View createItemView(int position, View convertView, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(mResource, parent, false);

        // The position must be within the list, since the item is fetched directly from it.
        PujaTypeDataModel dataModel = items.get(position);
        AppCompatTextView tv_dynamic_value = view.findViewById(R.id.tv_dynamic_value);
        Typeface poppinsRegular = ResourcesCompat.getFont(context, R.font.montserrat_medium);
        tv_dynamic_value.setTypeface(poppinsRegular);
        tv_dynamic_value.setText(dataModel.getParaValueName());

        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
