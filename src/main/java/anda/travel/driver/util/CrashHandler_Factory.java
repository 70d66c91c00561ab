/*
 * Creates CrashHandler objects from an Android Context and a DriverApi. A factory instance keeps
 * both Providers and asks each for a value on every get(), yielding a new handler each time. The
 * static methods build one from given Providers or from ready values.
 */
package anda.travel.driver.util;

import anda.travel.driver.api.DriverApi;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashHandler_Factory implements Factory<CrashHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<DriverApi> apiProvider;

  public CrashHandler_Factory(Provider<Context> contextProvider, Provider<DriverApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CrashHandler get() {
    return provideInstance(contextProvider, apiProvider);
  }

  public static CrashHandler provideInstance(Provider<Context> contextProvider, Provider<DriverApi> apiProvider) {
    // The context provider is queried before the API provider, following the constructor's
    // argument order.
    return new CrashHandler(contextProvider.get(), apiProvider.get());
  }

  public static CrashHandler_Factory create(Provider<Context> contextProvider, Provider<DriverApi> apiProvider) {
    return new CrashHandler_Factory(contextProvider, apiProvider);
  }

  public static CrashHandler newCrashHandler(Context context, DriverApi api) {
    return new CrashHandler(context, api);
  }
}
