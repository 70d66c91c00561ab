/*
 * Defines the contract between the settings screen and its presenter. The view shows upgrade
 * results and the logout outcome. The presenter performs logout and upgrade checks and reads or
 * writes stored user settings.
 */
package anda.travel.driver.module.main.mine.setting;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.UpgradeEntity;

public interface SettingContract {
    interface View extends IBaseView<Presenter> {

        void showUpgrade(UpgradeEntity result);

        void showError();

        void showSuccess();
    }

    interface Presenter extends IBasePresenter {

        void logout();

        void setScreenStatus(boolean status);

        boolean getScreenStatus();

        void checkUpgrade(String type);

        DriverEntity getUserInfo();

        boolean isReportAll();

        void setReportAll(boolean reportAll);

        void setOnSetting(boolean onSetting);
    }
}
