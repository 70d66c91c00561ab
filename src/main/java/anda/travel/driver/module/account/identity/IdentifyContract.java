/*
 * Pairs a presenter that checks a phone number and ID number with a view that moves on to the code
 * step, carrying both values.
 */
package anda.travel.driver.module.account.identity;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

public interface IdentifyContract {
    interface View extends IBaseView<Presenter> {
        void goToCode(String phone, String idNo);
    }

    interface Presenter extends IBasePresenter {
        void verifyIdentity(String phone, String idNo);
    }
}
