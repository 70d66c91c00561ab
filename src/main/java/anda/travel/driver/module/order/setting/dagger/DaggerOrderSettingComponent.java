/*
 * Wires OrderSettingFragment. The builder collects an AppComponent and an OrderSettingModule, and
 * inject builds a presenter from the app component's repositories and the module's view, then
 * stores it in the fragment. No presenter is cached, so each inject call creates a new one.
 */
package anda.travel.driver.module.order.setting.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.setting.OrderSettingFragment;
import anda.travel.driver.module.order.setting.OrderSettingFragment_MembersInjector;
import anda.travel.driver.module.order.setting.OrderSettingPresenter;

import dagger.internal.Preconditions;

public final class DaggerOrderSettingComponent implements OrderSettingComponent {
  private AppComponent appComponent;

  private OrderSettingModule orderSettingModule;

  private DaggerOrderSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private OrderSettingPresenter providePresenter() {
    // Each repository is null-checked and throws NullPointerException with the given message if
    // the app component returns null; the view goes through the module factory's own null check.
    return new OrderSettingPresenter(Preconditions.checkNotNull(appComponent.getDutyRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), OrderSettingModule_ProvideOrderSettingContractViewFactory.provideNonNullView(orderSettingModule));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.orderSettingModule = builder.module;
  }

  @Override
  public void inject(OrderSettingFragment fragment) {
    injectFragment(fragment);
  }

  private OrderSettingFragment injectFragment(OrderSettingFragment instance) {
    OrderSettingFragment_MembersInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private OrderSettingModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required. build throws IllegalStateException naming the missing type,
     * and it checks the module first.
     */
    public OrderSettingComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderSettingComponent(this);
    }

    public Builder setModule(OrderSettingModule module) {
      // Null is rejected here right away rather than at build time.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
