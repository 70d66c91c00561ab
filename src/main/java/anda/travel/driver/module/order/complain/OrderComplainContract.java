/*
 * Pairs the complaint screen with its presenter: the presenter takes the order uuid and checks and
 * submits complaints, and the view reacts to earlier or new ones.
 */
package anda.travel.driver.module.order.complain;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

/**
 * 投诉乘客
 */
public interface OrderComplainContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 该订单已投诉过
         */
        void showComplained();

        void onComplainSuccess(String msg);
    }

    interface Presenter extends IBasePresenter {

        void setOrderUuid(String orderUuid);

        /**
         * Either argument may be null or empty, but not both.
         */
        void complain(String complainType, String complainContent);
    }
}
