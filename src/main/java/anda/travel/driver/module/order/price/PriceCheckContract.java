package anda.travel.driver.module.order.price;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.module.vo.PassengerVO;

/**
 * The view shows the order in separate parts (passenger, route, distance, fee, time, cost); the
 * presenter loads the order and recalculates the price.
 */
public interface PriceCheckContract {
    interface View extends IBaseView<PriceCheckContract.Presenter> {
        void showEmpty();

        void showOrder(OrderVO order);

        void showPassenger(PassengerVO passengerVo);

        void showRoute(OrderVO order);

        void showDistance(OrderVO order);

        void showFee(OrderVO order);

        void showTime(OrderVO order);

        void showCost(OrderCostEntity costEntry);
    }

    interface Presenter extends IBasePresenter {
        void loadOrderInfo();

        /**
         * 计算价格
         */
        void calculatePrice(int timeLong, int distance, int timeFee);

        /**
         * 计价规则
         */
        void onRuleClick();

        /**
         * 计价错误
         */
        void onErrorClick();

        /**
         * The input price passes through as a String; getInputPrice reads back what updateInput
         * stored.
         */
        void updateInput(String price);

        String getInputPrice();
    }
}
