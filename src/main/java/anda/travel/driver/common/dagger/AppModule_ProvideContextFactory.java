/*
 * Dagger factory exposing the Context held by AppModule. get() passes through provideInstance and
 * provideFromModule to the static provideContext, which reads the module and checks for null.
 */
package anda.travel.driver.common.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  @Override
  public Context get() {
    return provideInstance();
  }

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  public Context provideInstance() {
    return provideFromModule(module);
  }

  public static Context provideFromModule(AppModule module) {
    return provideContext(module);
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  public static Context provideContext(AppModule module) {
    // Throws a NullPointerException with this message if the module was constructed with a null
    // Context.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
