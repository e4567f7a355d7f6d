/*
 * Builds its whole view tree in code. The tree is a header row with two arrow cells and a month
 * title, a row of weekday labels, and a grid of WEEKS by DAYS day cells. Three fields hold all the
 * state: shownMonth, startDate and endDate. showMonth repaints every cell from them, and each
 * filled cell is tagged with the Calendar of its day. A tap reads that tag in onDayClicked, which
 * updates the range, repaints, and then tells the listener.
 */
package com.developer.findpanditji.libs.awesomecalendar.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.developer.findpanditji.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A month calendar on which a date range is picked. The first tap sets the start date; a tap on
 * the same or a later day sets the end date; a tap after that, or before the start, begins a new
 * range. The arrows of the header change the month shown. Dates are whole days (midnight, local
 * time); the getters hand out copies.
 */
public class DateRangeCalendarView extends LinearLayout {

    /**
     * Six weeks of seven days give 42 cells, which fits any month. The longest case is 31 days
     * starting in the last column: 6 + 31 = 37 cells.
     */
    private static final int WEEKS = 6;
    private static final int DAYS = 7;

    /** The first day of the month shown. */
    private final Calendar shownMonth = Calendar.getInstance();
    /**
     * Cells are added row by row, so index i is week * 7 + column. showMonth relies on this order
     * to place each day.
     */
    private final List<TextView> dayCells = new ArrayList<>();
    private TextView monthTitle;
    private Calendar startDate;
    private Calendar endDate;
    private CalendarListener calendarListener;

    public DateRangeCalendarView(Context context) {
        this(context, null);
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // build must run before showMonth, because showMonth writes to monthTitle, which build
        // creates.
        toDay(shownMonth);
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        build();
        showMonth();
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /** Shows the month of the given date. */
    public void setCurrentMonth(Calendar month) {
        // Only the time in millis is taken, so the caller's Calendar is neither kept nor changed.
        // It is then moved to day 1 at midnight.
        shownMonth.setTimeInMillis(month.getTimeInMillis());
        toDay(shownMonth);
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        showMonth();
    }

    /** Selects the days from start to end (either may be null) and shows the start's month. */
    public void setSelectedDateRange(Calendar start, Calendar end) {
        startDate = start == null ? null : day(start);
        // An end is kept only with a start, so endDate is never set while startDate is null.
        endDate = end == null || startDate == null ? null : day(end);
        if (startDate != null) {
            setCurrentMonth(startDate);
        } else {
            showMonth();
        }
    }

    /** The picked start date, or null. */
    public Calendar getStartDate() {
        // A clone is returned, so callers cannot move the selection by changing the result.
        return startDate == null ? null : (Calendar) startDate.clone();
    }

    /** The picked end date, or null while only a start is picked. */
    public Calendar getEndDate() {
        return endDate == null ? null : (Calendar) endDate.clone();
    }

    private void build() {
        Context context = getContext();
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = cell("\u2039");
        previous.setOnClickListener(v -> moveMonth(-1));
        monthTitle = cell("");
        TextView next = cell("\u203a");
        next.setOnClickListener(v -> moveMonth(1));
        // The title gets five times the width of each arrow, a 1:5:1 split of the header.
        header.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(monthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);

        LinearLayout weekDays = new LinearLayout(context);
        Calendar day = Calendar.getInstance();
        // The labels begin at the locale's first day of the week. showMonth uses the same base for
        // its offset, so each label sits above the right column.
        day.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek());
        SimpleDateFormat name = new SimpleDateFormat("EE", Locale.getDefault());
        for (int i = 0; i < DAYS; i++) {
            TextView label = cell(name.format(day.getTime()));
            label.setTextColor(ContextCompat.getColor(context, R.color.color_text_gray));
            weekDays.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        addView(weekDays);

        for (int week = 0; week < WEEKS; week++) {
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < DAYS; i++) {
                TextView cell = cell("");
                // The tag is read at tap time, so after a month change the same cell reports its
                // new date. Blank cells carry a null tag.
                cell.setOnClickListener(v -> onDayClicked((Calendar) v.getTag()));
                dayCells.add(cell);
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row);
        }
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // 8 dp, converted to pixels for the screen's density.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    private void moveMonth(int months) {
        // Calendar.add rolls the year. January - 1 becomes December of the year before, and day 1
        // stays valid in every month.
        shownMonth.add(Calendar.MONTH, months);
        showMonth();
    }

    /** Fills the day cells for the shown month and marks the picked range. */
    private void showMonth() {
        monthTitle.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(shownMonth.getTime()));
        // This counts the empty cells before day 1. A month starting on a Wednesday (4) with
        // Sunday (1) first gives (4 - 1 + 7) % 7 = 3. One starting on a Sunday with Monday (2)
        // first gives (1 - 2 + 7) % 7 = 6.
        int offset = (shownMonth.get(Calendar.DAY_OF_WEEK) - shownMonth.getFirstDayOfWeek() + DAYS) % DAYS;
        int length = shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        int selected = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int inRange = ContextCompat.getColor(getContext(), R.color.color_selected);
        int text = ContextCompat.getColor(getContext(), R.color.color_text_dark);
        for (int i = 0; i < dayCells.size(); i++) {
            TextView cell = dayCells.get(i);
            // With offset 3, cell 0 gets -2 and is blanked, while cell 3 gets day 1.
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > length) {
                cell.setText("");
                cell.setTag(null);
                cell.setClickable(false);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            // The clone inherits midnight from shownMonth, so it lines up with the normalised
            // start and end.
            Calendar day = (Calendar) shownMonth.clone();
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            cell.setText(String.valueOf(dayOfMonth));
            cell.setTag(day);
            cell.setClickable(true);
            // Both ends take the primary colour with white text, and days strictly between take
            // color_selected. A one-day range has no inside days.
            boolean isEnd = same(day, startDate) || same(day, endDate);
            boolean isInside = startDate != null && endDate != null && day.after(startDate) && day.before(endDate);
            cell.setBackgroundColor(isEnd ? selected : isInside ? inRange : Color.TRANSPARENT);
            cell.setTextColor(isEnd ? Color.WHITE : text);
        }
    }

    private void onDayClicked(Calendar day) {
        if (day == null) {
            return;
        }
        // Three cases start a new range: nothing is picked yet, a full range is already picked, or
        // the tap falls before the start. A tap on the start day itself falls through and becomes
        // the end, giving a one-day range.
        if (startDate == null || endDate != null || day.before(startDate)) {
            startDate = day(day);
            endDate = null;
            showMonth();
            if (calendarListener != null) {
                calendarListener.onFirstDateSelected(getStartDate());
            }
        } else {
            endDate = day(day);
            showMonth();
            if (calendarListener != null) {
                calendarListener.onDateRangeSelected(getStartDate(), getEndDate());
            }
        }
    }

    /**
     * Only year and day of year are compared, so the time of day is ignored. A null on either side
     * never matches.
     */
    private static boolean same(Calendar a, Calendar b) {
        return a != null && b != null && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** A copy of the date at local midnight. */
    private static Calendar day(Calendar date) {
        // getInstance uses the default time zone, so the copy is midnight local time whatever zone
        // the input carried.
        Calendar copy = Calendar.getInstance();
        copy.setTimeInMillis(date.getTimeInMillis());
        toDay(copy);
        return copy;
    }

    private static void toDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
