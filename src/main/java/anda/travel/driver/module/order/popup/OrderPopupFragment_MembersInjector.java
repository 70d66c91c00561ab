/*
 * Fills an OrderPopupFragment's presenter field: the constructor or create stores a Provider, and
 * each injectMembers call takes one presenter from it and passes it to injectPresenter, which
 * writes the field directly.
 */
package anda.travel.driver.module.order.popup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPopupFragment_MembersInjector implements MembersInjector<OrderPopupFragment> {
  private final Provider<OrderPopupPresenter> presenterProvider;

  public OrderPopupFragment_MembersInjector(Provider<OrderPopupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderPopupFragment> create(
      Provider<OrderPopupPresenter> presenterProvider) {
    return new OrderPopupFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderPopupFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      OrderPopupFragment instance, OrderPopupPresenter presenter) {
    // Plain field write, so presenter cannot be private in OrderPopupFragment.
    instance.presenter = presenter;
  }
}
