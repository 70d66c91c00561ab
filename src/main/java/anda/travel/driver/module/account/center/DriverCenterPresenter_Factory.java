/*
 * Builds DriverCenterPresenter from a view provider and a user repository provider. get() and
 * createPresenter() go through provideInstance, which pulls one value from each provider and calls
 * the presenter's constructor. create() wraps the two providers in a factory, and newInstance()
 * builds a presenter straight from values it is given.
 */
package anda.travel.driver.module.account.center;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverCenterPresenter_Factory implements Factory<DriverCenterPresenter> {
  private final Provider<DriverCenterContract.View> viewProvider;

  private final Provider<UserRepository> repositoryProvider;

  public DriverCenterPresenter_Factory(
      Provider<DriverCenterContract.View> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call constructs a new presenter, reading both providers again.
   */
  @Override
  public DriverCenterPresenter get() {
    return createPresenter();
  }

  public DriverCenterPresenter createPresenter() {
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static DriverCenterPresenter provideInstance(
      Provider<DriverCenterContract.View> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    return new DriverCenterPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static DriverCenterPresenter_Factory create(
      Provider<DriverCenterContract.View> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    return new DriverCenterPresenter_Factory(viewProvider, repositoryProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies the view and repository.
   */
  public static DriverCenterPresenter newInstance(DriverCenterContract.View view,
      UserRepository repository) {
    return new DriverCenterPresenter(view, repository);
  }
}
