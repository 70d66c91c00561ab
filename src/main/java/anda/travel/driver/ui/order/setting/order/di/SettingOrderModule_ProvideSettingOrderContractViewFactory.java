/*
 * Supplies the SettingOrderContract.View held by a SettingOrderModule in two ways. One is a
 * Factory instance whose get() reads the wrapped module on every call. The other is a set of
 * static calls that take the module directly. Every path ends in provideViewNonNull, which turns a
 * null view into a NullPointerException with a message.
 */
package anda.travel.driver.ui.order.setting.order.di;

import anda.travel.driver.ui.order.setting.order.SettingOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingOrderModule_ProvideSettingOrderContractViewFactory implements Factory<SettingOrderContract.View> {
  private final SettingOrderModule module;

  public SettingOrderModule_ProvideSettingOrderContractViewFactory(SettingOrderModule module) {
    this.module = module;
  }

  @Override
  public SettingOrderContract.View get() {
    return provideView(module);
  }

  public static SettingOrderContract.View provideView(SettingOrderModule instance) {
    return provideViewNonNull(instance);
  }

  public static SettingOrderModule_ProvideSettingOrderContractViewFactory create(SettingOrderModule module) {
    return new SettingOrderModule_ProvideSettingOrderContractViewFactory(module);
  }

  public static SettingOrderContract.View provideViewNonNull(SettingOrderModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
