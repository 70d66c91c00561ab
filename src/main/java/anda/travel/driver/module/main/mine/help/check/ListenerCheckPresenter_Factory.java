/*
 * Builds ListenerCheckPresenter instances from a view, a UserRepository and a DutyRepository. The
 * factory keeps three providers and calls each of them once per get(), so every get() yields a new
 * presenter. create() wraps providers into a factory, while newListenerCheckPresenter() takes
 * objects that are already resolved.
 */
package anda.travel.driver.module.main.mine.help.check;

import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListenerCheckPresenter_Factory implements Factory<ListenerCheckPresenter> {
  private final Provider<ListenerCheckContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  public ListenerCheckPresenter_Factory(
      Provider<ListenerCheckContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  @Override
  public ListenerCheckPresenter get() {
    // Delegates to provideInstance, so the instance path and the static path build the presenter
    // the same way.
    return provideInstance(viewProvider, userRepositoryProvider, dutyRepositoryProvider);
  }

  public static ListenerCheckPresenter provideInstance(
      Provider<ListenerCheckContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    // Java evaluates the arguments left to right, so the providers are called in the order view,
    // user repository, duty repository; a provider that throws stops the build before any
    // presenter exists.
    return new ListenerCheckPresenter(
        viewProvider.get(), userRepositoryProvider.get(), dutyRepositoryProvider.get());
  }

  public static ListenerCheckPresenter_Factory create(
      Provider<ListenerCheckContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new ListenerCheckPresenter_Factory(
        viewProvider, userRepositoryProvider, dutyRepositoryProvider);
  }

  /**
   * Passes the given objects straight to the constructor, with no providers and no null checks on
   * this path.
   */
  public static ListenerCheckPresenter newListenerCheckPresenter(
      ListenerCheckContract.View view,
      UserRepository userRepository,
      DutyRepository dutyRepository) {
    return new ListenerCheckPresenter(view, userRepository, dutyRepository);
  }
}
