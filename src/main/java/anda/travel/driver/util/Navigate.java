package anda.travel.driver.util;

import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.module.order.ongoing.OrderOngoingActivity;
import anda.travel.driver.module.vo.OrderVO;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the app's screens.
 */
public class Navigate {

    /**
     * Opens sign-in on top of a cleared task, e.g. after the server said the driver is no longer
     * signed in.
     */
    public static void toLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void openLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void openMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * "Later" on the first-login screen: the driver goes on to the main screen.
     */
    public static void afterFirstLogin(Activity activity) {
        openMain(activity);
        activity.finish();
    }

    /**
     * A dispatched order: back to the main screen, whose home page shows it as the current order.
     */
    public static void openOrder(Context context, OrderVO order) {
        openMain(context);
    }

    /**
     * The order being worked: the begin screen for a reserved order not yet set off, else the
     * ongoing screen.
     */
    public static void openOrderOngoing(Context context, String orderUuid, OrderVO order) {
        OrderOngoingActivity.start(context, orderUuid, order);
    }

    public static void openOrderOngoing(Context context, String orderUuid, OrderVO order, boolean refresh) {
        openOrderOngoing(context, orderUuid, order);
    }

    public static void navigateToOrderStep(Context context, String orderUuid, OrderVO order, boolean refresh) {
        openOrderOngoing(context, orderUuid, order);
    }

    public static void navigate(Context context, String orderUuid, OrderVO order) {
        openOrderOngoing(context, orderUuid, order);
    }

    /**
     * After the fare: back to the main screen, which shows the order's state.
     */
    public static void openOrder(Context context, String orderUuid, OrderVO order) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
