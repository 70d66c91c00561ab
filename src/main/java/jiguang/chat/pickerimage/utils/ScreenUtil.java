package jiguang.chat.pickerimage.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }
}
