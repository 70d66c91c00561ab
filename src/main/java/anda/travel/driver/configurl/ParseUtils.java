/*
 * Lazily created singleton that stores the fetched MyConfig in SP under one key and reads it back;
 * only same-package code such as ConfigManager can write it.
 */
package anda.travel.driver.configurl;

import anda.travel.driver.common.Application;
import anda.travel.utils.SP;

import javax.inject.Inject;

/**
 * 保存并读取 ConfigManager 取得的配置（SP）
 */
public class ParseUtils {

    private static final String KEY_CONFIG = "CONFIG_URL";

    private static ParseUtils sInstance;

    @Inject
    SP mSP;

    /**
     * Injection runs in the constructor, so Application's component must exist before the first
     * getInstance call.
     */
    private ParseUtils() {
        Application.getAppComponent().inject(this);
    }

    public static synchronized ParseUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ParseUtils();
        }
        return sInstance;
    }

    /**
     * 尚未取得配置时为 null
     */
    public MyConfig getConfig() {
        return mSP.getObject(KEY_CONFIG, MyConfig.class);
    }

    void setConfig(MyConfig config) {
        mSP.putObject(KEY_CONFIG, config);
    }
}
