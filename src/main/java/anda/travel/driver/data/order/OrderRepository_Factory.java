/*
 * Produces OrderRepository objects from a local and a remote order source. get() and the static
 * provideInstance both resolve each provider once per call. They pass the local source first and
 * the remote source second to the constructor. create wraps the two providers in a reusable
 * factory, and newOrderRepository builds a repository straight from sources the caller already
 * has, with no provider involved.
 */
package anda.travel.driver.data.order;

import anda.travel.driver.data.order.local.OrderLocalSource;
import anda.travel.driver.data.order.remote.OrderRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<OrderLocalSource> localSourceProvider;

  private final Provider<OrderRemoteSource> remoteSourceProvider;

  public OrderRepository_Factory(Provider<OrderLocalSource> localSourceProvider,
      Provider<OrderRemoteSource> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public OrderRepository get() {
    return provideInstance(localSourceProvider, remoteSourceProvider);
  }

  public static OrderRepository provideInstance(
      Provider<OrderLocalSource> localSourceProvider,
      Provider<OrderRemoteSource> remoteSourceProvider) {
    // Both providers are resolved on every call, so each get() returns a new OrderRepository even
    // when the sources themselves are shared.
    return new OrderRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static OrderRepository_Factory create(
      Provider<OrderLocalSource> localSourceProvider,
      Provider<OrderRemoteSource> remoteSourceProvider) {
    return new OrderRepository_Factory(localSourceProvider, remoteSourceProvider);
  }

  public static OrderRepository newOrderRepository(OrderLocalSource localSource,
      OrderRemoteSource remoteSource) {
    return new OrderRepository(localSource, remoteSource);
  }
}
