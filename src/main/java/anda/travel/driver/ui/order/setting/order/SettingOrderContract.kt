package anda.travel.driver.ui.order.setting.order

import android.content.Context
import anda.travel.driver.common.impl.IBasePresenter
import anda.travel.driver.common.impl.IBaseView
import anda.travel.driver.config.RemindType
import anda.travel.driver.data.entity.OrderListenerEntity

/**
 * 设置接单
 */
interface SettingOrderContract {
    /**
     * Callbacks the presenter uses to update the order-listening settings screen.
     */
    interface View : IBaseView<Presenter> {
        //开始位置
        fun setStartText(start: String)

        //结束位置
        fun setEndText(end: String)

        //更改听单状态
        fun setSwitchPosition(position: Int)

        /**
         * 获取现在环境
         */
        fun getHostContext(): Context?

        /**
         * 更新界面显示[全部接单、预约单]
         */
        fun updateTagVisibility(type: Int?)

        /**
         * 听单设置结果
         */
        fun onOrderListenerChanged(enableListen: Boolean, entity: OrderListenerEntity?, appointType: Int?)

        /**
         * 设置完成
         */
        fun finishSetting()

        fun isLoading(): Boolean
    }

    /**
     * Events the view forwards. The type picked on the slide switch arrives through setRemindType.
     */
    interface Presenter : IBasePresenter {
        /**
         * 设置听单状态
         */
        fun setRemindType(type: RemindType)

        fun setListenEnabled(enable: Boolean)
        fun setSpeechEnabled(enable: Boolean)

        //开始位置
        fun onStartClick()

        //结束位置
        fun onEndClick()
        /**
         * The row's 清除 was tapped and its time cleared, unlike the click callbacks above.
         * SettingOrderFragment routes both kinds by SelectView id.
         */
        fun onStartCleared()
        fun onEndCleared()
        fun onCompleteClick()
    }
}
