/*
 * Detects whether the fine-location app op is set to ignored for this app, and offers a warning
 * dialog that can send the user to the app's system settings page. isFineLocationIgnored and
 * showLocationDisabledDialog are independent, so callers decide when to show the dialog. The
 * settings page is started for a result with SETTINGS_REQUEST_CODE, and that code reaches the host
 * activity's onActivityResult.
 */
package anda.travel.driver.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 权限检查工具类
 */
public class PermissionCheckUtil {

    /**
     * 设置请求码
     */
    public static final int SETTINGS_REQUEST_CODE = 1000;

    /**
     * 检查定位权限
     *
     * @return 定位权限是否被禁用（MODE_IGNORED）
     */
    public static boolean isFineLocationIgnored(Context context) {
        // Build.VERSION.SDK_INT兼容低版本手机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Outside an incoming binder call, getCallingUid returns this process's own uid, so
            // the app checks itself.
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOpNoThrow是处理字符串形式的权限
            int status = ops.checkOpNoThrow(AppOpsManager.OPSTR_FINE_LOCATION, Binder.getCallingUid(),
                    context.getPackageName());
            // Only MODE_IGNORED counts as disabled; MODE_ALLOWED, MODE_ERRORED and MODE_DEFAULT
            // all return false.
            if (status == AppOpsManager.MODE_IGNORED) {
                return true;
            } else {
                return false;
            }
        }

        // KITKAT is API 19, where AppOpsManager first appeared, so older devices always report
        // location as not ignored.
        return false;
    }

    /**
     * 权限被禁用提示弹框
     */
    public static void showLocationDisabledDialog(Context context) {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("定位权限已被禁用，将导致您无法正常接单，请开启！")
                .setCancelText("暂不开启")
                .setConfirmText("立即开启")
                .setCancelClickListener(sweetAlertDialog -> dismissDialog(sweetAlertDialog))
                .setConfirmClickListener(sweetAlertDialog -> dismissDialogAndOpenSettings(context, sweetAlertDialog))
                .show();
    }

    private static void dismissDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }

    /**
     * The dialog is dismissed before settings opens, so it is already gone when the user comes
     * back.
     */
    private static void dismissDialogAndOpenSettings(Context context, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        openAppSettings(context);
    }

    /**
     * 打开应用设置页面
     */
    private static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The context must be an Activity because it is cast on the next line; any other Context
        // fails with ClassCastException.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        ((Activity) context).startActivityForResult(intent, SETTINGS_REQUEST_CODE);
    }
}
