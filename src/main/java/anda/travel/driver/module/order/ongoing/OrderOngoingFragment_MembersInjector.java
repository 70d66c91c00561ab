/*
 * Dagger members injector that sets the fragment's presenter field from a provider. injectMembers
 * takes a new value from the provider on each call, and the static injectPresenter writes the
 * field directly.
 */
package anda.travel.driver.module.order.ongoing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderOngoingFragment_MembersInjector implements MembersInjector<OrderOngoingFragment> {
  private final Provider<OrderOngoingPresenter> presenterProvider;

  public OrderOngoingFragment_MembersInjector(Provider<OrderOngoingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderOngoingFragment> create(
      Provider<OrderOngoingPresenter> presenterProvider) {
    return new OrderOngoingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderOngoingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets the field directly, so presenter must stay non-private in OrderOngoingFragment.
   */
  public static void injectPresenter(OrderOngoingFragment instance, OrderOngoingPresenter presenter) {
    instance.presenter = presenter;
  }
}
