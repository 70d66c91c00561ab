/*
 * Dagger factory producing CarpoolOrderApiNew. Each get() pulls a fresh value from spProvider,
 * hands it to AppModule.provideCarpoolOrderApiNew and returns the result after a null check. The
 * static methods let callers build the value without creating a factory.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.CarpoolOrderApiNew;
import anda.travel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCarpoolOrderApiNewFactory implements Factory<CarpoolOrderApiNew> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  @Override
  public CarpoolOrderApiNew get() {
    return provideInstance();
  }

  public AppModule_ProvideCarpoolOrderApiNewFactory(AppModule module, Provider<SP> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  public CarpoolOrderApiNew provideInstance() {
    return provideFromProvider(module, spProvider);
  }

  public static CarpoolOrderApiNew provideFromProvider(AppModule module, Provider<SP> spProvider) {
    return provideCarpoolOrderApiNew(module, spProvider.get());
  }

  public static AppModule_ProvideCarpoolOrderApiNewFactory create(AppModule module,
      Provider<SP> spProvider) {
    return new AppModule_ProvideCarpoolOrderApiNewFactory(module, spProvider);
  }

  public static CarpoolOrderApiNew provideCarpoolOrderApiNew(AppModule module, SP sp) {
    // A null from the module becomes a NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(module.provideCarpoolOrderApiNew(sp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
