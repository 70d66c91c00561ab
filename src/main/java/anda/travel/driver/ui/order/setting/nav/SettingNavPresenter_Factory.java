/*
 * Builds SettingNavPresenter objects from a view and a user repository. get, createPresenter and
 * newInstanceFromProviders all end in one constructor call that reads both providers at that
 * moment; newInstance accepts ready values. Nothing is cached, so every get yields a new
 * presenter.
 */
package anda.travel.driver.ui.order.setting.nav;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingNavPresenter_Factory implements Factory<SettingNavPresenter> {
  private final Provider<SettingNavContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SettingNavPresenter_Factory(Provider<SettingNavContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SettingNavPresenter get() {
    return createPresenter();
  }

  public SettingNavPresenter createPresenter() {
    return newInstanceFromProviders(viewProvider, userRepositoryProvider);
  }

  /**
   * The view provider is read before the repository provider, in constructor argument order.
   */
  public static SettingNavPresenter newInstanceFromProviders(Provider<SettingNavContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    return new SettingNavPresenter(viewProvider.get(), userRepositoryProvider.get());
  }
  public static SettingNavPresenter_Factory create(
          Provider<SettingNavContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    return new SettingNavPresenter_Factory(viewProvider, userRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both dependencies construct the presenter without providers.
   */
  public static SettingNavPresenter newInstance(SettingNavContract.View view, UserRepository userRepository) {
    return new SettingNavPresenter(view, userRepository);
  }
}
