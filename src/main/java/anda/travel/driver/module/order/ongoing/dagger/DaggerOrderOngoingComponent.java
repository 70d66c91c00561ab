/*
 * Implements OrderOngoingComponent by building an OrderOngoingPresenter and setting it on a
 * fragment. A Builder must receive both an OrderOngoingModule and an AppComponent before build().
 * inject() then creates a presenter from the module's view and five repositories taken from the
 * AppComponent, and hands it to the fragment's members injector. The two dependencies are copied
 * once in initialize and never changed afterwards.
 */
package anda.travel.driver.module.order.ongoing.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.ongoing.OrderOngoingFragment;
import anda.travel.driver.module.order.ongoing.OrderOngoingFragment_MembersInjector;
import anda.travel.driver.module.order.ongoing.OrderOngoingPresenter;

import dagger.internal.Preconditions;

public final class DaggerOrderOngoingComponent implements OrderOngoingComponent {
  private AppComponent appComponent;

  private OrderOngoingModule module;

  private DaggerOrderOngoingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is built on every call, so injecting the same fragment twice replaces its
   * presenter. Each repository from the AppComponent is null-checked, and a null throws
   * NullPointerException with the message shown.
   */
  private OrderOngoingPresenter newPresenter() {
    return new OrderOngoingPresenter(
        OrderOngoingModule_ProvideViewFactory.provideNonNullView(module),
        Preconditions.checkNotNull(
            appComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getAnalyzeRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getDutyRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getUploadPointRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(OrderOngoingFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Sets the presenter field through the members injector and returns the same instance it was
   * given.
   */
  private OrderOngoingFragment injectFragment(OrderOngoingFragment instance) {
    OrderOngoingFragment_MembersInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private OrderOngoingModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called; a missing one fails here with IllegalStateException
     * naming the type, rather than later during injection.
     */
    public OrderOngoingComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderOngoingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderOngoingComponent(this);
    }

    public Builder module(OrderOngoingModule module) {
      // Passing null fails at once with NullPointerException, so build() never sees a null that
      // was set explicitly.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
