/*
 * Creates IdentifyPresenter objects from a UserRepository provider and an IdentifyContract.View
 * provider. get asks both providers again on each call, so every presenter it returns is new.
 * create wraps the providers, and newInstance builds a presenter from ready objects with no
 * providers involved.
 */
package anda.travel.driver.module.account.identity;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentifyPresenter_Factory implements Factory<IdentifyPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IdentifyContract.View> viewProvider;

  public IdentifyPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<IdentifyContract.View> viewProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public IdentifyPresenter get() {
    return provideInstance(userRepositoryProvider, viewProvider);
  }

  public static IdentifyPresenter provideInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<IdentifyContract.View> viewProvider) {
    // The repository is fetched before the view, matching the constructor's argument order.
    return new IdentifyPresenter(userRepositoryProvider.get(), viewProvider.get());
  }

  public static IdentifyPresenter_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<IdentifyContract.View> viewProvider) {
    return new IdentifyPresenter_Factory(userRepositoryProvider, viewProvider);
  }

  public static IdentifyPresenter newInstance(UserRepository userRepository,
      IdentifyContract.View view) {
    return new IdentifyPresenter(userRepository, view);
  }
}
