/*
 * Exposes OrderOngoingModule.provideView() as a Dagger factory for the contract view. Both get()
 * and provideInstance end in provideNonNullView, which calls the module and throws
 * NullPointerException if it returns null, so no null view reaches the presenter.
 */
package anda.travel.driver.module.order.ongoing.dagger;

import anda.travel.driver.module.order.ongoing.OrderOngoingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderOngoingModule_ProvideViewFactory
    implements Factory<OrderOngoingContract.View> {
  private final OrderOngoingModule module;

  public OrderOngoingModule_ProvideViewFactory(OrderOngoingModule module) {
    this.module = module;
  }

  @Override
  public OrderOngoingContract.View get() {
    return provideInstance(module);
  }

  public static OrderOngoingContract.View provideInstance(OrderOngoingModule module) {
    return provideNonNullView(module);
  }

  public static OrderOngoingModule_ProvideViewFactory create(OrderOngoingModule module) {
    return new OrderOngoingModule_ProvideViewFactory(module);
  }

  /**
   * Proxies {@link OrderOngoingModule#provideView()}
   */
  public static OrderOngoingContract.View provideNonNullView(OrderOngoingModule instance) {
    // Nothing is cached; each call returns whatever the module's provideView() returns at that
    // moment.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
