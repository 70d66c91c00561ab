/*
 * Supplies the VolumeContract.View held by a VolumeModule. It does this through a Factory instance
 * bound to one module and through static helpers that take the module directly. Every path ends in
 * checkedProvideView, which calls provideVolumeContractView and throws NullPointerException if
 * that returns null.
 */
package anda.travel.driver.module.main.mine.setting.volume.dagger;

import anda.travel.driver.module.main.mine.setting.volume.VolumeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VolumeModule_ProvideVolumeContractViewFactory implements Factory<VolumeContract.View> {
  private final VolumeModule module;

  @Override
  public VolumeContract.View get() {
    return providedView();
  }

  /**
   * The module is stored without a check, so a null module fails only when get is first called.
   */
  public VolumeModule_ProvideVolumeContractViewFactory(VolumeModule module) {
    this.module = module;
  }

  public VolumeContract.View providedView() {
    return provideView(module);
  }

  public static VolumeContract.View provideView(VolumeModule module) {
    return checkedProvideView(module);
  }

  public static VolumeModule_ProvideVolumeContractViewFactory create(VolumeModule module) {
    return new VolumeModule_ProvideVolumeContractViewFactory(module);
  }

  public static VolumeContract.View checkedProvideView(VolumeModule module) {
    return Preconditions.checkNotNull(
        module.provideVolumeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
