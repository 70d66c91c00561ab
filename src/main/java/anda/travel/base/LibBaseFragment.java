/*
 * Gives fragments the same helpers as LibBaseActivity: a per-fragment tap guard, visibility
 * setters, toasts that need an attached context, and loading-dialog calls passed on to the host
 * activity. isDestroyed reports whether onDestroy has run, while isActive follows attachment.
 */
package anda.travel.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

/**
 * Fragment base of the library. Subclasses put their root view in {@link #mView}.
 */
public abstract class LibBaseFragment extends Fragment {

    protected View mView;

    private final ClickGuard clickGuard = new ClickGuard();
    private boolean destroyed;

    public boolean isFastClick() {
        return clickGuard.isBlocked();
    }

    public boolean isClickBlocked() {
        return isFastClick();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void hideViews(View... views) {
        setVisibility(View.GONE, views);
    }

    public void showViews(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public void setVisible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public void setGone(View... views) {
        setVisibility(View.GONE, views);
    }

    public void toast(String msg) {
        // getContext() is null while the fragment is detached, so the toast is dropped instead of
        // failing.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(int resId) {
        if (getContext() != null) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingView(boolean cancelable) {
        // Does nothing when the host is not a LibBaseActivity, including when detached, since a
        // null getActivity() fails instanceof.
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).showLoadingView(cancelable);
        }
    }

    public void hideLoadingView() {
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).hideLoadingView();
        }
    }

    public boolean isActive() {
        // False once the fragment is removed or detached, which can happen before onDestroy sets
        // the destroyed flag.
        return isAdded();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Every view passed must be non-null.
     */
    private static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
