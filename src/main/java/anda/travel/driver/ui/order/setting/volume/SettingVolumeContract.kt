/*
 * Contract of the voice-volume setting: the presenter reads the stored mode and tells the view
 * which one to show, and the view passes taps and seek-bar values back through the presenter.
 */
package anda.travel.driver.ui.order.setting.volume

import anda.travel.driver.common.impl.IBasePresenter
import anda.travel.driver.common.impl.IBaseView

/**
 * 语音播报音量：跟随系统音量，或固定音量
 */
interface SettingVolumeContract {

    interface View : IBaseView<Presenter> {
        fun showSystemVolume()

        /**
         * volume 0 means the loudest (what VolumeUtils applies for an unset size).
         */
        fun showImmobilizationVolume(volume: Int)
    }

    interface Presenter : IBasePresenter {
        fun initVolume()

        fun setImmobilization(immobilization: Boolean)

        fun setVolume(volume: Int)
    }
}
