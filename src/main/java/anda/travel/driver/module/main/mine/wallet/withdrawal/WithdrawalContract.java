/*
 * Contract for the withdrawal screen. The presenter loads cash settings and validates and sends a
 * withdrawal; the view shows the settings and, on success, confirms and closes.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.CashSettingEntity;

public interface WithdrawalContract {

    interface View extends IBaseView<Presenter> {

        void showCashSetting(CashSettingEntity cashSetting);

        void showWithdrawalSuccess();
    }

    interface Presenter extends IBasePresenter {

        void loadCashSetting();

        void withdraw(String amount, String bankName, String cardNo);
    }
}
