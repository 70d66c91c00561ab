/*
 * Sets up every activity. onCreate registers the activity with AppManager, locks portrait, colours
 * the status bar through ImmersionBar and starts SocketService. Subclasses can turn off
 * registration or the socket by overriding needsAppManager or needsSocketService. onDestroy
 * removes the activity under the same check, so needsAppManager must return the same value both
 * times. Helpers provide a lazily created wake lock, system-stream volume and the shared
 * AppComponent.
 */
package anda.travel.driver.common;

import anda.travel.base.LibBaseActivity;
import anda.travel.driver.R;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.socket.SocketService;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Activity基类
 */
public abstract class BaseActivityWithoutIconics extends LibBaseActivity {

    /**
     * Created on first use by initWakeLock and then reused, so acquire and release act on the same
     * lock.
     */
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needsAppManager()) {
            AppManager.getInstance().addActivity(this);
        }
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImmersionBar.with(this)
                .statusBarColor(R.color.color_primary)     //状态栏颜色
                .fitsSystemWindows(true)
                .init();


        if (needsSocketService()) {
            SocketService.startService(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (needsAppManager()) {
            AppManager.getInstance().removeActivity(this);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public int getThemeColor() {
        // Returns a colour resource id, not a colour value: toolbar_color on API 21–22, main_black
        // otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return R.color.toolbar_color;
        }
        return R.color.main_black;
    }

    protected boolean needsSocketService() {
        return true;
    }

    /**
     * Any exception, including one from initWakeLock, is printed and swallowed, so callers get no
     * sign of failure.
     */
    public void acquireWakeLock() {
        try {
            initWakeLock();
            wakeLock.acquire();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Also calls initWakeLock, so releasing before any acquire creates a lock and then throws on
     * an unheld lock; that exception is caught here.
     */
    public void releaseWakeLock() {
        try {
            initWakeLock();
            wakeLock.release();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void initWakeLock() {
        //初始化唤醒锁
        if (powerManager == null) {
            powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        }
        if (wakeLock == null) {
            // ACQUIRE_CAUSES_WAKEUP with FULL_WAKE_LOCK turns the screen on when the lock is
            // acquired; the app name string is the tag.
            wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK, getResources().getString(R.string.app_name));
        }
    }

    /**
     * Both volume helpers read STREAM_SYSTEM, so the current value is on the scale that
     * getMaxVolume returns.
     */
    public int getCurrentVolume() {
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int streamType = AudioManager.STREAM_SYSTEM;
        return mAudioManager.getStreamVolume(streamType);
    }

    public int getMaxVolume() {
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int streamType = AudioManager.STREAM_SYSTEM;
        return mAudioManager.getStreamMaxVolume(streamType);
    }

    protected boolean needsAppManager() {
        return true;
    }

    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }
}
