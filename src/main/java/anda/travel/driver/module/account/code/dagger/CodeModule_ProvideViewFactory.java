/*
 * Supplies the CodeContract.View held by a CodeModule. It can do this through an instance via get,
 * or statically via provideView. Both paths end in provideViewNonNull, so a null view is never
 * handed out.
 */
package anda.travel.driver.module.account.code.dagger;

import anda.travel.driver.module.account.code.CodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class contains static factory methods for each {@link Provides}-annotated method in a
 * {@link Module}.
 */
public final class CodeModule_ProvideViewFactory implements Factory<CodeContract.View> {
  private final CodeModule module;

  public CodeModule_ProvideViewFactory(CodeModule module) {
    this.module = module;
  }

  @Override
  public CodeContract.View get() {
    return provideView(module);
  }

  public static CodeModule_ProvideViewFactory create(CodeModule module) {
    return new CodeModule_ProvideViewFactory(module);
  }

  public static CodeContract.View provideView(CodeModule instance) {
    return provideViewNonNull(instance);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying this message when the module
   * returns null, so a missing view fails during injection instead of somewhere inside the
   * presenter.
   */
  public static CodeContract.View provideViewNonNull(CodeModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
