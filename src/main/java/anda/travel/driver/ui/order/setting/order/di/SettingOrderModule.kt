/*
 * Hands Dagger the order-settings view given to the constructor, so anything built with this
 * module can receive it as SettingOrderContract.View.
 */
package anda.travel.driver.ui.order.setting.order.di

import anda.travel.driver.ui.order.setting.order.SettingOrderContract
import dagger.Module
import dagger.Provides

@Module
class SettingOrderModule(private val view: SettingOrderContract.View) {

    @Provides
    fun provideView(): SettingOrderContract.View = view
}
