/*
 * Injects the SP dependency into an already created ParseUtils. A fresh value is taken from the
 * provider each time injection runs, and the static setter writes the field directly.
 */
package anda.travel.driver.configurl;

import anda.travel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParseUtils_MembersInjector implements MembersInjector<ParseUtils> {
  private final Provider<SP> spProvider;

  public ParseUtils_MembersInjector(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  public static MembersInjector<ParseUtils> create(Provider<SP> spProvider) {
    return new ParseUtils_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(ParseUtils instance) {
    injectSP(instance);
  }

  public void injectSP(ParseUtils instance) {
    setSP(instance, spProvider.get());
  }

  /**
   * Writes straight into the mSP field, so the field must be visible from this package; the value
   * is not checked for null.
   */
  public static void setSP(ParseUtils instance, SP sp) {
    instance.mSP = sp;
  }
}
