/*
 * Declares the Dagger component that injects RulesActivity, taking bindings from
 * RulesActivityModule and from AppComponent as a dependency.
 */
package anda.travel.driver.module.main.mine.wallet.rules.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.rules.RulesActivity;

import dagger.Component;

@FragmentScope
@Component(modules = RulesActivityModule.class, dependencies = AppComponent.class)
public interface RulesActivityComponent {
  void inject(RulesActivity activity);
}
