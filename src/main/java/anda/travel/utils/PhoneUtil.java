/*
 * Starts a phone call, or opens the dialer with the number, from any context. Both paths build a
 * tel: intent and go through start().
 */
package anda.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtil {

    /**
     * Places the call; without the call permission the dialer opens with the number.
     */
    public static void call(Context context, String phone) {
        try {
            start(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        } catch (SecurityException e) {
            dial(context, phone);
        }
    }

    public static void dial(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
