/*
 * Exposes the fee confirmation view held by a PriceCheckModule as a Dagger Factory. The get
 * method, the instance provideView and the static provideView all lead to checkedProvideView. As a
 * result each call asks the module for its view again, and a null view is rejected on every path.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.module.order.price.PriceCheckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 费用确认页面 dagger
 * <p>
 */
public final class PriceCheckModule_ProvideViewFactory implements Factory<PriceCheckContract.View> {

    private final PriceCheckModule module;

    public PriceCheckModule_ProvideViewFactory(PriceCheckModule module) {
        this.module = module;
    }

    /**
     * Throws NullPointerException with the given message when module.provideView() returns null,
     * and otherwise returns that view unchanged.
     */
    public static PriceCheckContract.View checkedProvideView(PriceCheckModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PriceCheckContract.View get() {
        return provideView(module);
    }

    public PriceCheckContract.View provideView() {
        return provideView(module);
    }

    public static PriceCheckContract.View provideView(PriceCheckModule module) {
        return checkedProvideView(module);
    }

    public static PriceCheckModule_ProvideViewFactory create(PriceCheckModule module) {
        return new PriceCheckModule_ProvideViewFactory(module);
    }
}
