package anda.travel.driver.module.account.center.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.center.DriverCenterContract;

import dagger.internal.Preconditions;

/**
 * Built only through builder(); the private constructor keeps the AppComponent requirement
 * enforced in build().
 */
public final class DaggerDriverCenterComponent implements DriverCenterComponent {
    private DaggerDriverCenterComponent(Builder builder) {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(DriverCenterContract.View view) {
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        @Deprecated
        public Builder driverCenterModule(DriverCenterModule driverCenterModule) {
            Preconditions.checkNotNull(driverCenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here at once, so build() can only fail when this setter was
            // never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming AppComponent if appComponent() was not set first.
         */
        public DriverCenterComponent build() {
            if (this.appComponent != null) {
                return new DaggerDriverCenterComponent(this);
            }
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
    }
}
