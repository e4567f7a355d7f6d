/*
 * Shows a list of images, given as URL strings, in zoomable views and loads each one through
 * Fresco. Each bind builds a new controller for the row's URL and reuses the row's previous
 * controller. Once the final image arrives, the adapter tells the view the image's real dimensions
 * so zooming can scale it correctly.
 */
package com.developer.findpanditji.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.Globals;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.ArrayList;

import me.relex.photodraweeview.PhotoDraweeView;

public class CommonMediaViewAdapter extends RecyclerView.Adapter {

    final Context context;
    final Activity activity;
    private ArrayList<String> imageList = new ArrayList<>();
    Globals globals;

    public CommonMediaViewAdapter(Context context, Activity activity, ArrayList<String> imageList) {
        this.context = context;
        this.activity = activity;
        this.imageList = imageList;
    }

    public void doRefresh(ArrayList<String> imageList){
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        globals = (Globals) context.getApplicationContext();
        // Fresco must be set up before a drawee view is inflated. This call runs for every holder
        // created.
        Fresco.initialize(context);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_image, parent, false);
        return new ImageViewHolder(view);

    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        // Each string is parsed as a URI. An empty list simply shows no rows.
        Uri imgUrl = Uri.parse(imageList.get(position));
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        controller.setUri(imgUrl);
        ImageViewHolder imageViewHolder = ((ImageViewHolder) holder);
        // Passing the old controller lets Fresco reuse it for a recycled row instead of rebuilding
        // everything.
        controller.setOldController(imageViewHolder.img.getController());
        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // If the load yields no image info, no size is known and the view is left
                // unchanged.
                if (imageInfo == null || ((ImageViewHolder) holder).img == null) {
                    return;
                }
                ((ImageViewHolder) holder).img.update(imageInfo.getWidth(), imageInfo.getHeight());
            }
        });
        imageViewHolder.img.setController(controller.build());
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        PhotoDraweeView img;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
