/*
 * Declares the injection entry point for the order complaint activity, which takes its view from
 * OrderComplainModule and its repositories from AppComponent.
 */
package anda.travel.driver.module.order.complain.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.complain.OrderComplainActivity;

import dagger.Component;

@FragmentScope
@Component(modules = OrderComplainModule.class, dependencies = AppComponent.class)
public interface OrderComplainComponent {

    void inject(OrderComplainActivity orderComplainActivity);
}
