/*
 * Builds the password-modify injection graph. A Builder collects a PwdModifyModule and an
 * AppComponent, build() refuses to go on unless both are set, and the component copies them into
 * its two fields. Each inject call then creates a PwdModifyPresenter from the AppComponent's user
 * repository and the module's view, and stores it on the activity. Both setters must be called
 * before build(), in any order.
 */
package anda.travel.driver.module.account.modify.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.modify.PwdModifyActivity;
import anda.travel.driver.module.account.modify.PwdModifyActivity_MembersInjector;
import anda.travel.driver.module.account.modify.PwdModifyPresenter;

import dagger.internal.Preconditions;

public final class DaggerPwdModifyComponent implements PwdModifyComponent {


    private PwdModifyModule pwdModifyModule;

    private AppComponent appComponent;

    private DaggerPwdModifyComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * A new presenter is created on each call, so two injected activities each get their own
     * presenter. A null repository from AppComponent throws a NullPointerException here and never
     * reaches the presenter.
     */
    private PwdModifyPresenter createPresenter() {
        return new PwdModifyPresenter(Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), PwdModifyModule_ProvidePwdModifyContractViewFactory.proxyProvideView(pwdModifyModule));
    }

    /**
     * Only copies references from the builder; build() has already checked that both are non-null.
     */
    private void initialize(final Builder builder) {

        this.appComponent = builder.appComponent;
        this.pwdModifyModule = builder.module;
    }

    @Override
    public void inject(PwdModifyActivity activity) {
        injectPwdModifyActivity(activity);
    }

    private PwdModifyActivity injectPwdModifyActivity(PwdModifyActivity instance) {
        PwdModifyActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private PwdModifyModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both checks run before construction. A half-configured builder fails with an
         * IllegalStateException naming the missing type, instead of failing later inside
         * createPresenter.
         */
        public PwdModifyComponent build() {
            if (module == null) {
                throw new IllegalStateException(PwdModifyModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPwdModifyComponent(this);
        }

        public Builder setModule(PwdModifyModule module) {
            // Passing null throws at once, so the check in build() only catches a setter that was
            // never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
