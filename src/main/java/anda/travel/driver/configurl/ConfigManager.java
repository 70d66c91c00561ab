/*
 * Fetches the server-side configuration and hands it to ParseUtils; the call is asynchronous, so
 * callers may read ParseUtils before any config has arrived.
 */
package anda.travel.driver.configurl;

import anda.travel.base.BaseApplication;
import anda.travel.driver.api.RootApi;
import anda.travel.network.RetrofitUtil;
import anda.travel.utils.RxUtil;
import anda.travel.utils.SP;

/**
 * 启动时向服务端取配置（计价规则地址、微信 appid 等），交给 ParseUtils 保存
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param host        服务器地址（ApiConfig.getHost()）
     * @param packageName 应用包名
     */
    public void init(String host, String packageName) {
        // host is concatenated with "root/" directly, so it needs its own trailing slash.
        RootApi api = RetrofitUtil.getService(BaseApplication.getContext(), RootApi.class, host + "root/",
                SP.getInstance(BaseApplication.getContext()), false);
        // Errors only print a stack trace, leaving any earlier stored config in place.
        api.getConfig(packageName)
                .compose(RxUtil.applySchedulers())
                .subscribe(config -> ParseUtils.getInstance().setConfig(config), Throwable::printStackTrace);
    }
}
