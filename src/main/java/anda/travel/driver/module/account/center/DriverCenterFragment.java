/*
 * Provides the driver-center view: onAttach builds a Dagger component from the app component and a
 * module wrapping this fragment as the view, then injects the presenter. onCreateView inflates the
 * screen's layout into the base class's mView field. Because injection happens in onAttach, the
 * presenter is set before the view is created.
 */
package anda.travel.driver.module.account.center;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.module.account.center.dagger.DaggerDriverCenterComponent;
import anda.travel.driver.module.account.center.dagger.DriverCenterModule;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

public class DriverCenterFragment extends BaseFragment implements DriverCenterContract.View {

    /**
     * Package-private so the members injector in this package can assign it directly.
     */
    @Inject
    DriverCenterPresenter presenter;

    public DriverCenterFragment() {
    }

    public static DriverCenterFragment newInstance() {
        return new DriverCenterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the container adds the view itself.
        mView = inflater.inflate(R.layout.fragment_driver_center, container, false);

        return mView;
    }


    /**
     * Builds the component on every attach and passes this fragment to the module as the view, so
     * the injected presenter is tied to this instance.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerDriverCenterComponent
                .builder()
                .appComponent(getAppComponent())
                .driverCenterModule(new DriverCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String msg) {

    }
}
