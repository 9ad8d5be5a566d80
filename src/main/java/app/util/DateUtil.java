/*
 * Formats the current date or time as text and measures the days between such text and now. Each
 * call makes its own SimpleDateFormat, which keeps parse state, so calls on different threads
 * never share one. Locale.US keeps the digits ASCII in any device locale.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates are saved as "yyyy-MM-dd" and times as "yyyy-MM-dd HH:mm:ss", so both sort as text. A text
 * that can't be read counts as the epoch, long ago.
 */
public class DateUtil {
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final double DAY_MILLIS = 24 * 60 * 60 * 1000;

    public static String today() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    public static String currentTimestamp() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.US).format(new Date());
    }

    // Whole days from the date to today: positive for a past date, negative for a future one.
    public static int dayDifference(String date) {
        // Both sides are midnights, so Math.round absorbs an hour lost or gained at a
        // daylight-saving change: 23 hours gives 0.96 days, rounded to 1.
        return (int) Math.round((parse(today(), DATE_FORMAT) - parse(date, DATE_FORMAT)) / DAY_MILLIS);
    }

    // Whole days elapsed since the time.
    public static int daysSince(String time) {
        // Truncates, so 47 hours since the time gives 1.
        return (int) ((System.currentTimeMillis() - parse(time, TIME_FORMAT)) / DAY_MILLIS);
    }

    private static long parse(String text, String format) {
        try {
            return new SimpleDateFormat(format, Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
