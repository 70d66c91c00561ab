/*
 * Declares the password-modify injection component: its repository comes from AppComponent, its
 * view comes from PwdModifyModule, and it fills PwdModifyActivity.
 */
package anda.travel.driver.module.account.modify.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.modify.PwdModifyActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PwdModifyModule.class)
public interface PwdModifyComponent {
    void inject(PwdModifyActivity activity);
}
