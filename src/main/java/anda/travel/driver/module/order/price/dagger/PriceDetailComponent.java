/*
 * Declares the Dagger component for the bill detail activity, combining PriceDetailModule with
 * what AppComponent exposes, under FragmentScope.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.price.PriceDetailActivity;

import dagger.Component;

/**
 * 账单明细界面
 * <p>
 */
@FragmentScope
@Component(modules = {PriceDetailModule.class}, dependencies = {AppComponent.class})
public interface PriceDetailComponent {
    void inject(PriceDetailActivity target);
}
