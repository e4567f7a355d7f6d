/*
 * Stand-in for DraggableView (com.github.hyuwah:DraggableView), which no registry serves: makes a
 * view follow the finger inside its parent.
 */
package io.github.hyuwah.draggableviewlib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Entry point: DraggableUtils.makeDraggable(view, Draggable.STICKY.NONE, animated, listener).
 */
public final class DraggableUtils {

    private DraggableUtils() {
    }

    /**
     * Lets the user drag the view with one finger, kept inside its parent's bounds, and tells the
     * listener after every move. With STICKY.NONE the view stays where it is dropped, so there is
     * nothing to animate; the animated flag only matters for the library's sticking modes.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void makeDraggable(View view, Draggable.STICKY stickyAxis, boolean animated, DraggableListener listener) {
        final int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downRawX;
            private float downRawY;
            private float offsetX;
            private float offsetY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        moved = false;
                        offsetX = v.getX() - event.getRawX();
                        offsetY = v.getY() - event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (!moved && Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY) < touchSlop) {
                            return true;
                        }
                        moved = true;
                        View parent = v.getParent() instanceof View ? (View) v.getParent() : null;
                        float maxX = parent != null ? parent.getWidth() - v.getWidth() : Float.MAX_VALUE;
                        float maxY = parent != null ? parent.getHeight() - v.getHeight() : Float.MAX_VALUE;
                        v.setX(Math.max(0, Math.min(maxX, event.getRawX() + offsetX)));
                        v.setY(Math.max(0, Math.min(maxY, event.getRawY() + offsetY)));
                        if (listener != null) {
                            listener.onPositionChanged(v);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A touch that did not move is still a click.
                        if (!moved) {
                            v.performClick();
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
}
