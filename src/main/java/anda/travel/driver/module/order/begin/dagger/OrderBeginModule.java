/*
 * Dagger module that returns the view passed to its constructor as the OrderBeginContract.View
 * binding, the first argument of OrderBeginPresenter.
 */
package anda.travel.driver.module.order.begin.dagger;

import anda.travel.driver.module.order.begin.OrderBeginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderBeginModule {

    private final OrderBeginContract.View view;

    public OrderBeginModule(OrderBeginContract.View view) {
        this.view = view;
    }

    @Provides
    OrderBeginContract.View provideView() {
        return view;
    }
}
