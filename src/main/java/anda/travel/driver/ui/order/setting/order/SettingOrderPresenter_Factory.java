/*
 * Builds SettingOrderPresenter objects from three dependencies: a view, a duty repository and a
 * user repository. get, createPresenter and newInstanceFromProviders all reach one constructor
 * call that reads each provider at that moment, while newInstance takes values already in hand. No
 * instance is kept, so each get returns a new presenter with whatever each provider hands out
 * then.
 */
package anda.travel.driver.ui.order.setting.order;

import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingOrderPresenter_Factory implements Factory<SettingOrderPresenter> {
  private final Provider<SettingOrderContract.View> viewProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the providers without reading them, so no dependency is created until a presenter is
   * requested.
   */
  public SettingOrderPresenter_Factory(Provider<SettingOrderContract.View> viewProvider, Provider<DutyRepository> dutyRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SettingOrderPresenter get() {
    return createPresenter();
  }

  public SettingOrderPresenter createPresenter() {
    return newInstanceFromProviders(viewProvider, dutyRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Providers are read in constructor argument order: view, then duty repository, then user
   * repository; a provider that throws stops construction before later providers are read.
   */
  public static SettingOrderPresenter newInstanceFromProviders(Provider<SettingOrderContract.View> viewProvider, Provider<DutyRepository> dutyRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    return new SettingOrderPresenter(viewProvider.get(), dutyRepositoryProvider.get(), userRepositoryProvider.get());
  }
  public static SettingOrderPresenter_Factory create(
          Provider<SettingOrderContract.View> viewProvider, Provider<DutyRepository> dutyRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    return new SettingOrderPresenter_Factory(viewProvider, dutyRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Skips providers for callers that already hold all three dependencies; the argument order must
   * match the constructor's view, duty, user order.
   */
  public static SettingOrderPresenter newInstance(SettingOrderContract.View view, DutyRepository dutyRepository, UserRepository userRepository) {
    return new SettingOrderPresenter(view, dutyRepository, userRepository);
  }
}
