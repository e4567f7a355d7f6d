/*
 * Stand-in for ReadMoreTextView (com.borjabravo:readmoretextview), which no registry serves: a
 * text view for a long description.
 */
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows its whole text; the library's "read more" trimming is not reproduced.
 */
public class ReadMoreTextView extends AppCompatTextView {

    public ReadMoreTextView(Context context) {
        super(context);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
