/*
 * Injects DriverCenterFragment's fields by supplying its presenter. injectMembers goes through
 * injectFragment to injectPresenter, which takes a presenter from the provider and assigns it to
 * the fragment's package-private field.
 */
package anda.travel.driver.module.account.center;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverCenterFragment_MembersInjector implements MembersInjector<DriverCenterFragment> {
  private final Provider<DriverCenterPresenter> presenterProvider;

  public DriverCenterFragment_MembersInjector(Provider<DriverCenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverCenterFragment> create(
      Provider<DriverCenterPresenter> presenterProvider) {
    return new DriverCenterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverCenterFragment instance) {
    injectFragment(instance);
  }

  /**
   * Each call asks the provider again, so whether repeated injections share one presenter depends
   * on the provider passed in.
   */
  public void injectFragment(DriverCenterFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a presenter can be assigned without an injector instance.
   */
  public static void injectPresenter(DriverCenterFragment instance,
      DriverCenterPresenter presenter) {
    instance.presenter = presenter;
  }
}
