/*
 * Compares elapsed-realtime readings; only accepted taps move the window, so taps at 1000, 1300
 * and 1600 ms give accepted, blocked, accepted.
 */
package anda.travel.base;

/**
 * Tells a repeated tap from a deliberate one: a tap within {@link #INTERVAL_MS} of the last
 * accepted tap is blocked.
 */
class ClickGuard {

    static final long INTERVAL_MS = 500;

    private long lastClickTime;

    boolean isBlocked() {
        long now = android.os.SystemClock.elapsedRealtime();
        // A time of 0 means no tap yet, so the first tap always passes.
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
