/*
 * Drives offline map downloads through a lazily created AMap OfflineMapManager and relays its
 * callbacks to the app as OfflineEvent posts on the default EventBus. The repository registers
 * itself as the manager's download listener, so onDownload, onCheckUpdate and onRemove fire for
 * operations started through the manager that getOfflineMapManager returns. Subscribers receive
 * only the event code and the city name.
 */
package anda.travel.driver.data.offline;

import anda.travel.base.BaseApplication;
import anda.travel.driver.api.OfflineApi;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.OfflineEvent;
import anda.travel.utils.SP;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * 离线地图：下载进度、更新检查、删除结果分别以 OfflineEvent 10、11、12 通知
 */
@Singleton
public class OfflineRepository implements OfflineMapManager.OfflineMapDownloadListener {

    public static final int EVENT_DOWNLOAD = 10;
    public static final int EVENT_CHECK_UPDATE = 11;
    public static final int EVENT_REMOVE = 12;

    /**
     * Compared with OfflineMapCity.getState() to decide whether a city is currently downloading.
     */
    private static final int STATE_LOADING = 0;

    private final UserRepository mUserRepository;
    private final OfflineApi mOfflineApi;
    private final SP mSP;
    /**
     * Created on first use by getOfflineMapManager and reused afterwards.
     */
    private OfflineMapManager mOfflineMapManager;

    @Inject
    public OfflineRepository(UserRepository userRepository, OfflineApi offlineApi, SP sp) {
        mUserRepository = userRepository;
        mOfflineApi = offlineApi;
        mSP = sp;
    }

    /**
     * Synchronized so that concurrent first calls build only one manager;
     * BaseApplication.getContext() must already be available when the first call happens.
     */
    public synchronized OfflineMapManager getOfflineMapManager() {
        if (mOfflineMapManager == null) {
            mOfflineMapManager = new OfflineMapManager(BaseApplication.getContext(), this);
        }
        return mOfflineMapManager;
    }

    /**
     * 正在下载的城市暂停，其余开始（或继续）下载
     */
    public void asyncDownloadOrPause(String city) {
        OfflineMapManager manager = getOfflineMapManager();
        OfflineMapCity item = manager.getItemByCityName(city);
        // A null item or any state other than STATE_LOADING falls through to downloadByCityName.
        if (item != null && item.getState() == STATE_LOADING) {
            manager.pauseByName(city);
            return;
        }
        try {
            manager.downloadByCityName(city);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownload(int status, int completeCode, String downName) {
        // status and completeCode are dropped here, so the event carries only the name.
        EventBus.getDefault().post(new OfflineEvent(EVENT_DOWNLOAD, downName));
    }

    @Override
    public void onCheckUpdate(boolean hasNew, String name) {
        EventBus.getDefault().post(new OfflineEvent(EVENT_CHECK_UPDATE, name));
    }

    @Override
    public void onRemove(boolean success, String name, String describe) {
        EventBus.getDefault().post(new OfflineEvent(EVENT_REMOVE, name));
    }
}
