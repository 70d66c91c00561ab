/*
 * Fills SingleRouteCalculateActivity's dispatchRepository from a Provider. create builds the
 * injector; injectMembers asks the provider for a value on each call and passes it to the static
 * setter, which writes the package-visible field directly.
 */
package anda.travel.driver.module.amap.navi;

import anda.travel.driver.data.dispatch.DispatchRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleRouteCalculateActivity_MembersInjector implements MembersInjector<SingleRouteCalculateActivity> {
  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  public SingleRouteCalculateActivity_MembersInjector(Provider<DispatchRepository> dispatchRepositoryProvider) {
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  public static MembersInjector<SingleRouteCalculateActivity> create(Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new SingleRouteCalculateActivity_MembersInjector(dispatchRepositoryProvider);
  }

  @Override
  public void injectMembers(SingleRouteCalculateActivity instance) {
    // A value is requested on every injection, so whether instances are shared depends on the
    // provider's scope.
    injectDispatchRepository(instance, dispatchRepositoryProvider.get());
  }

  public static void injectDispatchRepository(SingleRouteCalculateActivity instance, DispatchRepository dispatchRepository) {
    instance.dispatchRepository = dispatchRepository;
  }
}
