/*
 * Pager adapter that shows one rounded image for each ImageDataModel, loading its media URL with
 * Glide into a newly inflated item_pager view. Each page's view also serves as its key object:
 * isViewFromObject compares it by identity, and destroyItem removes it from the container.
 */
package com.developer.findpanditji.activities;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.dashboard_image.ImageDataModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;
    ArrayList<ImageDataModel> itemAdapterList;

    /**
     * The list is stored by reference, so getCount reflects the caller's later changes to it.
     */
    public CustomPagerAdapter(Context context, ArrayList<ImageDataModel> itemAdapterList) {
        this.context = context;
        this.itemAdapterList = itemAdapterList;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemAdapterList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, then added explicitly below, so the returned object is the
        // page view itself.
        View itemView = layoutInflater.inflate(R.layout.item_pager, container, false);

        RoundedImageView iv_pager_item = (RoundedImageView) itemView.findViewById(R.id.iv_pager_item);
        try {
            Glide.with(context).load(itemAdapterList.get(position).getMedia_url())
                    .placeholder(R.drawable.img1).into(iv_pager_item);

        } catch (Exception e) {
            // A failed Glide setup is only logged, and the page is still added without an image
            // request.
            Log.e("ERROR", "" + e.getMessage());
        }

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root view of item_pager to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

}
