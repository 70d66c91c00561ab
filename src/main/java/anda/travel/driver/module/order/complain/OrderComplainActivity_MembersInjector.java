/*
 * Assigns an OrderComplainActivity's presenter field, from the stored provider in injectMembers or
 * from a given presenter in injectPresenter.
 */
package anda.travel.driver.module.order.complain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderComplainActivity_MembersInjector implements MembersInjector<OrderComplainActivity> {
  private final Provider<OrderComplainPresenter> presenterProvider;

  public OrderComplainActivity_MembersInjector(Provider<OrderComplainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderComplainActivity> create(Provider<OrderComplainPresenter> presenterProvider) {
    return new OrderComplainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderComplainActivity instance) {
    // Gets a presenter from the provider on each call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderComplainActivity instance, OrderComplainPresenter presenter) {
    // Direct field write, so the activity's presenter field must stay non-private.
    instance.presenter = presenter;
  }
}
