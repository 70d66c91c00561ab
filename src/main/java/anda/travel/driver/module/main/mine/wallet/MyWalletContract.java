/*
 * Defines the two sides of the wallet screen: the presenter loads the wallet or cash setting, and
 * the view receives the results, the income mode flag and the end of a refresh.
 */
package anda.travel.driver.module.main.mine.wallet;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.CashSettingEntity;
import anda.travel.driver.module.vo.MyWalletVO;

/**
 * 钱包Contract
 */
public interface MyWalletContract {
    interface View extends IBaseView<Presenter> {


        void showCashSetting(CashSettingEntity cashSettingEntity);

        void showWallet(MyWalletVO myWallet);

        void showIncomeMode(boolean isDependDriver);

        void hideRefreshing();
    }

    interface Presenter extends IBasePresenter {

        void loadWallet();

        void loadCashSetting();
    }
}
