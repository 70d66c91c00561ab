/*
 * Defines the two sides of the order-setting screen. The presenter receives the driver's choices:
 * remind type, start and end time, the carpool switch and the save action. It pushes state back
 * through the view, which also reports the carpool switch state and is told when saving finishes.
 */
package anda.travel.driver.module.order.setting;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.config.RemindType;
import anda.travel.driver.data.entity.OrderListenerEntity;

/**
 * 订单设置
 */
public interface OrderSettingContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 0 realtime, 1 appointment, 2 all
         */
        void showRemindTypeIndex(int index);

        /**
         * Takes the raw remind type as an int, while showRemindTypeIndex takes a position in the
         * 0–2 range.
         */
        void updateTagVisibility(int remindType);

        /**
         * The remind type is a boxed Integer here, so callers may pass null.
         */
        void showCarPoolSetting(boolean carPoolEnabled, OrderListenerEntity entity, Integer remindType);

        void showStartTime(String time);

        void showEndTime(String time);

        boolean isCarPoolChecked();

        void onSettingSaved();
    }

    interface Presenter extends IBasePresenter {

        void setRemindType(RemindType remindType);

        void showStartTimeDialog();

        void showEndTimeDialog();

        void clearStartTime();

        void clearEndTime();

        /**
         * The view's onSettingSaved is the callback that marks the end of this call.
         */
        void saveSetting();

        void setOnSetting(boolean onSetting);

        void setCarPoolChecked(boolean checked);
    }
}
