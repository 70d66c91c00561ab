/*
 * Builds the presenter for the order complaint screen and hands it to the activity. A caller gets
 * a Builder, must set both the module and the app component before build(), and then calls inject
 * with the activity. Each inject call creates a new presenter from the module's view and the user
 * and order repositories exposed by the app component. Nothing is cached between calls.
 */
package anda.travel.driver.module.order.complain.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.complain.OrderComplainActivity;
import anda.travel.driver.module.order.complain.OrderComplainActivity_MembersInjector;
import anda.travel.driver.module.order.complain.OrderComplainPresenter;

import dagger.internal.Preconditions;

public final class DaggerOrderComplainComponent implements OrderComplainComponent {

    private OrderComplainModule module;
    private AppComponent appComponent;

    /**
     * Creates a builder for this component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only the Builder calls this, and only after build() has checked that both dependencies are
     * present.
     */
    private DaggerOrderComplainComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Presenter OrderComplainPresenter 依赖View  {@link OrderComplainModule_ProvideViewFactory#proxyProvideView(OrderComplainModule)}
     *
     * @return OrderComplainPresenter
     */
    private OrderComplainPresenter providePresenter() {
        // A null view or a null repository fails here with a NullPointerException carrying this
        // message, so it never reaches the presenter.
        return new OrderComplainPresenter(OrderComplainModule_ProvideViewFactory.proxyProvideView(module),
                Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(OrderComplainActivity activity) {
        injectActivity(activity);
    }

    private OrderComplainActivity injectActivity(OrderComplainActivity instance) {
        // The presenter is built fresh for this call and set on the activity through the members
        // injector.
        OrderComplainActivity_MembersInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    public static final class Builder {
        private OrderComplainModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both checks run before construction, so a missing dependency is reported by name as an
         * IllegalStateException. For example, calling build() without setAppComponent names
         * AppComponent.
         */
        public OrderComplainComponent build() {
            if (module == null) {
                throw new IllegalStateException(OrderComplainModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderComplainComponent(this);
        }

        public Builder setModule(OrderComplainModule module) {
            // Passing null throws at once, so build() only sees null for a setter that was never
            // called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
