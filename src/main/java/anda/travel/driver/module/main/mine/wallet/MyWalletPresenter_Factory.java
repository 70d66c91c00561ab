/*
 * Builds MyWalletPresenter instances for Dagger. get resolves both providers anew on each call and
 * passes the results to the constructor through provideInstance, so every call gives a new
 * presenter. create wraps the two providers in a factory, and newInstance calls the constructor
 * with values already in hand.
 */
package anda.travel.driver.module.main.mine.wallet;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWalletPresenter_Factory implements Factory<MyWalletPresenter> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<MyWalletContract.View> viewProvider;

    public MyWalletPresenter_Factory(Provider<UserRepository> userRepositoryProvider, Provider<MyWalletContract.View> viewProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public MyWalletPresenter get() {
        return provideInstance(userRepositoryProvider, viewProvider);
    }

    /**
     * Neither provider result is null-checked here; whatever the providers return goes straight
     * into the constructor, repository first and view second, matching its parameter order.
     */
    public static MyWalletPresenter provideInstance(Provider<UserRepository> userRepositoryProvider, Provider<MyWalletContract.View> viewProvider) {
        return new MyWalletPresenter(
                userRepositoryProvider.get(), viewProvider.get());
    }

    public static MyWalletPresenter_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<MyWalletContract.View> viewProvider) {
        return new MyWalletPresenter_Factory(userRepositoryProvider, viewProvider);
    }

    /**
     * Proxies {@link MyWalletPresenter#MyWalletPresenter(UserRepository, MyWalletContract.View)}.
     */
    public static MyWalletPresenter newInstance(UserRepository userRepository, MyWalletContract.View view) {
        return new MyWalletPresenter(userRepository, view);
    }
}
