/*
 * Dagger members injector for OrderDetailFragment: injectMembers takes a presenter from the
 * provider and writes it into the fragment's package-private presenter field through
 * injectPresenter.
 */
package anda.travel.driver.module.order.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
  private final Provider<OrderDetailPresenter> presenterProvider;

  public OrderDetailFragment_MembersInjector(Provider<OrderDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailFragment> create(
      Provider<OrderDetailPresenter> presenterProvider) {
    return new OrderDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    // Each call asks the provider again, so whether fragments share one presenter depends on how
    // the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderDetailFragment instance, OrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
