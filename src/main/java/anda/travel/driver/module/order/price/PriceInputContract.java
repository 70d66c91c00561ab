/*
 * Defines the two sides of the price-input screen. The Presenter loads cost items and order
 * detail, submits the fare and resumes service, and the View receives the results of these
 * actions.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.module.vo.PassengerVO;

public interface PriceInputContract {

    /**
     * In PriceInputPresenter every request uses the UUID given to setOrderUuid, so the UUID must
     * be set before attach.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 初始化订单ID
         *
         * @param orderUuid 订单ID
         */
        void setOrderUuid(String orderUuid);

        /**
         * 获取订单ID
         */
        String getOrderUuid();

        /**
         * 加载费用项目
         */
        void loadFareItems();

        /**
         * 提交费用
         *
         * @param price 应收车费
         */
        void submitPrice(String price, int highwayFare, int bridgeFare, int parkingFare);

        /**
         * 继续服务
         */
        void continueToServer();

        /**
         * 加载订单详情
         */
        void loadOrderDetail();
    }

    /**
     * Callbacks made by the presenter after its requests. showCostEntity follows the fare item
     * load, onOrderStatusChanged the detail load, onOrderCompleted a successful submit and
     * onContinued a resume. resetSlideView follows a failed or rejected submit.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 显示费用项目
         */
        void showCostEntity(OrderCostEntity costEntity);

        /**
         * 显示地址
         *
         * @param order
         */
        void showAddress(OrderVO order);

        /**
         * 订单结束
         */
        void onOrderCompleted(OrderVO order, double price);

        /**
         * 显示乘客信息
         *
         * @param passenger 乘客信息
         */
        void showPassenger(PassengerVO passenger);

        /**
         * 订单状态发生变化
         *
         * @param order 订单信息
         */
        void onOrderStatusChanged(OrderVO order);

        /**
         * 继续执行终点服务
         */
        void onContinued(OrderVO order);

        /**
         * 重置滑块
         */
        void resetSlideView();
    }

}
