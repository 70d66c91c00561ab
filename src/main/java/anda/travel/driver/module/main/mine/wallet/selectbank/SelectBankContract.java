/*
 * Contract between the bank picker screen and its presenter: the presenter fetches banks for
 * showBankList, and finishWithBank ends the screen with the chosen bank name.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.BankEntity;

import java.util.List;

public interface SelectBankContract {

    interface View extends IBaseView<Presenter> {

        void showBankList(List<BankEntity> bankEntityList);

        void finishWithBank(String bank);
    }

    interface Presenter extends IBasePresenter {

        void loadBankList();
    }
}
