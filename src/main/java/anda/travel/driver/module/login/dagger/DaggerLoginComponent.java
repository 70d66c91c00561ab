/*
 * Builds the login screen's dependency graph: a Builder collects a LoginModule and an
 * AppComponent, build() rejects either one missing, and the component keeps both references. Each
 * inject call creates a new LoginPresenter from the module's view plus the user, dispatch and duty
 * repositories taken from AppComponent, then sets it on the fragment through
 * LoginFragment_MembersInjector. No presenter is cached, so injecting twice gives two presenters.
 */
package anda.travel.driver.module.login.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.login.LoginFragment;
import anda.travel.driver.module.login.LoginFragment_MembersInjector;
import anda.travel.driver.module.login.LoginPresenter;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent implements LoginComponent {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private DaggerLoginComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Argument order must match the LoginPresenter constructor: view, user repository, dispatch
     * repository, duty repository. Any repository that AppComponent returns as null stops
     * injection with a NullPointerException carrying the message shown.
     */
    private LoginPresenter createPresenter() {
        return new LoginPresenter(LoginModule_ProvideLoginContractViewFactory.provideLoginContractView(loginModule), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getDispatchRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getDutyRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only copies the Builder's references; build() has already checked that both are non-null.
     */
    private void initialize(Builder builder) {
        this.loginModule = builder.loginModule;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
    }

    /**
     * Returns the same fragment it received, after its presenter field has been set.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
        LoginFragment_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private LoginModule loginModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must be called first; a missing one throws IllegalStateException naming the
         * absent type.
         */
        public LoginComponent build() {
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }

        public Builder setLoginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
