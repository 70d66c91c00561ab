/*
 * Shows two selectable panels, one per order mode, and forwards taps to the presenter, which saves
 * the choice and calls showMode to highlight the chosen panel. Injection in onAttach must run
 * before onCreateView, because that method already asks the presenter for the stored mode. The
 * presenter is attached in onResume and detached in onPause.
 */
package anda.travel.driver.ui.order.setting.mode

import anda.travel.driver.R
import anda.travel.driver.common.BaseFragment
import anda.travel.driver.ui.order.setting.mode.di.DaggerSettingModeComponent
import anda.travel.driver.ui.order.setting.mode.di.SettingModeModule
import anda.travel.driver.util.SpeechUtil
import anda.travel.driver.widget.layout.BaseFrameLayout
import anda.travel.utils.DisplayUtil
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject

class SettingModeFragment : BaseFragment(), SettingModeContract.View {

    @Inject
    lateinit var mPresenter: SettingModePresenter

    private lateinit var mLayoutTrap: BaseFrameLayout

    private lateinit var mLayoutDispatch: BaseFrameLayout

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Builds the component with this fragment as the view, so mPresenter is set before any
        // lifecycle method uses it.
        DaggerSettingModeComponent.builder()
                .appComponent(appComponent)
                .settingModule(SettingModeModule(this))
                .build()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_setting_mode, container, false)
        mLayoutTrap = rootView.findViewById(R.id.layout_trap)
        mLayoutDispatch = rootView.findViewById(R.id.layout_dispatch)
        // Both panels get the same 60 dp corner radius, an 8 dp shadow and a 0.3 shadow value.
        mLayoutTrap.setRadiusAndShadow(DisplayUtil.dp2px(context, 60f), DisplayUtil.dp2px(context, 8f), 0.3f)
        mLayoutDispatch.setRadiusAndShadow(DisplayUtil.dp2px(context, 60f), DisplayUtil.dp2px(context, 8f), 0.3f)

        // Runs only after both panels are bound, because the presenter replies at once through
        // showMode, which touches them.
        mPresenter.initMode()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLayoutTrap.setOnClickListener {
            // The announcement plays at once, before the server confirms the change.
            mPresenter.setDispatchMode(SettingModePresenter.MODE_GRAB)
            SpeechUtil.speak(context, "抢单模式")
        }
        mLayoutDispatch.setOnClickListener {
            // Each tap sends a request, even when this mode is already selected.
            mPresenter.setDispatchMode(SettingModePresenter.MODE_DISPATCH)
            SpeechUtil.speak(context, "派单模式")
        }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.attach()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.detach()
    }

    override fun getHostContext(): Context? {
        return context
    }

    override fun showMode(type: Int) {
        // Any type other than the two constants leaves both panels as they were.
        when (type) {
            SettingModePresenter.MODE_DISPATCH -> {
                mLayoutTrap.isSelected = false
                mLayoutDispatch.isSelected = true
            }
            SettingModePresenter.MODE_GRAB -> {
                mLayoutTrap.isSelected = true
                mLayoutDispatch.isSelected = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        fun newInstance(): SettingModeFragment {
            return SettingModeFragment()
        }
    }

}
