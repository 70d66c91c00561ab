/*
 * Shows the driver information layout. The fragment receives its DriverInfoPresenter by building a
 * DaggerDriverInfoComponent in onAttach and passing itself to the DriverInfoMoudle as the view.
 */
package anda.travel.driver.module.account.info;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.module.account.info.dagger.DaggerDriverInfoComponent;
import anda.travel.driver.module.account.info.dagger.DriverInfoMoudle;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

/**
 * des: 司机信息页
 */
public class DriverInfoFragment extends BaseFragment implements DriverInfoContract.View {

    @Inject
    DriverInfoPresenter presenter;

    public static DriverInfoFragment newInstance() {
        return new DriverInfoFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_driver_info, container, false);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so presenter is set before the layout exists; each
        // attach builds a new component and a new presenter.
        DaggerDriverInfoComponent.builder()
                .setAppComponent(getAppComponent())
                .setDriverInfoModule(new DriverInfoMoudle(this))
                .build().inject(this);
    }
}
