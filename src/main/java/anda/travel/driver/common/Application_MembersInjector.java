/*
 * Dagger members injector for Application. create wraps the two providers, and injectMembers takes
 * one SP and one CrashHandler from them and writes them into the package-private fields. The
 * static inject methods each set one field from a value that is already built.
 */
package anda.travel.driver.common;

import anda.travel.driver.util.CrashHandler;
import anda.travel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Application_MembersInjector
    implements MembersInjector<Application> {
  private final Provider<SP> spProvider;
  private final Provider<CrashHandler> crashHandlerProvider;

  public Application_MembersInjector(Provider<SP> spProvider,
      Provider<CrashHandler> crashHandlerProvider) {
    this.spProvider = spProvider;
    this.crashHandlerProvider = crashHandlerProvider;
  }

  public static MembersInjector<Application> create(Provider<SP> spProvider,
      Provider<CrashHandler> crashHandlerProvider) {
    return new Application_MembersInjector(spProvider, crashHandlerProvider);
  }

  /**
   * Asks both providers on every call, so whether instances are shared depends on how the
   * providers are scoped.
   */
  @Override
  public void injectMembers(Application instance) {
    instance.mSP = spProvider.get();
    instance.crashHandler = crashHandlerProvider.get();
  }

  public static void injectSP(Application instance, SP mSP) {
    instance.mSP = mSP;
  }

  public static void injectCrashHandler(Application instance,
      CrashHandler crashHandler) {
    instance.crashHandler = crashHandler;
  }
}
