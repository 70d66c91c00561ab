/*
 * Creates ChangeAddrPresenter instances from a view provider and a UserRepository provider. get
 * goes through createPresenter to provideInstance, which calls both providers and the constructor
 * every time, so each get returns a new presenter. create only stores the providers. newInstance
 * skips providers entirely when the caller already has the view and the repository.
 */
package anda.travel.driver.module.order.address;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeAddrPresenter_Factory implements Factory<ChangeAddrPresenter> {
    private final Provider<ChangeAddrContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public ChangeAddrPresenter_Factory(Provider<ChangeAddrContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ChangeAddrPresenter get() {
        return createPresenter();
    }

    public ChangeAddrPresenter createPresenter() {
        return provideInstance(viewProvider, userRepositoryProvider);
    }

    public static ChangeAddrPresenter provideInstance(Provider<ChangeAddrContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
        return new ChangeAddrPresenter(viewProvider.get(), userRepositoryProvider.get());
    }

    public static ChangeAddrPresenter_Factory create(Provider<ChangeAddrContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
        return new ChangeAddrPresenter_Factory(viewProvider, userRepositoryProvider);
    }

    public static ChangeAddrPresenter newInstance(ChangeAddrContract.View view, UserRepository userRepository) {
        return new ChangeAddrPresenter(view, userRepository);
    }
}
