package anda.travel.utils;

/**
 * Null-safe reads of boxed and text values.
 */
public class TypeUtil {

    public static String getValue(String value) {
        return value == null ? "" : value;
    }

    public static double getValue(Double value) {
        return value == null ? 0 : value;
    }

    public static String nullToEmpty(String value) {
        return getValue(value);
    }

    public static String safeString(String value) {
        return getValue(value);
    }

    public static String toText(String value) {
        return getValue(value);
    }

    public static double safeDouble(Double value) {
        return getValue(value);
    }

    public static double toPrice(Double value) {
        return getValue(value);
    }

    /**
     * A number, or the number written in the value's text; 0 for null or text that is no number.
     */
    public static double toDouble(Object value) {
        // Any Number converts directly, so Integer 3 gives 3.0.
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            // The text is trimmed first, so " 12.5 " gives 12.5, while "abc" gives 0 through the
            // catch.
            return value == null ? 0 : Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
