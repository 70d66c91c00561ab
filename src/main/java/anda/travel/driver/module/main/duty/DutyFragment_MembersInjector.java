/*
 * Gives a DutyFragment its DutyPresenter, taken from a Dagger provider, by writing the fragment's
 * presenter field directly.
 */
package anda.travel.driver.module.main.duty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DutyFragment_MembersInjector implements MembersInjector<DutyFragment> {
  private final Provider<DutyPresenter> presenterProvider;

  public DutyFragment_MembersInjector(Provider<DutyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DutyFragment> create(Provider<DutyPresenter> presenterProvider) {
    return new DutyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DutyFragment instance) {
    // A new get() call is made for each injection, so whether fragments share one presenter
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field assignment requires presenter to be non-private and visible from this package.
   */
  public static void injectPresenter(DutyFragment instance, DutyPresenter presenter) {
    instance.presenter = presenter;
  }
}
