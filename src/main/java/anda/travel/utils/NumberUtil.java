/*
 * Formats Doubles as text through DecimalFormat, with either a fixed two decimals or up to two.
 * The public methods differ only in which pattern they pick; all of them go through pattern().
 */
package anda.travel.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Amounts and figures as text, rounded half up; null counts as 0.
 */
public class NumberUtil {

    private static final String TWO_DECIMALS = "0.00";
    /**
     * "#" digits drop trailing zeros, so 12.50 becomes "12.5" and 12.0 becomes "12".
     */
    private static final String UP_TO_TWO_DECIMALS = "0.##";

    /** 12.5 gives "12.50". */
    public static String format(Double value) {
        return format(value, true);
    }

    /** 12.5 gives "12.50" with twoDecimals, else "12.5"; 12.0 gives "12" without. */
    public static String format(Double value, boolean twoDecimals) {
        return pattern(twoDecimals ? TWO_DECIMALS : UP_TO_TWO_DECIMALS, value);
    }

    /**
     * Money always shows two decimals, for example 3 gives "3.00".
     */
    public static String formatMoney(Double value) {
        return format(value, true);
    }

    public static String formatNumber(Double value) {
        return format(value, false);
    }

    public static String formatNumber(Double value, boolean twoDecimals) {
        return format(value, twoDecimals);
    }

    public static String getFormatValue(Double value) {
        return format(value, false);
    }

    private static String pattern(String pattern, Double value) {
        // US symbols keep "." as the decimal separator on every device locale.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        // HALF_UP replaces DecimalFormat's default HALF_EVEN. The exactly representable 0.125
        // gives "0.13" here, where HALF_EVEN would give "0.12".
        format.setRoundingMode(RoundingMode.HALF_UP);
        // A null value gives "0.00" or "0", depending on the pattern.
        return format.format(value == null ? 0 : value);
    }
}
