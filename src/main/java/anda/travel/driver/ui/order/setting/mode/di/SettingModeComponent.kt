/*
 * Dagger component for the mode screen that fills the fragment's injected presenter, taking the
 * view from SettingModeModule and other bindings from AppComponent.
 */
package anda.travel.driver.ui.order.setting.mode.di

import anda.travel.annotation.FragmentScope
import anda.travel.driver.common.dagger.AppComponent
import anda.travel.driver.ui.order.setting.mode.SettingModeFragment
import dagger.Component

@FragmentScope
@Component(dependencies = arrayOf(AppComponent::class),modules = arrayOf(SettingModeModule::class))
interface SettingModeComponent {
    fun inject(fragment: SettingModeFragment):Unit
}
