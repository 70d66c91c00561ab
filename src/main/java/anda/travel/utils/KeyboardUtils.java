/*
 * Hides the soft keyboard for the window that holds the given view. The input method manager is
 * looked up through the view's own context.
 */
package anda.travel.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The view must be attached for its window token to refer to a window. Flag 0 requests
            // no special hide behaviour.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
