/*
 * Dagger component, limited to one fragment's lifetime, that combines SettingNavModule with
 * bindings exposed by AppComponent to inject SettingNavFragment.
 */
package anda.travel.driver.ui.order.setting.nav.di

import anda.travel.annotation.FragmentScope
import anda.travel.driver.common.dagger.AppComponent
import anda.travel.driver.ui.order.setting.nav.SettingNavFragment
import dagger.Component

@FragmentScope
@Component(modules = arrayOf(SettingNavModule::class),dependencies = arrayOf(AppComponent::class))
interface SettingNavComponent {
    fun inject(fragment: SettingNavFragment)
}
