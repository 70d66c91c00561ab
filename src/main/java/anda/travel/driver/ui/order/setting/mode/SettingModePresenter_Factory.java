/*
 * Builds SettingModePresenter objects from a view and a user repository. get, createPresenter and
 * newInstanceFromProviders all lead to one constructor call that reads both providers at that
 * moment, while newInstance takes ready values. Nothing is cached, so each get returns a new
 * presenter.
 */
package anda.travel.driver.ui.order.setting.mode;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingModePresenter_Factory implements Factory<SettingModePresenter> {
  private final Provider<SettingModeContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SettingModePresenter_Factory(Provider<SettingModeContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SettingModePresenter get() {
    return createPresenter();
  }

  public SettingModePresenter createPresenter() {
    return newInstanceFromProviders(viewProvider, userRepositoryProvider);
  }

  /**
   * The view provider is read before the repository provider, matching the constructor's argument
   * order.
   */
  public static SettingModePresenter newInstanceFromProviders(Provider<SettingModeContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    return new SettingModePresenter(viewProvider.get(), userRepositoryProvider.get());
  }
  public static SettingModePresenter_Factory create(
          Provider<SettingModeContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    return new SettingModePresenter_Factory(viewProvider, userRepositoryProvider);
  }

  /**
   * Skips providers entirely; callers that already hold both dependencies can build a presenter
   * directly.
   */
  public static SettingModePresenter newInstance(SettingModeContract.View view, UserRepository userRepository) {
    return new SettingModePresenter(view, userRepository);
  }
}
