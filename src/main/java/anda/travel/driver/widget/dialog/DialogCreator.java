/*
 * Builds a plain message dialog with an OK button and, optionally, a Cancel button, routing each
 * button to the matching OnDefaultListener method.
 */
package anda.travel.driver.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * 提示框
 */
public class DialogCreator {

    /**
     * Without a cancel button the dialog cannot be dismissed except by confirming.
     */
    public static Dialog create(Context context, String msg, boolean showCancel, OnDefaultListener listener) {
        // listener must be non-null, because both button handlers call it without a check. The
        // cancelable flag follows showCancel, so back press closes the dialog only when a Cancel
        // button exists.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(showCancel)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirm());
        if (showCancel) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancel());
        }
        return builder.create();
    }
}
