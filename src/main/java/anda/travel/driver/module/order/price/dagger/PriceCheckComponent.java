/*
 * Declares the Dagger component for the fee confirmation activity, combining PriceCheckModule with
 * what AppComponent exposes, under FragmentScope.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.price.PriceCheckActivity;

import dagger.Component;

/**
 * 费用确认页面 dagger
 * <p>
 */
@FragmentScope
@Component(modules = {PriceCheckModule.class}, dependencies = {AppComponent.class})
public interface PriceCheckComponent {
    void inject(PriceCheckActivity target);
}
