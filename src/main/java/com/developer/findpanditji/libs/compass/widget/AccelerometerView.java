package com.developer.findpanditji.libs.compass.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.developer.findpanditji.R;

/**
 * A two-axis reading as a dot in a circle, like a spirit level: the centre is zero and the rim is
 * the range given with the reading (the dot stops at the rim).
 */
public class AccelerometerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float x;
    private float y;

    public AccelerometerView(Context context) {
        super(context);
    }

    public AccelerometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes a reading: x to the right, y upwards, each as a part of range. */
    public void setValues(float x, float y, float range) {
        float length = (float) Math.hypot(x, y) / range;
        float scale = length > 1 ? 1 / length : 1;
        this.x = x / range * scale;
        this.y = y / range * scale;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - 4;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_text_gray));
        canvas.drawCircle(cx, cy, radius, paint);
        canvas.drawLine(cx - radius, cy, cx + radius, cy, paint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        canvas.drawCircle(cx + x * (radius - 8), cy - y * (radius - 8), 8, paint);
    }
}
