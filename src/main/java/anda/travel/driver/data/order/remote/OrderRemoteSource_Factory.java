/*
 * Dagger factory that builds OrderRemoteSource from an OrderApi and a UserRepository. It stores
 * providers rather than resolved instances, and it resolves them only when get is called. Each get
 * resolves both providers again and constructs a new source; whether those calls return shared
 * objects depends on the providers themselves. The static helpers let generated code either wrap
 * providers or pass already-resolved dependencies directly.
 */
package anda.travel.driver.data.order.remote;

import anda.travel.driver.api.OrderApi;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemoteSource_Factory implements Factory<OrderRemoteSource> {
	/**
	 * Kept as providers so that resolving the API and repository is deferred until a source is
	 * actually requested.
	 */
	private final Provider<OrderApi> orderApiProvider;
	private final Provider<UserRepository> userRepositoryProvider;

	public OrderRemoteSource_Factory(Provider<OrderApi> orderApiProvider,
	                                 Provider<UserRepository> userRepositoryProvider) {
		this.orderApiProvider = orderApiProvider;
		this.userRepositoryProvider = userRepositoryProvider;
	}

	@Override
	public OrderRemoteSource get() {
		// Delegates to the static builder, so both construction paths share one implementation.
		return provideInstance(orderApiProvider, userRepositoryProvider);
	}

	public static OrderRemoteSource provideInstance(
			Provider<OrderApi> orderApiProvider, Provider<UserRepository> userRepositoryProvider) {
		// Argument order must match the OrderRemoteSource constructor: API first, then user
		// repository. Each call makes a new source.
		return new OrderRemoteSource(orderApiProvider.get(), userRepositoryProvider.get());
	}

	public static OrderRemoteSource_Factory create(
			Provider<OrderApi> orderApiProvider, Provider<UserRepository> userRepositoryProvider) {
		// Unlike the local factory, this one is not cached, because each instance captures its own
		// providers.
		return new OrderRemoteSource_Factory(orderApiProvider, userRepositoryProvider);
	}

	public static OrderRemoteSource newOrderRemoteSource(
			OrderApi orderApi, UserRepository userRepository) {
		// Skips the providers entirely, for callers that already hold both dependencies.
		return new OrderRemoteSource(orderApi, userRepository);
	}
}
