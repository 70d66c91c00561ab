/*
 * Dagger factory that builds CarpoolOrderRepository from providers of its two APIs; it keeps no
 * instance itself, so the @Singleton sharing comes from the component around it.
 */
package anda.travel.driver.data.carpoolOrder;

import anda.travel.driver.api.CarpoolOrderApi;
import anda.travel.driver.api.CarpoolOrderApiNew;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarpoolOrderRepository_Factory implements Factory<CarpoolOrderRepository> {
  private final Provider<CarpoolOrderApi> carpoolOrderApiProvider;

  private final Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider;

  public CarpoolOrderRepository_Factory(Provider<CarpoolOrderApi> carpoolOrderApiProvider, Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider) {
    this.carpoolOrderApiProvider = carpoolOrderApiProvider;
    this.carpoolOrderApiNewProvider = carpoolOrderApiNewProvider;
  }

  @Override
  public CarpoolOrderRepository get() {
    // Each get pulls both providers again and constructs a new repository.
    return provideInstance(carpoolOrderApiProvider, carpoolOrderApiNewProvider);
  }

  /**
   * Provider.get is called for carpoolOrderApi first, then carpoolOrderApiNew, in argument order.
   */
  public static CarpoolOrderRepository provideInstance(Provider<CarpoolOrderApi> carpoolOrderApiProvider, Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider) {
    return new CarpoolOrderRepository(carpoolOrderApiProvider.get(), carpoolOrderApiNewProvider.get());
  }

  /**
   * create stores the providers for later get calls and builds nothing yet.
   */
  public static CarpoolOrderRepository_Factory create(Provider<CarpoolOrderApi> carpoolOrderApiProvider, Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider) {
    return new CarpoolOrderRepository_Factory(carpoolOrderApiProvider, carpoolOrderApiNewProvider);
  }

  /**
   * Builds directly from ready instances when no providers are involved.
   */
  public static CarpoolOrderRepository newCarpoolOrderRepository(CarpoolOrderApi carpoolOrderApi, CarpoolOrderApiNew carpoolOrderApiNew) {
    return new CarpoolOrderRepository(carpoolOrderApi, carpoolOrderApiNew);
  }
}
