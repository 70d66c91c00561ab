/*
 * Sets the container layout and then asks the app component to inject dispatchRepository, which
 * stays null until that call returns.
 */
package anda.travel.driver.module.amap.navi;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.dispatch.DispatchRepository;

import android.os.Bundle;

import javax.inject.Inject;

/**
 * 路线规划
 */
public class SingleRouteCalculateActivity extends BaseActivity {

    @Inject
    DispatchRepository dispatchRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        Application.getAppComponent().inject(this);
    }
}
