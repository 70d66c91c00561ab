/*
 * Declares the fragment-scoped injector for OfflineDownloadFragment, whose bindings come from
 * OfflineDownloadModule plus whatever AppComponent exposes.
 */
package anda.travel.driver.module.offline.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.offline.OfflineDownloadFragment;

import dagger.Component;

@FragmentScope
@Component(modules = OfflineDownloadModule.class, dependencies = AppComponent.class)
public interface OfflineDownloadComponent {
    void inject(OfflineDownloadFragment fragment);
}
