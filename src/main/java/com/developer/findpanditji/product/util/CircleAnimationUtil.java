/*
 * A snapshot-and-fly animation built fluently. The setters store the activity, source,
 * destination, duration and listener and return this. startAnimation draws the source into a
 * bitmap, wraps it in a circular drawable and animates an ImageView copy over the decor view. The
 * activity, source and destination must be set before startAnimation, and both views should be
 * laid out so their sizes and window positions are real.
 */
package com.developer.findpanditji.product.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Flies a circular copy of a view (the product image) from where it stands onto another view (the
 * cart icon), shrinking it on the way. The source view is hidden while its copy flies; the caller's
 * listener hears the flight's start and end (and shows the source again).
 */
public class CircleAnimationUtil {

    private Activity activity;
    private View targetView;
    private View destView;
    /**
     * Default flight length in milliseconds when setMoveDuration isn't called.
     */
    private int moveDuration = 500;
    private Animator.AnimatorListener animationListener;

    public CircleAnimationUtil attachActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** The view whose copy flies. */
    public CircleAnimationUtil setTargetView(View view) {
        this.targetView = view;
        return this;
    }

    /** Length of the flight in milliseconds. */
    public CircleAnimationUtil setMoveDuration(int duration) {
        this.moveDuration = duration;
        return this;
    }

    /** The view the copy flies onto. */
    public CircleAnimationUtil setDestView(View view) {
        this.destView = view;
        return this;
    }

    public CircleAnimationUtil setAnimationListener(Animator.AnimatorListener listener) {
        this.animationListener = listener;
        return this;
    }

    /** Adds the copy over the window's content at the source's place and starts the flight. */
    public void startAnimation() {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height, so an unmeasured source is drawn
        // into a 1-by-1 bitmap instead.
        int width = Math.max(1, targetView.getWidth());
        int height = Math.max(1, targetView.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        targetView.draw(new Canvas(bitmap));
        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(activity.getResources(), bitmap);
        circle.setCircular(true);

        final ImageView flying = new ImageView(activity);
        flying.setImageDrawable(circle);
        // The decor view is a FrameLayout, so these params fit it, and the copy, added last, sits
        // above the window's content.
        root.addView(flying, new FrameLayout.LayoutParams(width, height));

        int[] rootPlace = new int[2];
        int[] from = new int[2];
        int[] to = new int[2];
        root.getLocationInWindow(rootPlace);
        targetView.getLocationInWindow(from);
        destView.getLocationInWindow(to);
        // Positions are taken relative to the decor view, because setX and setY are measured in
        // its coordinates.
        flying.setX(from[0] - rootPlace[0]);
        flying.setY(from[1] - rootPlace[1]);
        // The end point centres the copy on the destination. Take a 200x200 source and a 48-wide
        // destination at window x 1000, with the root at 0. endX is 1000 + (48 - 200) / 2 = 924,
        // and a scale of 48 / 200 = 0.24 shrinks the copy about its centre to 48 wide, spanning
        // 1000 to 1048.
        float endX = to[0] - rootPlace[0] + (destView.getWidth() - width) / 2f;
        float endY = to[1] - rootPlace[1] + (destView.getHeight() - height) / 2f;
        // The scale is capped at 1 so a destination wider than the source doesn't enlarge the
        // copy. The destination width is taken as at least 1 so the scale stays above zero.
        float endScale = Math.min(1f, Math.max(1, destView.getWidth()) / (float) width);

        AnimatorSet flight = new AnimatorSet();
        flight.playTogether(
                ObjectAnimator.ofFloat(flying, View.X, endX),
                ObjectAnimator.ofFloat(flying, View.Y, endY),
                ObjectAnimator.ofFloat(flying, View.SCALE_X, endScale),
                ObjectAnimator.ofFloat(flying, View.SCALE_Y, endScale));
        flight.setDuration(moveDuration);
        flight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                targetView.setVisibility(View.INVISIBLE);
                if (animationListener != null) {
                    animationListener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // An Animator also calls onAnimationEnd after onAnimationCancel, so a cancelled
                // flight still removes its copy here.
                root.removeView(flying);
                if (animationListener != null) {
                    animationListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (animationListener != null) {
                    animationListener.onAnimationCancel(animation);
                }
            }
        });
        flight.start();
    }
}
