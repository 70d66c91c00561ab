/*
 * Declares the injection entry point for ListenerCheckActivity, taking the view from
 * ListenerCheckModule and the repositories from AppComponent.
 */
package anda.travel.driver.module.main.mine.help.check.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.help.check.ListenerCheckActivity;

import dagger.Component;

/**
 * 我的 ： 测试监听成功
 */
@FragmentScope
@Component(modules = ListenerCheckModule.class, dependencies = AppComponent.class)
public interface ListenerCheckComponent {

    void inject(ListenerCheckActivity listenerCheckActivity);

}
