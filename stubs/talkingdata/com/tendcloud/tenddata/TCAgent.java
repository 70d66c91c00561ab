// Stand-in for TalkingData's TCAgent (com.tendcloud.tenddata): records nothing and sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public final class TCAgent {

    public static boolean LOG_ON = false;

    private TCAgent() {
    }

    /**
     * Empty, unlike TalkingData, which starts its tracking session here.
     */
    public static void init(Context context, String appId, String channel) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, String eventId, String label, Map map) {
    }
}
