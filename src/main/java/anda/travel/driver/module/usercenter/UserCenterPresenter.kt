/*
 * Feeds the user-center view from the repository's local user info. Each attach() reads that info,
 * converts it with MineVO.createFrom and hands it to the view synchronously on the calling thread.
 */
package anda.travel.driver.module.usercenter

import anda.travel.driver.common.BasePresenter
import anda.travel.driver.data.user.UserRepository
import anda.travel.driver.module.vo.MineVO
import javax.inject.Inject

class UserCenterPresenter @Inject constructor(
        mUserRepository: UserRepository,
        mView: UserCenterContract.View
) : BasePresenter(), UserCenterContract.Presenter {

    private val repository = mUserRepository

    private val view = mView

    override fun attach() {
        loadUserInfo()
    }

    private fun loadUserInfo() {
        view.showUserInfo(MineVO.createFrom(repository.getUserInfoFromLocal()))
    }

    override fun release() {

    }
}
