/*
 * Turns an installed app's icon into a bitmap on API 26 and later, where an icon may be an
 * adaptive one that is not a BitmapDrawable. It does this by drawing whatever drawable comes back
 * onto a canvas of the drawable's own size.
 */
package anda.travel.driver.util;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.O)
public class AppIconHelperV26 {

    /**
     * Draws the icon, adaptive or not, into a bitmap; null for an unknown package.
     */
    public static Bitmap getAppIcon(PackageManager packageManager, String packageName) {
        try {
            Drawable drawable = packageManager.getApplicationIcon(packageName);
            // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below
            // 1, so such an icon becomes a 1x1 bitmap.
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
