/*
 * Keeps the voice-volume choice in repository.sp as a boolean for fixed versus system volume and
 * an int for the fixed level. Every change is written first, and then VolumeUtils.adjustVolume is
 * called with the view's context so the new setting takes effect at once.
 */
package anda.travel.driver.ui.order.setting.volume

import anda.travel.driver.common.BasePresenter
import anda.travel.driver.data.user.UserRepository
import anda.travel.driver.util.VolumeUtils
import javax.inject.Inject

/**
 * Kept in the local settings under the keys VolumeUtils reads when it applies the volume.
 */
class SettingVolumePresenter @Inject constructor(private val view: SettingVolumeContract.View,
                                                 private val repository: UserRepository)
    : BasePresenter(), SettingVolumeContract.Presenter {

    companion object {
        const val KEY_VOLUME_TYPE = "volume_type"
        const val KEY_VOLUME_SIZE = "immobilization_volume_size"
    }

    override fun initVolume() {
        if (repository.sp.getBoolean(KEY_VOLUME_TYPE)) {
            view.showImmobilizationVolume(repository.sp.getInt(KEY_VOLUME_SIZE))
        } else {
            view.showSystemVolume()
        }
    }

    override fun setImmobilization(immobilization: Boolean) {
        // Stored before initVolume reads it back, so the screen shows what was saved, including
        // the stored level when fixed mode is picked.
        repository.sp.put(KEY_VOLUME_TYPE, immobilization)
        initVolume()
        VolumeUtils.adjustVolume(view.context)
    }

    override fun setVolume(volume: Int) {
        repository.sp.put(KEY_VOLUME_SIZE, volume)
        VolumeUtils.adjustVolume(view.context)
    }
}
