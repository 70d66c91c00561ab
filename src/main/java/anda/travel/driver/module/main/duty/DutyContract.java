package anda.travel.driver.module.main.duty;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.OrderListenerEntity;
import anda.travel.driver.data.entity.WarningContentEntity;
import anda.travel.driver.module.vo.OrderVO;

import android.content.Context;

import java.util.HashMap;

/**
 * Pairs the duty screen's view with its presenter. The presenter drives the view through these
 * calls and reads its state back through isDutyActive().
 */
public interface DutyContract {

    /**
     * isDutyActive() returns true while accepting orders and false once the driver has stopped
     * taking them.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 显示警用信息框
         *
         * @param warning 警用信息
         */
        void showWarning(WarningContentEntity warning);

        /**
         * 关闭警用信息
         */
        void showWarningCleared();

        /**
         * 接单成功
         *
         * @param orderId 订单id
         */
        void showOrder(String orderId, OrderVO orderContent);

        /**
         * 进入接单状态
         */
        void showOnDuty();

        /**
         * 退出接单状态
         */
        void showOffDuty();

        /**
         * 不在接单时间内，显示服务端的提示
         *
         * @param message 服务端的提示
         */
        void showOutsideDutyTime(String message);

        /**
         * 展示toast消息
         */
        void showMessage(String message);

        /**
         * 是否处于接单状态
         *
         * @return true为接单状态，false为收车状态
         */
        boolean isDutyActive();

        /**
         * 设置声音状态icon
         *
         * @param isVolumeOff true表示静音，false表示开启
         */
        void setVolumeIcon(boolean isVolumeOff);

        /**
         * 设置订单推送icon
         *
         * @param isPushOff true表示关闭，false表示开启
         */
        void setPushIcon(boolean isPushOff);

        /**
         * 设置接单按钮是否可用
         *
         * @param enabled true表示可用
         */
        void setDutyButtonEnabled(boolean enabled);

        /**
         * The presenter reaches an Android Context only through the view.
         */
        Context getContext();
    }

    /**
     * setPushOff and setVolumeOff take a boxed Boolean, and loadPushedOrder takes boxed Integer
     * loops, loopCnt and status, so null is a possible argument to each.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 获取听单状态
         */
        void loadDutyStatus();

        /**
         * 开始接单
         */
        void startDuty();

        /**
         * 强制开始接单
         */
        void startDutyForced();

        /**
         * 开始雷达
         */
        void startRadar();

        /**
         * 获取警告信息
         */
        void loadWarning();

        /**
         * 回执警告信息
         */
        void warnCallback(String status, String warnUuid);

        /**
         * 获取听单设置
         */
        OrderListenerEntity getOrderListener();

        /**
         * 获取司机信息
         */
        DriverEntity getDriver();

        /**
         * 设置是否关闭订单推送
         */
        void setPushOff(Boolean pushOff);

        /**
         * 获取推送订单的详情，符合听单条件时显示
         *
         * @param orderUuid    订单id
         * @param distribute   是否为派单
         * @param redistribute 是否为重新派单
         * @param status       订单状态
         */
        void loadPushedOrder(String orderUuid, boolean distribute,
                             boolean redistribute,
                             Integer loops,
                             Integer loopCnt,
                             Integer status);

        /**
         * 拒绝订单
         *
         * @param params 请求参数
         */
        void refuseOrder(HashMap<String, String> params);

        /**
         * 请求听单状态
         */
        void reqDutyStatus(boolean quiet);

        /**
         * 收车
         */
        void stopDuty(boolean needNotify, boolean isPause);

        /**
         * 被动收车，并显示原因
         */
        void stopDutyWithMessage(String message);

        /**
         * 设置是否静音
         */
        void setVolumeOff(Boolean volumeOff);
    }
}
