/*
 * Pairs the user-center view, which renders a MineVO, with a presenter that adds release() to the
 * base presenter.
 */
package anda.travel.driver.module.usercenter

import anda.travel.driver.common.impl.IBasePresenter
import anda.travel.driver.common.impl.IBaseView
import anda.travel.driver.module.vo.MineVO

interface UserCenterContract {

    interface View : IBaseView<Presenter> {

        fun showUserInfo(vo: MineVO)
    }

    interface Presenter : IBasePresenter {

        /**
         * 资源释放
         */
        fun release()
    }
}
