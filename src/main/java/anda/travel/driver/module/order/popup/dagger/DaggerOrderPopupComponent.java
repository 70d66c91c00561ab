/*
 * Builds the dependency graph for the order popup fragment. A Builder collects an OrderPopupModule
 * and an AppComponent, and build() refuses to continue unless both were set. The component then
 * copies both into its own fields. Each inject call makes a fresh OrderPopupPresenter from the
 * module's view plus four repositories read from the AppComponent, and stores it in the fragment
 * through its members injector. No presenter is cached, so two inject calls on the same component
 * produce two separate presenters.
 */
package anda.travel.driver.module.order.popup.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.popup.OrderPopupFragment;
import anda.travel.driver.module.order.popup.OrderPopupFragment_MembersInjector;
import anda.travel.driver.module.order.popup.OrderPopupPresenter;

import dagger.internal.Preconditions;

public final class DaggerOrderPopupComponent implements OrderPopupComponent {
    private OrderPopupModule popupModule;

    private AppComponent appComponent;

    private DaggerOrderPopupComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A null view from the module, or a null repository from AppComponent, fails here with a
     * NullPointerException carrying the given message, before the presenter constructor runs.
     */
    private OrderPopupPresenter createPresenter() {
        return new OrderPopupPresenter(OrderPopupModule_ProvideOrderPopupContractViewFactory
            .provideNonNullView(popupModule), Preconditions.checkNotNull(
            appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions
            .checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions
            .checkNotNull(
                appComponent.getDispatchRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions
            .checkNotNull(
                appComponent.getDutyRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final Builder builder) {

        this.popupModule = builder.popupModule;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(OrderPopupFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Returns the same fragment it was given; inject ignores that return value.
     */
    private OrderPopupFragment injectFragment(OrderPopupFragment instance) {
        OrderPopupFragment_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private OrderPopupModule popupModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The setters already reject null, so a field can only be null here when its setter was
         * never called.
         */
        public OrderPopupComponent build() {
            if (popupModule == null) {
                throw new IllegalStateException(OrderPopupModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderPopupComponent(this);
        }

        public Builder setPopupModule(OrderPopupModule popupModule) {
            this.popupModule = Preconditions.checkNotNull(popupModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
