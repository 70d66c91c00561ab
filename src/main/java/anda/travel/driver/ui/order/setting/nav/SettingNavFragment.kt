/*
 * Binds one switch to the navigation voice setting. User toggles go straight to the presenter, and
 * on creation the presenter pushes the saved state back through setChecked.
 */
package anda.travel.driver.ui.order.setting.nav

import anda.travel.driver.R
import anda.travel.driver.common.BaseFragment
import anda.travel.driver.ui.order.setting.nav.di.DaggerSettingNavComponent
import anda.travel.driver.ui.order.setting.nav.di.SettingNavModule
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kyleduo.switchbutton.SwitchButton
import javax.inject.Inject

class SettingNavFragment : BaseFragment(), SettingNavContract.View {


    @Inject
    lateinit var mPresenter: SettingNavPresenter

    private lateinit var switchBtn: SwitchButton

    override fun onAttach(context: Context?) {
        super.onAttach(context)

        // Injection happens here so that mPresenter exists when onCreateView uses it.
        DaggerSettingNavComponent.builder()
                .appComponent(appComponent)
                .settingModule(SettingNavModule(this))
                .build()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_setting_nav, container, false)
        switchBtn = rootView.findViewById(R.id.switchBtn)
        // The listener is registered before initNavMode runs, so the read-back must not fire it.
        switchBtn.setOnCheckedChangeListener { _, isChecked ->
            mPresenter.setNavVoiceMode(isChecked)
        }
        mPresenter.initNavMode()
        return rootView
    }


    override fun setChecked(checked: Boolean) {
        // The no-event setter keeps the restored state from being written back through the
        // listener.
        switchBtn.setCheckedImmediatelyNoEvent(checked)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): SettingNavFragment {
            return SettingNavFragment()
        }
    }
}
