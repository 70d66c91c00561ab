/*
 * Contract for the withdrawal rules screen. The presenter loads the rules when asked; the view
 * receives them as a list of WithdrawRuleEntity.
 */
package anda.travel.driver.module.main.mine.wallet.rules;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.WithdrawRuleEntity;

import java.util.List;

public interface RulesContract {

    interface View extends IBaseView<Presenter> {

        void showRules(List<WithdrawRuleEntity> rules);
    }

    interface Presenter extends IBasePresenter {

        void loadRules();
    }
}
