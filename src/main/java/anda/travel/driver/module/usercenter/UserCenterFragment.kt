/*
 * Shows the user-center screen. onAttach builds the Dagger component with this fragment as the
 * view and injects the presenter. The presenter is attached on every resume and detached on stop,
 * so user info is pushed again each time the fragment comes back to the foreground.
 */
package anda.travel.driver.module.usercenter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import anda.travel.driver.R
import anda.travel.driver.common.BaseFragment
import anda.travel.driver.module.usercenter.di.DaggerUserCenterComponent
import anda.travel.driver.module.usercenter.di.UserCenterModule
import anda.travel.driver.module.vo.MineVO
import javax.inject.Inject

/**
 *  用户中心
 */
class UserCenterFragment : BaseFragment(), UserCenterContract.View {
    override fun showUserInfo(vo: MineVO) {

    }

    companion object {
        fun newInstance(): UserCenterFragment {
            return UserCenterFragment()
        }
    }

    /**
     * Only usable after onAttach has run the injection; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: UserCenterPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the same layout resource that the mine screen uses.
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        DaggerUserCenterComponent.newBuilder()
            .setAppComponent(getAppComponent())
            .setModule(UserCenterModule(this))
            .build()
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.attach()
    }

    override fun onStop() {
        mPresenter.detach()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
