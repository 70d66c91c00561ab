/*
 * Injects the activity's presenter field by direct assignment, which works because the field is
 * package-private and this class is in the same package. injectMembers fetches a presenter from
 * the provider on each call and hands it to injectPresenter.
 */
package anda.travel.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceDetailActivity_MembersInjector implements MembersInjector<PriceDetailActivity> {
  private final Provider<PriceDetailPresenter> presenterProvider;

  public PriceDetailActivity_MembersInjector(Provider<PriceDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PriceDetailActivity> create(
      Provider<PriceDetailPresenter> presenterProvider) {
    return new PriceDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PriceDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PriceDetailActivity instance, PriceDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
