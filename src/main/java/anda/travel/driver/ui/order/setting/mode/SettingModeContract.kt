/*
 * Splits the dispatch-mode screen into a presenter that reads and writes the mode and a view that
 * shows the selection.
 */
package anda.travel.driver.ui.order.setting.mode

import anda.travel.driver.common.impl.IBasePresenter
import anda.travel.driver.common.impl.IBaseView
import android.content.Context

interface SettingModeContract {

    interface Presenter : IBasePresenter {

        fun setDispatchMode(type: Int)

        fun initMode()
    }

    interface View : IBaseView<Presenter> {
        fun getHostContext(): Context?

        fun showMode(type: Int)
    }
}
