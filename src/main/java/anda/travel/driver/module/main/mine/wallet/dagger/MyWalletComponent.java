/*
 * Dagger component contract for the wallet screen, which takes MyWalletModule and AppComponent as
 * inputs and injects a MyWalletActivity.
 */
package anda.travel.driver.module.main.mine.wallet.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.MyWalletActivity;

import dagger.Component;

@FragmentScope
@Component(
    modules = MyWalletModule.class,
    dependencies = AppComponent.class
)
public interface MyWalletComponent {

  void inject(MyWalletActivity activity);
}
