/*
 * Supplies the identity view held by an IdentifyModule; get, provideInstance and
 * provideViewChecked all end in the module's provideView. A null from provideView throws
 * NullPointerException with the quoted message. DaggerIdentifyComponent calls provideViewChecked
 * statically, without creating a factory.
 */
package anda.travel.driver.module.account.identity.dagger;

import anda.travel.driver.module.account.identity.IdentifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentifyModule_ProvideViewFactory implements Factory<IdentifyContract.View> {
  private final IdentifyModule module;

  public IdentifyModule_ProvideViewFactory(IdentifyModule module) {
    this.module = module;
  }

  @Override
  public IdentifyContract.View get() {
    return provideInstance(module);
  }

  public static IdentifyContract.View provideInstance(IdentifyModule module) {
    return provideViewChecked(module);
  }

  public static IdentifyModule_ProvideViewFactory create(IdentifyModule module) {
    return new IdentifyModule_ProvideViewFactory(module);
  }

  public static IdentifyContract.View provideViewChecked(IdentifyModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
