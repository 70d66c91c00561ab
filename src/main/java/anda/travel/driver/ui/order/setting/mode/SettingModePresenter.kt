/*
 * Loads the stored order-response time to pick the initial mode. On a change it sends the new
 * mode, then a device-parameter record, and stores the returned response time before updating the
 * view.
 */
package anda.travel.driver.ui.order.setting.mode

import anda.travel.driver.common.BasePresenter
import anda.travel.driver.data.entity.OrderRespEntity
import anda.travel.driver.data.user.UserRepository
import anda.travel.driver.util.DeviceUtil
import anda.travel.utils.RxUtil
import android.text.TextUtils
import javax.inject.Inject
import rx.schedulers.Schedulers

class SettingModePresenter @Inject constructor(private val mView: SettingModeContract.View, private val mUserRepository: UserRepository)
    : BasePresenter(), SettingModeContract.Presenter {

    companion object {
        const val MODE_DISPATCH: Int = 1
        const val MODE_GRAB: Int = 2

    }

    override fun initMode() {
        // A stored response time of at most 3 counts as dispatch mode
        val mode = if (mUserRepository.orderRespTime != null && mUserRepository.orderRespTime <= 3) MODE_DISPATCH else MODE_GRAB

        mView.showMode(mode)

    }

    override fun setDispatchMode(type: Int) {
        val builder = DeviceUtil.buildDeviceParams(mView.getHostContext())

        // The device record is sent only after setDispatchOrderMode succeeds, and its response,
        // not the mode call's, supplies orderRespTime.
        subscriptions.add(mUserRepository
                .setDispatchOrderMode(type)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {
                    mUserRepository
                            .recording(builder.build())
                }
                .compose(RxUtil.applySchedulers<OrderRespEntity>())
                .subscribe({ baseRespEntity ->

                    if (!TextUtils.isEmpty(baseRespEntity.orderRespTime)) {
                        mUserRepository.setOrderRespTime(baseRespEntity.orderRespTime.toInt())
                    } else {
                        // An empty response time falls back to 15, which initMode later reads as
                        // grab mode because 15 is above 3.
                        mUserRepository.setOrderRespTime(15)
                    }

                    // The view changes only on success. A failure in either request leaves the
                    // selection and the stored time untouched and shows a toast.
                    mView.showMode(type)

                }) { throwable -> mView.toast("设置失败，请重试") })

    }
}
