/*
 * Converts date and time strings between fixed input formats and display formats, plus a few
 * helpers that format the current time. Each converter builds a parser for one input pattern,
 * usually pinned to UTC, then reformats the result with a fixed or caller-given pattern in the
 * device's default zone and locale, so the shown clock time moves by the device's offset. No
 * method shares state, and every formatter is created per call. A null or unparseable input is
 * logged and turns into an empty string rather than an exception.
 */
package com.developer.findpanditji.utility;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtil {
    /**
     * Builds a 15-character stamp of the current local time, with the date digits and time digits
     * joined by an underscore, so stamps sort in time order as plain text.
     */
    public static String getCurrentTimeStamp() {
        final Calendar cal = Calendar.getInstance();
        Date currentDate = cal.getTime();
        SimpleDateFormat tempDate = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String transactioodate = tempDate.format(new Date());
        return transactioodate;
    }


    /**
     * Worked example: an input at 20:00, read as UTC, is 01:30 the next day on a UTC+5:30 device,
     * so the printed day moves forward. DateFormat.parse ignores text after the pattern, so an
     * input that also carries seconds or a zone suffix still parses.
     */
    public static String getFormattedDate(String date) {

        String inputPattern = "yyyy-MM-dd'T'HH:mm";
        String outputPattern = "dd MMMM yyyy";
        String strDate = null;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateTime = inputFormat.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            strDate = outputFormat.format(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            strDate = "";
            Log.e("Exception", "Exception is:" + e.getMessage());
        }

        return strDate;

    }


    /**
     * Only the date part is kept, yet the time is still read as UTC first, so a late-evening input
     * can print as the next day on devices east of UTC.
     */
    public static String getFormattedDate1(String date) {

        String inputPattern = "dd/MM/yyyy HH:mm";
        String outputPattern = "dd/MM/yyyy";
        String strDate = null;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateTime = inputFormat.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            strDate = outputFormat.format(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            strDate = "";
            Log.e("Exception", "Exception is:" + e.getMessage());
        }

        return strDate;

    }


    /**
     * The output puts the time before the date. The seconds are required in the input: a value
     * without them fails to parse and yields an empty string.
     */
    public static String getFormatedDate(String date) {

        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "HH:mm:ss dd/MM/yyyy";
        String strDate = null;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateTime = inputFormat.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            strDate = outputFormat.format(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            strDate = "";
            Log.e("Exception", "Exception is:" + e.getMessage());
        }

        return strDate;

    }


    /**
     * Returns the current local time in the same pattern that getFormatedDate, getTimeFromDate1
     * and getFormatedTime parse. Those methods read it as UTC, so passing this result back to them
     * shifts it by the device's offset.
     */
    public static String getStringFromDate() {

        String outputPattern = "yyyy-MM-dd HH:mm:ss";
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat(outputPattern);
        String formattedDate = df.format(c);

        return formattedDate;
    }

    /**
     * Uses the same UTC parsing as the one-argument overload, with the output pattern supplied by
     * the caller. An invalid pattern throws inside the try and also yields an empty string.
     */
    public static String getFormattedDate(String date, String pattern) {

        String inputPattern = "yyyy-MM-dd'T'HH:mm";
        String outputPattern = pattern;
        String strDate = null;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateTime = inputFormat.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            strDate = outputFormat.format(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            strDate = "";
            Log.e("Exception", "Exception is:" + e.getMessage());
        }

        return strDate;

    }


    /**
     * No zone is set on the parser, so the day is read as local midnight and prints as the same
     * day that was given.
     */
    public static String getLocalFormattedDate(String date, String pattern) {

        String inputPattern = "yyyy-MM-dd";
        String outputPattern = pattern;
        String strDate = null;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);

            Date dateTime = inputFormat.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            strDate = outputFormat.format(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            strDate = "";
            Log.e("Exception", "Exception is:" + e.getMessage());
        }

        return strDate;

    }

    /**
     * Parses the form produced by Date.toString, taking the zone from the string itself. The
     * English locale lets day and month names parse on devices set to other languages.
     */
    public static String getLocalFormattedDateFromGMT(String date, String pattern) {

        String inputPattern = "EEE MMM dd HH:mm:ss z yyyy";
        String outputPattern = pattern;
        String strDate = null;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);

            Date dateTime = inputFormat.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            strDate = outputFormat.format(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            strDate = "";
            Log.e("Exception", "Exception is:" + e.getMessage());
        }

        return strDate;

    }


    /**
     * Unlike getLocalFormattedDate, this reads the day as UTC midnight. On a UTC-5 device that is
     * 19:00 the previous evening, so a pattern showing the day prints one day earlier.
     */
    public static String getLocalFormattedDateValue(String date, String pattern) {

        String inputPattern = "yyyy-MM-dd";
        String outputPattern = pattern;
        String strDate = null;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateTime = inputFormat.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            strDate = outputFormat.format(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            strDate = "";
            Log.e("Exception", "Exception is:" + e.getMessage());
        }

        return strDate;

    }


    /**
     * The 'h:mma' pattern gives a 12-hour time with the marker attached, such as 2:30PM, and the
     * marker's text follows the device locale.
     */
    public static String getTimeFromDate(String date) {

        String inputPattern = "yyyy-MM-dd'T'HH:mm";
        String outputPattern = "h:mma";
        String strDate = null;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateTime = inputFormat.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            strDate = outputFormat.format(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            strDate = "";
            Log.e("Exception", "Exception is:" + e.getMessage());
        }

        return strDate;

    }

    /**
     * Reads a space-separated date with seconds and prints a space before the marker, as in 2:30
     * PM.
     */
    public static String getTimeFromDate1(String date) {

        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "h:mm a";
        String strDate = null;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateTime = inputFormat.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            strDate = outputFormat.format(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            strDate = "";
            Log.e("Exception", "Exception is:" + e.getMessage());
        }

        return strDate;

    }

    /**
     * Keeps only the 24-hour clock time, shifted from UTC to the device zone: 14:30:00 UTC shows
     * as 20:00:00 at UTC+5:30.
     */
    public static String getFormatedTime(String date) {

        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "HH:mm:ss";
        String strDate = null;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateTime = inputFormat.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            strDate = outputFormat.format(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            strDate = "";
            Log.e("Exception", "Exception is:" + e.getMessage());
        }

        return strDate;

    }


    /**
     * Takes Unix seconds and multiplies in long arithmetic, so 90 becomes 90000 milliseconds with
     * no int overflow.
     */
    public static Date formatDateTimeFull(long wwwdate) {
        Date myDate = null;

        // seconds to milliseconds
        myDate = new Date(wwwdate * 1000);

        return myDate;
    }


    public static String getFormattedDate2(String date, String pattern) {

        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        String outputPattern = pattern;
        String strDate = null;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            // The 'Z' in the pattern is a quoted literal, not a zone field, so this explicit UTC
            // setting is what makes the timestamp count as UTC.
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateTime = inputFormat.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            strDate = outputFormat.format(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            strDate = "";
            Log.e("Exception", "Exception is:" + e.getMessage());
        }

        return strDate;

    }


}
