/*
 * Maps Build.MANUFACTURER to one of four system tags through a shared instance. The first
 * substring that matches wins, and anything unknown or missing becomes "sys_other".
 */
package anda.travel.utils;

import android.os.Build;

import java.util.Locale;

/**
 * The phone's system flavour by maker: "sys_miui", "sys_emui", "sys_flyme" or "sys_other".
 */
public class BrandUtils {

    private static final BrandUtils INSTANCE = new BrandUtils();

    public static BrandUtils getInstance() {
        return INSTANCE;
    }

    public String getSystem() {
        // Lower-casing with Locale.US keeps the matching the same under any device language. A
        // null manufacturer becomes "", which matches nothing and gives "sys_other".
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        if (maker.contains("xiaomi")) {
            return "sys_miui";
        } else if (maker.contains("huawei") || maker.contains("honor")) {
            return "sys_emui";
        } else if (maker.contains("meizu")) {
            return "sys_flyme";
        }
        return "sys_other";
    }
}
