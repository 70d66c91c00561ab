/*
 * Supplies DutyRemoteSource instances for Dagger. create wraps two providers, and get pulls a
 * DriverApi and a UserRepository from them and passes both to the constructor.
 */
package anda.travel.driver.data.duty.remote;

import anda.travel.driver.api.DriverApi;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyRemoteSource_Factory implements Factory<DutyRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DutyRemoteSource_Factory(
      Provider<DriverApi> driverApiProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.driverApiProvider = driverApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DutyRemoteSource get() {
    return provideInstance(driverApiProvider, userRepositoryProvider);
  }

  public static DutyRemoteSource provideInstance(Provider<DriverApi> driverApiProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Each call asks both providers again, so this factory caches nothing; whether instances are
    // shared depends on what the providers return.
    return new DutyRemoteSource(driverApiProvider.get(), userRepositoryProvider.get());
  }

  public static DutyRemoteSource_Factory create(Provider<DriverApi> driverApiProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DutyRemoteSource_Factory(driverApiProvider, userRepositoryProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold both dependencies.
   */
  public static DutyRemoteSource newDutyRemoteSource(DriverApi driverApi,
      UserRepository userRepository) {
    return new DutyRemoteSource(driverApi, userRepository);
  }
}
