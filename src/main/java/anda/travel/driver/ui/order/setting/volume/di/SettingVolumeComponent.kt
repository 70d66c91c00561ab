/*
 * Builds the volume screen's objects: AppComponent supplies app-wide ones such as the
 * UserRepository the presenter needs, the module supplies the view, and inject fills the
 * fragment's presenter.
 */
package anda.travel.driver.ui.order.setting.volume.di

import anda.travel.annotation.FragmentScope
import anda.travel.driver.common.dagger.AppComponent
import anda.travel.driver.ui.order.setting.volume.SettingVolumeFragment
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [SettingVolumeModule::class])
interface SettingVolumeComponent {
    fun inject(fragment: SettingVolumeFragment)
}
