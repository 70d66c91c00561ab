/*
 * Declares the settings component, which takes its bindings from SettingModule and its
 * UserRepository from AppComponent, and which can inject only a SettingActivity.
 */
package anda.travel.driver.module.main.mine.setting.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.setting.SettingActivity;

import dagger.Component;

@FragmentScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {
    void inject(SettingActivity activity);
}
