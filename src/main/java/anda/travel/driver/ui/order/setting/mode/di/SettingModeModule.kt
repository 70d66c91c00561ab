/*
 * Supplies the fragment it was built with as the view bound into the presenter's constructor.
 */
package anda.travel.driver.ui.order.setting.mode.di

import anda.travel.driver.ui.order.setting.mode.SettingModeContract
import dagger.Module
import dagger.Provides

@Module
class SettingModeModule(private val view: SettingModeContract.View) {

    @Provides
    fun provideView(): SettingModeContract.View = view

}
