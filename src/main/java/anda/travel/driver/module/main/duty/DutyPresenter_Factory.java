/*
 * Dagger factory that builds DutyPresenter from five providers. provideInstance calls each
 * provider's get and passes the results to a new DutyPresenter, so each get or provide returns a
 * fresh presenter and nothing is cached here. create wraps providers in a factory, and
 * newDutyPresenter builds a presenter from values the caller already has.
 */
package anda.travel.driver.module.main.duty;

import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyPresenter_Factory implements Factory<DutyPresenter> {
  private final Provider<DutyContract.View> viewProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  public DutyPresenter_Factory(
      Provider<DutyContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  /**
   * Delegates to provide, which pulls a value from each of the five providers at call time.
   */
  @Override
  public DutyPresenter get() {
    return provide();
  }

  public DutyPresenter provide() {
    return provideInstance(
        viewProvider,
        dutyRepositoryProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        dispatchRepositoryProvider);
  }

  /**
   * Providers are read in constructor order: view, duty, order, user and then dispatch repository.
   */
  public static DutyPresenter provideInstance(
      Provider<DutyContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new DutyPresenter(
        viewProvider.get(),
        dutyRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        userRepositoryProvider.get(),
        dispatchRepositoryProvider.get());
  }

  public static DutyPresenter_Factory create(
      Provider<DutyContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new DutyPresenter_Factory(
        viewProvider,
        dutyRepositoryProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        dispatchRepositoryProvider);
  }

  /**
   * Takes instances directly, so no provider is consulted.
   */
  public static DutyPresenter newDutyPresenter(
      DutyContract.View view,
      DutyRepository dutyRepository,
      OrderRepository orderRepository,
      UserRepository userRepository,
      DispatchRepository dispatchRepository) {
    return new DutyPresenter(
        view,
        dutyRepository,
        orderRepository,
        userRepository,
        dispatchRepository);
  }
}
