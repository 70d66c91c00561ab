/*
 * Declares the Dagger component for the supplementary entry activity, combining PriceInputModule
 * with what AppComponent exposes, under FragmentScope.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.price.PriceInputActivity;

import dagger.Component;

/**
 * 补录界面
 * <p>
 */
@FragmentScope
@Component(modules = {PriceInputModule.class}, dependencies = {AppComponent.class})
public interface PriceInputComponent {
    void inject(PriceInputActivity target);
}
