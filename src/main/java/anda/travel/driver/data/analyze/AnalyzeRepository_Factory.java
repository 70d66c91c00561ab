/*
 * Builds AnalyzeRepository instances from a DriverApi provider and an SP provider. get asks both
 * providers for a value and calls the constructor each time, while the static helpers offer the
 * same construction either from providers or from ready values.
 */
package anda.travel.driver.data.analyze;

import anda.travel.driver.api.DriverApi;
import anda.travel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyzeRepository_Factory implements Factory<AnalyzeRepository> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<SP> spProvider;

  public AnalyzeRepository_Factory(
      Provider<DriverApi> driverApiProvider, Provider<SP> spProvider) {
    this.driverApiProvider = driverApiProvider;
    this.spProvider = spProvider;
  }

  @Override
  public AnalyzeRepository get() {
    return provideInstance(driverApiProvider, spProvider);
  }

  /**
   * Calls get on each provider in argument order, API first and then SP, and then constructs the
   * repository.
   */
  public static AnalyzeRepository provideInstance(
      Provider<DriverApi> driverApiProvider, Provider<SP> spProvider) {
    return new AnalyzeRepository(driverApiProvider.get(), spProvider.get());
  }

  public static AnalyzeRepository_Factory create(
      Provider<DriverApi> driverApiProvider, Provider<SP> spProvider) {
    return new AnalyzeRepository_Factory(driverApiProvider, spProvider);
  }

  /**
   * Takes already resolved dependencies, so no provider is consulted.
   */
  public static AnalyzeRepository newAnalyzeRepository(DriverApi driverApi, SP sp) {
    return new AnalyzeRepository(driverApi, sp);
  }
}
