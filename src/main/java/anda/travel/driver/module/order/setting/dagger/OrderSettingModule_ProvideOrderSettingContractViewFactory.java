/*
 * Supplies the settings screen's view by asking OrderSettingModule for it. Every path, whether
 * get, getView or provideView, ends in provideNonNullView, which throws NullPointerException with
 * its message when the module returns null, so callers never receive a null view.
 */
package anda.travel.driver.module.order.setting.dagger;

import anda.travel.driver.module.order.setting.OrderSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSettingModule_ProvideOrderSettingContractViewFactory implements Factory<OrderSettingContract.View> {
  private final OrderSettingModule module;

  @Override
  public OrderSettingContract.View get() {
    return getView();
  }

  public OrderSettingModule_ProvideOrderSettingContractViewFactory(OrderSettingModule module) {
      this.module = module;
    }

  public OrderSettingContract.View getView() {
    return provideView(module);
  }

  public static OrderSettingContract.View provideView(OrderSettingModule module) {
    return provideNonNullView(module);
  }

  public static OrderSettingModule_ProvideOrderSettingContractViewFactory create(OrderSettingModule module) {
    return new OrderSettingModule_ProvideOrderSettingContractViewFactory(module);
  }

  public static OrderSettingContract.View provideNonNullView(OrderSettingModule module) {
    // The module is asked again on each call; nothing is cached here.
    return Preconditions.checkNotNull(module.provideOrderSettingContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
