/*
 * Supplies the icons, titles and backgrounds for the four setting tabs, looked up by tab position.
 * Each position reads the matching MenuBean from menus, which init fills once in tab order.
 * getIcon and getTitle turn that bean into a TabIcon or TabTitle through their builders, while
 * getBackground returns the same style for every position.
 */
package anda.travel.driver.ui.order.setting.adapter

import anda.travel.driver.R
import anda.travel.driver.widget.tab.TabBackground
import anda.travel.driver.widget.tab.TabIcon
import anda.travel.driver.widget.tab.TabTitle
import anda.travel.driver.widget.tab.adapter.TabAdapter
import anda.travel.utils.DisplayUtil
import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.view.Gravity
import java.util.Collections

class SettingTabAdapter(context: Context) : TabAdapter {

    private val context: Context

    /**
     * Menus never changes after init. Its size is the tab count, so valid positions run from 0 to
     * 3.
     */
    private val menus: MutableList<MenuBean> = mutableListOf()

    /**
     * Pairs the drawable passed first to setIcon with the one passed second, plus the tab label.
     */
    inner class MenuBean(val pressedIcon: Int, val normalIcon: Int, val title: String)

    init {
        this.context = context

        Collections.addAll(menus,
                MenuBean(R.drawable.ic_setting_order_pressed,
                        R.drawable.ic_setting_order_normal,
                        "听单模式"),
                MenuBean(R.drawable.ic_setting_dispatch_pressed,
                        R.drawable.ic_setting_dispatch_normal,
                        "派单模式"),
                MenuBean(R.drawable.ic_setting_nav_pressed,
                        R.drawable.ic_setting_nav_normal,
                        "导航语音"),
                MenuBean(R.drawable.ic_setting_volume_pressed,
                        R.drawable.ic_setting_volume_normal,
                        "语音播报")
        )
    }

    override val count: Int
        get() = menus.size

    override fun getIcon(position: Int): TabIcon {
        val bean = menus[position]

        // The icon sits above the title. The 10dp margin and the 20dp square size are converted to
        // pixels for the current display density.
        return TabIcon.Builder()
                .setIcon(bean.pressedIcon, bean.normalIcon)
                .setIconGravity(Gravity.TOP)
                .setIconMargin(DisplayUtil.dp2px(context, 10f))
                .setIconSize(DisplayUtil.dp2px(context, 20f), DisplayUtil.dp2px(context, 20f))
                .build()
    }

    override fun getTitle(position: Int): TabTitle {
        val bean = menus[position]

        return TabTitle.Builder()
                .setContent(bean.title)
                .setTextColor(ContextCompat.getColor(context, R.color.color_accent), 0xFF747164.toInt())
                .build()
    }

    /**
     * The first color is white. HSVToColor with alpha 0 gives a fully transparent second color.
     */
    override fun getBackground(position: Int): TabBackground {
        return TabBackground.Builder()
                .setColors(Color.parseColor("#ffffff"), Color.HSVToColor(0, floatArrayOf(0f, 0f, 0f)))
                .build()
    }

}
