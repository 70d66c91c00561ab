package anda.travel.driver.widget.tab.adapter

import anda.travel.driver.widget.tab.TabBackground
import anda.travel.driver.widget.tab.TabIcon
import anda.travel.driver.widget.tab.TabTitle

/**
 * Tab的适配器接口，定义Tab的基本构成因素
 *
 * The tab adapter interface. It includes the Count of Items,
 * the [TabIcon] of the Item, the [TabTitle] of Item,
 * and the [TabBackground] of Item
 */
interface TabAdapter {
    /**
     * How much count of TabItem
     */
    val count: Int

    /**
     * Get the Position Item TabIcon
     * @param position  the position of Item
     * @return the TabItem's icon, or null
     */
    fun getIcon(position: Int): TabIcon?

    /**
     * Get the Position Item TabTitle
     * @param position  the position of Item
     * @return the TabItem's title
     */
    fun getTitle(position: Int): TabTitle

    /**
     * Get the Position Item TabBackground
     * @param position  the position of Item
     * @return the TabItem's background
     */
    fun getBackground(position: Int): TabBackground
}
