/*
 * Dagger module that supplies the view passed to its constructor as WithdrawalContract.View, which
 * is how WithdrawalPresenter receives the activity.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal.dagger;

import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawalModule {

    private final WithdrawalContract.View view;

    public WithdrawalModule(WithdrawalContract.View view) {
        this.view = view;
    }

    @Provides
    WithdrawalContract.View provideWithdrawalContractView() {
        return view;
    }
}
