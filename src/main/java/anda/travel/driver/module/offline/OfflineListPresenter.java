/*
 * Builds the offline-map city list for the view, filtered by a remembered keyword, and starts
 * downloads for chosen cities. attach registers with the default EventBus and shows the list.
 * Download, update-check and remove events then rebuild the list with the same keyword until
 * detach unregisters.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.OfflineEvent;

import android.text.TextUtils;

import com.amap.api.maps.offlinemap.OfflineMapCity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市列表：按名称筛选，点选未下载（或已暂停）的城市开始下载
 */
public class OfflineListPresenter extends BasePresenter implements OfflineListContract.Presenter {

    /**
     * A city whose getState() equals this value is only reported to the view and is never passed
     * to the repository.
     */
    private static final int STATE_SUCCESS = 4;

    private final OfflineListContract.View view;
    private final OfflineRepository offlineRepository;
    private final UserRepository userRepository;
    /**
     * Last filter passed to loadCities. It stays null until the view sets one, so the first attach
     * lists every city.
     */
    private String keyword;

    @Inject
    public OfflineListPresenter(OfflineListContract.View view, OfflineRepository offlineRepository,
                                UserRepository userRepository) {
        this.view = view;
        this.offlineRepository = offlineRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void attach() {
        // EventBus.register throws when the subscriber is already registered, so this check lets
        // attach run again without a detach in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadCities(keyword);
    }

    @Override
    public void detach() {
        super.detach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadCities(String keyword) {
        // Stored before filtering so that event-driven reloads reuse the same filter.
        this.keyword = keyword;
        List<OfflineMapCity> cities = new ArrayList<>();
        for (OfflineMapCity city : offlineRepository.getOfflineMapManager().getOfflineMapCityList()) {
            // Case-sensitive substring match on the city name. A null or empty keyword keeps every
            // city; keyword "an" keeps any name containing "an".
            if (TextUtils.isEmpty(keyword) || city.getCity().contains(keyword)) {
                cities.add(city);
            }
        }
        view.showCities(cities);
    }

    @Override
    public void downloadCity(OfflineMapCity city) {
        // Cities in that state stop here with a toast, so the repository is not asked to download
        // or pause them.
        if (city.getState() == STATE_SUCCESS) {
            view.toast(city.getCity() + "离线地图已下载");
            return;
        }
        offlineRepository.asyncDownloadOrPause(city.getCity());
        view.showDownloadStarted(city.getCity());
    }

    /**
     * MAIN delivery means the list rebuild and the view call run on the UI thread, even when the
     * event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineEvent(OfflineEvent event) {
        // Only these three codes refresh the list; any other code is ignored.
        switch (event.code) {
            case OfflineRepository.EVENT_DOWNLOAD:
            case OfflineRepository.EVENT_CHECK_UPDATE:
            case OfflineRepository.EVENT_REMOVE:
                loadCities(keyword);
                break;
        }
    }
}
