/*
 * Injects SP and UserRepository into LaunchActivity's package-visible fields, pulling one value
 * from each provider per injectMembers call.
 */
package anda.travel.driver.module.launch;

import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<SP> spProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LaunchActivity_MembersInjector(
      Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
    this.spProvider = spProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
    return new LaunchActivity_MembersInjector(spProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // Each call asks both providers afresh, so sharing across injections depends on each
    // provider's scope.
    setSp(instance, spProvider.get());
    setUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * These static setters write the fields directly, so LaunchActivity must keep sp and
   * userRepository non-private for this class to compile.
   */
  public static void setSp(LaunchActivity instance, SP sp) {
    instance.sp = sp;
  }

  public static void setUserRepository(
      LaunchActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
