/*
 * Dagger members injector for the payment screen. It takes a presenter from the provider on each
 * injectMembers call and writes it straight into the activity's field.
 */
package anda.travel.driver.module.order.pay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPayActivity_MembersInjector implements MembersInjector<OrderPayActivity> {
  private final Provider<OrderPayPresenter> presenterProvider;

  public OrderPayActivity_MembersInjector(Provider<OrderPayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderPayActivity> create(Provider<OrderPayPresenter> presenterProvider) {
    return new OrderPayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderPayActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderPayActivity instance, OrderPayPresenter presenter) {
    instance.presenter = presenter;
  }
}
