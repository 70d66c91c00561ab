/*
 * Pairs the order detail view with its presenter. The presenter holds the order uuid and the
 * current order, reloads the order with refreshOrder, and pushes results back through the View
 * callbacks.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.WarningContentEntity;
import anda.travel.driver.module.vo.OrderVO;

/**
 * 订单详情（OrderDetailFragment 与 AndaOrderDetailFragment 共用）
 */
public interface OrderDetailContract {

    interface View extends IBaseView<Presenter> {

        void showOrder(OrderVO order);

        void showPrice(double price);

        /**
         * Asks to confirm setting off to the passenger.
         */
        void confirmDepart();

        /**
         * Asks to confirm the cash payment.
         */
        void confirmCashPayment();

        void showWarning(WarningContentEntity content);

        /**
         * The driver has set off: on to the trip screens.
         */
        void onDeparted(String orderUuid, OrderVO order);

        void showFee(String orderUuid, double fare);

        /**
         * message is the text returned by the cancel request, passed on for the driver to see.
         */
        void onOrderCancelled(String message);

        void showOrderDetail(OrderVO order);
    }

    interface Presenter extends IBasePresenter {

        void setOrderUuid(String orderUuid);

        void setOrder(OrderVO order);

        String getOrderUuid();

        OrderVO getOrder();

        void refreshOrder();

        /**
         * Reports back to the server that the driver acknowledged the warning identified by
         * warnUuid. type is passed through unchanged.
         */
        void confirmWarning(String type, String warnUuid);
    }
}
