package anda.travel.driver.util;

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
        return seconds % 3600 / 60;
    }
}
