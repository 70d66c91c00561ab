/*
 * Measures the bottom navigation bar once, at call time, and reports the result synchronously to
 * the listener instead of waiting for later layout changes.
 */
package anda.travel.driver.util.Navigation

import android.app.Activity

/**
 * 底部虚拟导航栏
 */
object NavigationUtils {

    fun interface NavigationListener {
        fun onNavigation(hasNavigationBar: Boolean, navigationBarHeight: Int)
    }

    /**
     * The bar is there when the window's content ends above the bottom of the screen.
     */
    fun checkNavigationBar(activity: Activity, listener: NavigationListener) {
        val screen = activity.resources.displayMetrics.heightPixels
        val decor = activity.window.decorView
        val visible = android.graphics.Rect()
        decor.getWindowVisibleDisplayFrame(visible)
        // Example: a screen of 1920 and a visible bottom of 1794 give 126. A bottom of 0, as
        // before layout, or one at the screen edge gives 0 and no bar.
        val height = if (visible.bottom in 1 until screen) screen - visible.bottom else 0
        listener.onNavigation(height > 0, height)
    }
}
