package anda.travel.driver.util;

import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.MainActivity;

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
}
