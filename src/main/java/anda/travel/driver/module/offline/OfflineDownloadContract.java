/*
 * Contract for the offline download manager. The presenter acts on a single city by name or on all
 * cities at once. The view shows the city list and sets the selected state of the update-all,
 * download-all and pause-all controls.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.CityList;

public interface OfflineDownloadContract {
    interface View extends IBaseView<Presenter> {

        void showCityList(CityList list);

        /**
         * Each of these three setters changes the selected state of one all-action control; the
         * presenter decides when each one is called.
         */
        void setUpdateAllSelected(boolean selected);

        void setDownloadAllSelected(boolean selected);

        void setPauseAllSelected(boolean selected);
    }

    interface Presenter extends IBasePresenter {

        void loadCityList();

        void deleteCity(String city);

        void updateCity(String city);

        void downloadCity(String city);

        void resumeCity(String city);

        void updateAll();

        void downloadAll();

        void pauseAll();
    }
}
