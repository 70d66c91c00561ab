/*
 * Assembles OfflineRepository objects from three providers: UserRepository, OfflineApi and SP. The
 * factory stores the providers without calling them. Each get() resolves all three through
 * provideInstance and passes them to the constructor in that fixed order, which must match the
 * constructor's parameter order. create builds the factory, while newOfflineRepository accepts
 * dependencies that are already resolved.
 */
package anda.travel.driver.data.offline;

import anda.travel.driver.api.OfflineApi;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineRepository_Factory implements Factory<OfflineRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OfflineApi> offlineApiProvider;

  private final Provider<SP> spProvider;

  public OfflineRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<OfflineApi> offlineApiProvider, Provider<SP> spProvider) {
    // The providers are only stored here, and none is called until get() runs, so building the
    // factory touches no dependency.
    this.userRepositoryProvider = userRepositoryProvider;
    this.offlineApiProvider = offlineApiProvider;
    this.spProvider = spProvider;
  }

  @Override
  public OfflineRepository get() {
    return provideInstance(userRepositoryProvider, offlineApiProvider, spProvider);
  }

  public static OfflineRepository provideInstance(
      Provider<UserRepository> userRepositoryProvider, Provider<OfflineApi> offlineApiProvider,
      Provider<SP> spProvider) {
    // Arguments follow the constructor's order: the user repository first, then the API, then SP.
    return new OfflineRepository(userRepositoryProvider.get(), offlineApiProvider.get(),
        spProvider.get());
  }

  public static OfflineRepository_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<OfflineApi> offlineApiProvider,
      Provider<SP> spProvider) {
    return new OfflineRepository_Factory(userRepositoryProvider, offlineApiProvider, spProvider);
  }

  public static OfflineRepository newOfflineRepository(UserRepository userRepository,
      OfflineApi offlineApi, SP sP) {
    return new OfflineRepository(userRepository, offlineApi, sP);
  }
}
