/*
 * Sets OfflineDownloadFragment's presenter from a Provider. injectMembers and injectFragment take
 * a new value from the provider on each call. injectPresenter assigns the field directly, which
 * works because the field is package-visible and this class shares its package.
 */
package anda.travel.driver.module.offline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineDownloadFragment_MembersInjector
    implements MembersInjector<OfflineDownloadFragment> {
  private final Provider<OfflineDownloadPresenter> presenterProvider;

  public OfflineDownloadFragment_MembersInjector(
      Provider<OfflineDownloadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OfflineDownloadFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<OfflineDownloadFragment> create(
      Provider<OfflineDownloadPresenter> presenterProvider) {
    return new OfflineDownloadFragment_MembersInjector(presenterProvider);
  }

  /**
   * Overwrites any presenter already in the field.
   */
  public void injectFragment(OfflineDownloadFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      OfflineDownloadFragment instance, OfflineDownloadPresenter presenter) {
    instance.presenter = presenter;
  }
}
