/*
 * Shows short toasts from any thread. Every show posts to a main-looper Handler and uses the
 * application context from BaseApplication, so no Activity is needed.
 */
package anda.travel.utils;

import anda.travel.base.BaseApplication;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from any thread, shown on the main thread with the application context.
 */
public class ToastUtil {

    private static final ToastUtil INSTANCE = new ToastUtil();

    /**
     * A handler on the main looper lets toasts be requested from background threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void show(CharSequence text) {
        // The toast is always posted, even from the main thread, so it appears after the current
        // main-thread work ends.
        handler.post(() -> Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show());
    }

    public void show(int resId) {
        // The string resource is resolved on the caller's thread; only the display is posted.
        show(BaseApplication.getContext().getText(resId));
    }
}
