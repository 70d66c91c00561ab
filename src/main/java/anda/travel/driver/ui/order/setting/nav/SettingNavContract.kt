/*
 * Pairs a presenter that stores the navigation voice setting with a view that only sets the switch
 * state.
 */
package anda.travel.driver.ui.order.setting.nav

import anda.travel.driver.common.impl.IBasePresenter
import anda.travel.driver.common.impl.IBaseView

interface SettingNavContract {

    interface Presenter : IBasePresenter {
        fun setNavVoiceMode(checked: Boolean)

        fun initNavMode()
    }

    interface View : IBaseView<Presenter> {
        fun setChecked(checked: Boolean)
    }
}
