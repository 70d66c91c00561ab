/*
 * Builds the driver center screen's dependency graph and injects its fragment. A Builder collects
 * a DriverCenterModule and an AppComponent, and build() refuses to go on unless both are set.
 * inject() then constructs a DriverCenterPresenter from the module's view and the app component's
 * user repository, and assigns it to the fragment.
 */
package anda.travel.driver.module.account.center.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.center.DriverCenterFragment;
import anda.travel.driver.module.account.center.DriverCenterFragment_MembersInjector;
import anda.travel.driver.module.account.center.DriverCenterPresenter;

import dagger.internal.Preconditions;

public final class DaggerDriverCenterComponent implements DriverCenterComponent {
    private DriverCenterModule driverCenterModule;
    private AppComponent appComponent;

    private DaggerDriverCenterComponent(Builder builder) {
        this.driverCenterModule = builder.driverCenterModule;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(DriverCenterFragment fragment) {
        // Each call constructs a new presenter and caches nothing, so injecting twice gives two
        // presenters. A null repository from the app component fails here with
        // NullPointerException.
        DriverCenterFragment_MembersInjector.injectPresenter(fragment, new DriverCenterPresenter(
                DriverCenterModule_ProvideDriverCenterContractViewFactory.proxyProvideView(driverCenterModule),
                Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method")));
    }

    public static final class Builder {
        private DriverCenterModule driverCenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder driverCenterModule(DriverCenterModule driverCenterModule) {
            // The setter rejects null at once, so the checks in build() only catch a setter that
            // was never called.
            this.driverCenterModule = Preconditions.checkNotNull(driverCenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module is checked before the app component, so when both are missing the message
         * names only the module.
         */
        public DriverCenterComponent build() {
            if (this.driverCenterModule == null) {
                throw new IllegalStateException(DriverCenterModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent != null) {
                return new DaggerDriverCenterComponent(this);
            }
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
    }
}
