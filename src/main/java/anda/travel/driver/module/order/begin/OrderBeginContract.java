/*
 * Contract between the pre-departure order screen and its presenter. The view shows order data and
 * reacts to pick-up results; the presenter loads the order, starts the pick-up and handles phone,
 * chat and permission requests.
 */
package anda.travel.driver.module.order.begin;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.OrderVO;

public interface OrderBeginContract {

    interface View extends IBaseView<Presenter> {

        void showOrderInfo(OrderVO order);

        /**
         * Receives the order to carry over to the next screen after a successful pick-up request.
         */
        void pickUpPassengerSuccess(String orderUuid, OrderVO order);

        void pickUpPassengerFail();

        void openChat(OrderVO order);

        void showDistributeNotice(String notice);
    }

    interface Presenter extends IBasePresenter {

        String getPassengerPhone();

        OrderVO getOrder();

        void loadOrderDetail(boolean showLoading);

        void pickUpPassenger();

        void handleOrderError(Throwable error);

        boolean checkAnonymousOrder();

        void requestPermissions();
    }
}
