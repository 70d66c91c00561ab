/*
 * Declares the injection entry point for HelpCenterActivity, taking the view from HelpCenterModule
 * and the repositories from AppComponent.
 */
package anda.travel.driver.module.main.mine.help.dragger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.help.HelpCenterActivity;

import dagger.Component;

/**
 * 帮助界面
 */
@FragmentScope
@Component(modules = HelpCenterModule.class, dependencies = AppComponent.class)
public interface HelpCenterComponent {

    void inject(HelpCenterActivity helpCenterActivity);

}
