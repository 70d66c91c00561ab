/*
 * Builds OrderSettingPresenter instances from three providers for dependency injection. get()
 * passes through createPresenter to provideInstance, which reads each provider on every call, so
 * each get() returns a new presenter rather than a shared one. create wraps a set of providers in
 * a factory, while newInstance takes dependencies that are already resolved.
 */
package anda.travel.driver.module.order.setting;

import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSettingPresenter_Factory implements Factory<OrderSettingPresenter> {
  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderSettingContract.View> viewProvider;

  @Override
  public OrderSettingPresenter get() {
    return createPresenter();
  }

  public OrderSettingPresenter_Factory(Provider<DutyRepository> dutyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<OrderSettingContract.View> viewProvider) {
      this.dutyRepositoryProvider = dutyRepositoryProvider;
      this.userRepositoryProvider = userRepositoryProvider;
      this.viewProvider = viewProvider;
    }

  public OrderSettingPresenter createPresenter() {
    return provideInstance(dutyRepositoryProvider, userRepositoryProvider, viewProvider);
  }

  public static OrderSettingPresenter provideInstance(Provider<DutyRepository> dutyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<OrderSettingContract.View> viewProvider) {
    // Provider order matches the presenter constructor: duty repository, then user repository,
    // then view.
    return new OrderSettingPresenter(dutyRepositoryProvider.get(), userRepositoryProvider.get(), viewProvider.get());
  }

  public static OrderSettingPresenter_Factory create(Provider<DutyRepository> dutyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<OrderSettingContract.View> viewProvider) {
    return new OrderSettingPresenter_Factory(dutyRepositoryProvider, userRepositoryProvider, viewProvider);
  }

  public static OrderSettingPresenter newInstance(DutyRepository dutyRepository, UserRepository userRepository, OrderSettingContract.View view) {
    return new OrderSettingPresenter(dutyRepository, userRepository, view);
  }
}
