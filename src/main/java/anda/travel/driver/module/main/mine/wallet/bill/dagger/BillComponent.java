/*
 * Dagger component contract for the bill screen, which takes BillModule and AppComponent as inputs
 * and injects a BillActivity.
 */
package anda.travel.driver.module.main.mine.wallet.bill.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.bill.BillActivity;

import dagger.Component;

@FragmentScope
@Component(
    modules = BillModule.class,
    dependencies = AppComponent.class
)
public interface BillComponent {

  void inject(BillActivity activity);
}
