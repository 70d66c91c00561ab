// Stand-in for KLog (com.socks.library): writes to android.util.Log.
package com.socks.library;

import android.util.Log;

import com.alibaba.fastjson.JSON;

public final class KLog {

    private static boolean showLog = true;
    private static String tag = "KLog";

    private KLog() {
    }

    public static void init(boolean isShowLog, String defaultTag) {
        showLog = isShowLog;
        tag = defaultTag;
    }

    public static void d(String msg) {
        if (showLog) Log.d(tag, msg);
    }

    public static void e(String msg) {
        if (showLog) Log.e(tag, msg);
    }

    public static void json(String json) {
        if (!showLog) return;
        try {
            Log.d(tag, JSON.toJSONString(JSON.parse(json), true));
        } catch (RuntimeException e) {
            Log.d(tag, json);
        }
    }
}
