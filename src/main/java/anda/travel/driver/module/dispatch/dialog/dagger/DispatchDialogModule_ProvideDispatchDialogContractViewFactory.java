/*
 * Supplies the view held by a DispatchDialogModule. get and provideInstance both end in
 * proxyProvideView, which calls the module's provideView and rejects a null result; create builds
 * a factory bound to one module.
 */
package anda.travel.driver.module.dispatch.dialog.dagger;

import anda.travel.driver.module.dispatch.dialog.DisPatchDialogContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link DispatchDialogModule#provideView()}.
 */
public final class DispatchDialogModule_ProvideDispatchDialogContractViewFactory
    implements Factory<DisPatchDialogContract.View> {
  private final DispatchDialogModule module;

  public DispatchDialogModule_ProvideDispatchDialogContractViewFactory(DispatchDialogModule module) {
    this.module = module;
  }

  @Override
  public DisPatchDialogContract.View get() {
    return provideInstance(module);
  }

  public static DisPatchDialogContract.View provideInstance(DispatchDialogModule module) {
    return proxyProvideView(module);
  }

  public static DispatchDialogModule_ProvideDispatchDialogContractViewFactory create(DispatchDialogModule module) {
    return new DispatchDialogModule_ProvideDispatchDialogContractViewFactory(module);
  }

  /**
   * Proxies {@link DispatchDialogModule#provideView()}.
   */
  public static DisPatchDialogContract.View proxyProvideView(DispatchDialogModule instance) {
    // Throws NullPointerException with this message when provideView returns null, so every caller
    // gets either a non-null view or an exception.
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
