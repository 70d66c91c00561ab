/*
 * Hands Dagger the fragment given to the constructor as SettingVolumeContract.View, which
 * SettingVolumePresenter's constructor takes.
 */
package anda.travel.driver.ui.order.setting.volume.di

import anda.travel.driver.ui.order.setting.volume.SettingVolumeContract
import dagger.Module
import dagger.Provides

@Module
class SettingVolumeModule(private val view: SettingVolumeContract.View) {

    @Provides
    fun provideView(): SettingVolumeContract.View = view
}
