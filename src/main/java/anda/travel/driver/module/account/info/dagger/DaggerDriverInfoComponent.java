/*
 * Assembles the driver information screen: the Builder gathers a DriverInfoMoudle and an
 * AppComponent, and the private constructor copies them. inject builds a fresh DriverInfoPresenter
 * for the given fragment and stores it through DriverInfoFragment_MembersInjector. Because no
 * presenter is kept in a field, every inject call yields a new one.
 */
package anda.travel.driver.module.account.info.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.info.DriverInfoFragment;
import anda.travel.driver.module.account.info.DriverInfoFragment_MembersInjector;
import anda.travel.driver.module.account.info.DriverInfoPresenter;

import dagger.internal.Preconditions;

/**
 * build throws IllegalStateException unless the module and AppComponent were set.
 */
public final class DaggerDriverInfoComponent implements DriverInfoComponent {
  private DriverInfoMoudle driverInfoModule;
  private AppComponent appComponent;

  private DaggerDriverInfoComponent(Builder builder) {
    this.driverInfoModule = builder.driverInfoModule;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DriverInfoFragment fragment) {
    // The view comes from the module and the repository from AppComponent, in that order; if
    // either is null, NullPointerException is thrown with its quoted message before any presenter
    // is assigned.
    DriverInfoFragment_MembersInjector.injectPresenter(fragment, new DriverInfoPresenter(
        DriverInfoMoudle_ProvideDriverInfoContractViewFactory.proxyProvideDriverInfoContractView(driverInfoModule),
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method")));
  }

  public static final class Builder {
    private DriverInfoMoudle driverInfoModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public DriverInfoComponent build() {
      if (driverInfoModule == null) {
        throw new IllegalStateException(DriverInfoMoudle.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverInfoComponent(this);
    }

    public Builder setDriverInfoModule(DriverInfoMoudle driverInfoModule) {
      // A null argument throws NullPointerException here, so build only has to detect setters that
      // were never called.
      this.driverInfoModule = Preconditions.checkNotNull(driverInfoModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
