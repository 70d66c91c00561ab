/*
 * Tells whether this app's process is the one running in the foreground. It asks the
 * ActivityManager for the running processes and looks for one named after the package with
 * foreground importance. Any missing piece counts as background.
 */
package anda.travel.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class BackgroundUtil {

    public static final int STATUS_FOREGROUND = 1;
    public static final int STATUS_BACKGROUND = 2;

    /**
     * STATUS_FOREGROUND while this app's process is in the foreground, else STATUS_BACKGROUND.
     */
    public static int getStatus(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or a null process list falls through to STATUS_BACKGROUND.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only a process whose name equals the package name can match. Its importance must
                // be exactly IMPORTANCE_FOREGROUND, so a visible or service-level process reports
                // background.
                if (process.processName.equals(context.getPackageName())
                        && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return STATUS_FOREGROUND;
                }
            }
        }
        return STATUS_BACKGROUND;
    }
}
