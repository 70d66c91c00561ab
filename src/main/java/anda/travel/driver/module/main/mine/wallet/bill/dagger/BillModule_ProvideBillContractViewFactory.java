/*
 * Dagger factory that gets the bill view from a BillModule. get, provideInstance and
 * proxyProvideView all end in module.provideBillContractView. A null result stops with a
 * NullPointerException carrying the given message, because the provider is not marked nullable.
 */
package anda.travel.driver.module.main.mine.wallet.bill.dagger;

import anda.travel.driver.module.main.mine.wallet.bill.BillContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillModule_ProvideBillContractViewFactory implements Factory<BillContract.View> {

  private final BillModule module;

  public BillModule_ProvideBillContractViewFactory(BillModule module) {
    this.module = module;
  }

  @Override
  public BillContract.View get() {
    return provideInstance(module);
  }

  public static BillContract.View provideInstance(BillModule module) {
    // The instance method and the static method share this single path to the module.
    return proxyProvideView(module);
  }

  public static BillModule_ProvideBillContractViewFactory create(BillModule module) {
    return new BillModule_ProvideBillContractViewFactory(module);
  }

  public static BillContract.View proxyProvideView(BillModule module) {
    return Preconditions
        .checkNotNull(module.provideBillContractView(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
