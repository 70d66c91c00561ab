/*
 * Assembles DutyFragment's presenter by hand: a Builder collects a DutyModule and an AppComponent,
 * build() refuses to continue unless both are set, and inject() then creates a DutyPresenter and
 * stores it in the fragment. The presenter's view comes from the module, while its four
 * repositories come from the AppComponent.
 */
package anda.travel.driver.module.main.duty.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.duty.DutyFragment;
import anda.travel.driver.module.main.duty.DutyFragment_MembersInjector;
import anda.travel.driver.module.main.duty.DutyPresenter;

import dagger.internal.Preconditions;

/**
 * Duty Fragment Component
 */
public final class DaggerDutyComponent implements DutyComponent {
    private DutyModule dutyModule;

    private AppComponent appComponent;

    private DaggerDutyComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once per inject call, so each injection gets a new presenter; each repository getter is
     * checked, and a null return throws a NullPointerException carrying the given message.
     */
    private DutyPresenter buildPresenter() {
        return new DutyPresenter(DutyModule_ProvideDutyContractViewFactory.proxyProvideView(this.dutyModule),
                Preconditions.checkNotNull(this.appComponent.getDutyRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.appComponent.getDispatchRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Copies the builder's references; build() has already rejected missing values, so both fields
     * are non-null afterwards.
     */
    private void initialize(final Builder builder) {
        this.dutyModule = builder.module;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(DutyFragment fragment) {
        injectMembers(fragment);
    }

    private DutyFragment injectMembers(DutyFragment instance) {
        DutyFragment_MembersInjector.injectPresenter(instance, buildPresenter());
        return instance;
    }

    public static final class Builder {
        private DutyModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must be called first; a missing one raises IllegalStateException naming the
         * class that was not set.
         */
        public DutyComponent build() {
            if (module == null) {
                throw new IllegalStateException(DutyModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDutyComponent(this);
        }

        /**
         * Null is rejected here at once rather than left for build() to catch.
         */
        public Builder dutyModule(DutyModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
