/*
 * A thin wrapper over android.util.Log with the fixed tag "Logger". A static switch gates the
 * debug and info levels.
 */
package anda.travel.utils;

import android.util.Log;

/**
 * Log lines under one tag. Debug and info lines are written only after setDebug(true); errors
 * always.
 */
public class Logger {

    private static final String TAG = "Logger";

    /**
     * The flag is static and starts false, so only e() writes anything until setDebug(true) is
     * called.
     */
    private static boolean debug;

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void d(String msg) {
        if (debug) {
            // String.valueOf writes a null message as the text "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (debug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
