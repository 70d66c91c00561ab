/*
 * Builds the objects for the supplementary entry screen. The builder is obtained from builder()
 * rather than newBuilder, and must be given a PriceInputModule and an AppComponent before build
 * succeeds. Each inject call creates a new PriceInputPresenter from the module's view and the
 * order and user repositories of the AppComponent, then passes it to the activity through its
 * injector. The two references are copied from the builder once, when the component is
 * constructed.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.price.PriceInputActivity;
import anda.travel.driver.module.order.price.PriceInputActivity_MembersInjector;
import anda.travel.driver.module.order.price.PriceInputPresenter;

import dagger.internal.Preconditions;

/**
 * 补录界面
 * <p>
 */
public final class DaggerPriceInputComponent implements PriceInputComponent {

    private PriceInputModule priceInputModule;
    private AppComponent appComponent;

    private DaggerPriceInputComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PriceInputActivity activity) {
        injectPriceInputActivity(activity);
    }

    /**
     * Nothing is cached, so every call yields a separate presenter. A null from either repository
     * getter or from the module's view throws NullPointerException.
     */
    private PriceInputPresenter priceInputPresenter() {
        return new PriceInputPresenter(
                PriceInputModule_ProvideViewFactory.checkedProvideView(priceInputModule),
                Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final Builder builder) {
        this.priceInputModule = builder.priceInputModule;
        this.appComponent = builder.appComponent;
    }

    /**
     * Sets the presenter built just before on the activity and returns that same instance. inject
     * discards the return value.
     */
    private PriceInputActivity injectPriceInputActivity(PriceInputActivity instance) {
        PriceInputActivity_MembersInjector.setPresenter(instance, priceInputPresenter());
        return instance;
    }

    /**
     * BUILDER
     */
    public static final class Builder {
        private PriceInputModule priceInputModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException, naming the missing class, when either setter was never
         * called.
         */
        public PriceInputComponent build() {
            if (this.priceInputModule == null) {
                throw new IllegalStateException(PriceInputModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPriceInputComponent(this);
        }

        /**
         * Null is rejected at this setter.
         */
        public Builder priceInputModule(PriceInputModule priceInputModule) {
            this.priceInputModule = Preconditions.checkNotNull(priceInputModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
