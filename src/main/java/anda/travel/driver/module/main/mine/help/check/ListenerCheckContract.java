/*
 * The presenter offers a single check action. For each check the view receives one of two answers:
 * the full ListenerCheckEntity on success, or a message string on failure.
 */
package anda.travel.driver.module.main.mine.help.check;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.ListenerCheckEntity;

public interface ListenerCheckContract {
    interface View extends IBaseView<Presenter> {

        void showCheckResult(ListenerCheckEntity result);

        void showCheckFailed(String message);
    }

    interface Presenter extends IBasePresenter {

        void check();
    }
}
