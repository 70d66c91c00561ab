/*
 * Assembles the new-password screen's objects. A Builder collects a NewPwdModule and an
 * AppComponent, and build() refuses to continue unless both are set. The component copies them
 * into its fields. Each inject call then creates a fresh NewPwdPresenter from the app component's
 * user repository and the module's view, and stores it in the activity's presenter field. No
 * presenter is cached, so injecting twice yields two presenters.
 */
package anda.travel.driver.module.account.newpwd.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.newpwd.NewPwdActivity;
import anda.travel.driver.module.account.newpwd.NewPwdActivity_MembersInjector;
import anda.travel.driver.module.account.newpwd.NewPwdPresenter;

import dagger.internal.Preconditions;

public final class DaggerNewPwdComponent implements NewPwdComponent {

    private NewPwdModule module;
    private AppComponent appComponent;

    private DaggerNewPwdComponent(Builder builder) {
        initialize(builder);
    }


    public static Builder builder() {
        return new Builder();
    }


    /**
     * Both constructor arguments are null-checked: a null repository from AppComponent, or a null
     * view from the module, throws NullPointerException before the presenter exists.
     */
    private NewPwdPresenter createPresenter() {
        return new NewPwdPresenter(
                Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
                NewPwdModule_ProvideViewFactory.provideNonNullView(module));
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    @Override
    public void inject(NewPwdActivity activity) {
        injectNewPwdActivity(activity);
    }

    private NewPwdActivity injectNewPwdActivity(NewPwdActivity instance) {
        NewPwdActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private NewPwdModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first, so when neither dependency was supplied, the exception
         * names NewPwdModule.
         */
        public NewPwdComponent build() {
            if (module == null) {
                throw new IllegalStateException(NewPwdModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNewPwdComponent(this);
        }

        /**
         * A null argument fails here at once rather than later in build(); calling this again
         * replaces the earlier module.
         */
        public Builder module(NewPwdModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
