/*
 * Pairs the order-list screen with its presenter. The presenter loads orders for a type and time
 * range, one order's detail by uuid, and driver info. The view replaces or extends the list, ends
 * the refresh and load-more indicators, opens an order, shows a not-started tip or shows driver
 * details.
 */
package anda.travel.driver.module.order.list;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.module.vo.OrderSummaryVO;
import anda.travel.driver.module.vo.OrderVO;

import java.util.List;

public interface OrderListContract {
    interface View extends IBaseView<Presenter> {
        void showOrders(List<OrderSummaryVO> orders);
        void appendOrders(List<OrderSummaryVO> orders);
        void stopRefreshing();
        void stopLoadingMore();
        void showNotStartedTip(OrderVO orderVO);
        void navigateToOrder(OrderVO orderDetail);
        void showDriverInfo(DriverEntity driver);
    }
    interface Presenter extends IBasePresenter {

        void loadOrders(int orderType, String beginTime, String endTime);
        /**
         * 加载订单详情
         * @param orderUuid 订单uuid
         */
        void loadOrderDetail(String orderUuid);

        void loadDriverInfo();
    }
}
