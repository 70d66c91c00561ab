/*
 * Holds the price-check screen's view so that view can be injected wherever a
 * PriceCheckContract.View is required.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.module.order.price.PriceCheckContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PriceCheckModule {

    private PriceCheckContract.View view;

    /**
     * The view passed here is kept and handed out unchanged by provideView for the life of this
     * module.
     */
    public PriceCheckModule(PriceCheckContract.View view) {
        this.view = view;
    }

    @Provides
    PriceCheckContract.View provideView() {
        return this.view;
    }
}
