/*
 * Declares the injector for DutyFragment at fragment scope, taking the view from DutyModule and
 * the repositories from AppComponent.
 */
package anda.travel.driver.module.main.duty.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.duty.DutyFragment;

import dagger.Component;

/**
 * Duty Fragment Component
 */
@FragmentScope
@Component(modules = DutyModule.class,
        dependencies = AppComponent.class)
public interface DutyComponent {
    void inject(DutyFragment fragment);
}
