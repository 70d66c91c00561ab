/*
 * Builds the objects for the bill detail screen. A caller gets a Builder from newBuilder, supplies
 * a PriceDetailModule and an AppComponent, and calls build, which throws if either is missing.
 * Each inject call creates a new PriceDetailPresenter from the module's view plus the order and
 * user repositories of the AppComponent, then sets it on the activity. The component keeps only
 * the two references copied from the builder when it is constructed.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.price.PriceDetailActivity;
import anda.travel.driver.module.order.price.PriceDetailActivity_MembersInjector;
import anda.travel.driver.module.order.price.PriceDetailPresenter;

import dagger.internal.Preconditions;

/**
 * 账单明细界面
 * <p>
 */
public final class DaggerPriceDetailComponent implements PriceDetailComponent {

    private PriceDetailModule priceDetailModule;
    private AppComponent appComponent;

    private DaggerPriceDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void inject(PriceDetailActivity activity) {
        injectPriceDetailActivity(activity);
    }

    /**
     * Creates a presenter on each call with no caching. A null repository from AppComponent or a
     * null view from the module throws NullPointerException before the constructor runs.
     */
    private PriceDetailPresenter pricePresenter() {
        return new PriceDetailPresenter(
                PriceDetailModule_ProvideViewFactory.checkedProvideView(priceDetailModule),
                Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final Builder builder) {
        this.priceDetailModule = builder.priceDetailModule;
        this.appComponent = builder.appComponent;
    }

    /**
     * Unlike the other price screens, this one goes through the injector's injectPresenter method.
     * The presenter is set on the activity passed in, which is then returned.
     */
    private PriceDetailActivity injectPriceDetailActivity(PriceDetailActivity instance) {
        PriceDetailActivity_MembersInjector.injectPresenter(instance, pricePresenter());
        return instance;
    }

    /**
     * BUILDER
     */
    public static final class Builder {
        private PriceDetailModule priceDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module first, then the AppComponent. The exception names whichever one is
         * missing first.
         */
        public PriceDetailComponent build() {
            if (this.priceDetailModule == null) {
                throw new IllegalStateException(PriceDetailModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPriceDetailComponent(this);
        }

        /**
         * A null argument fails here immediately, not later in build().
         */
        public Builder priceDetailModule(PriceDetailModule priceDetailModule) {
            this.priceDetailModule = Preconditions.checkNotNull(priceDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
