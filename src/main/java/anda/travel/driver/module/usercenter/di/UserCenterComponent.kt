/*
 * Dagger component, scoped per fragment, that combines UserCenterModule with AppComponent
 * dependencies to inject a UserCenterFragment.
 */
package anda.travel.driver.module.usercenter.di

import anda.travel.annotation.FragmentScope
import anda.travel.driver.common.dagger.AppComponent
import anda.travel.driver.module.usercenter.UserCenterFragment
import dagger.Component

@FragmentScope
@Component(modules = [UserCenterModule::class],
        dependencies = [AppComponent::class])
interface UserCenterComponent {

    fun inject(fragment: UserCenterFragment)

}
