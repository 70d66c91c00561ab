package anda.travel.driver.util

/**
 * 按日期切换桌面图标
 */
object ChangeLogoManager {

    /**
     * Only the default launcher icon is shipped, so there is no dated icon to switch to.
     */
    fun updateLogoByDate() {
    }
}
