/*
 * Opens the trip list screen: start() launches this activity from any Context, and onCreate
 * inflates the layout and adds the list fragment to orderlist_container once. onResumeHook then
 * sets up the immersive status bar with light text.
 */
package anda.travel.driver.module.orderlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import anda.travel.driver.R
import anda.travel.driver.common.BaseActivity
import anda.travel.driver.module.order.list.OrderListFragment
import com.gyf.immersionbar.ImmersionBar

/**
 * 行程列表页面
 */
class OrderListActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, OrderListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Built lazily, so the fragment object is only created when onCreate reaches the add step on a
     * fresh launch.
     */
    private val mOrderListFragment by lazy {
        OrderListFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orderlist)
        // A restored activity gets its list fragment back from the saved state.
        if (savedInstanceState != null) return

        // 将行程列表 Fragment 放入容器
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.orderlist_container, mOrderListFragment)
        transaction.commit()
    }

    /**
     * Light status bar text, no keyboard adjustment, and the content is not padded for system
     * windows.
     */
    override fun onResumeHook() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init()
    }
}
