/*
 * Declares the Volume screen's component: it depends on AppComponent, installs VolumeModule, and
 * its single method injects a VolumeActivity.
 */
package anda.travel.driver.module.main.mine.setting.volume.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.setting.volume.VolumeActivity;

import dagger.Component;

@FragmentScope
@Component(modules = VolumeModule.class, dependencies = AppComponent.class)
public interface VolumeComponent {
  void inject(VolumeActivity activity);
}
