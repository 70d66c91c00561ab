/*
 * Fragment base that returns mView, inherited from LibBaseFragment, from onCreateView without
 * inflating anything. After each view is created it calls initImmersionBar, so subclasses can
 * style the status bar.
 */
package anda.travel.driver.common;

import anda.travel.base.LibBaseFragment;
import anda.travel.driver.common.dagger.AppComponent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends LibBaseFragment {

    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    public boolean isViewAdded() {
        return isAdded();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns whatever mView holds at this point; if it is still null, the fragment has no
        // view and onViewCreated is not called.
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
    }

    /**
     * Called once the view is made; fragments with a title bar set the status bar here.
     */
    public void initImmersionBar() {
    }
}
