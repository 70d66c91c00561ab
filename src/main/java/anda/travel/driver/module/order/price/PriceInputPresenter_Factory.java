/*
 * Builds PriceInputPresenter for Dagger. get pulls the view, the order repository and the user
 * repository from their providers and passes them to the constructor, so each call returns a new
 * presenter. create wraps the three providers, and newPriceInputPresenter builds a presenter from
 * values that are already available.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceInputPresenter_Factory implements Factory<PriceInputPresenter> {
  /**
   * One provider per constructor argument, each read again on every get.
   */
  private final Provider<PriceInputContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public PriceInputPresenter_Factory(
      Provider<PriceInputContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PriceInputPresenter get() {
    return provideInstance(viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Providers are read in constructor order: view, order repository, then user repository.
   */
  public static PriceInputPresenter provideInstance(
      Provider<PriceInputContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PriceInputPresenter(
        viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static PriceInputPresenter_Factory create(
      Provider<PriceInputContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PriceInputPresenter_Factory(viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }

  /** Proxies {@link PriceInputPresenter#PriceInputPresenter} */
  public static PriceInputPresenter newPriceInputPresenter(
      PriceInputContract.View view,
      OrderRepository orderRepository,
      UserRepository userRepository) {
    return new PriceInputPresenter(view, orderRepository, userRepository);
  }
}
