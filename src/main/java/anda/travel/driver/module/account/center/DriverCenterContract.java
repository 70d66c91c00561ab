/*
 * Pairs a view that can display a text message with a presenter that adds nothing beyond
 * IBasePresenter.
 */
package anda.travel.driver.module.account.center;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

public interface DriverCenterContract {
    interface View extends IBaseView<Presenter> {
        void showMessage(String msg);
    }

    interface Presenter extends IBasePresenter {
    }
}
