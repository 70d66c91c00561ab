/*
 * Sets NewPwdActivity's presenter field from a provider, calling get() once per injectMembers.
 * injectPresenter can also be called statically with a ready presenter.
 */
package anda.travel.driver.module.account.newpwd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPwdActivity_MembersInjector implements MembersInjector<NewPwdActivity> {
    private final Provider<NewPwdPresenter> presenterProvider;

    public NewPwdActivity_MembersInjector(Provider<NewPwdPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewPwdActivity> create(Provider<NewPwdPresenter> presenterProvider) {
        return new NewPwdActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewPwdActivity instance) {
        injectFields(instance);
    }

    public void injectFields(NewPwdActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(NewPwdActivity instance, NewPwdPresenter presenter) {
        // Direct field assignment, so NewPwdActivity must keep presenter non-private.
        instance.presenter = presenter;
    }
}
