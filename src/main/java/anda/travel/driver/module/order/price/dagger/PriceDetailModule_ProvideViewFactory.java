/*
 * Exposes the bill detail view held by a PriceDetailModule as a Dagger Factory. The get method and
 * both provideView overloads lead to checkedProvideView. The module is therefore asked for its
 * view again on each call, and a null result is rejected however the view is requested.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.module.order.price.PriceDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 账单明细界面
 * <p>
 */
public final class PriceDetailModule_ProvideViewFactory implements Factory<PriceDetailContract.View> {

    private final PriceDetailModule module;

    public PriceDetailModule_ProvideViewFactory(PriceDetailModule module) {
        this.module = module;
    }

    /**
     * Throws NullPointerException with the given message when module.provideView() returns null.
     * Otherwise it returns the module's view as is.
     */
    public static PriceDetailContract.View checkedProvideView(PriceDetailModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PriceDetailContract.View get() {
        return provideView(module);
    }

    public PriceDetailContract.View provideView() {
        return provideView(module);
    }

    public static PriceDetailContract.View provideView(PriceDetailModule module) {
        return checkedProvideView(module);
    }

    public static PriceDetailModule_ProvideViewFactory create(PriceDetailModule module) {
        return new PriceDetailModule_ProvideViewFactory(module);
    }
}
