/*
 * Holds the price-detail screen's view so that view can be injected wherever a
 * PriceDetailContract.View is required.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.module.order.price.PriceDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PriceDetailModule {

    private PriceDetailContract.View view;

    /**
     * The view passed here is kept and handed out unchanged by provideView for the life of this
     * module.
     */
    public PriceDetailModule(PriceDetailContract.View view) {
        this.view = view;
    }

    @Provides
    PriceDetailContract.View provideView() {
        return this.view;
    }
}
