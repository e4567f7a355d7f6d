/*
 * Keeps the last accuracy value and calls invalidate so each change redraws. onDraw splits the
 * width into three equal bars of rising height and colours each bar by comparing its index with
 * that value.
 */
package com.developer.findpanditji.libs.compass.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.developer.findpanditji.R;

/**
 * A sensor's accuracy as three bars, filled from the left: none when unreliable, one low, two
 * medium, three high (SensorManager.SENSOR_STATUS_*).
 */
public class AccuracyView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int accuracy = SensorManager.SENSOR_STATUS_UNRELIABLE;

    public AccuracyView(Context context) {
        super(context);
    }

    public AccuracyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barWidth = getWidth() / 3f;
        for (int i = 0; i < 3; i++) {
            // Bar i is filled when i < accuracy, so HIGH (3) fills all three bars, and UNRELIABLE
            // (0) or any negative status fills none.
            paint.setColor(ContextCompat.getColor(getContext(), i < accuracy ? R.color.colorPrimary : R.color.color_text_gray));
            // Tops step up by a third. With a height of 90, bars 0, 1 and 2 start at 60, 30 and 0,
            // and all reach the bottom.
            float top = getHeight() * (2 - i) / 3f;
            canvas.drawRect(i * barWidth + 2, top, (i + 1) * barWidth - 2, getHeight(), paint);
        }
    }
}
