/*
 * Supplies the ListenerCheckContract.View held by a ListenerCheckModule. get() and
 * provideInstance() both end in proxyProvideView, which calls the module's provideView and rejects
 * a null result with a NullPointerException, so no caller receives a null view.
 */
package anda.travel.driver.module.main.mine.help.check.dagger;

import anda.travel.driver.module.main.mine.help.check.ListenerCheckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListenerCheckModule_ProvideViewFactory implements Factory<ListenerCheckContract.View> {
  private final ListenerCheckModule module;

  public ListenerCheckModule_ProvideViewFactory(ListenerCheckModule module) {
    this.module = module;
  }

  @Override
  public ListenerCheckContract.View get() {
    return provideInstance(module);
  }

  public static ListenerCheckContract.View provideInstance(ListenerCheckModule module) {
    return proxyProvideView(module);
  }

  public static ListenerCheckModule_ProvideViewFactory create(ListenerCheckModule module) {
    return new ListenerCheckModule_ProvideViewFactory(module);
  }

  /**
   * DaggerListenerCheckComponent calls this static path directly, without creating a factory
   * object.
   */
  public static ListenerCheckContract.View proxyProvideView(ListenerCheckModule module) {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
