package anda.travel.driver.module.main;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.user.UserRepository;

import android.os.Bundle;

import javax.inject.Inject;

/**
 * 主页：fragment_container 放首页与出车面板
 */
public class MainActivity extends BaseActivity {

    @Inject
    UserRepository userRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Application.getAppComponent().inject(this);
    }
}
