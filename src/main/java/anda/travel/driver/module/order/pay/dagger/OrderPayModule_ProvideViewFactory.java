/*
 * Wraps OrderPayModule.provideView() as a Dagger Factory. get(), provideView() and
 * proxyProvideView() all lead to proxyInstance(), which calls the module and rejects a null view.
 * The component calls proxyInstance directly and does not create a factory instance.
 */
package anda.travel.driver.module.order.pay.dagger;

import anda.travel.driver.module.order.pay.OrderPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 为{@link OrderPayModule}提供代理提供类
 */
public final class OrderPayModule_ProvideViewFactory implements Factory<OrderPayContract.View> {

    /**
     * 提供视图的模块{@link OrderPayModule}
     */
    private final OrderPayModule module;

    @Override
    public OrderPayContract.View get() {
        return provideView();
    }

    public OrderPayModule_ProvideViewFactory(OrderPayModule module) {
        this.module = module;
    }

    public OrderPayContract.View provideView() {
        return proxyProvideView(module);
    }

    public static OrderPayContract.View proxyProvideView(OrderPayModule instance) {
        return proxyInstance(instance);
    }

    public static OrderPayModule_ProvideViewFactory create(OrderPayModule module) {
        return new OrderPayModule_ProvideViewFactory(module);
    }

    /**
     * If the module's provideView returns null, this throws NullPointerException with the message
     * below, so callers never receive a null view.
     */
    public static OrderPayContract.View proxyInstance(OrderPayModule instance) {
        return Preconditions.checkNotNull(
                instance.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
