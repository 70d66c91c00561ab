/*
 * Maps the switch to a stored integer: checked saves 0 and unchecked saves 1. On load only 0 shows
 * as checked, so any other stored value turns the switch off.
 */
package anda.travel.driver.ui.order.setting.nav

import anda.travel.driver.common.BasePresenter
import anda.travel.driver.data.user.UserRepository
import javax.inject.Inject

class SettingNavPresenter @Inject constructor(private val mView: SettingNavContract.View, private val mUserRepository: UserRepository)
    : BasePresenter(), SettingNavContract.Presenter {

    private var trumpetMode: Boolean = false


    override fun setNavVoiceMode(checked: Boolean) {

        if (checked) {
            mUserRepository.navVoiceMode = 0
        } else {
            mUserRepository.navVoiceMode = 1
        }

    }

    override fun initNavMode() {
        val mode = mUserRepository.navVoiceMode
        trumpetMode = mode == 0

        mView.setChecked(trumpetMode)

    }


}
