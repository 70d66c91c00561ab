/*
 * Supplies the login view that LoginModule provides, either through a Factory instance holding the
 * module or through static calls that take the module directly. Every path ends in
 * provideLoginContractView, so a null view is refused the same way whichever entry point is used.
 */
package anda.travel.driver.module.login.dagger;

import anda.travel.driver.module.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginContractViewFactory implements Factory<LoginContract.View> {
    private final LoginModule module;

    public LoginModule_ProvideLoginContractViewFactory(LoginModule module) {
        this.module = module;
    }

    @Override
    public LoginContract.View get() {
        LoginContract.View instance = provideView(module);
        return instance;
    }

    public static LoginContract.View provideView(LoginModule module) {
        return provideLoginContractView(module);
    }

    public static LoginModule_ProvideLoginContractViewFactory create(LoginModule module) {
        return new LoginModule_ProvideLoginContractViewFactory(module);
    }

    /**
     * Throws NullPointerException with this message when the module's provideView returns null, so
     * callers never receive a null view.
     */
    public static LoginContract.View provideLoginContractView(LoginModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
