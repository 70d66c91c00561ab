// Stand-in for ShareSDK (cn.sharesdk.framework): platforms exist, but no sharing app is installed.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public final class ShareSDK {

    private static final HashMap<String, HashMap<String, Object>> devInfo = new HashMap<>();

    private ShareSDK() {
    }

    /**
     * Empty here, unlike ShareSDK, which sets itself up in this call.
     */
    public static void initSDK(Context context) {
    }

    public static void setPlatformDevInfo(String platform, HashMap<String, Object> info) {
        devInfo.put(platform, info);
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
