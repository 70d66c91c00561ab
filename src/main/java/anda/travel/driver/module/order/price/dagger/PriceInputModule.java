/*
 * Holds the price-input screen's view so that view can be injected wherever a
 * PriceInputContract.View is required.
 */
package anda.travel.driver.module.order.price.dagger;

import anda.travel.driver.module.order.price.PriceInputContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PriceInputModule {

    private PriceInputContract.View view;

    /**
     * The view passed here is kept and handed out unchanged by provideView for the life of this
     * module.
     */
    public PriceInputModule(PriceInputContract.View view) {
        this.view = view;
    }

    @Provides
    PriceInputContract.View provideView() {
        return this.view;
    }
}
