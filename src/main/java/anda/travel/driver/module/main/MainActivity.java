/*
 * Hosts the home and duty fragments taken from AppController plus two debug slots, and shows a
 * debug toggle only in debuggable installs. Every slot always holds some fragment: a NullFragment
 * fills a slot when AppController returns null and while the debug pages are hidden, so the toggle
 * can always use replace.
 */
package anda.travel.driver.module.main;

import anda.travel.driver.R;
import anda.travel.driver.common.AppController;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.debug.BuildInfoFragment;
import anda.travel.driver.module.main.debug.DebugMessageFragment;
import anda.travel.driver.module.main.debug.NullFragment;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import javax.inject.Inject;

/**
 * 主页：首页与出车面板（拼车版的页面缺失时为空页面）；可调试的安装包另有调试页（构建信息、消息库）
 */
public class MainActivity extends BaseActivity {

    @Inject
    UserRepository userRepository;

    private boolean debugShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Application.getAppComponent().inject(this);
        // On recreation the fragment manager restores the fragments it already had, so they are
        // added only on a fresh start to avoid duplicates.
        if (savedInstanceState == null) {
            Fragment home = AppController.getHomeFragment();
            Fragment duty = AppController.getDutyFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.home_container, home == null ? NullFragment.newInstance() : home)
                    .add(R.id.duty_container, duty == null ? NullFragment.newInstance() : duty)
                    .add(R.id.debug_info_container, NullFragment.newInstance())
                    .add(R.id.debug_message_container, NullFragment.newInstance())
                    .commit();
        }
        View debug = findViewById(R.id.tv_debug);
        // FLAG_DEBUGGABLE is one bit in the flags mask, so it is tested with a bitwise and;
        // non-debuggable installs hide the button, and the debug pages cannot be opened there.
        debug.setVisibility((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? View.VISIBLE : View.GONE);
        debug.setOnClickListener(v -> toggleDebugPages());
    }

    private void toggleDebugPages() {
        // Each tap flips the flag, so taps alternate between showing build info and messages and
        // putting empty fragments back in both slots.
        debugShown = !debugShown;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.debug_info_container, debugShown ? BuildInfoFragment.newInstance() : NullFragment.newInstance())
                .replace(R.id.debug_message_container, debugShown ? DebugMessageFragment.newInstance() : NullFragment.newInstance())
                .commit();
    }
}
