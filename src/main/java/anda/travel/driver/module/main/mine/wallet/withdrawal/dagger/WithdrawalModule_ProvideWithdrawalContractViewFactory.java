/*
 * Supplies the withdrawal view held by a WithdrawalModule in two ways: as a Factory instance,
 * whose get and provide calls pass through to the static methods, or directly through
 * checkedProvideView, which the withdrawal component calls. Each route ends in the module's
 * provideWithdrawalContractView call, so each request asks the module again.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal.dagger;

import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalModule_ProvideWithdrawalContractViewFactory implements Factory<WithdrawalContract.View> {
    private final WithdrawalModule module;

    public WithdrawalModule_ProvideWithdrawalContractViewFactory(WithdrawalModule module) {
        this.module = module;
    }

    @Override
    public WithdrawalContract.View get() {
        return provide();
    }

    public WithdrawalContract.View provide() {
        return proxyProvideWithdrawalContractView(module);
    }

    public static WithdrawalModule_ProvideWithdrawalContractViewFactory create(WithdrawalModule module) {
        return new WithdrawalModule_ProvideWithdrawalContractViewFactory(module);
    }

    public static WithdrawalContract.View proxyProvideWithdrawalContractView(WithdrawalModule instance) {
        return checkedProvideView(instance);
    }

    /**
     * A null result from the module becomes a NullPointerException with this message, so a null
     * view never reaches the presenter.
     */
    public static WithdrawalContract.View checkedProvideView(WithdrawalModule module) {
        return Preconditions.checkNotNull(module.provideWithdrawalContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
