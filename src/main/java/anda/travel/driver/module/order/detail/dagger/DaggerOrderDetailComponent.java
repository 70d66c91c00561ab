/*
 * Builds OrderDetailPresenter instances from an OrderDetailModule and an AppComponent, and injects
 * them into either detail fragment. The builder must receive both before build. The component then
 * keeps them and constructs a fresh presenter on every inject call, taking the view from the
 * module and the two repositories from the app component.
 */
package anda.travel.driver.module.order.detail.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.detail.AndaOrderDetailFragment;
import anda.travel.driver.module.order.detail.AndaOrderDetailFragment_MembersInjector;
import anda.travel.driver.module.order.detail.OrderDetailFragment;
import anda.travel.driver.module.order.detail.OrderDetailFragment_MembersInjector;
import anda.travel.driver.module.order.detail.OrderDetailPresenter;

import dagger.internal.Preconditions;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private AppComponent appComponent;

  private OrderDetailModule orderDetailModule;

  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached: each call returns a new presenter, so two injected fragments each get their
   * own. A null from provideView or from either repository throws NullPointerException with the
   * quoted message.
   */
  private OrderDetailPresenter getOrderDetailPresenter() {
    return new OrderDetailPresenter(
        Preconditions.checkNotNull(orderDetailModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.orderDetailModule = builder.orderDetailModule;
  }

  @Override
  public void inject(OrderDetailFragment fragment) {
    OrderDetailFragment_MembersInjector.injectPresenter(fragment, getOrderDetailPresenter());
  }

  @Override
  public void inject(AndaOrderDetailFragment fragment) {
    AndaOrderDetailFragment_MembersInjector.injectPresenter(fragment, getOrderDetailPresenter());
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public OrderDetailComponent build() {
      // Both dependencies are checked at build, so a missing one fails here with
      // IllegalStateException rather than at the first inject.
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      // Null is rejected as soon as it is set, with NullPointerException, before build ever runs.
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
