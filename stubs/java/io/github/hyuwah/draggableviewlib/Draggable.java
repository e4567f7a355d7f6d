/*
 * Stand-in for DraggableView (com.github.hyuwah:DraggableView), which no registry serves: makes a
 * view follow the finger inside its parent.
 */
package io.github.hyuwah.draggableviewlib;

/** Holder of the stick modes. */
public final class Draggable {

    private Draggable() {
    }

    /** Where a dragged view goes when released. */
    public enum STICKY {
        /** It stays where it was dropped. */
        NONE
    }
}
