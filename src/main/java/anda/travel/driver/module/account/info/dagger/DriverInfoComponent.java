/*
 * Declares the injector for DriverInfoFragment, scoped with FragmentScope; its one method fills
 * the fragment's presenter from the module's view and AppComponent's user repository.
 */
package anda.travel.driver.module.account.info.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.info.DriverInfoFragment;

import dagger.Component;

/**
 * Built with DriverInfoMoudle and AppComponent.
 */
@FragmentScope
@Component(modules = {DriverInfoMoudle.class}, dependencies = {AppComponent.class})
public interface DriverInfoComponent {
    void inject(DriverInfoFragment driverInfoFragment);
}
