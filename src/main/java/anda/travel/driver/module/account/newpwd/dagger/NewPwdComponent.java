/*
 * Declares how the new-password activity is injected, drawing on NewPwdModule and on what
 * AppComponent exposes, under FragmentScope.
 */
package anda.travel.driver.module.account.newpwd.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.newpwd.NewPwdActivity;

import dagger.Component;

/**
 * [新的密码]组件
 */
@FragmentScope
@Component(modules = NewPwdModule.class, dependencies = AppComponent.class)
public interface NewPwdComponent {
    void inject(NewPwdActivity activity);
}
