/*
 * Defines the password change screen's two sides: the view shows errors, the relogin prompt and
 * the login screen, and the presenter changes the password, taking the new one first, and logs
 * out.
 */
package anda.travel.driver.module.account.modify;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

public interface PwdModifyContract {

    interface View extends IBaseView<Presenter> {
        void showError(int code, String message);

        void showRelogin();

        void navigateToLogin();

    }

    interface Presenter extends IBasePresenter {
        void changePassword(String newPwd,String oldPwd);

        void logout();
    }

}
