/*
 * Fills the injected userRepository field of a LoginActivity. injectMembers takes an instance from
 * the provider and passes it to injectUserRepository, which writes the package-private field
 * directly.
 */
package anda.travel.driver.module.login;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public LoginActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // get is called again on each injection, so whether activities share one repository depends on
    // the provider's scope.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(LoginActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
