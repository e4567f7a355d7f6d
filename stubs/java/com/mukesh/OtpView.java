/*
 * Stand-in for OtpView (com.github.mukeshsolanki:android-otpview-pinview), which no registry
 * serves: the field the one-time code is typed into.
 */
package com.mukesh;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A single-line numeric EditText; the library draws one box per digit, this one a plain field.
 */
public class OtpView extends AppCompatEditText {

    public OtpView(Context context) {
        super(context);
        init();
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSingleLine(true);
    }
}
