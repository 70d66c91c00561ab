/*
 * Dagger component for the order-setting fragment. It builds the bindings of SettingOrderModule on
 * top of what AppComponent exposes, within FragmentScope.
 */
package anda.travel.driver.ui.order.setting.order.di

import anda.travel.annotation.FragmentScope
import anda.travel.driver.common.dagger.AppComponent
import anda.travel.driver.ui.order.setting.order.SettingOrderFragment
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [SettingOrderModule::class])
interface SettingOrderComponent {
    fun inject(fragment: SettingOrderFragment)
}
