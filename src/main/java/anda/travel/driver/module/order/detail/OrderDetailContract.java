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
         * Asks to confirm setting off to the passenger (a dialog, not a loading indicator).
         */
        void showLoading();

        /**
         * Asks to confirm the cash payment (a dialog, not a loading indicator).
         */
        void hideLoading();

        void showWarning(WarningContentEntity content);

        /**
         * The driver has set off: on to the trip screens.
         */
        void showOrderStatus(String orderUuid, OrderVO order);

        void showFee(String orderUuid, double fare);

        /**
         * The order was cancelled.
         */
        void showMessage(String message);

        void showOrderDetail(OrderVO order);
    }

    interface Presenter extends IBasePresenter {

        void setOrderUuid(String orderUuid);

        void setOrder(OrderVO order);

        String getOrderUuid();

        OrderVO getOrder();

        void refreshOrder();

        void confirmWarning(String type, String warnUuid);
    }
}
