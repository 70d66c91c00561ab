/*
 * The presenter resets the password from a phone, code, ID card and new password. The view then
 * navigates using two flags: first login, and whether a car must be chosen.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

public interface NewPwdContract {
    interface View extends IBaseView<Presenter> {
        void navigateNext(boolean isFirstLogin, boolean needSelectCar);
    }

    interface Presenter extends IBasePresenter {
        void resetPassword(String phone, String code, String idCard, String pwd);
    }
}
