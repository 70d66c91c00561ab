/*
 * Splits and formats durations and formats instants as text, using the Chinese locale for all
 * formatting.
 */
package anda.travel.driver.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Whole hours in a duration given in seconds.
     */
    public static long getHours(long seconds) {
        return seconds / 3600;
    }

    /**
     * Minutes left over after the whole hours of a duration given in seconds.
     */
    public static long getMinutes(long seconds) {
        // Example: 3725 seconds gives 1 from getHours and 2 here, and the 5 leftover seconds are
        // dropped.
        return seconds % 3600 / 60;
    }

    /**
     * A duration in milliseconds as mm:ss, or h:mm:ss from an hour on.
     */
    public static String formatDuration(long millis) {
        // Negative input counts as 0 and gives 00:00; 3725000 gives 1:02:05, and 125000 gives
        // 02:05.
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String format(long millis, String pattern) {
        // Makes a new formatter on every call and uses the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
