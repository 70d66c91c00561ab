/*
 * Edits the driver's order-listening setting: which order type to be reminded of, and an optional
 * appointment window. onCreateView must run first, because it loads the stored OrderListenerEntity
 * into the lateinit field that every other method changes. Edits stay in memory until
 * onCompleteClick sends them through DutyRepository. On success they are also stored locally and
 * the page closes. startTime and endTime hold the chosen window as TimeVO.
 */
package anda.travel.driver.ui.order.setting.order

import anda.travel.driver.R
import anda.travel.driver.common.BasePresenter
import anda.travel.driver.config.RemindType
import anda.travel.driver.data.duty.DutyRepository
import anda.travel.driver.data.entity.OrderListenerEntity
import anda.travel.driver.data.user.UserRepository
import anda.travel.driver.module.vo.TimeVO
import anda.travel.driver.widget.select.TimeDialog
import anda.travel.utils.RxUtil
import java.util.Calendar
import javax.inject.Inject

class SettingOrderPresenter @Inject constructor(private val view: SettingOrderContract.View,
                                                private val dutyRepository: DutyRepository,
                                                private val userRepository: UserRepository)
    : BasePresenter(), SettingOrderContract.Presenter {

    private lateinit var listenerSetting: OrderListenerEntity

    private var startTime: TimeVO? = null
    private var endTime: TimeVO? = null

    /**
     * Shows the stored setting; an unset remind type counts as ALL, times already past are dropped.
     */
    fun onCreateView() {
        listenerSetting = dutyRepository.getListenerSetting(userRepository.localDriverUuid)
        // A stored type that matches no RemindType becomes ALL in memory. It is saved only if the
        // driver completes.
        if (RemindType.values().none { it.type == listenerSetting.remindType }) {
            listenerSetting.remindType = RemindType.ALL.type
        }
        // Switch positions are REALTIME 1, APPOINT 2, and ALL or anything else 0.
        view.setSwitchPosition(when (listenerSetting.remindType) {
            RemindType.REALTIME.type -> 1
            RemindType.APPOINT.type -> 2
            else -> 0
        })
        view.updateTagVisibility(listenerSetting.remindType)
        val now = System.currentTimeMillis()
        // Past times are dropped. For example, a start stored an hour ago shows an empty field and
        // is sent as "" on completion unless a new one is chosen.
        startTime = TimeVO.createFrom(listenerSetting.startTime)?.takeIf { it.timeStmap >= now }
        endTime = TimeVO.createFrom(listenerSetting.endTime)?.takeIf { it.timeStmap >= now }
        view.setStartText(startTime?.strTime ?: "")
        view.setEndText(endTime?.strTime ?: "")
    }

    fun onResume() {
        // The flag is on while the page is in front and off again in onPause.
        userRepository.setIsOnSetting(true)
    }

    fun onPause() {
        userRepository.setIsOnSetting(false)
    }

    fun onDestroy() {
        detach()
    }

    override fun setRemindType(type: RemindType) {
        // Only the in-memory copy changes until completion.
        listenerSetting.remindType = type.type
        view.updateTagVisibility(type.type)
    }

    override fun setListenEnabled(enable: Boolean) {
    }

    override fun setSpeechEnabled(enable: Boolean) {
    }

    override fun onStartClick() {
        TimeDialog(view.getHostContext()) { dialog, time ->
            dialog.dismiss()
            startTime = time
            view.setStartText(time.strTime)
            // the end has to stay after the start
            if (endTime != null && endTime!!.timeStmap <= time.timeStmap) {
                // Equal times count as invalid: a start of 10:00 with an end of 10:00 clears the
                // end.
                endTime = null
                view.setEndText("")
            }
        }.setSelectTime(startTime).builder().show()
    }

    override fun onEndClick() {
        // last is 23:00:00.000 two days after today. On the 1st at 09:00 it is the 3rd at 23:00,
        // and a start at or after that blocks choosing an end.
        val last = Calendar.getInstance()
        last.add(Calendar.DAY_OF_MONTH, 2)
        last.set(Calendar.HOUR_OF_DAY, 23)
        last.set(Calendar.MINUTE, 0)
        last.set(Calendar.SECOND, 0)
        last.set(Calendar.MILLISECOND, 0)
        if (startTime != null && startTime!!.timeStmap >= last.timeInMillis) {
            view.toast("预约设置时间只能在3天内")
            return
        }
        TimeDialog(view.getHostContext()) { dialog, time ->
            dialog.dismiss()
            endTime = time
            view.setEndText(time.strTime)
        }.setStartTime(startTime).setSelectTime(endTime).builder().show()
    }

    override fun onStartCleared() {
        // The entity field is cleared at once, though onCompleteClick overwrites it again.
        startTime = null
        listenerSetting.appointTimeStart = null
    }

    override fun onEndCleared() {
        endTime = null
        listenerSetting.appointTimeEnd = null
    }

    /**
     * Saved on the server first; the local copy is written only when the server accepts it.
     */
    override fun onCompleteClick() {
        // Unset times are sent as empty strings; set ones as epoch milliseconds in decimal.
        val start = startTime?.timeStmap?.toString() ?: ""
        val end = endTime?.timeStmap?.toString() ?: ""
        // Written before the request, so after a failure the in-memory object already holds these
        // strings.
        listenerSetting.appointTimeStart = start
        listenerSetting.appointTimeEnd = end
        // carPoolType falls back to 2 when null. The loading view shows on subscribe and hides
        // after either outcome.
        subscriptions.add(dutyRepository.reqSaveListenerSetting(listenerSetting.remindType, start, end,
                listenerSetting.carPoolType ?: 2)
                .compose(RxUtil.applySchedulers<String>())
                .doOnSubscribe { view.showLoadingView(true) }
                .doAfterTerminate { view.hideLoadingView() }
                .subscribe({
                    // The local copy is saved and the page closes only on success. On error the
                    // page stays open and shows the network error.
                    dutyRepository.saveListenerSetting(userRepository.localDriverUuid, listenerSetting)
                    view.finishSetting()
                }) { e -> showNetworkError(e, R.string.network_error, view, userRepository) })
    }
}
