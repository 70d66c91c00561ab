/*
 * Strips input down to ASCII letters and digits with case unchanged: "京a 1" gives "a1".
 */
package anda.travel.driver.util;

/**
 * 输入过滤
 */
public class FilterUtils {

    /**
     * Keeps only ASCII letters and digits, e.g. "1101 0119x-" gives "11010119x".
     */
    public static String filterText(String text) {
        return text == null ? "" : text.replaceAll("[^0-9A-Za-z]", "");
    }
}
