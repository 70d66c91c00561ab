/*
 * Runs a runtime-permission request in stages and reports the outcome to a PermissionListener. A
 * PermissionTool keeps only the still-denied permissions in pendingPermissions and shows a tip
 * dialog whose callback issues the system request. It then depends on the host activity forwarding
 * onRequestPermissionsResult and onActivityResult to it. On any denial, a dialog either reports
 * onDenied on cancel, or opens the app settings page, after which the pending permissions are
 * checked again. One tool instance must live across these callbacks, since pendingPermissions is
 * state they share.
 */
package anda.travel.driver.util;

import anda.travel.view.dialog.PermissionTipDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    /**
     * The two request codes differ so the tool can tell a permission result from a settings-page
     * result; PermissionCheckUtil's code 1000 is ignored by onActivityResult here.
     */
    public final static int PERMISSION_REQUEST_CODE = 0x0402;
    private final static String PACKAGE_URI_PREFIX = "package:";
    private final static int APP_SETTINGS_REQUEST_CODE = 0x0403;

    /**
     * Redirect the app info settings page
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URI_PREFIX + activity.getPackageName()));
        // Started for a result so that returning from settings reaches
        // PermissionTool.onActivityResult with APP_SETTINGS_REQUEST_CODE.
        activity.startActivityForResult(intent, APP_SETTINGS_REQUEST_CODE);
    }

    /**
     * Creates a new permission tool by listener
     *
     * @param listener Listener {@see PermissionListener}
     * @return PermissionTool {@see PermissionTool}
     */
    public static PermissionTool newPermissionTool(PermissionListener listener) {
        return new PermissionTool(listener);
    }

    /**
     * Check whether the specified permission is denied
     */
    private static boolean isPermissionDenied(Context context, String permission) {
        // checkSelfPermission yields either PERMISSION_GRANTED or PERMISSION_DENIED, so anything
        // not granted counts as denied.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Permission tool
     */
    public static class PermissionTool {

        private PermissionListener listener;
        // Permissions still to be requested
        private String[] pendingPermissions;

        private PermissionTool(PermissionListener listener) {
            this.listener = listener;
        }

        /**
         * Example: asking for CAMERA and ACCESS_FINE_LOCATION with CAMERA already granted stores
         * only ACCESS_FINE_LOCATION. With no arguments, or all granted, onGranted fires at once,
         * no dialog appears and pendingPermissions keeps its previous value.
         */
        public void requestPermissions(Activity activity, String... permissions) {
            List<String> permissionsList = new ArrayList<>();
            for (String permission : permissions) {
                if (isPermissionDenied(activity, permission)) {
                    permissionsList.add(permission);
                }
            }
            if (permissionsList.size() > 0) {
                pendingPermissions = permissionsList.toArray(new String[permissionsList.size()]);

                // Request permission
                new PermissionTipDialog(activity, () -> requestSystemPermissions(activity)).show();
            } else {
                // all permission are granted
                listener.onGranted();
            }
        }

        /**
         * Requests exactly what the last requestPermissions call that found denied permissions
         * stored.
         */
        private void requestSystemPermissions(Activity activity) {
            // Request permission
            ActivityCompat.requestPermissions(activity, pendingPermissions, PERMISSION_REQUEST_CODE);
        }

        /**
         * Must be called from the host's onRequestPermissionsResult; other request codes are
         * ignored. Example: CAMERA and LOCATION with results GRANTED and DENIED give hasDeniedList
         * of LOCATION and show the failure dialog.
         */
        public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == PERMISSION_REQUEST_CODE) {
                List<String> hasDeniedList = new ArrayList<>();
                // An interrupted request delivers empty arrays: nothing was granted.
                boolean hasDenied = grantResults.length == 0;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        hasDenied = true;
                        hasDeniedList.add(permissions[i]);
                    }
                }
                // In the interrupted case hasDeniedList stays empty, so cancelling reports
                // onDenied with an empty array.
                if (hasDenied) {
                    new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("权限获取失败")
                            .setContentText("没有权限可能导致部分功能无法使用，是否前往设置？")
                            .setCancelText("取消")
                            .setCancelClickListener(sweetAlertDialog -> notifyDeniedAfterCancel(hasDeniedList, sweetAlertDialog))
                            .setConfirmText("设置")
                            .setConfirmClickListener(sweetAlertDialog -> openSettingsFromDialog(activity, sweetAlertDialog))
                            .show();
                } else {
                    listener.onGranted();
                }
            }
        }

        private void notifyDeniedAfterCancel(List<String> hasDeniedList, SweetAlertDialog sweetAlertDialog) {
            sweetAlertDialog.dismissWithAnimation();
            // Only the permissions denied in this result are reported, not every requested one.
            listener.onDenied(hasDeniedList.toArray(new String[hasDeniedList.size()]));
        }

        /**
         * Needs no tool state; the outcome arrives later through onActivityResult once the user
         * returns from settings.
         */
        private static void openSettingsFromDialog(Activity activity, SweetAlertDialog sweetAlertDialog) {
            sweetAlertDialog.dismissWithAnimation();
            openAppSettings(activity);
        }

        /**
         * The host activity must forward its onActivityResult here. Results with any other request
         * code than the settings one are ignored. resultCode is not consulted; the permission state
         * of pendingPermissions is re-read instead.
         */
        public void onActivityResult(final Activity activity, int requestCode, int resultCode) {
            List<String> hasDeniedList = new ArrayList<>();
            if (requestCode == APP_SETTINGS_REQUEST_CODE) {
                // pendingPermissions must have been set by requestPermissions before this runs, or
                // it is null here.
                for (int i = 0; i < pendingPermissions.length; i++) {
                    if (isPermissionDenied(activity, pendingPermissions[i])) {
                        hasDeniedList.add(pendingPermissions[i]);
                    }
                }

                if (hasDeniedList.size() > 0) {
                    listener.onDenied(hasDeniedList.toArray(new String[hasDeniedList.size()]));
                } else {
                    listener.onGranted();
                }
            }
        }
    }

    public interface PermissionListener {

        void onGranted();

        void onDenied(String... deniedPermissions);
    }
}
