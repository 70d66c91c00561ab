/*
 * Builds a UserRepository for Dagger's dependency graph from four providers: the local source, the
 * remote source, SP and DriverApi. The factory only stores the providers. Each get() call pulls a
 * value from every provider and passes them to the UserRepository constructor in that fixed order.
 * Static helpers build the same object from providers or from ready values.
 */
package anda.travel.driver.data.user;

import anda.travel.driver.api.DriverApi;
import anda.travel.driver.data.user.local.UserLocalSource;
import anda.travel.driver.data.user.remote.UserRemoteSource;
import anda.travel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * The providers are stored unresolved, so none of them is asked for a value while the factory is
   * being built.
   */
  private final Provider<UserLocalSource> localSourceProvider;

  private final Provider<UserRemoteSource> remoteSourceProvider;

  private final Provider<SP> spProvider;

  private final Provider<DriverApi> driverApiProvider;

  public UserRepository_Factory(Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider, Provider<SP> spProvider, Provider<DriverApi> driverApiProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.spProvider = spProvider;
    this.driverApiProvider = driverApiProvider;
  }

  @Override
  public UserRepository get() {
    // Every get() asks all four providers again; whether they return shared or new objects depends
    // on each provider.
    return provideInstance(localSourceProvider, remoteSourceProvider, spProvider, driverApiProvider);
  }

  public static UserRepository provideInstance(Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider, Provider<SP> spProvider, Provider<DriverApi> driverApiProvider) {
    return new UserRepository(localSourceProvider.get(), remoteSourceProvider.get(), spProvider.get(), driverApiProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so building the graph creates no UserRepository
   * yet.
   */
  public static UserRepository_Factory create(Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider, Provider<SP> spProvider, Provider<DriverApi> driverApiProvider) {
    return new UserRepository_Factory(localSourceProvider, remoteSourceProvider, spProvider, driverApiProvider);
  }

  /**
   * Takes dependencies that are already resolved and skips the providers entirely.
   */
  public static UserRepository newUserRepository(UserLocalSource localSource,
      UserRemoteSource remoteSource, SP sp, DriverApi driverApi) {
    return new UserRepository(localSource, remoteSource, sp, driverApi);
  }
}
