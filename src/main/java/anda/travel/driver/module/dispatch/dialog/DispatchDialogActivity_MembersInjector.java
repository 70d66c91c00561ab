/*
 * Injects a DispatchDialogActivity by writing a presenter and a user repository straight into its
 * fields, taken from the two providers given at creation. injectMembers runs injectActivity, which
 * calls the two static setters in a fixed order: presenter first, then user repository. The static
 * setters can also be called alone with ready instances, as DaggerDispatchDialogComponent does.
 */
package anda.travel.driver.module.dispatch.dialog;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchDialogActivity_MembersInjector implements MembersInjector<DispatchDialogActivity> {
  private final Provider<DispatchDialogPresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DispatchDialogActivity_MembersInjector(
      Provider<DispatchDialogPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<DispatchDialogActivity> create(
      Provider<DispatchDialogPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DispatchDialogActivity_MembersInjector(presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(DispatchDialogActivity instance) {
    injectActivity(instance);
  }

  /**
   * Calls get() on each provider on every injection, so the providers decide whether the activity
   * receives a new object or a shared one.
   */
  public void injectActivity(DispatchDialogActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectPresenter(DispatchDialogActivity instance,
      DispatchDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserRepository(DispatchDialogActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
