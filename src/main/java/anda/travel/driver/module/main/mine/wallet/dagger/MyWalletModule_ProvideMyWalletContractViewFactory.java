/*
 * Dagger factory that gets the wallet view from a MyWalletModule. get, provideInstance and
 * proxyProvideView all end in module.provideMyWalletContractView. A null result stops with a
 * NullPointerException, because the provider is not marked nullable. DaggerMyWalletComponent calls
 * the static proxyProvideView directly.
 */
package anda.travel.driver.module.main.mine.wallet.dagger;

import anda.travel.driver.module.main.mine.wallet.MyWalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyWalletModule_ProvideMyWalletContractViewFactory implements
    Factory<MyWalletContract.View> {

  private final MyWalletModule module;

  public MyWalletModule_ProvideMyWalletContractViewFactory(MyWalletModule module) {
    this.module = module;
  }

  @Override
  public MyWalletContract.View get() {
    return provideInstance(module);
  }

  public static MyWalletContract.View provideInstance(MyWalletModule module) {
    // The instance method and the static method share this single path to the module.
    return proxyProvideView(module);
  }

  public static MyWalletModule_ProvideMyWalletContractViewFactory create(MyWalletModule module) {
    return new MyWalletModule_ProvideMyWalletContractViewFactory(module);
  }

  public static MyWalletContract.View proxyProvideView(MyWalletModule module) {
    return Preconditions
        .checkNotNull(module.provideMyWalletContractView(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
