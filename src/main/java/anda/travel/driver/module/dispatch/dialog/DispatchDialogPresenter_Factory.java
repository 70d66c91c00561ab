/*
 * Builds DispatchDialogPresenter instances from providers of its view, its user repository and its
 * dispatch repository. get() hands the three stored providers to provideInstance, which resolves
 * each one and calls the presenter constructor. create wraps providers in a new factory, and
 * newDispatchDialogPresenter skips providers entirely and takes finished instances.
 */
package anda.travel.driver.module.dispatch.dialog;

import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link DispatchDialogPresenter}.
 */
public final class DispatchDialogPresenter_Factory
    implements Factory<DispatchDialogPresenter> {
  private final Provider<DisPatchDialogContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  public DispatchDialogPresenter_Factory(
      Provider<DisPatchDialogContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  /**
   * Builds a new presenter on every call; nothing is cached here, so any sharing must come from
   * the providers themselves.
   */
  @Override
  public DispatchDialogPresenter get() {
    return provideInstance(viewProvider, userRepositoryProvider, dispatchRepositoryProvider);
  }

  public static DispatchDialogPresenter provideInstance(
      Provider<DisPatchDialogContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    // Providers are resolved in constructor-argument order: view, then user repository, then
    // dispatch repository.
    return new DispatchDialogPresenter(
        viewProvider.get(), userRepositoryProvider.get(), dispatchRepositoryProvider.get());
  }

  public static DispatchDialogPresenter_Factory create(
      Provider<DisPatchDialogContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new DispatchDialogPresenter_Factory(viewProvider, userRepositoryProvider, dispatchRepositoryProvider);
  }

  /**
   * Proxies {@link DispatchDialogPresenter#DispatchDialogPresenter(DisPatchDialogContract.View, UserRepository, DispatchRepository)}.
   */
  public static DispatchDialogPresenter newDispatchDialogPresenter(
      DisPatchDialogContract.View view, UserRepository userRepository,
      DispatchRepository dispatchRepository) {
    // Does no null checks; whatever is passed goes to the constructor as is.
    return new DispatchDialogPresenter(view, userRepository, dispatchRepository);
  }
}
