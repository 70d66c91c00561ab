/*
 * Exposes the supplementary entry view held by a PriceInputModule as a Dagger Factory. The get
 * method and both provideView overloads delegate to checkedProvideView. The module is queried
 * again on every call, and a null view is rejected whichever path is used.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.module.order.price.PriceInputContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 补录界面
 * <p>
 */
public final class PriceInputModule_ProvideViewFactory implements Factory<PriceInputContract.View> {
    private final PriceInputModule module;

    public PriceInputModule_ProvideViewFactory(PriceInputModule module) {
        this.module = module;
    }

    /**
     * Throws NullPointerException with the given message when module.provideView() returns null,
     * and otherwise returns that view.
     */
    public static PriceInputContract.View checkedProvideView(PriceInputModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PriceInputContract.View get() {
        return provideView(module);
    }

    public PriceInputContract.View provideView() {
        return provideView(module);
    }

    public static PriceInputContract.View provideView(PriceInputModule module) {
        return checkedProvideView(module);
    }

    public static PriceInputModule_ProvideViewFactory create(PriceInputModule module) {
        return new PriceInputModule_ProvideViewFactory(module);
    }
}
