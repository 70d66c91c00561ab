/*
 * Declares the fragment-scoped injector for the order settings screen, which takes repositories
 * from AppComponent and the view from OrderSettingModule.
 */
package anda.travel.driver.module.order.setting.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.setting.OrderSettingFragment;

import dagger.Component;

@FragmentScope
@Component(modules = OrderSettingModule.class, dependencies = AppComponent.class)
public interface OrderSettingComponent {
    void inject(OrderSettingFragment fragment);
}
