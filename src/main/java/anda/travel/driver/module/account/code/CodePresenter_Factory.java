/*
 * Builds CodePresenter instances from providers of the view and the UserRepository. get() and
 * provideInstance take a value from each provider on every call and construct a new presenter.
 * newInstance takes values that are already resolved, and create only wraps the providers.
 */
package anda.travel.driver.module.account.code;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodePresenter_Factory implements Factory<CodePresenter> {
    private final Provider<CodeContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public CodePresenter_Factory(Provider<CodeContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public CodePresenter get() {
        return provideInstance(this.viewProvider, this.userRepositoryProvider);
    }

    public static CodePresenter provideInstance(Provider<CodeContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
        // Nothing is cached here, so each get() returns a separate presenter and any scoping must
        // come from the component that holds this factory.
        return new CodePresenter(viewProvider.get(), userRepositoryProvider.get());
    }

    public static CodePresenter_Factory create(Provider<CodeContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
        return new CodePresenter_Factory(viewProvider, userRepositoryProvider);
    }

    public static CodePresenter newInstance(CodeContract.View view, UserRepository userRepository) {
        return new CodePresenter(view, userRepository);
    }
}
