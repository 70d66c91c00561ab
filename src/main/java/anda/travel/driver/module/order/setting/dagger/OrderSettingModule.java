/*
 * Supplies the order-setting view to the injection graph, so a presenter that asks for
 * OrderSettingContract.View receives the screen that built this module.
 */
package anda.travel.driver.module.order.setting.dagger;

import anda.travel.driver.module.order.setting.OrderSettingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderSettingModule {

    private final OrderSettingContract.View view;

    /**
     * The view is final and is returned as-is on every request.
     */
    public OrderSettingModule(OrderSettingContract.View view) {
        this.view = view;
    }

    @Provides
    OrderSettingContract.View provideOrderSettingContractView() {
        return view;
    }
}
