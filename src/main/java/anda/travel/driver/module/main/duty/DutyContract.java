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
         * 接单时间
         *
         * @param time 接单时间
         */
        void showDutyTime(String time);

        /**
         * 展示toast消息
         */
        void showMessage(String string);

        /**
         * 是否处于接单状态
         *
         * @return true为接单状态，false为收车状态
         */
        boolean isDutyActive();

        /**
         * 设置声音状态icon
         *
         * @param isVolumeOn true表示开启，false表示静音
         */
        void setVolumeIcon(boolean isVolumeOn);

        /**
         * 设置语音推送
         *
         * @param isOn true表示开启，false表示关闭
         */
        void setPushIcon(boolean isOn);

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
     * setRadarVisible and setOnDuty take a boxed Boolean, and reportLocation takes boxed Integer
     * status, mileage and speed, so null is a possible argument to each.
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
         * 关闭接单
         */
        void stopDuty();

        /**
         * 开始雷达
         */
        void startRadar();

        /**
         * 结束雷达
         */
        void stopRadar();

        /**
         * 保存听单设置
         */
        void saveSetting(String category, String payload);

        /**
         * 获取听单设置
         */
        OrderListenerEntity getOrderListener();

        /**
         * 获取司机信息
         */
        DriverEntity getDriver();

        /**
         * 设置听单模式中有订单(服务)时，气泡显示状态
         */
        void setRadarVisible(Boolean flag);

        /**
         * 上传位置信息
         *
         * @param order_id     订单id
         * @param isForced     是否为强制上传
         * @param isEstimating 是否为预估价模式
         * @param status       订单状态
         */
        void reportLocation(String order_id, boolean isForced,
                            boolean isEstimating,
                            Integer status,
                            Integer mileage,
                            Integer speed);

        /**
         * 上传配置参数
         *
         * @param params 参数结果集
         */
        void uploadParams(HashMap<String, String> params);

        /**
         * 静音
         */
        void setVolumeMuted(boolean isMuted);

        /**
         * 推送订单开启或关闭
         */
        void setPushEnabled(boolean isEnabled, boolean isUpdate);

        /**
         * 设置司机ID
         */
        void setDriverId(String driverId);

        /**
         * 设置是否在线
         */
        void setOnDuty(Boolean onDuty);
    }
}
