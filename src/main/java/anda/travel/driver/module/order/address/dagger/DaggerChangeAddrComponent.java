/*
 * Dagger component implementation that assembles a ChangeAddrPresenter from the module's view and
 * the app component's user repository, then stores it in a ChangeAddrActivity. Callers get a
 * builder from newBuilder(), set both the module and the app component, and call build() before
 * inject().
 */
package anda.travel.driver.module.order.address.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.address.ChangeAddrActivity;
import anda.travel.driver.module.order.address.ChangeAddrActivity_MembersInjector;
import anda.travel.driver.module.order.address.ChangeAddrPresenter;

import dagger.internal.Preconditions;

public final class DaggerChangeAddrComponent implements ChangeAddrComponent {
  private ChangeAddrModule changeAddrModule;

  private AppComponent appComponent;

  private DaggerChangeAddrComponent(Builder builder) {
    this.changeAddrModule = builder.changeAddrModule;
    this.appComponent = builder.appComponent;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Constructs a new presenter on every call, so each inject gets its own instance. A null from
   * either source fails with NullPointerException carrying the quoted message.
   */
  private ChangeAddrPresenter getChangeAddrPresenter() {
    return new ChangeAddrPresenter(
        Preconditions.checkNotNull(changeAddrModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ChangeAddrActivity activity) {
    // Goes through the activity's members injector, whose setPresenter writes the field.
    ChangeAddrActivity_MembersInjector.setPresenter(activity, getChangeAddrPresenter());
  }

  public static final class Builder {
    private ChangeAddrModule changeAddrModule;

    private AppComponent appComponent;

    private Builder() {}

    public ChangeAddrComponent build() {
      // Both inputs are mandatory: build() refuses to create a component with either one unset,
      // and the message names the missing class.
      if (changeAddrModule == null) {
        throw new IllegalStateException(ChangeAddrModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeAddrComponent(this);
    }

    public Builder changeAddrModule(ChangeAddrModule changeAddrModule) {
      // Rejects null when it is set, so build() only sees null for a setter that was never called.
      this.changeAddrModule = Preconditions.checkNotNull(changeAddrModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
