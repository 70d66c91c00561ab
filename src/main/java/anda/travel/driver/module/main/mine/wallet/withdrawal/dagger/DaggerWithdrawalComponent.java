/*
 * Builds the object graph that gives the withdrawal screen its presenter. A caller gets a Builder,
 * sets both the module and the AppComponent, calls build, then calls inject on the activity. The
 * built component keeps these two inputs. On each inject call it creates a new WithdrawalPresenter
 * from the app component's user repository and the view the module supplies, then writes it into
 * the activity's presenter field.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity_MembersInjector;
import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalPresenter;

import dagger.internal.Preconditions;

public final class DaggerWithdrawalComponent implements WithdrawalComponent {

    private WithdrawalModule withdrawalModule;
    private AppComponent appComponent;

    private DaggerWithdrawalComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a fresh presenter on every call. A null user repository from the app component fails
     * at once with a NullPointerException carrying the given message, and so does a null view from
     * the module.
     */
    private WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter(Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
                WithdrawalModule_ProvideWithdrawalContractViewFactory.checkedProvideView(withdrawalModule));
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.withdrawalModule = builder.module;
    }

    @Override
    public void inject(WithdrawalActivity activity) {
        injectWithdrawalActivity(activity);
    }

    private WithdrawalActivity injectWithdrawalActivity(WithdrawalActivity instance) {
        WithdrawalActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private WithdrawalModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required: a missing module is reported first, then a missing app
         * component, each as an IllegalStateException that names the class.
         */
        public WithdrawalComponent build() {
            if (module == null) {
                throw new IllegalStateException(WithdrawalModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWithdrawalComponent(this);
        }

        /**
         * Passing null throws a NullPointerException here, before build ever runs.
         */
        public Builder module(WithdrawalModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
