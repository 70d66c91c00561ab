/*
 * Builds LoginPresenter instances from four providers: the login view and the user, dispatch and
 * duty repositories. get delegates to provideInstance, which calls each provider once per
 * presenter and passes the results to the constructor in that order. newLoginPresenter skips the
 * providers for callers that already hold the four dependencies, and create only wraps the
 * constructor.
 */
package anda.travel.driver.module.login;

import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Providers are stored but not resolved here, so dependencies are fetched only when get runs.
   */
  private final Provider<LoginContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  public LoginPresenter_Factory(Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // Nothing is cached: each call builds a new presenter with freshly fetched dependencies.
    return provideInstance(
        viewProvider,
        userRepositoryProvider,
        dispatchRepositoryProvider,
        dutyRepositoryProvider);
  }

  public static LoginPresenter provideInstance(
      Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    // Arguments follow the constructor's order of view, user, dispatch and duty; if any provider
    // throws, the presenter is never built.
    return new LoginPresenter(
        viewProvider.get(),
        userRepositoryProvider.get(),
        dispatchRepositoryProvider.get(),
        dutyRepositoryProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new LoginPresenter_Factory(
        viewProvider,
        userRepositoryProvider,
        dispatchRepositoryProvider,
        dutyRepositoryProvider);
  }

  /** Proxies {@link LoginPresenter#LoginPresenter(LoginContract.View, UserRepository, DispatchRepository, DutyRepository)}. */
  public static LoginPresenter newLoginPresenter(
      LoginContract.View view, UserRepository userRepository,
      DispatchRepository dispatchRepository, DutyRepository dutyRepository) {
    return new LoginPresenter(view, userRepository, dispatchRepository, dutyRepository);
  }
}
