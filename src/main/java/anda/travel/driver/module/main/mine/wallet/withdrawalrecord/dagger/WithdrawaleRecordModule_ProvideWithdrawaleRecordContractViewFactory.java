/*
 * Supplies the withdrawal record view from a WithdrawaleRecordModule. The Factory route runs get,
 * provide and the proxy method in turn, while the record component skips the instance and calls
 * checkedProvideView directly. Every route ends in the module's
 * provideWithdrawaleRecordContractView call, so each request asks the module again.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory
    implements Factory<WithdrawaleRecordContract.View> {
  private final WithdrawaleRecordModule module;

  public WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory(
      WithdrawaleRecordModule module) {
    this.module = module;
  }

  @Override
  public WithdrawaleRecordContract.View get() {
    return provide();
  }

  public WithdrawaleRecordContract.View provide() {
    return proxyProvideWithdrawaleRecordContractView(module);
  }

  public static WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory create(
      WithdrawaleRecordModule module) {
    return new WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory(module);
  }

  /** Proxies {@link WithdrawaleRecordModule#provideWithdrawaleRecordContractView()}. */
  public static WithdrawaleRecordContract.View proxyProvideWithdrawaleRecordContractView(
      WithdrawaleRecordModule instance) {
    return checkedProvideView(instance);
  }

  /**
   * Turns a null view from the module into a NullPointerException with this message, so no
   * presenter is built with a null view through this route.
   */
  public static WithdrawaleRecordContract.View checkedProvideView(WithdrawaleRecordModule module) {
    return Preconditions.checkNotNull(
        module.provideWithdrawaleRecordContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
