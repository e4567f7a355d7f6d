/*
 * Stand-in for DraggableView (com.github.hyuwah:DraggableView), which no registry serves: makes a
 * view follow the finger inside its parent.
 */
package io.github.hyuwah.draggableviewlib;

import android.view.View;

/** Told each time a dragged view moves. */
public interface DraggableListener {

    void onPositionChanged(View view);
}
