/*
 * Declares the graph for the withdrawal record screen: the view comes from WithdrawaleRecordModule
 * and the user repository from AppComponent, which must be given to the builder.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;

import dagger.Component;

@FragmentScope
@Component(
        modules = WithdrawaleRecordModule.class,
        dependencies = AppComponent.class
)
public interface WithdrawaleRecordComponent {
    void inject(WithdrawaleRecordActivity activity);
}
