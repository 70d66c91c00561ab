/*
 * Supplies the select-bank view contract from a SelectBankModule. get, createView and the static
 * provideView all end in proxyProvideView, which calls the module's provideView and rejects a null
 * result.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank.dagger;

import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectBankModule_ProvideViewFactory implements Factory<SelectBankContract.View> {
  private final SelectBankModule module;

  public SelectBankModule_ProvideViewFactory(SelectBankModule module) {
    this.module = module;
  }

  @Override
  public SelectBankContract.View get() {
    return provideView(module);
  }

  public SelectBankContract.View createView() {
    return provideView(module);
  }

  public static SelectBankContract.View provideView(SelectBankModule instance) {
    return proxyProvideView(instance);
  }

  public static SelectBankModule_ProvideViewFactory create(SelectBankModule module) {
    return new SelectBankModule_ProvideViewFactory(module);
  }

  /**
   * A null from the module throws a NullPointerException with this message, so the failure shows
   * up when the presenter is built.
   */
  public static SelectBankContract.View proxyProvideView(SelectBankModule instance) {
    return Preconditions.checkNotNull(instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
