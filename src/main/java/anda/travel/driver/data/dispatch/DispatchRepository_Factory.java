/*
 * Dagger factory for DispatchRepository that asks its UserRepository and OrderRepository providers
 * on every get and builds a new instance each time; it caches nothing.
 */
package anda.travel.driver.data.dispatch;

import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DispatchRepository_Factory implements Factory<DispatchRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public DispatchRepository_Factory(Provider<UserRepository> userRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public DispatchRepository get() {
    // Delegates to provideInstance so get and the static path build identically.
    return provideInstance(userRepositoryProvider, orderRepositoryProvider);
  }

  /**
   * Providers are asked in argument order: users first, then orders.
   */
  public static DispatchRepository provideInstance(Provider<UserRepository> userRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider) {
    return new DispatchRepository(userRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  /**
   * Only records the providers; construction waits for get.
   */
  public static DispatchRepository_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider) {
    return new DispatchRepository_Factory(userRepositoryProvider, orderRepositoryProvider);
  }

  /**
   * Constructs from already-made repositories, skipping providers entirely.
   */
  public static DispatchRepository newDispatchRepository(UserRepository userRepository, OrderRepository orderRepository) {
    return new DispatchRepository(userRepository, orderRepository);
  }
}
