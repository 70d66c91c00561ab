/*
 * Builds SettingOrderPresenter instances and puts them on a SettingOrderFragment. A Builder
 * collects a SettingOrderModule and an AppComponent, and both are required. build() copies them
 * into the component. After that, each inject call creates a presenter from the module's view and
 * the app component's duty and user repositories, and stores it on the fragment.
 */
package anda.travel.driver.ui.order.setting.order.di;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.ui.order.setting.order.SettingOrderFragment;
import anda.travel.driver.ui.order.setting.order.SettingOrderFragment_MembersInjector;
import anda.travel.driver.ui.order.setting.order.SettingOrderPresenter;

import dagger.internal.Preconditions;

public final class DaggerSettingOrderComponent implements SettingOrderComponent {
  private SettingOrderModule module;
  private AppComponent appComponent;

  private DaggerSettingOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached, so each call makes a new presenter, and injecting the same fragment twice
   * replaces its presenter with a different instance. A null repository from the app component
   * stops here as a NullPointerException and never reaches the presenter.
   */
  private SettingOrderPresenter createPresenter(){
    return new SettingOrderPresenter(
        SettingOrderModule_ProvideSettingOrderContractViewFactory.provideViewNonNull(module),
        Preconditions.checkNotNull(
            appComponent.getDutyRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method")
    );
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SettingOrderFragment fragment) {
    injectFragment(fragment);
  }

  private SettingOrderFragment injectFragment(SettingOrderFragment instance) {
    SettingOrderFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private SettingOrderModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must have run first. A missing module is reported before a missing app
     * component, and each is reported as an IllegalStateException naming the absent type.
     */
    public SettingOrderComponent build() {
      if (module == null) {
        throw new IllegalStateException(SettingOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingOrderComponent(this);
    }

    public Builder module(SettingOrderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
