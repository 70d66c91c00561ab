/*
 * Declares the Dagger component that injects OrderOngoingFragment, drawing on OrderOngoingModule
 * and taking shared repositories from AppComponent.
 */
package anda.travel.driver.module.order.ongoing.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.ongoing.OrderOngoingFragment;

import dagger.Component;

@FragmentScope
@Component (
    modules = {OrderOngoingModule.class},
    dependencies = {AppComponent.class}
)
public interface OrderOngoingComponent {
    void inject(OrderOngoingFragment fragment);
}
