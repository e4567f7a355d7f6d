/*
 * Stand-in for MonthAndYearPicker (com.whiteelephant:monthandyearpicker), which no registry
 * serves: a dialog to pick a month and a year, or only a year.
 */
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * An AlertDialog with a year NumberPicker (and a month one unless showYearOnly was set). OK passes
 * the chosen month (0-11) and year to the listener; Cancel closes it.
 */
public class MonthPickerDialog {

    /** Receives the chosen month (0 = January) and year when OK is pressed. */
    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private final AlertDialog dialog;

    private MonthPickerDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Collects the settings; build() makes the dialog. Years run from 1900 to this year unless
     * setYearRange says otherwise.
     */
    public static class Builder {

        private final Context context;
        private final OnDateSetListener listener;
        private final int selectedYear;
        private final int selectedMonth;
        private boolean yearOnly;
        private int minYear = 1900;
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR);

        public Builder(Context context, OnDateSetListener listener, int selectedYear, int selectedMonth) {
            this.context = context;
            this.listener = listener;
            this.selectedYear = selectedYear;
            this.selectedMonth = selectedMonth;
        }

        /** Hides the month picker; the listener then gets the month given to the constructor. */
        public Builder showYearOnly() {
            this.yearOnly = true;
            return this;
        }

        /** The first and last year offered, both included. */
        public Builder setYearRange(int minYear, int maxYear) {
            this.minYear = minYear;
            this.maxYear = maxYear;
            return this;
        }

        public MonthPickerDialog build() {
            LinearLayout pickers = new LinearLayout(context);
            pickers.setOrientation(LinearLayout.HORIZONTAL);
            pickers.setGravity(Gravity.CENTER);

            NumberPicker monthPicker = new NumberPicker(context);
            monthPicker.setMinValue(0);
            monthPicker.setMaxValue(11);
            monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
            monthPicker.setValue(Math.max(0, Math.min(11, selectedMonth)));
            if (!yearOnly) {
                pickers.addView(monthPicker);
            }

            NumberPicker yearPicker = new NumberPicker(context);
            yearPicker.setMinValue(minYear);
            yearPicker.setMaxValue(Math.max(minYear, maxYear));
            yearPicker.setWrapSelectorWheel(false);
            yearPicker.setValue(Math.max(yearPicker.getMinValue(), Math.min(yearPicker.getMaxValue(), selectedYear)));
            pickers.addView(yearPicker);

            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setView(pickers)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        if (listener != null) {
                            listener.onDateSet(yearOnly ? selectedMonth : monthPicker.getValue(), yearPicker.getValue());
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            return new MonthPickerDialog(alertDialog);
        }
    }
}
