/*
 * Dagger module that hands this popup's view to the graph, so the presenter's constructor can
 * receive it; one is built per fragment.
 */
package anda.travel.driver.module.order.popup.dagger;

import anda.travel.driver.module.order.popup.OrderPopupContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderPopupModule {

    private OrderPopupContract.View view;

    public OrderPopupModule(OrderPopupContract.View view) {
        this.view = view;
    }

    @Provides
    OrderPopupContract.View provideContractView() {
        return view;
    }
}
