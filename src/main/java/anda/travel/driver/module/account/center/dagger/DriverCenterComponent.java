/*
 * Declares the fragment-scoped component for the driver center screen, which combines
 * DriverCenterModule with the dependencies AppComponent exposes.
 */
package anda.travel.driver.module.account.center.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.center.DriverCenterFragment;

import dagger.Component;

/**
 * 个人中心页
 */
@FragmentScope
@Component(modules = DriverCenterModule.class,
        dependencies = AppComponent.class)
public interface DriverCenterComponent {
    /**
     * Fills the fragment's injected fields, here its presenter.
     */
    void inject(DriverCenterFragment fragment);
}
