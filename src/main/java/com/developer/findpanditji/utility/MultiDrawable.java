/*
 * A Drawable that, at every draw, tiles the first four drawables of its list inside its own bounds
 * and resets each child's bounds to its tile. One child fills the bounds, two split them into left
 * and right halves, and four take the quarters.
 */
package com.developer.findpanditji.utility;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Draws up to four drawables tiled in its bounds: one fills them, two sit side by side, three or
 * four share the quarters.
 */
public class MultiDrawable extends Drawable {

    private final List<Drawable> drawables;

    public MultiDrawable(List<Drawable> drawables) {
        this.drawables = drawables;
    }

    @Override
    public void draw(Canvas canvas) {
        int count = Math.min(drawables.size(), 4);
        if (count == 0) {
            return;
        }
        Rect bounds = getBounds();
        if (count == 1) {
            drawables.get(0).setBounds(bounds);
            drawables.get(0).draw(canvas);
            return;
        }
        int halfWidth = bounds.width() / 2;
        int halfHeight = bounds.height() / 2;
        for (int i = 0; i < count; i++) {
            int left = bounds.left + (i % 2) * halfWidth;
            // With three children the second takes the whole right half and the others the left
            // quarters: for bounds 0,0,100,80 the tiles are (0,0,50,40), (50,0,100,80) and
            // (0,40,50,80).
            int top = bounds.top + (count == 2 ? 0 : (i / 2) * halfHeight);
            int bottom = count == 2 || (count == 3 && i == 1) ? bounds.bottom : top + halfHeight;
            Drawable drawable = drawables.get(i);
            canvas.save();
            // Clipping to the tile keeps a child from painting outside it.
            canvas.clipRect(left, top, left + halfWidth, bottom);
            drawable.setBounds(left, top, left + halfWidth, bottom);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
