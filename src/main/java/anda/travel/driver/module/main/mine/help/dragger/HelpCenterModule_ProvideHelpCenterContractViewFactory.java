/*
 * Supplies the HelpCenterContract.View held by a HelpCenterModule. get() and provideInstance()
 * both route to the static proxy, which calls provideHelpCenterContractView and throws a
 * NullPointerException if it returns null. Each call asks the module again, so the factory itself
 * caches nothing.
 */
package anda.travel.driver.module.main.mine.help.dragger;

import anda.travel.driver.module.main.mine.help.HelpCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterModule_ProvideHelpCenterContractViewFactory implements Factory<HelpCenterContract.View> {
  private final HelpCenterModule module;

  public HelpCenterModule_ProvideHelpCenterContractViewFactory(HelpCenterModule module) {
    this.module = module;
  }

  @Override
  public HelpCenterContract.View get() {
    return provideInstance(module);
  }

  public static HelpCenterContract.View provideInstance(HelpCenterModule module) {
    return proxyProvideHelpCenterContractView(module);
  }

  public static HelpCenterModule_ProvideHelpCenterContractViewFactory create(HelpCenterModule module) {
    return new HelpCenterModule_ProvideHelpCenterContractViewFactory(module);
  }

  /**
   * DaggerHelpCenterComponent uses this static path directly, so no factory object is created
   * there.
   */
  public static HelpCenterContract.View proxyProvideHelpCenterContractView(HelpCenterModule module) {
    return Preconditions.checkNotNull(
        module.provideHelpCenterContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
