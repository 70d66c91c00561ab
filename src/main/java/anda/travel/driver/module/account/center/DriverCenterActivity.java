/*
 * Hosts the driver-center screen by putting a single DriverCenterFragment into its fragment
 * container. onAttachFragment records any DriverCenterFragment that is attached, so the container
 * is filled only when none has been recorded.
 */
package anda.travel.driver.module.account.center;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class DriverCenterActivity extends BaseActivity {

    DriverCenterFragment centerFragment;

    public DriverCenterActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_center);

        // When the activity is recreated, the restored fragment is attached during super.onCreate
        // and recorded by onAttachFragment, so this check prevents adding a second copy.
        if (centerFragment == null) {
            addFragment(R.id.fragment_container, DriverCenterFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DriverCenterFragment) {
            centerFragment = (DriverCenterFragment) fragment;
        }
    }
}
