package com.developer.findpanditji.libs.compass.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.developer.findpanditji.R;

import java.util.Locale;

/**
 * The compass: a dial with a needle that points to magnetic north, and the heading in degrees with
 * its direction (N, NE, E, ...) below it.
 */
public class CompassCompoundView extends FrameLayout {

    private AppCompatImageView needle;
    private AppCompatTextView degree;

    public CompassCompoundView(Context context) {
        super(context);
        init(context);
    }

    public CompassCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_compass_compound, this, true);
        needle = findViewById(R.id.iv_compass_needle);
        degree = findViewById(R.id.txt_compass_degree);
    }

    /**
     * Shows a heading: the angle in degrees, clockwise from magnetic north to where the top of the
     * phone points. North then lies that far anticlockwise, where the needle turns.
     */
    public void setAzimuth(float azimuth) {
        float heading = ((azimuth % 360) + 360) % 360;
        needle.setRotation(-heading);
        String[] directions = getResources().getStringArray(R.array.compass_directions);
        degree.setText(String.format(Locale.getDefault(), "%d° %s", Math.round(heading) % 360,
                directions[Math.round(heading / 45) % 8]));
    }
}
