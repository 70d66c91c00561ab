/*
 * Builds OrderPayActivity's presenter and hands it to the activity. A Builder collects an
 * OrderPayModule and an AppComponent, build() rejects a missing one, and the component stores
 * both. Each inject call creates a new OrderPayPresenter from the module's view and the app
 * component's order and user repositories, then assigns it through the members injector. Nothing
 * is cached between calls, so two injections give two separate presenters.
 */
package anda.travel.driver.module.order.pay.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.pay.OrderPayActivity;
import anda.travel.driver.module.order.pay.OrderPayActivity_MembersInjector;
import anda.travel.driver.module.order.pay.OrderPayPresenter;

import dagger.internal.Preconditions;

/**
 * 依赖Component Dagger2会自动创建类
 */
public final class DaggerOrderPayComponent implements OrderPayComponent {

    private OrderPayModule orderPayModule;

    private AppComponent appComponent;

    private DaggerOrderPayComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OrderPayActivity orderPayActivity) {
        injectActivity(orderPayActivity);
    }

    /**
     * The presenter is built here, at injection time, so it is the activity instance's own
     * presenter rather than one shared with earlier injections.
     */
    private OrderPayActivity injectActivity(OrderPayActivity instance) {
        OrderPayActivity_MembersInjector.injectPresenter(
                instance, getPresenter());
        return instance;
    }

    private void initialize(final Builder builder) {
        this.orderPayModule = builder.module;
        this.appComponent = builder.appComponent;

    }

    /**
     * Arguments follow the presenter constructor's order: view, order repository, then user
     * repository. A null repository from the app component throws NullPointerException here with
     * the given message, so the presenter is never built with it.
     */
    private OrderPayPresenter getPresenter() {
        return new OrderPayPresenter(
                OrderPayModule_ProvideViewFactory.proxyInstance(orderPayModule),
                Preconditions.checkNotNull(appComponent.getOrderRepository(),
                        "Cannot return null from a " +
                                "non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable" +
                                " component method"));
    }

    static public final class Builder {

        private OrderPayModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must be called before build(). If either was skipped, build() throws
         * IllegalStateException naming that type.
         */
        public OrderPayComponent build() {
            if (module == null) {
                throw new IllegalStateException(OrderPayModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " " +
                        "must be set");
            }
            return new DaggerOrderPayComponent(this);
        }

        /**
         * A null argument throws at once, so build() only sees a null module when this setter was
         * never called.
         */
        public Builder orderPayModule(OrderPayModule orderPayModule) {
            this.module = Preconditions.checkNotNull(orderPayModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
