/*
 * Dagger factory producing CarpoolOrderApi by calling AppModule.provideCarpoolOrderApi with an SP
 * taken from spProvider. get() goes through provideInstance and provideFromProvider to the static
 * provideCarpoolOrderApi, which makes the call and checks for null. Nothing is cached here.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.CarpoolOrderApi;
import anda.travel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCarpoolOrderApiFactory implements Factory<CarpoolOrderApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  @Override
  public CarpoolOrderApi get() {
    return provideInstance();
  }

  public AppModule_ProvideCarpoolOrderApiFactory(AppModule module, Provider<SP> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  public CarpoolOrderApi provideInstance() {
    return provideFromProvider(module, spProvider);
  }

  public static CarpoolOrderApi provideFromProvider(AppModule module, Provider<SP> spProvider) {
    return provideCarpoolOrderApi(module, spProvider.get());
  }

  public static AppModule_ProvideCarpoolOrderApiFactory create(AppModule module,
      Provider<SP> spProvider) {
    return new AppModule_ProvideCarpoolOrderApiFactory(module, spProvider);
  }

  public static CarpoolOrderApi provideCarpoolOrderApi(AppModule module, SP sp) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // because the provider method is not @Nullable.
    return Preconditions.checkNotNull(module.provideCarpoolOrderApi(sp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
