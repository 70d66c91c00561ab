/*
 * Loads the offline map cities from OfflineMapManager, merges the downloading and downloaded ones
 * into a CityList and pushes it to the view. It also carries out the view's single-city and bulk
 * download, update, pause and delete requests, with the work running in Rx chains kept in
 * subscriptions. loadCityList stores its result in cityList, which updateAll and downloadAll later
 * read. The view must call register for EventBus delivery and attach to load the list; download,
 * check-update and remove events reload it, and detach unregisters.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.CityList;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.OfflineEvent;
import anda.travel.utils.Logger;
import anda.travel.utils.RxUtil;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class OfflineDownloadPresenter extends BasePresenter
        implements OfflineDownloadContract.Presenter {
    OfflineDownloadContract.View view;
    OfflineRepository offlineRepository;
    UserRepository userRepository;

    //最近一次加载的地图列表 (下载中的在前, 已下载的在后)
    CityList cityList;

    @Inject
    public OfflineDownloadPresenter(OfflineDownloadContract.View view,
                                    OfflineRepository offlineRepository, UserRepository userRepository) {
        this.view = view;
        this.offlineRepository = offlineRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void attach() {
        super.attach();

        loadCityList();
    }

    @Override
    public void detach() {
        super.detach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Kept apart from attach because attach runs on every resume, and registering the same
     * subscriber twice makes EventBus throw.
     */
    public void register() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadCityList() {
        // queryCityList runs in the chain's map step; a successful result goes to updateCityList
        // and any error goes to handleNetworkError.
        subscriptions.add(
                Observable.just((Object) null)
                        .compose(RxUtil.applySchedulers())
                        .map(o -> queryCityList(o))
                        .subscribe(o -> updateCityList(o),
                                throwable -> handleNetworkError(throwable))
        );
    }

    private CityList queryCityList(Object o) {
        OfflineMapManager offlineMapManager = offlineRepository.getOfflineMapManager();
        ArrayList<OfflineMapCity> downloadingList = offlineMapManager.getDownloadingCityList();
        ArrayList<OfflineMapCity> downloadedList = offlineMapManager.getDownloadOfflineMapCityList();

        // Downloading cities are added first so that indexes below downloadingCount form the
        // downloading section the adapter and retryDownloading rely on; a null list counts as
        // empty.
        List<OfflineMapCity> cityList = new ArrayList<>();
        //合并, 方便显示
        if (downloadingList != null) {
            cityList.addAll(downloadingList);
        }
        if (downloadedList != null) {
            cityList.addAll(downloadedList);
        }
        CityList data = new CityList(cityList, downloadingList == null ? 0 : downloadingList.size());

        //是否有正在下载或等待的
        if (downloadingList != null && downloadingList.size() > 0) {
            boolean hasLoading = false;
            boolean hasPausing = false;
            for (OfflineMapCity city : downloadingList) {
                switch (city.getState()) {
                    case 0:
                    case 2:
                        hasLoading = true;
                        break;

                    case 3:
                    case 5:
                        hasPausing = true;
                        break;
                }
                //如果都有了, 就可以中断循环了
                if (hasLoading && hasPausing) {
                    break;
                }
            }

            // With no downloading cities, these flags keep CityList's own defaults.
            data.hasLoading = hasLoading;
            data.hasPausing = hasPausing;
        }

        //是否有需要升级的
        if (downloadedList != null && downloadedList.size() > 0) {
            ArrayList<OfflineMapCity> updateCities = new ArrayList<>();

            for (OfflineMapCity city : downloadedList) {
                if (city.getState() == 7) {
                    updateCities.add(city);
                }
            }

            // updataList is left untouched when no city is in state 7, so readers check it for
            // null as well as for size.
            if (updateCities.size() > 0) {
                data.updataList = updateCities;
            }
        }

        return data;
    }

    /**
     * The snapshot is stored before the view is updated, so a bulk action triggered from the
     * refreshed buttons sees the same list.
     */
    private void updateCityList(CityList list) {
        cityList = list;
        view.showCityList(list);
    }

    private void handleNetworkError(Throwable throwable) {
        // showNetworkError from BasePresenter receives the view and user repository along with the
        // network_error string.
        showNetworkError(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void deleteCity(String city) {
        // The list is not reloaded here; it refreshes when an EVENT_REMOVE event reaches
        // onOfflineEvent. Success and failure are only logged.
        subscriptions.add(
                Observable.just(city)
                        .compose(RxUtil.applySchedulers())
                        .map(s -> removeCity(s))
                        .subscribe(s -> logDelete(s),
                                throwable -> logDeleteError(throwable))
        );
    }

    private String removeCity(String city) {
        OfflineMapManager offlineMapManager = offlineRepository.getOfflineMapManager();
        offlineMapManager.remove(city);

        return city;
    }

    private static void logDelete(String city) {
        Logger.i("\u5220\u9664\uff1a" + city);
    }

    private static void logDeleteError(Throwable throwable) {
        Logger.i("\u5220\u9664\u5931\u8d25");
    }

    /**
     * Runs on the caller's thread. An AMapException is shown as a network error on the main
     * thread, also when update-all runs this on the io thread.
     */
    @Override
    public void updateCity(String city) {
        OfflineMapManager offlineMapManager = offlineRepository.getOfflineMapManager();
        try {
            offlineMapManager.updateOfflineCityByName(city);
        } catch (AMapException e) {
            e.printStackTrace();
            subscriptions.add(Observable.just(e).compose(RxUtil.applySchedulers())
                    .subscribe(throwable -> handleNetworkError(throwable)));
        }
    }

    @Override
    public void downloadCity(String city) {
        offlineRepository.asyncDownloadOrPause(city);
    }

    @Override
    public void resumeCity(String city) {
        offlineRepository.asyncDownloadOrPause(city);
    }

    @Override
    public void updateAll() {
        subscriptions.add(
                Observable.just((Object) null)
                        .compose(RxUtil.applySchedulers())
                        .map(o -> updateEachCity(o))
                        .subscribe(o -> onUpdateFinished(o), throwable
                                -> onUpdateError(throwable))
        );
    }

    /**
     * Works from the cityList snapshot, not a fresh query. Each city is updated in turn, and
     * updateCity catches its own AMapException, so one failure does not stop the rest.
     */
    private Object updateEachCity(Object o) {
        if (cityList == null || cityList.updataList == null ||
                cityList.updataList.size() <= 0) {
            return o;
        }
        for (OfflineMapCity city : cityList.updataList) {
            updateCity(city.getCity());
        }
        return o;
    }

    private static void onUpdateError(Throwable throwable) {

    }

    private void onUpdateFinished(Object o) {
        //全部更新完成后还原按钮状态
        view.setUpdateAllSelected(false);
    }

    @Override
    public void downloadAll() {
        subscriptions.add(
                Observable.just((Object) null)
                        .compose(RxUtil.applySchedulers())
                        .map(o -> retryDownloading(o))
                        .subscribe(o -> onDownloadFinished(o), throwable
                                -> onDownloadError(throwable))
        );
    }

    //开始所有暂停或等待的下载
    private Object retryDownloading(Object o) {
        if (cityList == null || cityList.list == null ||
                cityList.downloadingCount <= 0) {
            return o;
        }

        //只取正在下载的list
        int count = cityList.downloadingCount;
        List<OfflineMapCity> cities = new ArrayList<>();
        cities.addAll(cityList.list);

        //循环重试
        for (int i = 0; i < cities.size() && i < count; ++i) {
            OfflineMapCity city = cities.get(i);

            if (city.getState() != 0) {
                Logger.e("-----> \u91cd\u65b0\u4e0b\u8f7d\uff1a" + city.getCity());
                downloadCity(city.getCity());
            }
        }

        return o;
    }

    private static void onDownloadError(Throwable throwable) {

    }

    private void onDownloadFinished(Object o) {
        //全部开始完成, 还原按钮状态
        view.setDownloadAllSelected(false);
    }

    @Override
    public void pauseAll() {
        subscriptions.add(
                Observable.just((Object) null)
                        .compose(RxUtil.applySchedulers())
                        .map(o -> stopAllDownloads(o))
                        .subscribe(o -> onPauseFinished(o), throwable
                                -> onPauseError(throwable))
        );
    }

    private Object stopAllDownloads(Object o) {
        OfflineMapManager offlineMapManager = offlineRepository.getOfflineMapManager();
        // A single stop call on the manager, with no per-city loop.
        offlineMapManager.stop();
        return o;
    }

    private void onPauseFinished(Object o) {
        //暂停完成后还原按钮状态
        view.setPauseAllSelected(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineEvent(OfflineEvent event) {
        // Runs on the main thread; other codes are ignored.
        switch (event.code) {
            case OfflineRepository.EVENT_DOWNLOAD:
            case OfflineRepository.EVENT_CHECK_UPDATE:
            case OfflineRepository.EVENT_REMOVE:
                loadCityList();
                break;
        }
    }

    private static void onPauseError(Throwable throwable) {

    }
}
