/*
 * Turns a byte count into a short size text with one decimal and a binary unit.
 */
package anda.travel.utils;

import java.util.Locale;

public class SizeUtils {

    /** Bytes as "512B", "1.5K", "12.3M" or "1.1G". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"K", "M", "G"};
        double size = bytes / 1024.0;
        int unit = 0;
        // Each step divides by 1024, so 1536 gives 1.5K. The loop stops at G, so larger sizes stay
        // in G, such as "2048.0G".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps "." as the decimal point.
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }
}
