/*
 * Dagger component that supplies ChangeAddrActivity's dependencies from ChangeAddrModule and from
 * the objects AppComponent exposes.
 */
package anda.travel.driver.module.order.address.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.address.ChangeAddrActivity;

import dagger.Component;

@FragmentScope
@Component(modules = {ChangeAddrModule.class}, dependencies = {AppComponent.class})
public interface ChangeAddrComponent {
    // Fills the activity's injectable presenter field.
    void inject(ChangeAddrActivity activity);
}
