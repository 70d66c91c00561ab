/*
 * Report screen that shows the shared container layout and receives a UserRepository from the
 * application-wide component.
 */
package anda.travel.driver.module.report;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.user.UserRepository;

import android.os.Bundle;

import javax.inject.Inject;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity {

    @Inject
    UserRepository userRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first and injection follows, so userRepository stays null until after
        // this call.
        setContentView(R.layout.activity_container);
        Application.getAppComponent().inject(this);
    }
}
