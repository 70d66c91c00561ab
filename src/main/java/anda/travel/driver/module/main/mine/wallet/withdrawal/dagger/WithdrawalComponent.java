/*
 * Declares the graph for the withdrawal screen, which draws its view from WithdrawalModule and its
 * user repository from AppComponent; both must be supplied when it is built.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;

import dagger.Component;

@FragmentScope
@Component(
        modules = WithdrawalModule.class,
        dependencies = AppComponent.class
)
public interface WithdrawalComponent {
    void inject(WithdrawalActivity activity);
}
