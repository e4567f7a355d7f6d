package com.developer.findpanditji.libs.compass.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.developer.findpanditji.R;

/**
 * The magnetic field's strength as a bar over 0-100 µT: green within the Earth's own field
 * (25-65 µT), red outside it, where metal or a magnet nearby upsets the compass.
 */
public class MagneticFieldView extends View {

    private static final float FULL_SCALE = 100f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strength;

    public MagneticFieldView(Context context) {
        super(context);
    }

    public MagneticFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes a reading of the three axes, in µT. */
    public void setMagneticField(float x, float y, float z) {
        strength = (float) Math.sqrt(x * x + y * y + z * z);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_text_gray));
        canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, paint);
        paint.setColor(ContextCompat.getColor(getContext(),
                strength >= 25 && strength <= 65 ? R.color.color_good : R.color.color_bad));
        canvas.drawRect(0, getHeight() / 3f, getWidth() * Math.min(strength, FULL_SCALE) / FULL_SCALE,
                getHeight() * 2 / 3f, paint);
    }
}
