/*
 * Login screen contract: the presenter takes phone and password, and it answers through one of two
 * view callbacks depending on whether this sign-in is the driver's first.
 */
package anda.travel.driver.module.login;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

public interface LoginContract {
    interface View extends IBaseView<Presenter> {
        void loginSuccess();

        /**
         * The driver signs in for the first time: his details are in the temporary driver entity.
         */
        void loginFirst();
    }

    interface Presenter extends IBasePresenter {
        void login(String phone, String pwd);
    }
}
