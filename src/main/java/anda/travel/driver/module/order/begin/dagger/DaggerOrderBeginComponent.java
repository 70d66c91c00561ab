/*
 * Dagger component implementation that builds an OrderBeginPresenter from the module's view and
 * the user, order and dispatch repositories of AppComponent, then assigns it to an
 * OrderBeginFragment. It is obtained with builder() and needs both the module and the app
 * component set before build(). inject() can then be called for each fragment.
 */
package anda.travel.driver.module.order.begin.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.begin.OrderBeginFragment;
import anda.travel.driver.module.order.begin.OrderBeginFragment_MembersInjector;
import anda.travel.driver.module.order.begin.OrderBeginPresenter;

import dagger.internal.Preconditions;

public final class DaggerOrderBeginComponent implements OrderBeginComponent {
  private OrderBeginModule orderBeginModule;

  private AppComponent appComponent;

  private DaggerOrderBeginComponent(Builder builder) {
    this.orderBeginModule = builder.orderBeginModule;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached: every call creates a presenter. Each constructor argument is checked for
   * null, and the NullPointerException says which kind of method returned it.
   */
  private OrderBeginPresenter getOrderBeginPresenter() {
    return new OrderBeginPresenter(
        Preconditions.checkNotNull(orderBeginModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getDispatchRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(OrderBeginFragment fragment) {
    // Uses the fragment's members injector, which assigns the presenter field directly.
    OrderBeginFragment_MembersInjector.injectPresenter(fragment, getOrderBeginPresenter());
  }

  public static final class Builder {
    private OrderBeginModule orderBeginModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrderBeginComponent build() {
      // Both inputs must be set, and the exception names the missing class. For example, build()
      // with only orderBeginModule set fails on AppComponent.
      if (orderBeginModule == null) {
        throw new IllegalStateException(OrderBeginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderBeginComponent(this);
    }

    public Builder orderBeginModule(OrderBeginModule orderBeginModule) {
      // A null argument fails immediately here rather than later at build().
      this.orderBeginModule = Preconditions.checkNotNull(orderBeginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
