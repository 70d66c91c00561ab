/*
 * Dagger module that hands the fragment it was built with to the ongoing-order graph as the
 * contract view.
 */
package anda.travel.driver.module.order.ongoing.dagger;

import anda.travel.driver.module.order.ongoing.OrderOngoingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderOngoingModule {

    private final OrderOngoingContract.View view;

    /**
     * The fragment passes itself here from onAttach.
     */
    public OrderOngoingModule(OrderOngoingContract.View view) {
        this.view = view;
    }

    @Provides
    OrderOngoingContract.View provideView() {
        return view;
    }
}
