/*
 * Supplies the MineContract.View bound by MineModule. It does this either as a Factory object that
 * holds one module, or through static calls that take the module directly, and every path ends in
 * checkedProvideMineContractView.
 */
package anda.travel.driver.module.main.mine.dagger;

import anda.travel.driver.module.main.mine.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineModule_ProvideMineContractViewFactory implements Factory<MineContract.View> {
  private final MineModule module;

  public MineModule_ProvideMineContractViewFactory(MineModule module) {
    this.module = module;
  }

  @Override
  public MineContract.View get() {
    return provideMineContractView();
  }

  public MineContract.View provideMineContractView() {
    return provideMineContractView(module);
  }

  public static MineContract.View provideMineContractView(MineModule instance) {
    return checkedProvideMineContractView(instance);
  }

  public static MineModule_ProvideMineContractViewFactory create(MineModule module) {
    return new MineModule_ProvideMineContractViewFactory(module);
  }

  public static MineContract.View checkedProvideMineContractView(MineModule instance) {
    // A null result from the module's provide method throws NullPointerException with this message
    // instead of being passed on.
    return Preconditions.checkNotNull(instance.provideMineContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
