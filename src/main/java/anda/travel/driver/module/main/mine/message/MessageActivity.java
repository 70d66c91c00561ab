/*
 * Hosts the message list fragment in a plain container layout, after injecting the activity
 * through the app component.
 */
package anda.travel.driver.module.main.mine.message;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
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
        // The fragment is added only on first creation. After a recreation, the fragment manager
        // restores the fragment that already exists, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.fragment_container, MessageFragment.newInstance());
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }
}
