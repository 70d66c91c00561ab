/*
 * Formats dates and works out this week's and this month's first and last day as yyyy-MM-dd
 * strings. Every string is produced by format(), with Chinese locale rules. Each call reads the
 * current time on its own, so each result follows the clock at that moment.
 */
package anda.travel.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final String DAY = "yyyy-MM-dd";

    public static String format(Date date, String pattern) {
        // Each call builds its own formatter, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * "MM月dd日 HH:mm"; empty for null.
     */
    public static String formatDateTime(Long millis) {
        return millis == null ? "" : format(new Date(millis), "MM月dd日 HH:mm");
    }

    /** Monday of this week, yyyy-MM-dd. */
    public static String getWeekStart() {
        Calendar cal = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and (d+5)%7 counts the days since Monday.
        // Monday 2 gives 0, Saturday 7 gives 5 and Sunday 1 gives 6, so a Sunday steps back six
        // days to the Monday before it.
        int fromMonday = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        cal.add(Calendar.DAY_OF_MONTH, -fromMonday);
        return format(cal.getTime(), DAY);
    }

    /** Sunday of this week, yyyy-MM-dd. */
    public static String getWeekEnd() {
        Calendar cal = Calendar.getInstance();
        // (8-d)%7 counts the days up to Sunday. Monday 2 gives 6, Saturday 7 gives 1 and Sunday 1
        // gives 0.
        int toSunday = (8 - cal.get(Calendar.DAY_OF_WEEK)) % 7;
        cal.add(Calendar.DAY_OF_MONTH, toSunday);
        return format(cal.getTime(), DAY);
    }

    public static String getMonthStart() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return format(cal.getTime(), DAY);
    }

    public static String getMonthEnd() {
        Calendar cal = Calendar.getInstance();
        // getActualMaximum gives the real length of the current month, from 28 to 31, for example
        // 29 in a leap February.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(cal.getTime(), DAY);
    }

    /** Today as "yyyy年MM月dd日", the date picker's title. */
    public static String getPickerTitle() {
        return format(new Date(), "yyyy年MM月dd日");
    }

    /**
     * Both dates as yyyy-MM-dd.
     */
    public static boolean isBeforeOrSame(String start, String end) {
        // A plain string compare is valid only because yyyy-MM-dd is fixed-width and zero-padded.
        // Month "09" therefore sorts before "10" just as it does in time.
        return start.compareTo(end) <= 0;
    }
}
