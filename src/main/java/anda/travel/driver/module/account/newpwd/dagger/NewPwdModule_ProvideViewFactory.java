/*
 * Supplies the new-password view from a NewPwdModule, either through a Factory instance bound to
 * one module or through static helpers that take the module as an argument. Every path ends in
 * provideNonNullView, which throws NullPointerException if the module's provideView returns null.
 */
package anda.travel.driver.module.account.newpwd.dagger;

import anda.travel.driver.module.account.newpwd.NewPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewPwdModule_ProvideViewFactory implements Factory<NewPwdContract.View> {
    private final NewPwdModule module;

    public NewPwdModule_ProvideViewFactory(NewPwdModule module) {
        this.module = module;
    }

    public NewPwdContract.View getView() {
        return provideView(module);
    }

    /**
     * Only forwards to provideNonNullView, so it carries the same null check.
     */
    public static  NewPwdContract.View provideView(NewPwdModule instance) {
        return provideNonNullView(instance);
    }

    public static NewPwdModule_ProvideViewFactory create(NewPwdModule module) {
        return new NewPwdModule_ProvideViewFactory(module);
    }

    public static NewPwdContract.View provideNonNullView(NewPwdModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NewPwdContract.View get() {
        return getView();
    }
}
