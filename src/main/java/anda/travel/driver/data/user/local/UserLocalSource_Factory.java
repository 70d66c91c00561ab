/*
 * Builds UserLocalSource for Dagger, taking SP from the given provider at each get call, so every
 * get yields a new instance. create wraps a provider, while newUserLocalSource builds directly
 * from an SP that is already at hand.
 */
package anda.travel.driver.data.user.local;

import anda.travel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocalSource_Factory implements Factory<UserLocalSource> {
  private final Provider<SP> spProvider;

  public UserLocalSource_Factory(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public UserLocalSource get() {
    return provideInstance(spProvider);
  }

  public static UserLocalSource provideInstance(Provider<SP> spProvider) {
    // The provider is asked for SP on every call, not once when the factory is created.
    return new UserLocalSource(spProvider.get());
  }

  public static UserLocalSource_Factory create(Provider<SP> spProvider) {
    return new UserLocalSource_Factory(spProvider);
  }

  public static UserLocalSource newUserLocalSource(SP sp) {
    return new UserLocalSource(sp);
  }
}
