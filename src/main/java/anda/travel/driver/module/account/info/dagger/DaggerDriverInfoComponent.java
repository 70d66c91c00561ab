package anda.travel.driver.module.account.info.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.info.DriverInfoContract;

import dagger.internal.Preconditions;

/**
 * Only AppComponent is required. build throws IllegalStateException if it was never set.
 */
public final class DaggerDriverInfoComponent implements DriverInfoComponent {
  private DaggerDriverInfoComponent(Builder builder) {

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DriverInfoContract.View fragment) {
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public DriverInfoComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverInfoComponent(this);
    }

    /**
     * The module is null-checked and then dropped, so passing one has no effect beyond rejecting
     * null.
     */
    @Deprecated
    public Builder setDriverInfoModule(DriverInfoMoudle driverInfoModule) {
      Preconditions.checkNotNull(driverInfoModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
