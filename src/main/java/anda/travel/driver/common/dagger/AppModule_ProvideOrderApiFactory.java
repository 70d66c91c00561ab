/*
 * Dagger factory producing OrderApi. Every get() takes an SP from spProvider, calls
 * AppModule.provideOrderApi and null-checks the result. Any reuse of a single instance has to come
 * from outside this class.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.OrderApi;
import anda.travel.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOrderApiFactory implements Factory<OrderApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  @Override
  public OrderApi get() {
    return provideInstance();
  }

  public AppModule_ProvideOrderApiFactory(AppModule module, Provider<SP> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  public OrderApi provideInstance() {
    return provideFromProvider(module, spProvider);
  }

  public static OrderApi provideFromProvider(AppModule module, Provider<SP> spProvider) {
    return provideOrderApi(module, spProvider.get());
  }

  public static AppModule_ProvideOrderApiFactory create(AppModule module,
      Provider<SP> spProvider) {
    return new AppModule_ProvideOrderApiFactory(module, spProvider);
  }

  public static OrderApi provideOrderApi(AppModule module, SP sp) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.provideOrderApi(sp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
