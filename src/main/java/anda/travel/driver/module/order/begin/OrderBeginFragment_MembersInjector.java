/*
 * Dagger injector that puts a presenter from the given provider into
 * OrderBeginFragment.mPresenter; create() builds it, and each injectMembers() call asks the
 * provider once.
 */
package anda.travel.driver.module.order.begin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderBeginFragment_MembersInjector implements dagger.MembersInjector<OrderBeginFragment> {
  private final Provider<OrderBeginPresenter> presenterProvider;

  public OrderBeginFragment_MembersInjector(Provider<OrderBeginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderBeginFragment> create(
      Provider<OrderBeginPresenter> presenterProvider) {
    return new OrderBeginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderBeginFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      OrderBeginFragment instance, OrderBeginPresenter presenter) {
    // The field is written directly, so mPresenter must stay non-private and the fragment must
    // stay in this package.
    instance.mPresenter = presenter;
  }
}
