/*
 * Gives input fields of an Activity a blue rounded border while focused and a gray one otherwise,
 * by attaching focus listeners that swap background drawables. Fields are looked up by id in the
 * Activity's content view, so the Init and Reset methods need the Activity constructor and a view
 * hierarchy that is already set. Some variants draw the border on a wrapping LinearLayout instead
 * of on the field itself.
 */
package com.developer.findpanditji.utility;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.developer.findpanditji.R;

public class CommonEditText {

    /**
     * Null when the no-argument constructor is used, and every other method dereferences it, so
     * such an instance cannot call them.
     */
    Activity context;

    public CommonEditText() {

    }


    public CommonEditText(Activity conContext) {
        context = conContext;
    }

    /**
     * The border changes only on focus transitions, so until the first one the field keeps
     * whatever background its layout gave it. The listener replaces any focus listener set earlier
     * on the same view.
     */
    public void InitEditText(int etID) {

        final AppCompatEditText edittextComman = context.findViewById(etID);
        edittextComman.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {

                edittextComman.setBackground(context.getResources().getDrawable(R.drawable.round_edit_text_blue));
            } else {

                edittextComman.setBackground(context.getResources().getDrawable(R.drawable.round_edit_text_gray));
            }
        });

    }

    public void InitEditTextWithView(int llID, int etID) {
        final LinearLayout lnView = context.findViewById(llID);
        final AppCompatEditText edittextComman = context.findViewById(etID);

        // Clearing the field's own background lets the LinearLayout's drawable act as the single
        // border around the whole wrapper.
        edittextComman.setBackground(null);
        edittextComman.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {

                lnView.setBackground(context.getResources().getDrawable(R.drawable.round_edit_text_blue));
            } else {

                lnView.setBackground(context.getResources().getDrawable(R.drawable.round_edit_text_gray));
            }
        });

    }

    /**
     * Differs from InitEditTextWithView only in the drawable pair, which is the right-hand variant
     * of the blue and gray shapes.
     */
    public void InitEditTextWithViewRight(int llID, int etID) {
        final LinearLayout lnView = context.findViewById(llID);
        final AppCompatEditText edittextComman = context.findViewById(etID);

        edittextComman.setBackground(null);
        edittextComman.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {

                lnView.setBackground(context.getResources().getDrawable(R.drawable.round_edit_text_blue_right));
            } else {

                lnView.setBackground(context.getResources().getDrawable(R.drawable.round_edit_text_gray_right));
            }
        });

    }

    public void InitTextViewWithView(int llID, int etID) {
        final LinearLayout lnView = context.findViewById(llID);
        final AppCompatTextView textviewComman = context.findViewById(etID);

        textviewComman.setBackground(null);
        // A text view receives focus changes only if it is focusable, so otherwise the border
        // never swaps.
        textviewComman.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {

                lnView.setBackground(context.getResources().getDrawable(R.drawable.round_edit_text_blue));
            } else {

                lnView.setBackground(context.getResources().getDrawable(R.drawable.round_edit_text_gray));
            }
        });

    }


    public void ResetFocusEditText(int atID) {
        final AppCompatEditText edittextComman = context.findViewById(atID);
        // The gray background is set directly because clearFocus fires the listener only when the
        // field actually held focus.
        edittextComman.setBackground(context.getResources().getDrawable(R.drawable.round_edit_text_gray));
        edittextComman.clearFocus();


    }

    public void ResetEditTextWithView(int llID, int etID) {
        final LinearLayout lnView = context.findViewById(llID);
        final AppCompatEditText edittextComman = context.findViewById(etID);

        edittextComman.setBackground(null);


        lnView.setBackground(context.getResources().getDrawable(R.drawable.round_edit_text_gray));
        edittextComman.clearFocus();

    }



}
