// Stand-in for Tencent IM's demo module (com.tencent.qcloud.timchat): no chat screen exists, so none is open.
package com.tencent.qcloud.timchat;

public final class TimUtils {

    private TimUtils() {
    }

    public static boolean isIsOnChat() {
        return false;
    }
}
