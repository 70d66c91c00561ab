package anda.travel.driver.common;

public abstract class BaseActivity extends BaseActivityWithoutIconics {

    @Override
    protected void onResume() {
        super.onResume();
        onResumeHook();
    }

    /**
     * Empty hook called at the end of every onResume, after super.onResume. Override this instead
     * of onResume.
     */
    protected void onResumeHook() {

    }
}
