/*
 * A single static flag shared process-wide. It is not saved, so it starts false again whenever the
 * process restarts.
 */
package anda.travel.driver.util;

/**
 * Whether the personal centre must reload the driver's info from the server on its next start.
 */
public class RefreshUtil {

    private static boolean needRefresh;

    public static boolean isNeedRefresh() {
        return needRefresh;
    }

    public static void setNeedRefresh(boolean needRefresh) {
        RefreshUtil.needRefresh = needRefresh;
    }
}
