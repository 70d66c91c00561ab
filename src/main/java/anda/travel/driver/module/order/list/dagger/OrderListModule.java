/*
 * Dagger module that hands the view it was built with to the order list's graph, so one view
 * instance backs every request for it.
 */
package anda.travel.driver.module.order.list.dagger;

import anda.travel.driver.module.order.list.OrderListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderListModule {

    private final OrderListContract.View view;

    /**
     * The view passed here is the one every provideView call returns for this component's
     * lifetime.
     */
    public OrderListModule(OrderListContract.View view) {
        this.view = view;
    }

    @Provides
    OrderListContract.View provideView() {
        return view;
    }
}
