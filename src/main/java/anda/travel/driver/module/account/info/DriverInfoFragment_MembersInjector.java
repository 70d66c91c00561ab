/*
 * Fills DriverInfoFragment's presenter field: injectMembers takes a fresh value from the provider
 * on every call, while the static injectPresenter assigns a given presenter directly, and
 * DaggerDriverInfoComponent uses it that way. The field is package-private, so this class sits in
 * the fragment's package.
 */
package anda.travel.driver.module.account.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverInfoFragment_MembersInjector implements MembersInjector<DriverInfoFragment> {
  private final Provider<DriverInfoPresenter> presenterProvider;

  public DriverInfoFragment_MembersInjector(Provider<DriverInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverInfoFragment> create(Provider<DriverInfoPresenter> presenterProvider) {
    return new DriverInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DriverInfoFragment instance, DriverInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
