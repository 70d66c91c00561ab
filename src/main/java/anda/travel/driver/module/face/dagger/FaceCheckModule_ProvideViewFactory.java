/*
 * Supplies the face-check view from a FaceCheckModule. The instance get(), proxyProvideView and
 * the component's direct static call all go through provideNonNullView, so every path applies the
 * same null check.
 */
package anda.travel.driver.module.face.dagger;

import anda.travel.driver.module.face.FaceCheckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaceCheckModule_ProvideViewFactory implements Factory<FaceCheckContract.View> {
  private final FaceCheckModule module;

  public FaceCheckModule_ProvideViewFactory(FaceCheckModule module) {
    this.module = module;
  }

  @Override
  public FaceCheckContract.View get() {
    return provideNonNullView(module);
  }

  public static FaceCheckModule_ProvideViewFactory create(FaceCheckModule module) {
    return new FaceCheckModule_ProvideViewFactory(module);
  }

  public static FaceCheckContract.View proxyProvideView(FaceCheckModule instance) {
    return provideNonNullView(instance);
  }

  /**
   * Throws NullPointerException with the message below when module.provideView() returns null.
   */
  public static FaceCheckContract.View provideNonNullView(FaceCheckModule module) {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
