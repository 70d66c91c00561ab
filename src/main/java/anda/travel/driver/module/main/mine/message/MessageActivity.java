package anda.travel.driver.module.main.mine.message;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;

import android.os.Bundle;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        Application.getAppComponent().inject(this);
    }
}
