/*
 * Supplies the order popup's contract view by asking OrderPopupModule for it and rejecting a null
 * result. Instance callers go through get(), then getContractView(), then provideContractView().
 * Static callers such as the component call provideNonNullView() directly. Every path ends in the
 * same null check.
 */
package anda.travel.driver.module.order.popup.dagger;

import anda.travel.driver.module.order.popup.OrderPopupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPopupModule_ProvideOrderPopupContractViewFactory implements Factory<OrderPopupContract.View> {
    private final OrderPopupModule module;

    public OrderPopupModule_ProvideOrderPopupContractViewFactory(OrderPopupModule module) {
        this.module = module;
    }

    @Override
    public OrderPopupContract.View get() {
        return getContractView();
    }

    public OrderPopupContract.View getContractView() {
        return provideContractView(module);
    }

    public static OrderPopupContract.View provideContractView(OrderPopupModule instance) {
        return provideNonNullView(instance);
    }

    public static OrderPopupModule_ProvideOrderPopupContractViewFactory create(OrderPopupModule module) {
        return new OrderPopupModule_ProvideOrderPopupContractViewFactory(module);
    }

    /**
     * Calls the module on every request, so no view is cached here; a null result throws a
     * NullPointerException with the given message.
     */
    public static OrderPopupContract.View provideNonNullView(OrderPopupModule instance) {
        return Preconditions.checkNotNull(instance.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
