/*
 * Holds a process-wide static flag that HomePresenter sets and any class can read through
 * isOngoing.
 */
package anda.travel.driver.module.main.home;

/**
 * 首页是否有进行中的订单（有则不接收新订单推送）
 */
public class HomeOngoingUtil {

    private static boolean ongoing;

    public static boolean isOngoing() {
        return ongoing;
    }

    static void setOngoing(boolean isOngoing) {
        ongoing = isOngoing;
    }
}
