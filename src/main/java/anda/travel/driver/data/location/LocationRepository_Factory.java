/*
 * Builds LocationRepository objects for Dagger from a provider of SP. get() hands off to
 * provideInstance, which asks the provider for an SP on each call; newLocationRepository takes an
 * SP the caller already holds.
 */
package anda.travel.driver.data.location;

import anda.travel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<SP> sPProvider;

  public LocationRepository_Factory(Provider<SP> sPProvider) {
    this.sPProvider = sPProvider;
  }

  @Override
  public LocationRepository get() {
    // Each call constructs a new repository, because the factory keeps no instance of its own.
    return provideInstance(sPProvider);
  }

  public static LocationRepository provideInstance(Provider<SP> sPProvider) {
    return new LocationRepository(sPProvider.get());
  }

  public static LocationRepository_Factory create(Provider<SP> sPProvider) {
    return new LocationRepository_Factory(sPProvider);
  }

  public static LocationRepository newLocationRepository(SP sP) {
    return new LocationRepository(sP);
  }
}
