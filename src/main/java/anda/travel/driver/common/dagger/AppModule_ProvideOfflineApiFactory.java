/*
 * Dagger factory producing OfflineApi. get() forwards to the static provideOfflineApi with an SP
 * taken from spProvider, and that method calls the module and checks for null. This class keeps no
 * instance between calls.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.OfflineApi;
import anda.travel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOfflineApiFactory implements Factory<OfflineApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  @Override
  public OfflineApi get() {
    return provideInstance();
  }

  public AppModule_ProvideOfflineApiFactory(AppModule module, Provider<SP> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  public OfflineApi provideInstance() {
    return provideFromProvider(module, spProvider);
  }

  public static OfflineApi provideFromProvider(AppModule module, Provider<SP> spProvider) {
    return provideOfflineApi(module, spProvider.get());
  }

  public static AppModule_ProvideOfflineApiFactory create(AppModule module,
      Provider<SP> spProvider) {
    return new AppModule_ProvideOfflineApiFactory(module, spProvider);
  }

  public static OfflineApi provideOfflineApi(AppModule module, SP sp) {
    // A null from AppModule.provideOfflineApi raises a NullPointerException with this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideOfflineApi(sp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
