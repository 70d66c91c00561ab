/*
 * Activity base that reapplies the keep-screen-on window flag on every resume from the user's
 * stored setting, then calls onResumeHook for subclasses.
 */
package anda.travel.driver.common;

import android.view.WindowManager;

public abstract class BaseActivity extends BaseActivityWithoutIconics {

    @Override
    protected void onResume() {
        super.onResume();
        // 设置中的"屏幕常亮"对每个页面生效
        if (getAppComponent().getUserRepository().getScreenStatue()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        onResumeHook();
    }

    protected void onResumeHook() {

    }
}
