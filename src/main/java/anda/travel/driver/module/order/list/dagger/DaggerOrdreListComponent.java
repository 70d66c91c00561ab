/*
 * Creates OrderListPresenter from an OrderListModule and an AppComponent, and injects it into
 * OrderListFragment. build requires both dependencies. After that, every inject call builds a new
 * presenter with the module's view and the order, user and duty repositories from the app
 * component.
 */
package anda.travel.driver.module.order.list.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.list.OrderListFragment;
import anda.travel.driver.module.order.list.OrderListFragment_MembersInjector;
import anda.travel.driver.module.order.list.OrderListPresenter;

import dagger.internal.Preconditions;

public final class DaggerOrdreListComponent implements OrderListComponent {
  private AppComponent appComponent;

  private OrderListModule orderListModule;

  private DaggerOrdreListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null view or repository throws NullPointerException with the quoted message instead of
   * reaching the presenter. Nothing is cached between calls.
   */
  private OrderListPresenter getOrderListPresenter() {
    return new OrderListPresenter(
        Preconditions.checkNotNull(orderListModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getDutyRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.orderListModule = builder.orderListModule;
  }

  @Override
  public void inject(OrderListFragment fragment) {
    injectOrderListFragment(fragment);
  }

  /**
   * Returns the same instance it was given, once its presenter field has been set.
   */
  private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
    OrderListFragment_MembersInjector.injectPresenter(instance, getOrderListPresenter());
    return instance;
  }

  public static final class Builder {
    private OrderListModule orderListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public OrderListComponent build() {
      // Missing dependencies fail here with IllegalStateException naming the class, not later at
      // inject.
      if (orderListModule == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrdreListComponent(this);
    }

    public Builder orderListModule(OrderListModule orderListModule) {
      // Rejects null at once with NullPointerException.
      this.orderListModule = Preconditions.checkNotNull(orderListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
