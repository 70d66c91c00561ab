/*
 * Pairs the SMS code screen's view and presenter: the presenter sends and checks codes, and the
 * view shows the resend countdown, clears the input and moves on to the new-password screen.
 */
package anda.travel.driver.module.account.code;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

import android.content.Context;

public interface CodeContract {
    interface View extends IBaseView<Presenter> {
        void showCountdown(int seconds);

        void navigateToNewPwd(String code);

        void showNotice();

        void clearCodeInput();

        /**
         * Lets the presenter build device request parameters from a Context without depending on
         * the activity class.
         */
        Context provideContext();
    }

    interface Presenter extends IBasePresenter {
        void sendCode(String phone);

        void verifyCode(String phone, String code);

        void checkAndLogin(String phone, String code, String idCard);
    }
}
