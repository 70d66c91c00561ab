/*
 * Returns an installed app's icon as a Bitmap, or null when it cannot be read.
 */
package anda.travel.driver.util;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

public class AppIconHelper {
  public static Bitmap getAppIcon(PackageManager packageManager, String packageName) {
    // From API 26 the work goes to AppIconHelperV26. Below that, the icon is cast to
    // BitmapDrawable, so an unknown package or a non-bitmap drawable throws, the stack trace is
    // printed, and the method returns null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0
      return AppIconHelperV26.getAppIcon(packageManager, packageName);
    } else {
      try {
        BitmapDrawable appDrawable = (BitmapDrawable) packageManager.getApplicationIcon(packageName);
        return appDrawable.getBitmap();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return null;
  }
}
