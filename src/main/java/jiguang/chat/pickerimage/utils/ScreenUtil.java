/*
 * Caches the screen's pixel width, pixel height and density in static fields, read from the
 * context's display metrics.
 */
package jiguang.chat.pickerimage.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    private static int screenWidth;
    private static int screenHeight;
    private static float density;

    /**
     * The values are a snapshot; a later rotation or configuration change is not seen until init
     * runs again.
     */
    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }
}
