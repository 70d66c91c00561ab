/*
 * Declares the fragment-scoped injector for OfflineListFragment, combining OfflineListModule
 * bindings with those exposed by AppComponent.
 */
package anda.travel.driver.module.offline.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.offline.OfflineListFragment;

import dagger.Component;

@FragmentScope
@Component(modules = OfflineListModule.class, dependencies = AppComponent.class)
public interface OfflineListComponent {
    void inject(OfflineListFragment fragment);
}
