/*
 * Stand-in for the Maps SDK utility library (com.google.maps.android:android-maps-utils), whose
 * map underneath (play-services-maps) cannot be had here. Makes a real Bitmap of its content view:
 * the view is measured at its own size, laid out and drawn. makeIcon(text) first puts the text
 * into the content view's TextView with the id "amu_text", if it has one (the library's own
 * convention), as the library does.
 */
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Draws a view into marker icons. */
public class IconGenerator {

    private final Context context;
    private View contentView;
    private TextView textView;

    public IconGenerator(Context context) {
        this.context = context;
        TextView defaultText = new TextView(context);
        this.contentView = defaultText;
        this.textView = defaultText;
    }

    /** The view drawn into icons from now on. */
    public void setContentView(View view) {
        contentView = view;
        int id = context.getResources().getIdentifier("amu_text", "id", context.getPackageName());
        View text = id != 0 ? view.findViewById(id) : null;
        textView = text instanceof TextView ? (TextView) text : null;
    }

    /** An icon of the content view with the text set, where it has a place for text. */
    public Bitmap makeIcon(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
        return makeIcon();
    }

    /** An icon of the content view as it is. */
    public Bitmap makeIcon() {
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        int wSpec = lp != null && lp.width > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(wSpec, hSpec);
        int width = Math.max(1, contentView.getMeasuredWidth());
        int height = Math.max(1, contentView.getMeasuredHeight());
        contentView.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        contentView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
