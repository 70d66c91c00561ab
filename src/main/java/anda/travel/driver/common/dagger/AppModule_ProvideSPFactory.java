/*
 * Dagger factory producing SP. get() resolves a Context from contextProvider and passes it to
 * AppModule.provideSP through the static provideSP, which null-checks the result.
 */
package anda.travel.driver.common.dagger;

import anda.travel.utils.SP;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSPFactory implements Factory<SP> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  @Override
  public SP get() {
    return provideInstance();
  }

  public AppModule_ProvideSPFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public SP provideInstance() {
    return provideFromProvider(module, contextProvider);
  }

  public static SP provideFromProvider(AppModule module, Provider<Context> contextProvider) {
    // AppModule.provideSP constructs a new SP on every call, so any sharing of one SP must come
    // from caching outside this class.
    return provideSP(module, contextProvider.get());
  }

  public static AppModule_ProvideSPFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSPFactory(module, contextProvider);
  }

  public static SP provideSP(AppModule module, Context context) {
    return Preconditions.checkNotNull(module.provideSP(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
