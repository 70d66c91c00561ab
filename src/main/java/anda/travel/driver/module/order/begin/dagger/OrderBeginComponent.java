/*
 * Dagger component that injects OrderBeginFragment using OrderBeginModule and the objects
 * AppComponent exposes.
 */
package anda.travel.driver.module.order.begin.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.begin.OrderBeginFragment;

import dagger.Component;

@FragmentScope
@Component(modules = {OrderBeginModule.class}, dependencies = {AppComponent.class})
public interface OrderBeginComponent {
    // Fills the fragment's presenter field.
    void inject(OrderBeginFragment fragment);
}
