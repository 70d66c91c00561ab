/*
 * Fills the userRepository field of a FirstLoginActivity from a Provider, asking the provider for
 * a repository on each injectMembers call. The static injectUserRepository sets the field directly
 * without a provider.
 */
package anda.travel.driver.module.account.firstlogin;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstLoginActivity_MembersInjector implements MembersInjector<FirstLoginActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public FirstLoginActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<FirstLoginActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new FirstLoginActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(FirstLoginActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Writes straight to the activity's package-private field, which is why this class shares the
   * activity's package.
   */
  public static void injectUserRepository(FirstLoginActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
