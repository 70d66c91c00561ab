/*
 * Dagger factory producing RootApi. get() passes through provideInstance and provideFromProvider
 * to the static provideRootApi with the SP from spProvider. No result is cached here.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.RootApi;
import anda.travel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRootApiFactory implements Factory<RootApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  @Override
  public RootApi get() {
    return provideInstance();
  }

  public AppModule_ProvideRootApiFactory(AppModule module, Provider<SP> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  public RootApi provideInstance() {
    return provideFromProvider(module, spProvider);
  }

  public static RootApi provideFromProvider(AppModule module, Provider<SP> spProvider) {
    return provideRootApi(module, spProvider.get());
  }

  public static AppModule_ProvideRootApiFactory create(AppModule module,
      Provider<SP> spProvider) {
    return new AppModule_ProvideRootApiFactory(module, spProvider);
  }

  public static RootApi provideRootApi(AppModule module, SP sp) {
    // A null from AppModule.provideRootApi becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideRootApi(sp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
