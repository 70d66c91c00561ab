/*
 * Supplies a SettingNavContract.View from a SettingNavModule and refuses null. get, provideView
 * and provideSettingNavContractView all lead to provideNonNullView, which asks the module for its
 * view and throws NullPointerException with a message when that view is null. The component uses
 * provideNonNullView directly without building this factory.
 */
package anda.travel.driver.ui.order.setting.nav.di;

import anda.travel.driver.ui.order.setting.nav.SettingNavContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingNavModule_ProvideSettingNavContractViewFactory implements Factory<SettingNavContract.View> {
  private final SettingNavModule module;

  public SettingNavModule_ProvideSettingNavContractViewFactory(SettingNavModule module) {
    this.module = module;
  }

  @Override
  public SettingNavContract.View get() {
    return provideView();
  }

  public SettingNavContract.View provideView() {
    return provideSettingNavContractView(module);
  }

  public static SettingNavContract.View provideSettingNavContractView(SettingNavModule module) {
    return provideNonNullView(module);
  }

  public static SettingNavModule_ProvideSettingNavContractViewFactory create(SettingNavModule module) {
    return new SettingNavModule_ProvideSettingNavContractViewFactory(module);
  }

  /**
   * The module is consulted on each call, so repeated calls return the same view only if the
   * module does.
   */
  public static SettingNavContract.View provideNonNullView(SettingNavModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
