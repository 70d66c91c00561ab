/*
 * Dagger factory for OrderLocalSource, which needs no dependencies, so one shared factory instance
 * serves all requests.
 */
package anda.travel.driver.data.order.local;

import dagger.internal.Factory;

public final class OrderLocalSource_Factory implements Factory<OrderLocalSource> {
	/**
	 * A single static factory is enough because it holds no state.
	 */
	private static final OrderLocalSource_Factory INSTANCE = new OrderLocalSource_Factory();

	@Override
	public OrderLocalSource get() {
		// Builds a new OrderLocalSource on every call; the factory is shared, but the sources it
		// returns are not.
		return provideInstance();
	}

	public static OrderLocalSource provideInstance() {
		return new OrderLocalSource();
	}

	public static OrderLocalSource_Factory create() {
		return INSTANCE;
	}

	/**
	 * Direct construction path, used without going through a Factory object.
	 */
	public static OrderLocalSource newOrderLocalSource() {
		return new OrderLocalSource();
	}
}
