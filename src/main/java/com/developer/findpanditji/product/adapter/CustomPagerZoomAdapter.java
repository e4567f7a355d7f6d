/*
 * Shows a list of image URLs as ViewPager pages for the zoom layout item_product_zoom_pager. Each
 * page gets its URL loaded by Glide with a placeholder and is used as its own key. Unlike the
 * pager adapter above, pages here have no click handling.
 */
package com.developer.findpanditji.product.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class CustomPagerZoomAdapter extends PagerAdapter {

    Context context;
    ArrayList<String> itemAdapterList;
    LayoutInflater layoutInflater;

    public CustomPagerZoomAdapter(Context context, ArrayList<String> itemAdapterList) {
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
        // The page view is its own key, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView = layoutInflater.inflate(R.layout.item_product_zoom_pager, container, false);
        RoundedImageView iv_picture = (RoundedImageView) itemView.findViewById(R.id.iv_pager_item);

        // Exceptions thrown while starting the load are logged, and the page is still added to the
        // container.
        try {
            Glide.with(context)
                    .load(itemAdapterList.get(position))
                    .placeholder(R.drawable.img1)
                    .into(iv_picture);
        } catch (Exception e) {
            Log.e("ERROR", "" + e.getMessage());
        }

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of item_product_zoom_pager to be a RelativeLayout, or removal
        // throws ClassCastException.
        container.removeView((RelativeLayout) object);
    }

}
