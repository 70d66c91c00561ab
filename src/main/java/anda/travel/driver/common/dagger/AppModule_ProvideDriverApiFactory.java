/*
 * Dagger factory producing DriverApi. get() resolves an SP from spProvider and calls
 * AppModule.provideDriverApi through the static provideDriverApi. Every get() repeats the call,
 * because no instance is kept in this class.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.DriverApi;
import anda.travel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDriverApiFactory implements Factory<DriverApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  @Override
  public DriverApi get() {
    return provideInstance();
  }

  public AppModule_ProvideDriverApiFactory(AppModule module, Provider<SP> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  public DriverApi provideInstance() {
    return provideFromProvider(module, spProvider);
  }

  public static DriverApi provideFromProvider(AppModule module, Provider<SP> spProvider) {
    return provideDriverApi(module, spProvider.get());
  }

  public static AppModule_ProvideDriverApiFactory create(AppModule module,
      Provider<SP> spProvider) {
    return new AppModule_ProvideDriverApiFactory(module, spProvider);
  }

  public static DriverApi provideDriverApi(AppModule module, SP sp) {
    // checkNotNull turns a null result from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideDriverApi(sp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
