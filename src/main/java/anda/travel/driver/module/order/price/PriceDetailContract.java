/*
 * Pairs the bill detail view, which shows a cost breakdown, with a presenter that needs the order
 * uuid before it loads fare items.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.OrderCostEntity;

/**
 * 账单明细
 */
public interface PriceDetailContract {

    interface View extends IBaseView<Presenter> {

        void showCost(OrderCostEntity costEntity);
    }

    interface Presenter extends IBasePresenter {

        void setOrderUuid(String orderUuid);

        void loadFareItems();
    }
}
