/*
 * Builds the objects for the fee confirmation screen. A caller gets a Builder from newBuilder,
 * supplies a PriceCheckModule and an AppComponent, then calls build, which stops if either one is
 * missing. Each call to inject creates a new PriceCheckPresenter from the module's view and four
 * repositories taken from the AppComponent, and hands it to the activity. The builder's two
 * references are copied once at construction, so changing the builder afterwards does not affect
 * an existing component.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.price.PriceCheckActivity;
import anda.travel.driver.module.order.price.PriceCheckActivity_MembersInjector;
import anda.travel.driver.module.order.price.PriceCheckPresenter;

import dagger.internal.Preconditions;

/**
 * PriceCheckComponent dagger
 * <p>
 */
public final class DaggerPriceCheckComponent implements PriceCheckComponent {

    private PriceCheckModule module;
    private AppComponent appComponent;

    private DaggerPriceCheckComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Creates a new presenter on every call and caches nothing. Each repository getter result is
     * null-checked, so a null from AppComponent throws NullPointerException here, before the
     * presenter is built.
     */
    private PriceCheckPresenter priceCheckPresenter() {
        return new PriceCheckPresenter(
                PriceCheckModule_ProvideViewFactory.checkedProvideView(module),
                Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getAnalyzeRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDutyRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(PriceCheckActivity activity) {
        injectPriceCheckActivity(activity);
    }

    /**
     * Passes the newly built presenter to the activity's injector and returns the same activity.
     * inject ignores the returned value.
     */
    private PriceCheckActivity injectPriceCheckActivity(PriceCheckActivity instance) {
        PriceCheckActivity_MembersInjector.setPresenter(instance, priceCheckPresenter());
        return instance;
    }

    /**
     * BUILDER
     */
    public static final class Builder {
        private PriceCheckModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are required. For example, calling build() after only module(...)
         * fails the AppComponent check with an IllegalStateException that names that class.
         */
        public PriceCheckComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(PriceCheckModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPriceCheckComponent(this);
        }

        /**
         * A null argument is rejected here, so it fails at the setter rather than at build().
         */
        public Builder module(PriceCheckModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
