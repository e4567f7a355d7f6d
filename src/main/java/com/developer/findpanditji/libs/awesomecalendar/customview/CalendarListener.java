package com.developer.findpanditji.libs.awesomecalendar.customview;

import java.util.Calendar;

/**
 * Told by {@link DateRangeCalendarView} when the user picks dates: first the start date, then the
 * whole range once the end date is picked.
 */
public interface CalendarListener {

    void onFirstDateSelected(Calendar startDate);

    void onDateRangeSelected(Calendar startDate, Calendar endDate);
}
