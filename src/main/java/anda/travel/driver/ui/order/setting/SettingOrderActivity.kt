/*
 * Settings screen that shows four settings fragments in a vertical tab layout, one tab per
 * fragment. onCreate builds the fragment list and passes it, together with SettingTabAdapter, to
 * the tab layout, which places the chosen fragment in fragment_container. It then sets up the
 * header. onResumeHook styles the status bar each time the screen resumes.
 */
package anda.travel.driver.ui.order.setting

import anda.travel.driver.R
import anda.travel.driver.common.BaseActivity
import anda.travel.driver.ui.order.setting.adapter.SettingTabAdapter
import anda.travel.driver.ui.order.setting.mode.SettingModeFragment
import anda.travel.driver.ui.order.setting.nav.SettingNavFragment
import anda.travel.driver.ui.order.setting.order.SettingOrderFragment
import anda.travel.driver.ui.order.setting.volume.SettingVolumeFragment
import anda.travel.driver.widget.tab.VerticalTabLayout
import anda.travel.view.HeadView
import android.os.Bundle
import android.support.v4.app.Fragment
import com.gyf.immersionbar.ImmersionBar

class SettingOrderActivity : BaseActivity() {

    /**
     * Created on first access, which happens when getFragments runs in onCreate.
     */
    private val settingOrderFragment: SettingOrderFragment by lazy { SettingOrderFragment.newInstance() }

    private val settingModeFragment: SettingModeFragment by lazy { SettingModeFragment.newInstance() }

    // 导航语音
    private val settingNavFragment: SettingNavFragment by lazy { SettingNavFragment.newInstance() }

    // 语音播报 设置
    private val settingVolumeFragment: SettingVolumeFragment by lazy { SettingVolumeFragment.newInstance() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_order)

        // 设置适配器并关联监听
        val tabLayout = findViewById<VerticalTabLayout>(R.id.tabLayout)
        // Tab position i shows fragment i of getFragments and menu i of SettingTabAdapter, so both
        // lists must stay the same length and in the same order.
        tabLayout.setupWithFragment(supportFragmentManager,
                R.id.fragment_container, getFragments(),
                SettingTabAdapter(this))

        tabLayout.setTabPadding(60)

        findViewById<HeadView>(R.id.headView).setup()
    }

    override fun onResumeHook() {
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init()
    }

    /**
     * The order here fixes the tab order: order, mode, navigation voice, then voice announcement.
     */
    private fun getFragments(): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        fragments.add(settingOrderFragment)
        fragments.add(settingModeFragment)
        fragments.add(settingNavFragment)
        fragments.add(settingVolumeFragment)
        return fragments
    }

}
