/*
 * Dagger module that gives the payment screen's graph the activity it was built with as the
 * contract view.
 */
package anda.travel.driver.module.order.pay.dagger;

import anda.travel.driver.module.order.pay.OrderPayContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderPayModule {

    private OrderPayContract.View view;

    /**
     * OrderPayActivity passes itself here before building the component.
     */
    public OrderPayModule(OrderPayContract.View view) {
        this.view = view;
    }

    @Provides
    OrderPayContract.View provideView() {
        return this.view;
    }
}
