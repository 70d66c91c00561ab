/*
 * Supplies the view given to its constructor as the SettingNavContract.View binding for injection.
 */
package anda.travel.driver.ui.order.setting.nav.di

import anda.travel.driver.ui.order.setting.nav.SettingNavContract
import dagger.Module
import dagger.Provides

@Module
class SettingNavModule(private val view: SettingNavContract.View) {
    @Provides
    fun provideView():SettingNavContract.View{return view}
}
