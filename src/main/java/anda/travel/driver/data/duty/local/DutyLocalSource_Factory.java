/*
 * Dagger factory that builds a new DutyLocalSource from the SP provider on each get.
 */
package anda.travel.driver.data.duty.local;

import anda.travel.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyLocalSource_Factory implements Factory<DutyLocalSource> {
  private final Provider<SP> sPProvider;

  public DutyLocalSource_Factory(Provider<SP> sPProvider) {
    this.sPProvider = sPProvider;
  }

  @Override
  public DutyLocalSource get() {
    // Delegates so get and provideInstance share one construction path.
    return provideInstance(sPProvider);
  }

  public static DutyLocalSource provideInstance(Provider<SP> sPProvider) {
    return new DutyLocalSource(sPProvider.get());
  }

  /**
   * create only keeps the provider, while newDutyLocalSource builds from an SP already in hand.
   */
  public static DutyLocalSource_Factory create(Provider<SP> sPProvider) {
    return new DutyLocalSource_Factory(sPProvider);
  }

  public static DutyLocalSource newDutyLocalSource(SP sP) {
    return new DutyLocalSource(sP);
  }
}
