/*
 * Dagger module that supplies the UserCenterContract.View passed to its constructor wherever that
 * view is injected.
 */
package anda.travel.driver.module.usercenter.di

import anda.travel.driver.module.usercenter.UserCenterContract
import dagger.Module
import dagger.Provides

@Module
class UserCenterModule(private val view: UserCenterContract.View) {

    @Provides
    fun provideUserCenterContractView() = view

}
