package anda.travel.driver.module.order.price;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.module.vo.OrderVO;

/**
 * The view shows the metered fare and the order; the presenter loads them and confirms the fare
 * with the extra fees.
 */
public interface PriceCheckContract {
    interface View extends IBaseView<PriceCheckContract.Presenter> {
        void showFareItems(OrderCostEntity costEntity);

        void showOrderDetail(OrderVO order);

        void confirmFareSuccess(OrderVO order);

        void confirmFareFail();

        void continueSuccess(OrderVO order);

        void showCarpoolOrder(OrderVO order);
    }

    interface Presenter extends IBasePresenter {
        void onStart();

        void onStop();

        void loadFareItems();

        /**
         * 确认车费
         */
        void confirmFare(int highwayFare, int bridgeFare, int parkingFare);

        /**
         * 继续服务
         */
        void continueToServer();

        /**
         * 加载订单详情
         */
        void loadOrderDetail();

        void setOrderUuid(String orderUuid);

        String getOrderUuid();
    }
}
