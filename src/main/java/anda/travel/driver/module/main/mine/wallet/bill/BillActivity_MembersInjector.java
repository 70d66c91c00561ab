/*
 * Dagger members injector that fills BillActivity's presenter field from a provider. injectMembers
 * goes through injectPresenter to the static setPresenter, which DaggerBillComponent also calls
 * directly with a presenter it has just built.
 */
package anda.travel.driver.module.main.mine.wallet.bill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillActivity_MembersInjector implements MembersInjector<BillActivity> {

  private final Provider<BillPresenter> presenterProvider;

  public BillActivity_MembersInjector(Provider<BillPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillActivity> create(Provider<BillPresenter> presenterProvider) {
    return new BillActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(BillActivity instance) {
    // Each injection takes a new value from the provider.
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(BillActivity instance, BillPresenter presenter) {
    instance.presenter = presenter;
  }
}
