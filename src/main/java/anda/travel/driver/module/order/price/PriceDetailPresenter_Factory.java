/*
 * Supplies PriceDetailPresenter instances from providers of the view and of the order and user
 * repositories. get goes through provideInstance, which resolves all three providers and
 * constructs a new presenter each time. create builds the factory from providers, and
 * newPriceDetailPresenter constructs from instances already at hand. Provider order must follow
 * the presenter's constructor.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceDetailPresenter_Factory implements Factory<PriceDetailPresenter> {
  private final Provider<PriceDetailContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PriceDetailPresenter_Factory(
      Provider<PriceDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PriceDetailPresenter get() {
    return provideInstance(viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Each call resolves the providers again, so the view and repositories are whatever the
   * providers return at that moment.
   */
  public static PriceDetailPresenter provideInstance(
      Provider<PriceDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PriceDetailPresenter(
        viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static PriceDetailPresenter_Factory create(
      Provider<PriceDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PriceDetailPresenter_Factory(
        viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }

  public static PriceDetailPresenter newPriceDetailPresenter(
      PriceDetailContract.View view,
      OrderRepository orderRepository,
      UserRepository userRepository) {
    return new PriceDetailPresenter(view, orderRepository, userRepository);
  }
}
