/*
 * Builds UserCenterPresenter instances with the repository first and the view second. get and
 * providePresenter read both Providers on each call, so every call yields a new presenter.
 * newPresenter does the same from values the caller already holds. No null checks are applied to
 * either dependency here.
 */
package anda.travel.driver.module.usercenter;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCenterPresenter_Factory implements Factory<UserCenterPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserCenterContract.View> viewProvider;

  public UserCenterPresenter_Factory(Provider<UserRepository> userRepositoryProvider, Provider<UserCenterContract.View> viewProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserCenterPresenter get() {
    return providePresenter(userRepositoryProvider, viewProvider);
  }

  public static UserCenterPresenter_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<UserCenterContract.View> viewProvider) {
    return new UserCenterPresenter_Factory(userRepositoryProvider, viewProvider);
  }

  public static UserCenterPresenter newPresenter(UserRepository userRepository, UserCenterContract.View view) {
    return new UserCenterPresenter(userRepository, view);
  }

  /**
   * The repository Provider is read before the view Provider, matching the constructor's parameter
   * order.
   */
  public static UserCenterPresenter providePresenter(Provider<UserRepository> userRepositoryProvider, Provider<UserCenterContract.View> viewProvider) {
    return new UserCenterPresenter(userRepositoryProvider.get(), viewProvider.get());
  }
}
