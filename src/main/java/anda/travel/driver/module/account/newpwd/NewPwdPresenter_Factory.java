/*
 * Builds NewPwdPresenter instances from a user-repository provider and a view provider. get() and
 * createPresenter() both go through newInstance, and every call yields a new presenter.
 * newPresenter builds one from values already in hand.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewPwdPresenter_Factory implements Factory<NewPwdPresenter> {
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<NewPwdContract.View> viewProvider;

    public NewPwdPresenter_Factory(Provider<UserRepository> userRepositoryProvider, Provider<NewPwdContract.View> viewProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    public NewPwdPresenter createPresenter() {
        return newInstance(userRepositoryProvider, viewProvider);
    }

    @Override
    public NewPwdPresenter get() {
        return createPresenter();
    }

    public static NewPwdPresenter_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<NewPwdContract.View> viewProvider) {
        return new NewPwdPresenter_Factory(userRepositoryProvider, viewProvider);
    }

    public static NewPwdPresenter newInstance(Provider<UserRepository> userRepositoryProvider, Provider<NewPwdContract.View> viewProvider) {
        // Each provider's get() runs on every call, so whether the repository or view is shared is
        // decided by the providers, not by this factory. The repository is passed first and the
        // view second.
        return new NewPwdPresenter(userRepositoryProvider.get(), viewProvider.get());
    }

    public static NewPwdPresenter newPresenter(UserRepository userRepository, NewPwdContract.View view) {
        return new NewPwdPresenter(userRepository, view);
    }
}
