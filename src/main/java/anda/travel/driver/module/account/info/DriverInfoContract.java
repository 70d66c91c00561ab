/*
 * Declares an empty view and presenter pair for driver info, adding nothing beyond IBaseView and
 * IBasePresenter.
 */
package anda.travel.driver.module.account.info;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

public interface DriverInfoContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
