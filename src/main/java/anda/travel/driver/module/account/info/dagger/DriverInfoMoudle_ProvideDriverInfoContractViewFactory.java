/*
 * Hands out the DriverInfoContract.View held by a DriverInfoMoudle; get and provideInstance both
 * route through proxyProvideDriverInfoContractView, which calls the module's
 * provideDriverInfoContractView. DaggerDriverInfoComponent uses that static method directly,
 * without a factory instance.
 */
package anda.travel.driver.module.account.info.dagger;

import anda.travel.driver.module.account.info.DriverInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverInfoMoudle_ProvideDriverInfoContractViewFactory implements Factory<DriverInfoContract.View> {
  private final DriverInfoMoudle module;

  public DriverInfoMoudle_ProvideDriverInfoContractViewFactory(DriverInfoMoudle module) {
    this.module = module;
  }

  @Override
  public DriverInfoContract.View get() {
    return provideInstance(module);
  }

  public static DriverInfoContract.View provideInstance(DriverInfoMoudle module) {
    return proxyProvideDriverInfoContractView(module);
  }

  public static DriverInfoMoudle_ProvideDriverInfoContractViewFactory create(DriverInfoMoudle module) {
    return new DriverInfoMoudle_ProvideDriverInfoContractViewFactory(module);
  }

  public static DriverInfoContract.View proxyProvideDriverInfoContractView(DriverInfoMoudle instance) {
    // A module that returns null fails here with NullPointerException and the quoted message, so
    // callers never receive a null view.
    return Preconditions.checkNotNull(instance.provideDriverInfoContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
