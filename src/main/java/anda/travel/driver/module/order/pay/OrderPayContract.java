/*
 * MVP contract for collecting an order's payment: the view is only told once the order is paid,
 * and the presenter takes the order uuid first and then the driver's three payment actions.
 */
package anda.travel.driver.module.order.pay;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.OrderVO;

/**
 * 订单收款：确认收到现金（余额扣除抽成）、微信支付抽成、催乘客付款
 */
public interface OrderPayContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 订单已支付
         */
        void onOrderPaid(OrderVO order);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Must be called before attach or any action, since every request uses this uuid.
         */
        void setOrderUuid(String orderUuid);

        void confirmCash();

        void payByWechat();

        void hurryPay();
    }
}
