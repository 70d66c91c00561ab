/*
 * Supplies the complaint screen's view from an OrderComplainModule. The static proxyProvideView
 * does the work and rejects a null result. provideInstance, getView and get all route to it, and
 * create wraps a module so that get can be called later.
 */
package anda.travel.driver.module.order.complain.dagger;

import anda.travel.driver.module.order.complain.OrderComplainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderComplainModule_ProvideViewFactory implements Factory {

	private final OrderComplainModule module;

	public OrderComplainModule_ProvideViewFactory(OrderComplainModule module) {
		this.module = module;
	}

	public static OrderComplainContract.View provideInstance(OrderComplainModule module) {
		return proxyProvideView(module);
	}

	public static OrderComplainModule_ProvideViewFactory create(OrderComplainModule module) {
		return new OrderComplainModule_ProvideViewFactory(module);
	}

	/**
	 * Throws a NullPointerException with this message if the module returns null for its view.
	 */
	public static OrderComplainContract.View proxyProvideView(OrderComplainModule module) {
		return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public OrderComplainContract.View getView() {
		return provideInstance(module);
	}

	@Override
	public Object get() {
		return getView();
	}
}
