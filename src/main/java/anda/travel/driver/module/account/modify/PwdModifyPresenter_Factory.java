/*
 * Creates PwdModifyPresenter instances from a user repository provider and a view provider,
 * passing them in that order to the constructor. Each get call reads both providers again and
 * builds a new presenter.
 */
package anda.travel.driver.module.account.modify;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PwdModifyPresenter_Factory implements Factory<PwdModifyPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PwdModifyContract.View> viewProvider;

  public PwdModifyPresenter_Factory(Provider<UserRepository> userRepositoryProvider, Provider<PwdModifyContract.View> viewProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PwdModifyPresenter get() {
    return provideInstance(userRepositoryProvider, viewProvider);
  }

  /**
   * Providers are read at call time, so a provider that returns a different view each time yields
   * presenters bound to different views.
   */
  public static PwdModifyPresenter provideInstance(Provider<UserRepository> userRepositoryProvider, Provider<PwdModifyContract.View> viewProvider) {
    return new PwdModifyPresenter(userRepositoryProvider.get(), viewProvider.get());
  }

  public static PwdModifyPresenter_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<PwdModifyContract.View> viewProvider) {
    return new PwdModifyPresenter_Factory(userRepositoryProvider, viewProvider);
  }

  /**
   * Builds a presenter straight from a repository and view the caller already holds, without going
   * through any provider.
   */
  public static PwdModifyPresenter proxyNewPwdModifyPresenter(UserRepository userRepository, PwdModifyContract.View view) {
    return new PwdModifyPresenter(userRepository, view);
  }
}
