/*
 * Sets the presenter field of an IdentityActivity from a Provider of IdentifyPresenter, fetching a
 * presenter on each injectMembers call. The static injectPresenter assigns a given presenter
 * directly.
 */
package anda.travel.driver.module.account.identity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityActivity_MembersInjector implements MembersInjector<IdentityActivity> {
  private final Provider<IdentifyPresenter> presenterProvider;

  public IdentityActivity_MembersInjector(Provider<IdentifyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IdentityActivity> create(
      Provider<IdentifyPresenter> presenterProvider) {
    return new IdentityActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IdentityActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the activity's package-private field, which is why this class sits in the activity's
   * package.
   */
  public static void injectPresenter(IdentityActivity instance,
      IdentifyPresenter presenter) {
    instance.presenter = presenter;
  }
}
