package anda.travel.driver.module.usercenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import anda.travel.driver.R
import anda.travel.driver.common.BaseActivity
import anda.travel.driver.module.main.mine.MineFragment
import com.gyf.immersionbar.ImmersionBar

/**
 *  用户中心
 */
class UserCenterActivity : BaseActivity() {
    /**
     * Callers only need a Context. No extras are put on the intent.
     */
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, UserCenterActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * This hosts MineFragment rather than UserCenterFragment. It is built once per activity
     * instance, and only when there is no saved state to restore it from.
     */
    private val mMineFragment by lazy {
        MineFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_usercenter)

        // 将个人中心 Fragment 放入容器；重建时容器里已是恢复的那个
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, mMineFragment)
            transaction.commit()
        }
    }

    override fun onResumeHook() {
        // Same status-bar setup as the order list page: light text, not fitted to system windows.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init()
    }
}
