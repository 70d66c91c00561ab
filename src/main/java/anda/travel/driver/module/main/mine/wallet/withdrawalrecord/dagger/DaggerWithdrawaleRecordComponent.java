/*
 * Builds the object graph for the withdrawal record screen, which the record activity's onCreate
 * uses: set the app component and the module on the Builder, call build, then call inject. The
 * component holds both inputs. On each inject call it constructs a new WithdrawaleRecordPresenter
 * from the app component's user repository and the view the module returns, then stores it in the
 * activity's presenter field through the members injector.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity_MembersInjector;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordPresenter;

import dagger.internal.Preconditions;

public final class DaggerWithdrawaleRecordComponent implements WithdrawaleRecordComponent {

    private WithdrawaleRecordModule withdrawaleRecordModule;
    private AppComponent appComponent;

    private DaggerWithdrawaleRecordComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both arguments are checked: a null repository, or a null view from the module, throws a
     * NullPointerException with a message, so the presenter never receives null.
     */
    private WithdrawaleRecordPresenter createPresenter() {
        return new WithdrawaleRecordPresenter(Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
                WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory.checkedProvideView(withdrawaleRecordModule));
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.withdrawaleRecordModule = builder.module;
    }

    @Override
    public void inject(WithdrawaleRecordActivity activity) {
        injectWithdrawaleRecordActivity(activity);
    }

    private WithdrawaleRecordActivity injectWithdrawaleRecordActivity(WithdrawaleRecordActivity instance) {
        WithdrawaleRecordActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private WithdrawaleRecordModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module before the app component and throws an IllegalStateException naming
         * whichever is missing; the setters below have already rejected null values.
         */
        public WithdrawaleRecordComponent build() {
            if (module == null) {
                throw new IllegalStateException(WithdrawaleRecordModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWithdrawaleRecordComponent(this);
        }

        public Builder module(WithdrawaleRecordModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
