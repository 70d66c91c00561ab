/*
 * Supplies a SettingModeContract.View from a SettingModeModule and refuses null. get, provideView
 * and provideSettingModeContractView each lead to provideNonNullView, which asks the module for
 * its view and throws NullPointerException with a message if that view is null. The component
 * calls provideNonNullView directly rather than creating this factory.
 */
package anda.travel.driver.ui.order.setting.mode.di;

import anda.travel.driver.ui.order.setting.mode.SettingModeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModeModule_ProvideSettingModeContractViewFactory implements Factory<SettingModeContract.View> {
  private final SettingModeModule module;

  public SettingModeModule_ProvideSettingModeContractViewFactory(SettingModeModule module) {
    this.module = module;
  }

  @Override
  public SettingModeContract.View get() {
    return provideView();
  }

  public SettingModeContract.View provideView() {
    return provideSettingModeContractView(module);
  }

  public static SettingModeContract.View provideSettingModeContractView(SettingModeModule module) {
    return provideNonNullView(module);
  }

  public static SettingModeModule_ProvideSettingModeContractViewFactory create(SettingModeModule module) {
    return new SettingModeModule_ProvideSettingModeContractViewFactory(module);
  }

  /**
   * The module is asked on every call, so whether the same view object returns each time depends
   * on the module.
   */
  public static SettingModeContract.View provideNonNullView(SettingModeModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
