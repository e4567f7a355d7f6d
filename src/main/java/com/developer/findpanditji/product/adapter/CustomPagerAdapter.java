/*
 * Shows a list of image URLs as swipeable ViewPager pages. instantiateItem inflates one page per
 * position, has Glide load that position's URL into the page's rounded image with a placeholder,
 * adds the page to the container and returns the page view itself as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes it again. A tap on a
 * page's image reports its position to the Listener given to setListener, if one has been set.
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

public class CustomPagerAdapter extends PagerAdapter {

    Context context;
    ArrayList<String> itemAdapterList;
    LayoutInflater layoutInflater;
    /**
     * Null until setListener is called; image taps are ignored while it is null.
     */
    Listener listener;

    public CustomPagerAdapter(Context context, ArrayList<String> itemAdapterList) {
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
        // instantiateItem returns the page view itself as the key, so an identity check is enough
        // to pair a view with its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView = layoutInflater.inflate(R.layout.item_product_pager, container, false);
        RoundedImageView iv_picture = (RoundedImageView) itemView.findViewById(R.id.iv_pager_item);

        // An exception thrown while starting the load is only logged, so the page is still added
        // to the container below.
        try {
            Glide.with(context)
                    .load(itemAdapterList.get(position))
                    .placeholder(R.drawable.img1)
                    .into(iv_picture);
        } catch (Exception e) {
            Log.e("ERROR", "" + e.getMessage());
        }

        container.addView(itemView);

        // The position is captured when the page is created, but the listener field is read at tap
        // time, so a listener set later still receives taps.
        iv_picture.setOnClickListener(view -> {
            if (listener != null) {
                listener.OnItemClick(position);
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of item_product_pager to be a RelativeLayout; any other root
        // type throws ClassCastException here.
        container.removeView((RelativeLayout) object);
    }

    public interface Listener {
        void OnItemClick(int pos);
    }

    public void setListener(CustomPagerAdapter.Listener listener) {
        this.listener = listener;
    }
}
