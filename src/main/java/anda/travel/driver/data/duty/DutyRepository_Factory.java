/*
 * Dagger factory for DutyRepository that takes its local and remote sources from providers on each
 * get and returns a fresh repository; any single-instance behaviour for the @Singleton class comes
 * from outside this factory.
 */
package anda.travel.driver.data.duty;

import anda.travel.driver.data.duty.local.DutyLocalSource;
import anda.travel.driver.data.duty.remote.DutyRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyRepository_Factory implements Factory<DutyRepository> {
  private final Provider<DutyLocalSource> localSourceProvider;

  private final Provider<DutyRemoteSource> remoteSourceProvider;

  public DutyRepository_Factory(Provider<DutyLocalSource> localSourceProvider, Provider<DutyRemoteSource> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public DutyRepository get() {
    return provideInstance(localSourceProvider, remoteSourceProvider);
  }

  /**
   * The local source is requested before the remote one, matching argument order.
   */
  public static DutyRepository provideInstance(Provider<DutyLocalSource> localSourceProvider, Provider<DutyRemoteSource> remoteSourceProvider) {
    return new DutyRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  /**
   * Holds the providers only; nothing is constructed until get.
   */
  public static DutyRepository_Factory create(Provider<DutyLocalSource> localSourceProvider, Provider<DutyRemoteSource> remoteSourceProvider) {
    return new DutyRepository_Factory(localSourceProvider, remoteSourceProvider);
  }

  /**
   * Builds straight from existing sources, bypassing providers.
   */
  public static DutyRepository newDutyRepository(DutyLocalSource localSource, DutyRemoteSource remoteSource) {
    return new DutyRepository(localSource, remoteSource);
  }
}
