/*
 * Builds WithdrawaleRecordPresenter instances from two providers, one for the user repository and
 * one for the view. get, provide and provideInstance all end in a constructor call that reads both
 * providers afresh, so every get yields a new presenter. create wraps the providers in a factory,
 * while newWithdrawaleRecordPresenter takes ready values instead of providers.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawaleRecordPresenter_Factory implements Factory<WithdrawaleRecordPresenter> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<WithdrawaleRecordContract.View> viewProvider;

    public WithdrawaleRecordPresenter_Factory(
            Provider<UserRepository> userRepositoryProvider, Provider<WithdrawaleRecordContract.View> viewProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public WithdrawaleRecordPresenter get() {
        return provide();
    }

    public WithdrawaleRecordPresenter provide() {
        return provideInstance(userRepositoryProvider, viewProvider);
    }

    public static WithdrawaleRecordPresenter provideInstance(
            Provider<UserRepository> userRepositoryProvider, Provider<WithdrawaleRecordContract.View> viewProvider) {
        // The repository provider is read before the view provider, which matches the
        // constructor's argument order.
        return new WithdrawaleRecordPresenter(userRepositoryProvider.get(), viewProvider.get());
    }

    public static WithdrawaleRecordPresenter_Factory create(
            Provider<UserRepository> userRepositoryProvider, Provider<WithdrawaleRecordContract.View> viewProvider) {
        return new WithdrawaleRecordPresenter_Factory(userRepositoryProvider, viewProvider);
    }

    /**
     * Proxies {@link WithdrawaleRecordPresenter#WithdrawaleRecordPresenter(UserRepository,
     * WithdrawaleRecordContract.View)}.
     */
    public static WithdrawaleRecordPresenter newWithdrawaleRecordPresenter(
            UserRepository userRepository, WithdrawaleRecordContract.View view) {
        return new WithdrawaleRecordPresenter(userRepository, view);
    }
}
