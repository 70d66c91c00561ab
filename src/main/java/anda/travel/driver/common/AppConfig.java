/*
 * Reads the host, socket URL, app ids and feature flags from string and bool resources into static
 * fields. init must run before any reader, or they see null strings and false flags.
 */
package anda.travel.driver.common;

import anda.travel.driver.R;

import android.content.res.Resources;

/**
 * The app's settings, read from res/values/config.xml at start.
 */
public class AppConfig {

    /** API host, e.g. http://127.0.0.1:8090/ */
    public static String host;
    /** Same as {@link #host}; shown on the build-info screen. */
    public static String serverUrl;
    public static String socketUrl;
    public static String appId;
    /** Same as {@link #appId}. */
    public static String APP_ID;
    public static String amapId;
    /** Set by WeChat pay from the order's pay info. */
    public static String wxAppId;

    private static boolean carpool;
    private static boolean showShortName;

    public static void init(Resources res) {
        // Resources throws NotFoundException for an id it lacks, so a missing entry fails init at
        // once.
        host = res.getString(R.string.server_host);
        // serverUrl and APP_ID copy values at init, so a later change to host or appId does not
        // reach them.
        serverUrl = host;
        socketUrl = res.getString(R.string.socket_url);
        appId = res.getString(R.string.app_id);
        APP_ID = appId;
        amapId = res.getString(R.string.amap_id);
        carpool = res.getBoolean(R.bool.is_carpool);
        showShortName = res.getBoolean(R.bool.show_short_name);
    }

    public static boolean isCarpool() {
        return carpool;
    }

    public static boolean isShowShortName() {
        return showShortName;
    }
}
