/*
 * Hosts the driver information page as a single DriverInfoFragment in fragment_container and
 * remembers that fragment once it attaches.
 */
package anda.travel.driver.module.account.info;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * des: 司机信息
 */
public class DriverInfoActivity extends BaseActivity {

    DriverInfoFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_info);

        // After recreation, super.onCreate restores and reattaches the earlier fragment through
        // onAttachFragment, so this check keeps a second copy from being added.
        if (mFragment == null) {
            addFragment(R.id.fragment_container, DriverInfoFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DriverInfoFragment) {
            mFragment = (DriverInfoFragment) fragment;
        }
    }
}
