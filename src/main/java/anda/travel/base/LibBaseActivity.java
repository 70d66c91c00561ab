/*
 * Gives activities shared helpers: adding fragments, dropping repeated taps through a per-activity
 * ClickGuard, showing and hiding views, short toasts, and one reused loading dialog. The dialog is
 * built on first show and dismissed in onDestroy, so it is gone before the window is.
 */
package anda.travel.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

/**
 * Activity base of the library: fragments, repeated-tap guard, view visibility, toasts and a
 * loading dialog.
 */
public abstract class LibBaseActivity extends AppCompatActivity {

    private final ClickGuard clickGuard = new ClickGuard();
    private ProgressDialog loadingDialog;

    public void addFragment(int containerViewId, Fragment fragment) {
        // commit() schedules the transaction, so the fragment is not yet attached when this
        // returns.
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment).commit();
    }

    /**
     * True for a tap that follows the last accepted one too closely; the caller drops it.
     */
    public boolean isFastClick() {
        return clickGuard.isBlocked();
    }

    public boolean isClickBlocked() {
        return isFastClick();
    }

    public void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String msg) {
        toast(msg);
    }

    public void showLoadingView(boolean cancelable) {
        // No dialog is shown once the activity is finishing, since its window is going away.
        if (isFinishing()) {
            return;
        }
        // Built once; later calls only reset cancelability and show the same dialog again.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.base_loading));
        }
        loadingDialog.setCancelable(cancelable);
        // Outside touches never close it, even when cancelable lets the back key do so.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void hideLoadingView() {
        // Does nothing when no dialog was ever shown or it is already hidden, so callers need not
        // track its state.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isActive() {
        return !isFinishing();
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks that window, so it is
        // dismissed first.
        hideLoadingView();
        super.onDestroy();
    }
}
