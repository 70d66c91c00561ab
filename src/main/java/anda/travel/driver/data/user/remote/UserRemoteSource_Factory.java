/*
 * Builds UserRemoteSource objects for Dagger injection from a driver API, a root API and an
 * Android Context. get() pulls a value from each provider on every call and passes them to the
 * constructor. Whether those values are shared depends on the providers, not on this factory.
 */
package anda.travel.driver.data.user.remote;

import anda.travel.driver.api.DriverApi;
import anda.travel.driver.api.RootApi;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteSource_Factory implements Factory<UserRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<RootApi> rootApiProvider;

  private final Provider<Context> contextProvider;

  public UserRemoteSource_Factory(
      Provider<DriverApi> driverApiProvider,
      Provider<RootApi> rootApiProvider,
      Provider<Context> contextProvider) {
    this.driverApiProvider = driverApiProvider;
    this.rootApiProvider = rootApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRemoteSource get() {
    // Each call builds a new UserRemoteSource, because this factory keeps no cached instance.
    return provideInstance(driverApiProvider, rootApiProvider, contextProvider);
  }

  public static UserRemoteSource provideInstance(
      Provider<DriverApi> driverApiProvider, Provider<RootApi> rootApiProvider,
      Provider<Context> contextProvider) {
    // The providers are read in the constructor's parameter order: driver API, root API, then
    // context.
    return new UserRemoteSource(driverApiProvider.get(), rootApiProvider.get(),
        contextProvider.get());
  }

  public static UserRemoteSource_Factory create(
      Provider<DriverApi> driverApiProvider,
      Provider<RootApi> rootApiProvider,
      Provider<Context> contextProvider) {
    return new UserRemoteSource_Factory(driverApiProvider, rootApiProvider, contextProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold the three dependencies.
   */
  public static UserRemoteSource newUserRemoteSource(
      DriverApi driverApi,
      RootApi rootApi,
      Context context) {
    return new UserRemoteSource(driverApi, rootApi, context);
  }
}
