/*
 * Creates DriverInfoPresenter instances from a view provider and a user repository provider,
 * passing the view first and the repository second. Each get call asks both providers again and
 * constructs a new presenter, so nothing is shared between calls.
 */
package anda.travel.driver.module.account.info;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverInfoPresenter_Factory implements Factory<DriverInfoPresenter> {
  private final Provider<DriverInfoContract.View> viewProvider;

  private final Provider<UserRepository> repositoryProvider;

  public DriverInfoPresenter_Factory(Provider<DriverInfoContract.View> viewProvider, Provider<UserRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DriverInfoPresenter get() {
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static DriverInfoPresenter provideInstance(Provider<DriverInfoContract.View> viewProvider, Provider<UserRepository> repositoryProvider) {
    return new DriverInfoPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static DriverInfoPresenter_Factory create(Provider<DriverInfoContract.View> viewProvider, Provider<UserRepository> repositoryProvider) {
    return new DriverInfoPresenter_Factory(viewProvider, repositoryProvider);
  }

  /**
   * Skips the providers entirely: the caller already holds the view and repository and gets a new
   * presenter built from them directly.
   */
  public static DriverInfoPresenter proxyNewDriverInfoPresenter(DriverInfoContract.View view, UserRepository repository) {
    return new DriverInfoPresenter(view, repository);
  }
}
