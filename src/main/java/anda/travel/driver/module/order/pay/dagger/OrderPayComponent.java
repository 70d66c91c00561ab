/*
 * Declares the Dagger component that injects OrderPayActivity, taking the view from OrderPayModule
 * and the repositories from AppComponent under FragmentScope.
 */
package anda.travel.driver.module.order.pay.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.pay.OrderPayActivity;

import dagger.Component;

/**
 * Dagger2对OrderPayActivity的依赖组件工具类
 */
@FragmentScope
@Component(modules = OrderPayModule.class, dependencies = AppComponent.class)
public interface OrderPayComponent {

    void inject(OrderPayActivity orderPayActivity);
}
