/*
 * Runs process-wide startup. onCreate first loads config and network settings, then builds the
 * Dagger AppComponent, injects SP and CrashHandler into this instance and starts the crash
 * handler. Database, analytics, chat, gallery, sound, system config and IM setup run only when the
 * current process name equals the package name, so other processes skip them. A task-switch
 * listener, registered in every process, posts duty events on foreground and background and
 * unregisters the IM receiver once all activities are destroyed. Activities and fragments reach
 * the shared AppComponent through getAppComponent.
 */
package anda.travel.driver.common;

import anda.travel.base.BaseApplication;
import anda.travel.driver.R;
import anda.travel.driver.api.ApiConfig;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.common.dagger.AppModule;
import anda.travel.driver.common.dagger.DaggerAppComponent;
import anda.travel.driver.event.DutyEvent;
import anda.travel.driver.sound.SoundUtils;
import anda.travel.driver.util.BaseTaskSwitch;
import anda.travel.driver.util.ChangeLogoManager;
import anda.travel.driver.util.CrashHandler;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.utils.Logger;
import anda.travel.utils.SP;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.multidex.MultiDex;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.anda.GlideImageLoader;

import com.bumptech.glide.request.target.ViewTarget;
import com.meituan.android.walle.WalleChannelReader;
import com.socks.library.KLog;
import com.tencent.qcloud.timchat.TencentManager;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import jiguang.chat.controller.JIMPresenter;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class Application extends BaseApplication {
    @Inject
    SP mSP;
    @Inject
    CrashHandler crashHandler;


    /**
     * Assigned in onCreate and read through getAppComponent; anything that reads it before
     * onCreate has built the component gets null.
     */
    private static AppComponent sAppComponent;
    // Glide takes its view tag id once per process, while onCreate may run again in it (tests).
    private static boolean sGlideTagSet;

    public Application() {
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // MultiDex.install runs before the other setup steps, so classes in secondary dex files
        // can be loaded by the init calls that follow.
        MultiDex.install(this);

        initConfig();

        sAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // inject fills the @Inject fields mSP and crashHandler, which stay null until then;
        // crashHandler.init() below relies on this call having run.
        sAppComponent.inject(this);

        crashHandler.init();

        // Only the main process, whose name equals the package name, runs the SDK setup.
        // getCurrentProcessName returns an empty string when no entry matches the pid, and that
        // fails this check.
        if (getApplicationContext().getPackageName().equals(getCurrentProcessName())) {
            //初始化数据库
            LitePal.initialize(this);
            //初始化数据统计
            initTCAgent();
            TencentManager.initChat(this, getResources().getInteger(R.integer.tim_account_type), getResources().getInteger(R.integer.tim_sdk_appid));
            initGalleryFinal();
            initSound();

            SysConfigUtils.init(this);

            initJChat();
        }

        // Foreground posts DUTY_CODE_21 and background posts DUTY_CODE_22 on the default EventBus;
        // the background callback also updates the logo by date.
        BaseTaskSwitch.getInstance(this).setOnTaskSwitchListener(new BaseTaskSwitch.OnTaskSwitchListener() {
            @Override
            public void onForeground() {
                //这里通知服务切换
                EventBus.getDefault().post(new DutyEvent(DutyEvent.DUTY_CODE_21));
            }

            @Override
            public void onBackground() {
                //这里通知服务切换
                EventBus.getDefault().post(new DutyEvent(DutyEvent.DUTY_CODE_22));
                ChangeLogoManager.INSTANCE.updateLogoByDate();
            }

            @Override
            public void onAllDestroyed() {
                // Unregisters the receiver that initJChat registered; in a non-main process
                // initJChat never ran.
                JIMPresenter.getInstance(Application.this).unregisterReceiver();
            }
        });
    }

    /**
     * The SDK must be initialised before getInstance is used to set the username from ApiConfig
     * and register the receiver.
     */
    private void initJChat() {
        JIMPresenter.initSdk(this);
        JIMPresenter.getInstance(getApplicationContext()).setUsername(ApiConfig.getImUsername());
        JIMPresenter.getInstance(getApplicationContext()).registerReceiver();
    }

    /**
     * 初始化基础配置
     */
    private void initConfig() {
        KLog.init(false, "Logger");
        Logger.setDebug(false);
        SpeechUtil.init(this);
        //初始化服务器地址
        AppConfig.init(getResources());
        // Must follow AppConfig.init, which loads AppConfig.host and AppConfig.appId from
        // resources; RetrofitRequestTool takes the app id from there as well.
        ApiConfig.setHost(AppConfig.host);
        RetrofitRequestTool.setKey("YOUR_REQUEST_KEY");
        RetrofitRequestTool.setAppid(AppConfig.appId);


        // Web cache limit of 1024 * 1024 * 50 = 52,428,800 bytes (50 MB), set on the builder
        // before the shared interceptor is initialised.
        int maxSize = 1024 * 1024 * 50;
        WebViewCacheInterceptor.Builder builder = new WebViewCacheInterceptor.Builder(this);
        builder.setCacheSize(maxSize);
        WebViewCacheInterceptorInst.getInstance().init(builder);
    }

    /**
     * 初始化数据统计
     */
    private void initTCAgent() {
        //TCAgent配置
        TCAgent.LOG_ON = true;
        // WalleChannelReader reads the channel string from the installed APK. It is passed to the
        // analytics agent together with the app id from string resources.
        String channel = WalleChannelReader.getChannel(this);
        TCAgent.init(this, getResources().getString(R.string.talkingdata_app_id), channel);
        TCAgent.setReportUncaughtExceptions(true);
    }

    private void initGalleryFinal() {
        // The theme and the function config are built first because the CoreConfig builder takes
        // both. The photo and crop folders come from the GlideImageLoader paths.
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.rgb(57, 63, 86))
                .setFabNornalColor(getResources().getColor(R.color.text_dark))
                .setFabPressedColor(getResources().getColor(R.color.text_black))
                .setCheckSelectedColor(getResources().getColor(R.color.text_black))
                .build();

        //配置功能
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setForceCrop(true)
                .build();
        GlideImageLoader glideImageLoader = new GlideImageLoader();
        CoreConfig coreConfig = new CoreConfig.Builder(this, glideImageLoader, theme)
                .setFunctionConfig(functionConfig)
                .setTakePhotoFolder(new File(GlideImageLoader.PhotoPath))    //原图存放路径
                .setEditPhotoCacheFolder(new File(GlideImageLoader.EditPath))    //剪切图存放路径
                .build();
        GalleryFinal.init(coreConfig);
        if (!sGlideTagSet) {
            ViewTarget.setTagId(R.id.glide_tag);
            sGlideTagSet = true;
        }
    }

    private void initLeakCanary() {
    }

    /**
     * 初始化SoundService
     */
    private void initSound() {
        String packageName = this.getPackageName();
        // Repeats the main-process check, but compares case-insensitively. A null name from
        // findProcessName takes the else branch, so the service is not bound.
        String processName = findProcessName(android.os.Process.myPid());

        if (processName != null && processName.equalsIgnoreCase(packageName)) {
            Logger.i("-----> 初始化SoundService");
            SoundUtils.getInstance().bindSoundService(this);
        } else {
            Logger.e("-----> enter the service process!");
        }
    }

    /**
     * Walks the running app processes and returns the name at the first pid match, or null if no
     * process has this pid.
     */
    private String findProcessName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * Unlike findProcessName, this starts from an empty string and keeps scanning after a match,
     * so the last matching entry wins and an unmatched pid yields an empty string rather than
     * null.
     */
    private String getCurrentProcessName() {
        String currentProcessName = "";
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                currentProcessName = process.processName;
            }
        }
        return currentProcessName;
    }
}
