/*
 * Fills a ReportActivity's userRepository field from a provider. This lets the application
 * component complete the activity's injection when it calls inject on it.
 */
package anda.travel.driver.module.report;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  /**
   * Asked once per injectMembers call; whether the same repository comes back each time depends on
   * how the provider was bound.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public ReportActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ReportActivity> create(Provider<UserRepository> userRepositoryProvider) {
    return new ReportActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    // Each injection pulls a fresh value from the provider and overwrites any repository already
    // in the field.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, so this type must stay in the same package as
   * ReportActivity.
   */
  public static void injectUserRepository(ReportActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
