package com.developer.findpanditji.libs.awesomecalendar.customview;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Helpers for the dates of {@link DateRangeCalendarView}.
 */
public final class CalendarRangeUtilsKt {

    private CalendarRangeUtilsKt() {
    }

    /**
     * The date as "dd/MM/yyyy HH:mm" in the calendar's own time zone, the form
     * DateTimeUtil.getFormattedDate1 reads; "" for no date.
     */
    public static String printDate(Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
