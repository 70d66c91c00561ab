/*
 * Callbacks for the two buttons of a DialogCreator dialog.
 */
package anda.travel.driver.widget.dialog;

public interface OnDefaultListener {
    void onCancel();

    void onConfirm();
}
