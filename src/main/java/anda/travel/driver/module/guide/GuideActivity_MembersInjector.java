/*
 * Injects SP and UserRepository into GuideActivity's package-visible fields, pulling one value
 * from each provider per injectMembers call.
 */
package anda.travel.driver.module.guide;

import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<SP> spProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GuideActivity_MembersInjector(
      Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
    this.spProvider = spProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
    return new GuideActivity_MembersInjector(spProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    // Providers are asked on every call, so whether two injections share an instance depends on
    // each provider's scope.
    setSp(instance, spProvider.get());
    setUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * These static setters assign the fields directly, which is why those fields in GuideActivity
   * cannot be private.
   */
  public static void setSp(GuideActivity instance, SP sp) {
    instance.sp = sp;
  }

  public static void setUserRepository(
      GuideActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
