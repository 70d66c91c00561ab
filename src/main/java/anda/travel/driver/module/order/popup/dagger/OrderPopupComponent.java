/*
 * Declares the single injection entry point for the order popup fragment, built from
 * OrderPopupModule plus the app-wide AppComponent and scoped per fragment.
 */
package anda.travel.driver.module.order.popup.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.popup.OrderPopupFragment;

import dagger.Component;

@Component(modules = {OrderPopupModule.class},
    dependencies = {AppComponent.class})
@FragmentScope
public interface OrderPopupComponent {
    void inject(OrderPopupFragment fragment);
}
