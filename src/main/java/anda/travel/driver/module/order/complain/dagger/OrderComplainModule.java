/*
 * Dagger module that holds the complaint screen's view, passed in by its constructor, and returns
 * that same instance whenever a component needs an OrderComplainContract.View.
 */
package anda.travel.driver.module.order.complain.dagger;

import anda.travel.driver.module.order.complain.OrderComplainContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderComplainModule {

    private OrderComplainContract.View view;

    public OrderComplainModule(OrderComplainContract.View view) {
        this.view = view;
    }

    @Provides
    OrderComplainContract.View provideView() {
        return this.view;
    }
}
