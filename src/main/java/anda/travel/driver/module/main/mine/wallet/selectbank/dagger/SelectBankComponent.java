/*
 * Declares the Dagger component that injects SelectBankActivity, taking bindings from
 * SelectBankModule and from AppComponent as a dependency.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankActivity;

import dagger.Component;

@FragmentScope
@Component(modules = SelectBankModule.class, dependencies = AppComponent.class)
public interface SelectBankComponent {
  void inject(SelectBankActivity activity);
}
