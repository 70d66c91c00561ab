/*
 * Splits the help center into a view that only displays the service phone and a presenter that
 * also triggers the log upload.
 */
package anda.travel.driver.module.main.mine.help;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

public interface HelpCenterContract {
    interface View extends IBaseView<Presenter> {

        void showServicePhone(String phone);
    }

    interface Presenter extends IBasePresenter {

        void uploadLog();
    }
}
