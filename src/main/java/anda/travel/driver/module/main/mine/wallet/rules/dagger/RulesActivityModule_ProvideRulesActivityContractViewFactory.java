/*
 * Supplies the rules screen's view contract from a RulesActivityModule. Each entry point, whether
 * get, createView or the static provideView, ends in proxyProvideView. That method calls the
 * module's provideRulesActivityContractView and rejects a null result.
 */
package anda.travel.driver.module.main.mine.wallet.rules.dagger;

import anda.travel.driver.module.main.mine.wallet.rules.RulesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RulesActivityModule_ProvideRulesActivityContractViewFactory
    implements Factory<RulesContract.View> {
  private final RulesActivityModule module;

  public RulesActivityModule_ProvideRulesActivityContractViewFactory(
      RulesActivityModule module) {
    this.module = module;
  }

  @Override
  public RulesContract.View get() {
    return provideView(module);
  }

  public RulesContract.View createView() {
    return provideView(module);
  }

  public static RulesContract.View provideView(
      RulesActivityModule instance) {
    return proxyProvideView(instance);
  }

  public static RulesActivityModule_ProvideRulesActivityContractViewFactory create(
      RulesActivityModule module) {
    return new RulesActivityModule_ProvideRulesActivityContractViewFactory(module);
  }

  /**
   * A null from the module throws a NullPointerException with this message, so a module without a
   * usable view fails when injection runs, not later inside the presenter.
   */
  public static RulesContract.View proxyProvideView(
      RulesActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideRulesActivityContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
