/*
 * Contract for the offline city list. The presenter loads cities matching a keyword and starts a
 * city's download, and the view shows the list and is told when a download has started.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

import com.amap.api.maps.offlinemap.OfflineMapCity;

import java.util.List;

public interface OfflineListContract {
    interface View extends IBaseView<Presenter> {

        void showCities(List<OfflineMapCity> cities);

        /**
         * 已开始下载，转到下载管理页
         */
        void showDownloadStarted(String city);
    }

    interface Presenter extends IBasePresenter {

        void loadCities(String keyword);

        void downloadCity(OfflineMapCity city);
    }
}
