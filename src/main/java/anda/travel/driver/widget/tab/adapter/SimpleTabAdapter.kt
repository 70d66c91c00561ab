package anda.travel.driver.widget.tab.adapter

import anda.travel.driver.widget.tab.TabBackground
import anda.travel.driver.widget.tab.TabIcon
import anda.travel.driver.widget.tab.TabTitle

/**
 * Here is a abstract class that you can inherit it to make the TabAdapter
 */
abstract class SimpleTabAdapter : TabAdapter {

    abstract override val count: Int

    /**
     * Narrows the interface's nullable return type, so subclasses must always return a TabIcon,
     * never null.
     */
    abstract override fun getIcon(position: Int): TabIcon

    abstract override fun getTitle(position: Int): TabTitle

    abstract override fun getBackground(position: Int): TabBackground

}
