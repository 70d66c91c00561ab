/*
 * Collects the device's brand, model, OS release and this app's version name into request
 * parameters, returning the builder so callers can add their own before building.
 */
package anda.travel.driver.util;

import anda.travel.network.RequestParams;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 设备信息请求参数
 */
public class DeviceUtil {

    public static RequestParams.Builder buildDeviceParams(Context context) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("deviceBrand", Build.BRAND);
        builder.putParam("deviceModel", Build.MODEL);
        builder.putParam("systemVersion", Build.VERSION.RELEASE);
        builder.putParam("deviceType", 1);
        try {
            builder.putParam("appVersion", context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Sending an empty string keeps the appVersion key present even when the lookup fails.
            builder.putParam("appVersion", "");
        }
        return builder;
    }
}
