/*
 * Stand-in for PhotoDraweeView (me.relex:photodraweeview), which no registry serves: a Fresco
 * SimpleDraweeView (Fresco itself is served) that shows the whole photo. It has no pinch zoom.
 */
package me.relex.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows its image fitted inside the view, which is where the library's zoomable view starts.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private int imageWidth;
    private int imageHeight;

    public PhotoDraweeView(Context context) {
        super(context);
        fitCenter();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fitCenter();
    }

    private void fitCenter() {
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
    }

    /**
     * Takes the size of the image that was just loaded, so the view fits that image anew.
     */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        if (imageInfoWidth != imageWidth || imageInfoHeight != imageHeight) {
            imageWidth = imageInfoWidth;
            imageHeight = imageInfoHeight;
            requestLayout();
        }
        invalidate();
    }
}
