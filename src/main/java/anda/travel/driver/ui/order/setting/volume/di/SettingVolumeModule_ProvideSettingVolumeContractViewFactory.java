/*
 * Supplies the SettingVolumeContract.View held by a SettingVolumeModule. The view is available
 * either through a Factory object that wraps the module and reads it on every get(), or through
 * static calls that take the module as an argument. All three paths funnel into
 * provideViewNonNull, which rejects a null view with a NullPointerException.
 */
package anda.travel.driver.ui.order.setting.volume.di;

import anda.travel.driver.ui.order.setting.volume.SettingVolumeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingVolumeModule_ProvideSettingVolumeContractViewFactory implements Factory<SettingVolumeContract.View> {
  private final SettingVolumeModule module;

  public SettingVolumeModule_ProvideSettingVolumeContractViewFactory(SettingVolumeModule module) {
    this.module = module;
  }

  @Override
  public SettingVolumeContract.View get() {
    return provideView(module);
  }

  public static SettingVolumeContract.View provideView(SettingVolumeModule instance) {
    return provideViewNonNull(instance);
  }

  public static SettingVolumeModule_ProvideSettingVolumeContractViewFactory create(SettingVolumeModule module) {
    return new SettingVolumeModule_ProvideSettingVolumeContractViewFactory(module);
  }

  public static SettingVolumeContract.View provideViewNonNull(SettingVolumeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
